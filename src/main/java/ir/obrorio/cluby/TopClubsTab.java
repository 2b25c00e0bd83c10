/*
 * Shows clubs ranked by points, loaded page by page over the activity's socket. onCreateView
 * builds an empty list and adapter, then asks for page 0. addClubs emits "getTopClubs" with the
 * page number and waits once for "getTopClubsStat". On the UI thread, that reply is parsed into
 * ClubModel entries, appended to the shared clubs list, and the adapter is refreshed. The
 * adapter's getView asks for the next page when the last rows are drawn. The loading flag keeps
 * one request in flight, and lastPageReached ends paging after an empty reply.
 */
package ir.obrorio.cluby;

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

import io.socket.emitter.Emitter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class TopClubsTab extends Fragment {

    TopClubsAdapter adapter;
    GameActivity gameActivity;
    ArrayList<ClubModel> clubs;
    /**
     * True from the emit until the reply is handled. getView runs for each of the last rows, so
     * without this one scroll could send the same page request several times.
     */
    boolean loading = false;
    /**
     * Set when a page reply comes back empty, so no further pages are requested.
     */
    boolean lastPageReached = false;

    public TopClubsTab() {
    }

    /**
     * page is the zero-based page number sent to the server. view is the fragment root, used to
     * show and hide the spinner and the first-load label.
     */
    private void addClubs(final int page, final View view) {
        if (loading)return;
        loading = true;
        view.findViewById(R.id.loadingSpinner).setVisibility(View.VISIBLE);
        gameActivity.socket.emit("getTopClubs", page);
        // Registered as a one-shot listener, so it removes itself after the first
        // "getTopClubsStat" reply. The next call to addClubs registers a fresh one.
        gameActivity.socket.once("getTopClubsStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // Socket callbacks arrive off the UI thread, so all view and adapter work is
                // posted here.
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply arriving after the fragment stops being visible is dropped.
                        // loading is still cleared so a later call can request again.
                        if(!isVisible()) {
                            loading = false;
                            return;
                        }
                        // The reply's first argument is cast to a JSONArray of club objects.
                        JSONArray result = (JSONArray) args[0];
                        if (result.length() == 0)
                            lastPageReached = true;
                        // A missing key stops parsing the rest of the array. Clubs added before it
                        // stay, and the spinner and adapter are still updated below.
                        try {
                            for (int index = 0; index < result.length(); ++index) {
                                JSONObject top_league_club = result.getJSONObject(index);
                                ClubModel club = new ClubModel(
                                        top_league_club.getInt("id"),
                                        top_league_club.getString("name"),
                                        top_league_club.getInt("points"));
                                club.setAvatar(G.parseAvatarBitmap(
                                        top_league_club.getString("avatar"),
                                        gameActivity));
                                clubs.add(club);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        view.findViewById(R.id.loadingSpinner).setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        // The label is only shown until the first page arrives, so later pages
                        // leave it alone.
                        if(page==0)
                            view.findViewById(R.id.loadingLabel).setVisibility(View.GONE);
                        loading=false;
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.top_clubs_tab, container, false);

        gameActivity = (GameActivity) getActivity();
        // A new list is made each time the view is built, so a rebuilt view starts again from page
        // 0.
        this.clubs = new ArrayList<>();
        lastPageReached = false;

        ListView topClubs = view.findViewById(R.id.topClubsLV);
        // The adapter wraps this same list, so clubs appended in addClubs appear after
        // notifyDataSetChanged.
        topClubs.setAdapter(adapter = new TopClubsAdapter(R.layout.top_clubs_item, clubs));
        topClubs.setOnItemClickListener(adapter.itemClickListener);

        addClubs(0, view);

        return view;
    }


    class TopClubsAdapter extends ArrayAdapter<ClubModel> {

        public TopClubsAdapter(int resource, ArrayList<ClubModel> clubs) {
            super(gameActivity, resource, clubs);
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) {
                row = LayoutInflater.from(gameActivity).
                        inflate(R.layout.top_clubs_item, null);
            }
            ClubModel item = getItem(position);
            TextView Rank = row.findViewById(R.id.rank),
                    ClubName = row.findViewById(R.id.clubName),
                    Points = row.findViewById(R.id.points);
            // Rank is the list position plus one, so the order sent by the server is the ranking
            // shown.
            Rank.setText(String.valueOf(position + 1));
            ClubName.setText(item.getCName());
            Points.setText(gameActivity.numberFormat.format(item.getPoints()));
            ((ImageView) row.findViewById(R.id.clubAvatar)).setImageBitmap(
                    item.getAvatar());
            // A page holds 14 clubs. More load when one of the last three rows is drawn and the
            // count is a whole number of pages. With 28 clubs, rows 25 to 27 request page 2. A
            // short or empty page, such as 30 clubs, stops further loading.
            if (position > getCount() - 4 && getCount() % 14 == 0 && !lastPageReached) {
                //load more clubs:
                addClubs(getCount() / 14, TopClubsTab.this.getView());
            }
            return row;
        }

        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Opens the profile of the tapped club using its id.
                gameActivity.displayProfile(getItem(index).getID());
            }
        };
    }
}
