/*
 * Shows the league table and the reward tables for the team's league, or hides the reward sections
 * when the team has no league. onCreateView first lets gameConfig replace the built-in
 * leagueBonuses and matchBonuses. It then reads the row for the team's division (getLeagueDV) to
 * fill the bonus labels. The table is built by calling LeagueClubsAdapter.getView once per club
 * and adding each row to a LinearLayout, with zone colors taken from the league's rise and fall
 * counts. A button opens a dialog that lists every division's rewards through
 * otherLeaguesBonusesAdapter, reading the same two arrays.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.obrorio.cluby.models.ClubModel;

public class LeagueTable extends Fragment {
    private GameActivity gameActivity;

    /**
     * Indexed [division][finishing place 0 to 2][column]. Column 0 fills the clubNbonus labels and
     * column 1 the clubNbonusGems labels. This default has 14 division rows.
     */
    private int[][][] leagueBonuses = new int[][][]{
        {{260000, 100}, {180000,  65}, {110000,  38}},
        {{220000,  80}, {155000,  50}, { 92000,  30}},
        {{190000,  67}, {135000,  43}, { 80000,  25}},
        {{160000,  55}, {115000,  37}, { 70000,   0}},
        {{130000,  44}, { 95000,  30}, { 57000,   0}},
        {{112000,  37}, { 80000,  25}, { 48000,   0}},
        {{ 90000,  30}, { 65000,  20}, { 40000,   0}},
        {{ 77000,  25}, { 56000,  18}, { 33000,   0}},
        {{ 63000,  21}, { 45000,  14}, { 27000,   0}},
        {{ 52000,  17}, { 37000,  11}, { 22000,   0}},
        {{ 42000,  14}, { 30000,   0}, { 18000,   0}},
        {{ 35000,  11}, { 25000,   0}, { 15000,   0}},
        {{ 28000,   9}, { 20000,   0}, { 12000,   0}},
        {{ 21000,   7}, { 15000,   0}, {  9000,   0}} };

    /**
     * One win bonus per division, aligned with the leagueBonuses rows; the draw bonus is derived
     * from it rather than stored.
     */
    private int[] matchBonuses = new int[]{37000, 32000, 27000, 23000, 19000, 16000, 13000, 11000, 9000, 7500, 6000, 5000, 4000, 3000};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_ltable_tab, container, false);
        gameActivity = (GameActivity) getActivity();

        // Runs on every onCreateView, before any label or adapter reads the arrays. gameConfig
        // receives the key, the built-in table and the dimensions 3 and 2.
        leagueBonuses = gameActivity.teamData.gameConfig.getIntArrayArrayArray("leagueBonuses", 3, 2, leagueBonuses);
        matchBonuses = gameActivity.teamData.gameConfig.getIntArray("matchBonuses", matchBonuses);

        if (gameActivity.teamData.hasLeague()) {
            TextView club1bonus, club2bonus, club3bonus, club1bonusGems, club2bonusGems, club3bonusGems, winBonus, drawBonus;

            view.findViewById(R.id.noLeagueLabel).setVisibility(View.GONE);

            club1bonus = view.findViewById(R.id.club1bonus);
            club2bonus = view.findViewById(R.id.club2bonus);
            club3bonus = view.findViewById(R.id.club3bonus);

            club1bonusGems = view.findViewById(R.id.club1bonusGems);
            club2bonusGems = view.findViewById(R.id.club2bonusGems);
            club3bonusGems = view.findViewById(R.id.club3bonusGems);

            winBonus = view.findViewById(R.id.winBonus);
            drawBonus = view.findViewById(R.id.drawBonus);

            // getLeagueDV picks the division row. For example, with the defaults and division 0,
            // the three places show 260000, 180000 and 110000.
            club1bonus.setText(gameActivity.numberFormat.format(leagueBonuses[gameActivity.teamData.getLeagueDV()][0][0]));
            club2bonus.setText(gameActivity.numberFormat.format(leagueBonuses[gameActivity.teamData.getLeagueDV()][1][0]));
            club3bonus.setText(gameActivity.numberFormat.format(leagueBonuses[gameActivity.teamData.getLeagueDV()][2][0]));

            club1bonusGems.setText(gameActivity.numberFormat.format(leagueBonuses[gameActivity.teamData.getLeagueDV()][0][1]));
            club2bonusGems.setText(gameActivity.numberFormat.format(leagueBonuses[gameActivity.teamData.getLeagueDV()][1][1]));
            club3bonusGems.setText(gameActivity.numberFormat.format(leagueBonuses[gameActivity.teamData.getLeagueDV()][2][1]));

            winBonus.setText(gameActivity.numberFormat.format(matchBonuses[gameActivity.teamData.getLeagueDV()]));
            // The draw bonus is the win bonus divided by 2.5 and rounded: 37000 gives 14800, and
            // 7500 gives 3000.
            drawBonus.setText(gameActivity.numberFormat.format(Math.round(matchBonuses[gameActivity.teamData.getLeagueDV()]/2.5f)));

            view.findViewById(R.id.otherLeaguesBonuses).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap, with no title bar and full width; its
                    // height follows the list's content.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_leagues_bonuses);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    ListView lv = dialog.findViewById(R.id.leagues);
                    lv.setAdapter(new otherLeaguesBonusesAdapter(gameActivity, R.layout.league_bonuses_item));

                    dialog.show();
                }
            });

            ((TextView) view.findViewById(R.id.leagueTitle)).setText(gameActivity.getString(R.string.leagueNamePrefix) + G.LeagueName(getContext(), gameActivity.teamData.getLeagueDV(), gameActivity.teamData.getLeagueGP()));
            // The table is a plain LinearLayout, not a ListView. Every club row is inflated up
            // front, because getView is called with a null convertView each time.
            LinearLayout list = view.findViewById(R.id.league_table);
            LeagueClubsAdapter clubsAdapter = new LeagueClubsAdapter(R.layout.my_league_item, gameActivity.teamData.LeagueClubs, gameActivity.teamData.getLeagueRise(), gameActivity.teamData.getLeagueFall());
            for (int i = 0; i < clubsAdapter.getCount(); i++) {
                View rowView = clubsAdapter.getView(i, null, list);
                list.addView(rowView);
                // The tag carries the club's ID for displayProfileOnClickListener, which is the
                // same listener on every row.
                rowView.setTag(clubsAdapter.getItem(i).getID());
                rowView.setOnClickListener(gameActivity.displayProfileOnClickListener);
            }
        } else {
            // Without a league, only the reward sections and the help box are hidden; the title
            // and the table are left unfilled.
            view.findViewById(R.id.bonusesContainer).setVisibility(View.GONE);
            view.findViewById(R.id.bonuses2Container).setVisibility(View.GONE);
            view.findViewById(R.id.otherLeaguesBonuses).setVisibility(View.GONE);
            view.findViewById(R.id.tableHelpBox).setVisibility(View.GONE);
        }

        return view;
    }

    private class LeagueClubsAdapter extends ArrayAdapter<ClubModel> {

        /**
         * Rise is how many top places form the rising zone, and Fall is how many bottom places
         * form the falling zone.
         */
        private int Rise;
        private int Fall;

        int  rowBackgrounds[] = new int[]{R.drawable.ltable_rise_bg, R.drawable.param_bg1_dark, R.drawable.ltable_fall_bg};

        public LeagueClubsAdapter(int listViewItem, ClubModel[] clubs, int RiseCount, int FallCount) {
            super(gameActivity, listViewItem, clubs);

            Rise = RiseCount;
            Fall = FallCount;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(gameActivity).inflate(R.layout.my_league_item, parent, false);

            TextView clubName, clubScore, clubMatchesCount, clubGoalsDiff;
            ImageView clubAvatar;

            ClubModel Data = getItem(position);

            // 0: rising zone, 1: middle, 2: falling zone
            int bgIndex = 0;
            // The else pairs with the inner if. Example with 10 clubs, Rise 3 and Fall 2:
            // positions 0-2 get 0, 3-7 get 1, and 8-9 get 2. A position below Rise is colored as
            // rising even if it also lies in the last Fall places.
            if (position >= Rise)
                if (position >= getCount()-Fall)
                    bgIndex = 2;
                else
                    bgIndex = 1;

            // A new drawable is loaded from resources for each row, so rows do not share a
            // background instance.
            convertView.setBackgroundDrawable(getResources().getDrawable(rowBackgrounds[bgIndex]));

            clubAvatar = convertView.findViewById(R.id.clubAvatar);

            clubName = convertView.findViewById(R.id.clubName);
            clubScore = convertView.findViewById(R.id.clubScore);
            clubMatchesCount = convertView.findViewById(R.id.clubMatchesCount);
            clubGoalsDiff = convertView.findViewById(R.id.clubGoalsDiff);

            clubAvatar.setImageBitmap(Data.getAvatar());
            clubName.setText(Data.getCName());
            clubScore.setText(String.valueOf(Data.getLeagueScore()));
            clubMatchesCount.setText(String.valueOf(Data.getLeagueMatchesCount()));
            int diff = Data.getLeagueDiffGoals();
            // Only positive differences get a sign added; negative values already carry '-' from
            // String.valueOf, and zero shows as 0.
            clubGoalsDiff.setText(((diff > 0) ? "+" : "") + String.valueOf(diff));

            return convertView;
        }
    }

    /**
     * Shows one row per leagueBonuses entry, in division order, using the arrays as they stood
     * after the config override.
     */
    private class otherLeaguesBonusesAdapter extends ArrayAdapter<int[][]> {
        public otherLeaguesBonusesAdapter(Context context, int resource) {
            super(context, resource, leagueBonuses);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.league_bonuses_item, parent, false);

            TextView leagueName, club1bonus, club2bonus, club3bonus, club1bonusGems, club2bonusGems, club3bonusGems, winBonus, drawBonus;
            int Data[][] = getItem(position);

            leagueName = convertView.findViewById(R.id.leagueName);
            // The row position doubles as the division index for G.LeagueName and matchBonuses, so
            // matchBonuses needs at least as many entries as leagueBonuses has rows.
            leagueName.setText(gameActivity.getString(R.string.leagueNamePrefix) + G.LeagueName(getContext(), position));

            club1bonus = convertView.findViewById(R.id.club1bonus);
            club2bonus = convertView.findViewById(R.id.club2bonus);
            club3bonus = convertView.findViewById(R.id.club3bonus);
            club1bonusGems = convertView.findViewById(R.id.club1bonusGems);
            club2bonusGems = convertView.findViewById(R.id.club2bonusGems);
            club3bonusGems = convertView.findViewById(R.id.club3bonusGems);
            winBonus = convertView.findViewById(R.id.winBonus);
            drawBonus = convertView.findViewById(R.id.drawBonus);

            club1bonus.setText(gameActivity.numberFormat.format(Data[0][0]));
            club2bonus.setText(gameActivity.numberFormat.format(Data[1][0]));
            club3bonus.setText(gameActivity.numberFormat.format(Data[2][0]));

            club1bonusGems.setText(gameActivity.numberFormat.format(Data[0][1]));
            club2bonusGems.setText(gameActivity.numberFormat.format(Data[1][1]));
            club3bonusGems.setText(gameActivity.numberFormat.format(Data[2][1]));

            winBonus.setText(gameActivity.numberFormat.format(matchBonuses[position]));
            drawBonus.setText(gameActivity.numberFormat.format(Math.round(matchBonuses[position]/2.5f)));

            return convertView;
        }
    }
}
