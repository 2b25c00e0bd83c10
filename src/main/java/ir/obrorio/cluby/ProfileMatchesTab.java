/*
 * Lists a club's recent matches in a profile tab. Both setData and setClub must be called before
 * the view is created, because the matches array and Club's id are read in onCreateView. Each
 * match JSON supplies the ids and names of both clubs, which are wrapped in ClubModels and a
 * MatchModel. The list reuses HomeTab's match adapter with the profile row layout. An empty array
 * leaves the no-match label showing.
 */
package ir.obrorio.cluby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.MatchModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileMatchesTab extends Fragment {
    private GameActivity gameActivity;
    private JSONObject Data;
    private ClubModel Club;
    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        View matchesView = inflater.inflate(R.layout.profile_matches_tab, container, false);
        gameActivity = (GameActivity) getActivity();
        try{
            JSONArray matchesJArray = Data.getJSONArray("matches");
            // The label is hidden and the list is filled only when at least one match exists.
            if(matchesJArray.length() != 0) {
                matchesView.findViewById(R.id.noMatchLabel).setVisibility(View.GONE);
                ArrayList<MatchModel> matches = new ArrayList<>(matchesJArray.length());
                for (int i = 0; i < matchesJArray.length(); i++) {
                    JSONObject match = matchesJArray.getJSONObject(i);
                    // Each ClubModel is built from just an id and a name taken from the match
                    // entry.
                    ClubModel club1 = new ClubModel(match.getInt("club1"), match.getString("club1name"));
                    ClubModel club2 = new ClubModel(match.getInt("club2"), match.getString("club2name"));
                    matches.add(new MatchModel(club1, club2, match));
                }
                // The shared HomeTab adapter receives the profile row layout and this club's id.
                // Club must already be set, or this line cannot run.
                HomeTab.clubMatchesAdapter mAdapter = new HomeTab.clubMatchesAdapter(
                        gameActivity, R.layout.profile_matches_item, matches, null, Club.getID());
                ListView matchesList = matchesView.findViewById(R.id.clubLastMatches);
                matchesList.setAdapter(mAdapter);
                matchesList.setOnItemClickListener(mAdapter.itemClickListener);
                // This touch listener is attached to the list in addition to the adapter's click
                // listener.
                matchesList.setOnTouchListener(new GameActivity.ViewNestedScrolling());
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return matchesView;
    }
    public void setClub(ClubModel club){
        Club = club;
    }
    public void setData(JSONObject data){
        this.Data = data;
    }
}
