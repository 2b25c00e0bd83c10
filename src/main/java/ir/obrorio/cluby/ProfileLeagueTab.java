/*
 * Shows the league table for a profile from the JSON given to setData. When the data has a
 * "League" object, the no-league label is hidden and the title is built from its dv and gp values.
 * The clubs are then converted, in the order given, into ClubModels for the inner adapter along
 * with the rise and fall counts. The adapter colours each row by its position in the table.
 * Tapping a row opens that club's profile. A JSONException is printed and the view is returned as
 * built so far.
 */
package ir.obrorio.cluby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.obrorio.cluby.models.ClubModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileLeagueTab extends Fragment {
    private GameActivity gameActivity;
    private JSONObject Data;
    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        View leagueView = inflater.inflate(R.layout.profile_league_tab, container, false);
        gameActivity = (GameActivity) getActivity();
        try{
            // Without a "League" key, the no-league label stays visible and the table is left
            // empty.
            if(Data.has("League")){
                leagueView.findViewById(R.id.noLeagueLabel).setVisibility(View.GONE);
                JSONObject leagueObj = Data.getJSONObject("League");
                ((TextView) leagueView.findViewById(R.id.leagueTitle)).setText(
                        getString(R.string.leagueNamePrefix) +
                        G.LeagueName(
                                getContext(), leagueObj.getInt("dv"), leagueObj.getInt("gp")));
                // The JSON order is kept as the table order, because the adapter decides rise and
                // fall colours by row position alone.
                JSONArray leagueClubs = leagueObj.getJSONArray("clubs");
                ClubModel[] leagueClubsArr = new ClubModel[leagueClubs.length()];
                for(int i=0 ; i<leagueClubs.length() ; i++){
                    leagueClubsArr[i] = new ClubModel(leagueClubs.getJSONObject(i));
                }

                profileLeagueClubsAdapter lAdapter = new profileLeagueClubsAdapter(
                        R.layout.profile_league_item, leagueClubsArr,
                        leagueObj.getInt("rise"), leagueObj.getInt("fall"));
                ListView leagueTable = leagueView.findViewById(R.id.clubLeagueTable);
                leagueTable.setAdapter(lAdapter);
                leagueTable.setOnItemClickListener(lAdapter.itemClickListener);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return leagueView;
    }
    public void setData(JSONObject data){
        Data = data;
    }


    private class profileLeagueClubsAdapter extends ArrayAdapter<ClubModel> {
        /**
         * Index 0 marks promotion rows, 1 marks middle rows and 2 marks relegation rows.
         */
        int[] rowBackgrounds = {R.drawable.param_bg_green , R.drawable.param_bg1_dark , R.drawable.param_bg_red2};
        private int Rise , Fall;
        public profileLeagueClubsAdapter(int resource, ClubModel[] objects, int rise, int fall) {
            super(gameActivity, resource, objects);
            this.Rise = rise;
            this.Fall = fall;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every field and the background below must be set on
            // each call.
            if(convertView == null)
                convertView = LayoutInflater.from(gameActivity).inflate(R.layout.profile_league_item , null);
            ClubModel item = getItem(position);

            {//Set Background:
                // For example, with 10 clubs, Rise 2 and Fall 3, positions 0–1 get state 0,
                // positions 7–9 get state 2 (because 7 >= 10 - 3), and positions 2–6 get state 1.
                // The rise test comes first, so a row in both ranges is shown as rising.
                int state = position < Rise ? 0 : position >= getCount() - Fall ? 2 : 1;
                convertView.setBackgroundDrawable(getResources().getDrawable(rowBackgrounds[state]));
            }


            TextView clubName = convertView.findViewById(R.id.clubName);
            TextView clubScore = convertView.findViewById(R.id.clubScore);
            TextView clubMatchesCount = convertView.findViewById(R.id.clubMatchesCount);
            TextView clubGoalsDiff = convertView.findViewById(R.id.clubGoalsDiff);

            clubName.setText(item.getCName());
            clubScore.setText(String.valueOf(item.getLeagueScore()));
            clubMatchesCount.setText(String.valueOf(item.getLeagueMatchesCount()));
            int goalDiff = item.getLeagueDiffGoals();
            // Only positive differences get an explicit "+". Zero shows as "0", and negative
            // values keep the minus sign from valueOf.
            clubGoalsDiff.setText(goalDiff > 0 ? ("+" + String.valueOf(goalDiff)) : String.valueOf(goalDiff));

            return convertView;
        }
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int n, long l) {
                // n is the tapped row's position, so getItem returns the same club the row shows.
                gameActivity.displayProfile(getItem(n).getID());
            }
        };
    }
}
