/*
 * Lists the clan camp levels and lets the clan leader rent one over the socket. onCreateView loads
 * the camp table from the game config and binds it to rentCampDialogCampsAdapter. A row tap then
 * checks the member's post, asks for confirmation, and checks level and gem balance. It then emits
 * rentClanCamp with the row index and handles one rentClanCampStat reply. Success updates the
 * shared GA.teamData.Clan, the gem display and this list, and through the dialog given to
 * setDialog it also refreshes the parent dialog's header.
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

public class contractCampsTab extends Fragment
{
    GameActivity GA;
    /**
     * Called by the parent pager when it creates this tab; mDialog may still be null, and the
     * success path checks for that.
     */
    void setDialog(contractsDialogFragment Dialog)
    {
        mDialog=Dialog;
    }
    contractsDialogFragment mDialog;
    /**
     * Each row is {percent increase, gem price}, indexed by camp level from 0; the list shows
     * level position+1.
     */
    int[][] camps = { {10,500},{20,900},{30,1300},{40,1700},{50,2500} };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View V = inflater.inflate(R.layout.contracts_gym_tab,container,false);
        GA=(GameActivity) getActivity();
        // Must run before the adapter is built below, because the adapter is handed the array that
        // camps refers to at that moment, and a later reassignment would leave the list on the old
        // table. Row width 2 matches the two columns read in this class.
        camps = GA.teamData.gameConfig.getIntArrayArray("clanCamps",2,camps);

        ListView gyms = V.findViewById(R.id.gyms);

        final rentCampDialogCampsAdapter gymAdapter = new rentCampDialogCampsAdapter(GA, R.layout.rentgym_item);
        gyms.setAdapter(gymAdapter);

        gyms.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
            {
                // Only clanPost 2 may rent; anyone else gets a toast and no confirmation dialog
                // opens.
                if(GA.teamData.clanPost!=2)
                {
                    GA.displayToast(0,GA.getString(R.string.campRentCanOnlyDoneByLeader));
                    return;
                }
                new AlertDialog.Builder(GA)
                        .setMessage(R.string.clanCampRentConfirm)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                                // These checks run when OK is pressed, not at tap time, so they
                                // use the clan state current at confirmation. A clan holding level
                                // 1 can only rent rows 2 and up; rows 0 and 1 are refused.
                                if(GA.teamData.Clan.hasCamp() && position<=GA.teamData.Clan.campLevel)
                                {
                                    GA.displayToast(0,GA.getString(R.string.clanCampNotHigherLevelError));
                                    return;
                                }
                                // With the built-in table, row 2 costs 1300, so a clan with 1200
                                // gems is refused before anything is sent.
                                if(GA.teamData.Clan.Gems<camps[position][1])
                                {
                                    GA.displayToast(0,GA.getString(R.string.clanBalanceNotEnough));
                                    return;
                                }

                                // The spinner is looked up in the tapped row's view, so only that
                                // row shows progress.
                                final View loading= view.findViewById(R.id.loadingSpinner);
                                loading.setVisibility(View.VISIBLE);
                                GA.socket.emit("rentClanCamp",position);
                                // once drops the listener after the first rentClanCampStat event,
                                // so repeated rentals do not pile up handlers.
                                GA.socket.once("rentClanCampStat", new Emitter.Listener() {
                                    @Override
                                    public void call(Object... args) {

                                        // Socket callbacks may arrive off the main thread, and
                                        // views can only be changed on it.
                                        GA.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                loading.setVisibility(View.INVISIBLE);
                                                // Unless the server refuses, gems, level and
                                                // expiry are set locally from the table row.
                                                if(G.isRefusal(args))
                                                {
                                                    GA.displayToast(0,GA.getString(R.string.generalError));
                                                    return;
                                                }
                                                // The price is read again from camps at reply time
                                                // rather than from the reply, matching the row
                                                // checked before sending.
                                                GA.teamData.Clan.Gems-=camps[position][1];
                                                GA.clanTab.myClanTab.updateGems();

                                                GA.teamData.Clan.campLevel=position;
                                                GA.teamData.Clan.campExpireRemaining=1209599;// 60*60*24*14=1209600-1
                                                // Redraws the rows so the rented badge moves to the
                                                // new level.
                                                gymAdapter.notifyDataSetChanged();
                                                // A null dialog or one no longer showing is skipped,
                                                // so the header is only refreshed while visible.
                                                if(mDialog!=null && mDialog.isVisible())
                                                    mDialog.refreshHeader();
                                                GA.displayToast(1, GA.getString(R.string.campRentSuccess));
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

    class rentCampDialogCampsAdapter extends ArrayAdapter<int[]>
    {
        public rentCampDialogCampsAdapter(Context context, int resource)
        {
            super(context,resource, camps);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                // Inflates only when no recycled row is offered; every field is rewritten below,
                // so reused rows keep no stale values.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.rentcamp_item, parent, false);
            }

            int[] gamesData=getItem(position);

            TextView gymIcon  = convertView.findViewById(R.id.gymIcon);
            gymIcon.setText(GA.numberFormat.format(position+1));
            TextView Name=convertView.findViewById(R.id.gymName);
            Name.setText(GA.getString(R.string.campNamePrefix)+GA.numberFormat.format(position+1));

            TextView inc=convertView.findViewById(R.id.incPercents);
            // For row 0 of the built-in table this shows +10%, with a price of 500 below.
            inc.setText("+"+GA.numberFormat.format(gamesData[0])+"%");

            // At most one row shows the badge: the one equal to campLevel, and only while a camp
            // is held.
            convertView.findViewById(R.id.rented).setVisibility(GA.teamData.Clan.hasCamp() && GA.teamData.Clan.campLevel==position ? View.VISIBLE : View.GONE);


            TextView price=convertView.findViewById(R.id.gymPrice);
            price.setText(GA.numberFormat.format(gamesData[1]));


            return convertView;
        }
    }
}
