/*
 * Shows clubs ranked by fan count, fetched in pages over the activity's socket. onCreateView
 * starts an empty list with its adapter and requests page 0. addClubs emits "getTopFanClubs" and
 * waits once for "getTopFanClubsStat". On the UI thread, that reply's club objects are turned into
 * ClubModel entries, added to the shared list, and shown through the adapter. Scrolling to the
 * last rows makes getView request the following page. The loading flag allows one outstanding
 * request, and an empty reply sets lastPageReached to stop paging.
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

public class TopFanClubsTab extends Fragment {

    TopClubsAdapter adapter;
    GameActivity gameActivity;
    ArrayList<ClubModel> clubs;
    /**
     * Set while a page request is outstanding. This stops the several getView calls for the final
     * rows from sending duplicate requests.
     */
    boolean loading = false;
    /**
     * Set when a page reply comes back empty, so no further pages are requested.
     */
    boolean lastPageReached = false;

    public TopFanClubsTab() {
    }

    /**
     * page is the zero-based page index for the server. view is the fragment's root view, holding
     * the spinner and the first-load label.
     */
    private void addClubs(final int page, final View view) {
        if (loading)
            return;
        loading = true;
        view.findViewById(R.id.loadingSpinner).setVisibility(View.VISIBLE);
        gameActivity.socket.emit("getTopFanClubs", page);
        // A one-shot listener, removed after the first "getTopFanClubsStat" reply. Each page
        // request adds its own.
        gameActivity.socket.once("getTopFanClubsStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // The socket delivers replies on its own thread, so list and view changes run on
                // the UI thread.
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment is no longer visible, the reply is ignored. loading is
                        // reset so paging can resume later.
                        if (!isVisible()) {
                            loading = false;
                            return;
                        }
                        JSONArray result = (JSONArray) args[0];
                        if (result.length() == 0)
                            lastPageReached = true;
                        try {
                            for (int index = 0; index < result.length(); ++index) {
                                // The fan count is passed into the ClubModel points field, so
                                // getView shows it through getPoints.
                                JSONObject top_league_club = result.getJSONObject(index);
                                ClubModel club = new ClubModel(
                                        top_league_club.getInt("id"),
                                        top_league_club.getString("name"),
                                        top_league_club.getInt("fans"));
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
                        // The loading label only covers the first page.
                        if (page == 0)
                            view.findViewById(R.id.loadingLabel).setVisibility(View.GONE);
                        loading = false;
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.top_fan_clubs_tab, container, false);

        gameActivity = (GameActivity) getActivity();
        // Each view creation starts with an empty list and fetches from page 0 again.
        this.clubs = new ArrayList<>();
        lastPageReached = false;

        ListView topClubs = view.findViewById(R.id.topClubsLV);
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
                        inflate(R.layout.top_fan_clubs_item, null);
            }
            ClubModel item = getItem(position);
            TextView Rank = row.findViewById(R.id.rank),
                    ClubName = row.findViewById(R.id.clubName),
                    Points = row.findViewById(R.id.points);
            // Rank shown is position plus one, following the server's order.
            Rank.setText(String.valueOf(position + 1));
            ClubName.setText(item.getCName());
            Points.setText(gameActivity.numberFormat.format(item.getPoints()));
            ((ImageView) row.findViewById(R.id.clubAvatar)).setImageBitmap(
                    item.getAvatar());
            // Pages are 14 clubs. The next page is requested when one of the last three rows is
            // shown and the count is an exact multiple of 14. With 14 clubs, rows 11 to 13 request
            // page 1. A partial or empty page ends paging.
            if (position > getCount() - 4 && getCount() % 14 == 0 && !lastPageReached) {
                //load more clubs:
                addClubs(getCount() / 14, TopFanClubsTab.this.getView());
            }
            return row;
        }

        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Tapping a row opens that club's profile by id.
                gameActivity.displayProfile(getItem(index).getID());
            }
        };
    }
}
