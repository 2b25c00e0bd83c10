/*
 * Lists the clan gym levels and lets the clan leader rent one, using the same flow as the camp
 * tab. It loads the table from config and lists it. On confirmation it checks post, level and
 * gems, emits rentClanGym with the row index, and handles a single rentClanGymStat reply on the UI
 * thread. Success writes gymLevel, the expiry and the reduced gem count into GA.teamData.Clan,
 * then refreshes the list and the parent dialog's header. The gyms table is static, so every
 * instance shares the one array.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

public class contractGymsTab extends Fragment
{
    GameActivity GA;
    /**
     * Called by the parent pager when it creates this tab; mDialog can be null, which the success
     * path allows for.
     */
    void setDialog(contractsDialogFragment Dialog)
    {
        this.mDialog=Dialog;
    }
    contractsDialogFragment mDialog;
    //  { InGym_per_day,InGym_per_player,price }
    public static int[][] gyms ={
            {0,1,700},
            {1,1,1200},
            {1,2,1700},
            {2,2,2500},
            {3,3,3900}
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {

        View V = inflater.inflate(R.layout.contracts_gym_tab,container,false);
        GA=(GameActivity) getActivity();
        // Replaces the shared static table, so config values stay in place for later instances
        // too. Row width 3 matches the three columns read by the click handler and adapter. It has
        // to come before the adapter is built, since the adapter captures the array gyms refers to
        // at that moment.
        gyms=GA.teamData.gameConfig.getIntArrayArray("clanGyms",3, gyms);




        ListView gymsList = V.findViewById(R.id.gyms);

        final rentGymDialogGymsAdapter gymAdapter = new rentGymDialogGymsAdapter(GA, R.layout.rentgym_item);
        gymsList.setAdapter(gymAdapter);

        gymsList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
            {
                // Post 2 is the only one allowed to rent; other members get a toast and no dialog.
                if(GA.teamData.clanPost!=2)
                {
                    GA.displayToast(0,getString(R.string.gymRentCanOnlyDoneByLeader));
                    return;
                }

                new AlertDialog.Builder(GA)
                        .setMessage(R.string.clanGymRentConfirm)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                                // Evaluated when OK is pressed, against the clan state at that
                                // moment. Renting the same or a lower level is refused: with
                                // gymLevel 2, only rows 3 and 4 pass.
                                if(GA.teamData.Clan.hasGym() && position<=GA.teamData.Clan.gymLevel)
                                {
                                    GA.displayToast(0,getString(R.string.clanGymNotHigherLevelError));
                                    return;
                                }
                                // Column 2 is the price; with the built-in table row 3 costs 2500
                                // gems.
                                if(GA.teamData.Clan.Gems<gyms[position][2])
                                {
                                    GA.displayToast(0,getString(R.string.clanBalanceNotEnough));
                                    return;
                                }

                                // The spinner belongs to the tapped row, so progress shows only
                                // there.
                                final View loading= view.findViewById(R.id.loadingSpinner);

                                loading.setVisibility(View.VISIBLE);
                                GA.socket.emit("rentClanGym",position);
                                // once removes the listener after the first rentClanGymStat event,
                                // so each rental adds just one handler.
                                GA.socket.once("rentClanGymStat", new Emitter.Listener() {
                                    @Override
                                    public void call(Object... args) {

                                        // The socket callback may not be on the main thread, and
                                        // views must be changed there.
                                        GA.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                loading.setVisibility(View.INVISIBLE);
                                                // Unless the server refuses, the local state is
                                                // set from the table row.
                                                if(G.isRefusal(args))
                                                {
                                                    GA.displayToast(0,GA.getString(R.string.generalError));
                                                    return;
                                                }
                                                // Deducted locally from the same column checked
                                                // before sending, not from a value in the reply.
                                                GA.teamData.Clan.Gems-=gyms[position][2];
                                                GA.clanTab.myClanTab.updateGems();

                                                GA.teamData.Clan.gymLevel=position;
                                                GA.teamData.Clan.gymExpireRemaining=1209599;// 60*60*24*14=1209600-1
                                                // Redraws the rows so the rented badge follows the
                                                // new gymLevel.
                                                gymAdapter.notifyDataSetChanged();
                                                // The header is refreshed only when a dialog was set
                                                // and is still visible.
                                                if(mDialog!=null && mDialog.isVisible())
                                                    mDialog.refreshHeader();
                                                GA.displayToast(1,GA.getString(R.string.clanGymRentSuccess));

                                            }
                                        });

                                    }
                                });
                            }
                        })
                        .setNegativeButton(R.string.cancel,null)
                        .show();

            }
        });


        return V;
    }


    class rentGymDialogGymsAdapter extends ArrayAdapter<int[]>
    {
        public rentGymDialogGymsAdapter(Context context, int resource)
        {
            super(context,resource, gyms);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new row is inflated only when none is recycled; all fields are set below on every
            // call.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.rentgym_item, parent, false);
            }

            int[] gamesData=getItem(position);

            TextView gymIcon  = convertView.findViewById(R.id.gymIcon);
            gymIcon.setText(GA.numberFormat.format(position+1));
            TextView Name=convertView.findViewById(R.id.gymName);
            // Levels are shown one-based: row 0 appears as gym 1.
            Name.setText(getString(R.string.gymName,position+1));

            final TextView info0=convertView.findViewById(R.id.gymInfo0);
            final TextView info1=convertView.findViewById(R.id.gymInfo1);
            info0.setText(getString(R.string.clanGym_playersPerDay,gamesData[0]));
            // Row 0 of the built-in table has 0 players per day, so that line is hidden for it;
            // the per-player line is never hidden.
            info0.setVisibility(gamesData[0]==0 ? View.GONE : View.VISIBLE);
            info1.setText(getString(R.string.clanGym_paramsPerPlayer,gamesData[1]));


            // Only the row equal to gymLevel shows the badge, and only while a gym is held.
            convertView.findViewById(R.id.rented).setVisibility(GA.teamData.Clan.hasGym() && GA.teamData.Clan.gymLevel==position ? View.VISIBLE : View.GONE);


            TextView price=convertView.findViewById(R.id.gymPrice);
            price.setText(GA.numberFormat.format(gamesData[2]));
            // Set on every bind, so recycled rows also show the diamond icon next to the price.
            convertView.findViewById(R.id.priceIcon).setBackgroundResource(R.drawable.diamond_1);

            return convertView;
        }
    }
}
