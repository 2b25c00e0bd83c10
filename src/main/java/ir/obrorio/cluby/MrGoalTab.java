/*
 * Shows the Mr Goal tab. When the team has a league, it fills in the top-three gem bonuses for the
 * team's own division, offers a dialog listing the bonuses of every division, and lists the
 * players from teamData.mrGoalPlayers with their goals. Without a league it hides the bonus
 * container. The bonuses table is shared by the fragment and the dialog adapter, and onCreateView
 * replaces it from the game config before either one reads it.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ir.obrorio.cluby.models.PlayerModel;

public class MrGoalTab extends Fragment {
    /**
     * Host activity, set in onCreateView. Both adapters read its team data, number format and
     * resources, so they must only be built after that assignment.
     */
    private GameActivity GA;
    // Default gem bonuses per league division for the top three clubs
    private int[][] bonuses = {{90, 59, 39}, {78, 52, 34}, {70, 47, 31}, {61, 41, 27}, {55, 37, 24},
            {48, 32, 21}, {40, 27, 18}, {34, 23, 15}, {28, 19, 13}, {25, 17, 11}, {22, 15, 9},
            {19, 13, 8}, {16, 11, 7}, {13, 9, 6}
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mrgoal_tab, container, false);
        // The cast assumes the fragment is hosted by GameActivity; any other host throws
        // ClassCastException here.
        GA = (GameActivity) this.getActivity();

        // Runs before the league check, so the three labels below and the dialog adapter built
        // later on click both see the configured table. The built-in table is passed along with
        // the key and the number 3.
        bonuses = GA.teamData.gameConfig.getIntArrayArray("mr_goal_bonuses", 3, bonuses);
        if (GA.teamData.hasLeague()) {
            view.findViewById(R.id.noLeagueLabel).setVisibility(View.GONE);
            TextView club1bonus = view.findViewById(R.id.club1bonus);
            TextView club2bonus = view.findViewById(R.id.club2bonus);
            TextView club3bonus = view.findViewById(R.id.club3bonus);
            // The team's division picks the row, so it must be a valid row index (0 to 13 with the
            // built-in table). For example, division 0 shows 90, 59 and 39 for first, second and
            // third place.
            club1bonus.setText(GA.numberFormat.format(bonuses[GA.teamData.getLeagueDV()][0]));
            club2bonus.setText(GA.numberFormat.format(bonuses[GA.teamData.getLeagueDV()][1]));
            club3bonus.setText(GA.numberFormat.format(bonuses[GA.teamData.getLeagueDV()][2]));
            view.findViewById(R.id.otherLeaguesBonuses).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each click, with no title bar and a window
                    // stretched to full width and only as tall as its content.
                    Dialog otherLeaguesBonuses = new Dialog(MrGoalTab.this.getActivity());
                    otherLeaguesBonuses.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    otherLeaguesBonuses.setContentView(R.layout.dialog_mrgoal_bonuses);
                    otherLeaguesBonuses.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ListView leagues = otherLeaguesBonuses.findViewById(R.id.leagues);
                    // The adapter's rows are the bonuses table as it stands at click time, one row
                    // per division.
                    leagues.setAdapter(new otherLeaguesBonusesAdapter(GA, R.layout.mrgoal_bonuses_item));
                    otherLeaguesBonuses.show();
                }
            });
            //playersAdapter
            ListView playersLV = view.findViewById(R.id.playersLV);
            // Rows come straight from the team data's mrGoalPlayers array, in its stored order.
            playersLV.setAdapter(new playersAdapter(GA, R.layout.mrgoal_players_item, GA.teamData.mrGoalPlayers));
        } else {
            // With no league there is no division to index, so the whole bonus section is hidden
            // and the players list never gets an adapter.
            view.findViewById(R.id.bonusesContainer).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Lists one row per division from the bonuses field. The row position doubles as the division
     * index passed to G.LeagueName, so the row order must match the division order.
     */
    private class otherLeaguesBonusesAdapter extends ArrayAdapter<int[]> {
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Inflates only when there is no recycled view; otherwise the recycled row is reused
            // and every label is overwritten below.
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.mrgoal_bonuses_item, parent, false);
            int[] pBonuses = getItem(position);
            TextView leagueName = convertView.findViewById(R.id.leagueName);
            leagueName.setText(getString(R.string.leagueNamePrefix) + G.LeagueName(getContext(), position));
            TextView club1bonusGems = convertView.findViewById(R.id.club1bonusGems);
            TextView club2bonusGems = convertView.findViewById(R.id.club2bonusGems);
            TextView club3bonusGems = convertView.findViewById(R.id.club3bonusGems);
            // Each row must have at least three entries: first, second and third club.
            club1bonusGems.setText(GA.numberFormat.format(pBonuses[0]));
            club2bonusGems.setText(GA.numberFormat.format(pBonuses[1]));
            club3bonusGems.setText(GA.numberFormat.format(pBonuses[2]));
            return convertView;
        }

        public otherLeaguesBonusesAdapter(@NonNull Context context, int resource) {
            super(context, resource, bonuses);
        }
    }

    /**
     * Binds players with a ViewHolder so recycled rows skip the findViewById lookups.
     * postDrawables is indexed by the postID computed in getView.
     */
    private class playersAdapter extends ArrayAdapter<PlayerModel> {
        int[] postDrawables = {R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw};

        public playersAdapter(@NonNull Context context, int resource, PlayerModel[] objects) {
            super(context, resource, objects);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(GA).inflate(R.layout.mrgoal_players_item, parent, false);
                holder = new ViewHolder();
                holder.playerName = convertView.findViewById(R.id.playerName);
                holder.playerPower = convertView.findViewById(R.id.playerPower);
                holder.playerOld = convertView.findViewById(R.id.playerOld);
                holder.playerClub = convertView.findViewById(R.id.playerClub);
                holder.playerGoals = convertView.findViewById(R.id.playerGoals);
                holder.postIcon = convertView.findViewById(R.id.postIcon);
                // The holder is stored as the tag so the else branch can recover it when this row
                // is recycled.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PlayerModel Player = getItem(position);
            holder.playerName.setText(Player.getName());
            holder.playerPower.setText(String.valueOf(Player.sumParams));
            holder.playerOld.setText(getString(R.string.playerAgePrefix) + Player.getOld());
            holder.playerClub.setText(Player.club.getCName());
            // The club id is stored in the label's tag for the activity's shared profile click
            // listener, which is reattached on every bind.
            holder.playerClub.setTag(Player.club.getID());
            holder.playerClub.setOnClickListener(GA.displayProfileOnClickListener);
            holder.playerGoals.setText(GA.numberFormat.format(Player.Goals));
            int postID;
            int post = Player.getPost();
            String postText;
            // Folds the player's post number into four groups: 0 is GK, 1 to 3 DF, 4 to 6 MD, 7 to
            // 9 FW. For example, post 5 gives postID 2, the post_md background and the text MD.
            // Any other value falls back to the GK background with empty text.
            switch (post) {
                case 0:
                    postID = 0;
                    postText = "GK";
                    break;
                case 1:
                case 2:
                case 3:
                    postID = 1;
                    postText = "DF";
                    break;
                case 4:
                case 5:
                case 6:
                    postID = 2;
                    postText = "MD";
                    break;
                case 7:
                case 8:
                case 9:
                    postID = 3;
                    postText = "FW";
                    break;
                default:
                    postID = 0;
                    postText = "";
                    break;
            }
            // Both branches set padding, so a recycled row never keeps the DF padding. DF icons
            // get 6.2dp on the left and the rest 5dp, all with 5dp on top.
            if (postID == 1)
                holder.postIcon.setPadding(GA.DpToPx(6.2f), GA.DpToPx(5), 0, 0);
            else
                holder.postIcon.setPadding(GA.DpToPx(5), GA.DpToPx(5), 0, 0);
            holder.postIcon.setBackgroundDrawable(GA.getResources().getDrawable(postDrawables[postID]));
            holder.postIcon.setText(postText);
            holder.postIcon.setTypeface(Typeface.DEFAULT_BOLD);
            return convertView;
        }

        private class ViewHolder {
            TextView playerName, playerPower, playerOld, playerClub, playerGoals, postIcon;
        }
    }
}
