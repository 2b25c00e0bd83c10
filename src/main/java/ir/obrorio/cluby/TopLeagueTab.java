/*
 * Shows the table of one top league, chosen by the "index" fragment argument. League data is
 * cached in the shared array from teamData.getTopLeagues(). When that slot is null, onCreateView
 * emits "getTopLeague" with the index and waits for "getTopLeague"+index+"Stat". The reply becomes
 * a TopLeagueModel, is stored in the slot, and then init fills the list. init builds the adapter
 * from the cached clubs and the league's rise and fall counts. The adapter colours rows by those
 * counts.
 */
package ir.obrorio.cluby;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.TopLeagueModel;

import io.socket.emitter.Emitter;

import org.json.JSONArray;

public class TopLeagueTab extends Fragment {

    GameActivity gameActivity;

    public TopLeagueTab() {
    }

    /**
     * Must run only after the slot for this index is filled, because it reads clubs, rise and fall
     * from it without a null check.
     */
    final void init(final View view) {
        view.findViewById(R.id.loadingLabel).setVisibility(View.GONE);

        int index = getArguments().getInt("index");
        TopLeagueClubsAdapter leagueTableAdapter = new TopLeagueClubsAdapter(
                R.layout.my_league_item, gameActivity.teamData.getTopLeagues()[index].getClubs(),
                gameActivity.teamData.getTopLeagues()[index].getRise(),
                gameActivity.teamData.getTopLeagues()[index].getFall());
        ListView clubLeagueTable = view.findViewById(R.id.clubLeagueTable);
        clubLeagueTable.setAdapter(leagueTableAdapter);
        clubLeagueTable.setOnItemClickListener(leagueTableAdapter.itemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.top_league_tab, container, false);

        gameActivity = (GameActivity) getActivity();

        // The title's two extra arguments come from the index: 0 gives (0, 0), 1 gives (1, 0), 2
        // gives (1, 1).
        final int index = getArguments().getInt("index");
        ((TextView) view.findViewById(R.id.leagueTitle))
                .setText(gameActivity.getString(R.string.leagueNamePrefix) +
                        G.LeagueName(getContext(),
                                index == 0 ? 0 : 1,
                                index == 2 ? 1 : 0));


        if (gameActivity.teamData.getTopLeagues()[index] == null) {

            // Removing any earlier listener for this event means only one pending listener stores
            // the reply, for example when the view is rebuilt before the first reply comes back.
            gameActivity.socket.off("getTopLeague" + index + "Stat");
            gameActivity.socket.emit("getTopLeague", index);
            gameActivity.socket.once("getTopLeague" + index + "Stat", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the fragment is hidden, the reply is dropped and nothing is
                            // cached, so the next view creation requests it again.
                            if (!isVisible())
                                return;
                            JSONArray result = (JSONArray) args[0];
                            TopLeagueModel TopLeague = new TopLeagueModel(result, gameActivity);
                            TopLeagueModel[] Leagues = gameActivity.teamData.getTopLeagues();
                            // Storing into the shared array lets later views of this league skip
                            // the request.
                            Leagues[index] = TopLeague;
                            init(view);
                        }
                    });
                }
            });
        } else {
            init(view);
        }
        return view;
    }

    private class TopLeagueClubsAdapter extends ArrayAdapter<ClubModel> {

        private int Rise;
        private int Fall;
        /**
         * Indexed by backgroundIndex: 0 for rising rows, 1 for others, 2 for falling rows.
         */
        int rowBackgrounds[] = new int[]{
                R.drawable.ltable_rise_bg, //Rise
                R.drawable.param_bg1_dark, //Ok
                R.drawable.param_bg_red //Fall
        };

        public TopLeagueClubsAdapter(int resource, ClubModel[] clubs, int Rise, int Fall) {
            super(gameActivity, resource, clubs);
            this.Rise = Rise;
            this.Fall = Fall;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null)
                row = LayoutInflater.from(gameActivity).inflate(R.layout.top_league_item, null);
            ClubModel item = getItem(position);
            // Rise is checked first, so it wins if the ranges overlap. With 16 clubs, Rise 2 and
            // Fall 3: positions 0–1 get index 0, positions 13–15 get index 2, and the rest get 1.
            int backgroundIndex = (position < Rise ? 0 : (position >= getCount() - Fall ? 2 : 1));

            Drawable bg = getResources().getDrawable(rowBackgrounds[backgroundIndex]);
            row.setBackgroundDrawable(bg);

            ((ImageView) row.findViewById(R.id.clubAvatar)).setImageBitmap(item.getAvatar());
            TextView ClubName = row.findViewById(R.id.clubName),
                    ClubScore = row.findViewById(R.id.clubScore),
                    ClubMatchesCount = row.findViewById(R.id.clubMatchesCount),
                    ClubGoalsDiff = row.findViewById(R.id.clubGoalsDiff);
            ClubName.setText(item.getCName());
            ClubScore.setText(String.valueOf(item.getLeagueScore()));
            ClubMatchesCount.setText(String.valueOf(item.getLeagueMatchesCount()));
            int DiffGoals = item.getLeagueDiffGoals();
            // Positive differences get a leading "+". Zero and negative values print as they are,
            // e.g. "0" or "-3".
            ClubGoalsDiff.setText(DiffGoals > 0 ? "+" + String.valueOf(DiffGoals) : String.valueOf(DiffGoals));
            return row;
        }

        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Opens the profile of the tapped club by id.
                gameActivity.displayProfile(getItem(index).getID());
            }
        };
    }

}
