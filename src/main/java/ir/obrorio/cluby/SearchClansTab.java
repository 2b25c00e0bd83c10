/*
 * Lets the player search clans by name, a points range, a clubs-count range and a checkbox flag,
 * and browse a paged top-clans list in a dialog, both over the activity's socket. A search tap
 * emits "searchClans", and a one-time "searchClansStat" listener parses the reply into ClanModel
 * objects on the UI thread, then shows them in resultsLV or shows the no-results text. The
 * top-clans button builds a dialog whose TopClansAdapter is backed by the shared topClans list.
 * addTopClans appends pages to that list, guarded by lastOffsetReq and topClansLoading, and the
 * adapter calls it again as rows near the end are drawn. Tapping a row in either list opens that
 * clan's profile through GameActivity.displayClanProfile.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ClanModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchClansTab extends Fragment {
    private ListView resultsLV;
    /**
     * Rebuilt on each non-empty search reply; the result item click listener reads from it, and
     * items are only shown after it has been set.
     */
    private resultsAdapter searchResultsAdapter;
    /**
     * Highest top-clans offset already requested for the open dialog; reset to -1 each time the
     * dialog is built so offset 0 passes the guard in addTopClans.
     */
    private int lastOffsetReq = -1;
    GameActivity gameActivity;
    private boolean clansLoaded = false;
    /**
     * Backing list for TopClansAdapter; replaced with a new list each time the dialog opens and
     * appended to by addTopClans replies.
     */
    ArrayList<ClanModel> topClans;
    /**
     * True while a getTopClans request waits for its reply, so only one page is fetched at a time.
     */
    boolean topClansLoading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_clans_tab, container, false);
        // The cast requires the host to be GameActivity; the socket, number format and profile
        // navigation all come from it.
        gameActivity=(GameActivity)getActivity();
        resultsLV = v.findViewById(R.id.clanSearchResults);
        final EditText clanNameInput = v.findViewById(R.id.clanName);
        final EditText minPointsInput = v.findViewById(R.id.minPoints);
        final EditText maxPointsInput = v.findViewById(R.id.maxPoints);
        final EditText minClubsInput = v.findViewById(R.id.minClubs);
        final EditText maxClubsInput = v.findViewById(R.id.maxClubs);
        final CheckBox onlyShowCheckBox = v.findViewById(R.id.onlyShow);
        final TextView searchStatView = v.findViewById(R.id.searchStat);
        final View loadingSpinner=v.findViewById(R.id.loadingSpinner);
        v.findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The spinner shows and the button stays disabled until the reply is handled, on
                // both the success and the parse-error path.
                loadingSpinner.setVisibility(View.VISIBLE);
                v.setEnabled(false);
                // Writes the trimmed name back into the field so the text sent and the text shown
                // match.
                clanNameInput.setText(clanNameInput.getText().toString().trim());
                // Arguments go in a fixed order: name, min points, max points, min clubs, max
                // clubs, checkbox; the numeric fields are sent as raw strings and may be empty.
                gameActivity.socket.emit("searchClans", clanNameInput.getText().toString(),
                        minPointsInput.getText().toString(),
                        maxPointsInput.getText().toString(),
                        minClubsInput.getText().toString(),
                        maxClubsInput.getText().toString(),
                        onlyShowCheckBox.isChecked());
                // once removes the listener after its first reply, so each tap handles exactly one
                // "searchClansStat" event.
                gameActivity.socket.once("searchClansStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        // Socket.IO callbacks arrive off the main thread, so all view changes are
                        // posted to the UI thread.
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clansLoaded = true;
                                int len;
                                ClanModel[] searchResults;
                                try {
                                    JSONArray arr = (JSONArray) args[0];
                                    // len is kept for the empty-result check below.
                                    searchResults = new ClanModel[len = arr.length()];
                                    for (int i = 0; i < arr.length(); i++)
                                        searchResults[i] = new ClanModel((JSONObject) arr.get(i));
                                } catch (JSONException e) {
                                    // On a malformed entry the spinner and button are restored and
                                    // the previous results stay on screen.
                                    e.printStackTrace();
                                    loadingSpinner.setVisibility(View.INVISIBLE);
                                    v.setEnabled(true);
                                    return;
                                }
                                loadingSpinner.setVisibility(View.INVISIBLE);
                                v.setEnabled(true);
                                // Example: a reply of [] gives len 0, so the list is hidden and
                                // the noClansFound text is shown instead.
                                if (len != 0) {
                                    searchResultsAdapter = new resultsAdapter(gameActivity, R.layout.clans_search_item, searchResults);
                                    resultsLV.setVisibility(View.VISIBLE);
                                    searchStatView.setVisibility(View.GONE);
                                    resultsLV.setAdapter(searchResultsAdapter);
                                } else {
                                    resultsLV.setVisibility(View.GONE);
                                    searchStatView.setText(R.string.noClansFound);
                                    searchStatView.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });
            }
        });
        resultsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter from the latest search, the one currently set on
                // resultsLV.
                ClanModel m = searchResultsAdapter.getItem(position);
                gameActivity.displayClanProfile(m.ID);
            }
        });
        v.findViewById(R.id.topClansBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No title, full width, and a transparent window background so only the dialog
                // layout's own drawing shows.
                final Dialog d = new Dialog(gameActivity);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.dialog_topclans);
                d.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Hidden at first; addTopClans shows it while a page request is pending.
                d.findViewById(R.id.loadingSpinner).setVisibility(View.GONE);
                ((TextView) d.findViewById(R.id.clan0Reward)).setText(gameActivity.numberFormat.format(1000L));
                ((TextView) d.findViewById(R.id.clan1Reward)).setText(gameActivity.numberFormat.format(750L));
                ((TextView) d.findViewById(R.id.clan2Reward)).setText(gameActivity.numberFormat.format(500L));
                // State is reset on every opening so the new dialog starts from an empty list,
                // even if a previous dialog's request never answered.
                topClansLoading = false;
                topClans = new ArrayList<>();
                final ListView topClansLV=d.findViewById(R.id.topClansLV);
                TopClansAdapter adapter = new TopClansAdapter(R.layout.top_clans_item, topClans,d);
                topClansLV.setAdapter(adapter);
                topClansLV.setOnItemClickListener(adapter.itemClickListener);
                d.show();
                // Must be reset before addTopClans(0, ...), or the offset guard would reject page
                // 0 after an earlier opening.
                lastOffsetReq=-1;
                addTopClans(0,d,adapter);
            }
        });
        return v;
    }

    /**
     * Requests one page of top clans at the given offset and appends the reply to topClans. An
     * offset not greater than the last requested one is ignored. The offset is recorded before the
     * loading and visibility check, so a call made while another page is loading, or after the
     * dialog closed, is recorded but sends nothing.
     */
    private void addTopClans(final int offset,final Dialog d,final TopClansAdapter adapter){
        if(offset<=lastOffsetReq)
            return;
        lastOffsetReq=offset;
        if(!topClansLoading && d.isShowing()) {
            topClansLoading=true;
            d.findViewById(R.id.loadingSpinner).setVisibility(View.VISIBLE);
            gameActivity.socket.emit("getTopClans",offset);
            gameActivity.socket.once("getTopClansStat", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the fragment is no longer visible or this dialog has been closed,
                            // the reply is dropped and the dialog is left alone.
                            if(!isVisible() || !d.isShowing()) {
                                return;
                            }
                            // The reply is expected to be a JSONArray as its first argument.
                            JSONArray arr=(JSONArray)args[0];
                            try {
                                for (int i = 0; i < arr.length(); i++) {
                                    ClanModel m=new ClanModel(arr.getJSONObject(i));
                                    topClans.add(m);
                                }
                            } catch (JSONException e) {
                                // Entries parsed before the failing one stay in the list; the
                                // spinner is still hidden and the loading flag cleared below.
                                e.printStackTrace();
                            }
                            d.findViewById(R.id.loadingSpinner).setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            // The loading label is hidden only after the first page arrives.
                            if(offset==0)
                                d.findViewById(R.id.loadingLabel).setVisibility(View.GONE);
                            // Cleared last so that the next near-end row can fetch another page.
                            topClansLoading=false;
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * ArrayAdapter over the array from one search; each row view keeps a ViewHolder in its tag so
     * recycled rows skip the view lookups.
     */
    private class resultsAdapter extends ArrayAdapter<ClanModel> {


        public resultsAdapter(Context context, int resource, ClanModel[] items) {
            super(context, resource, items);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.clans_search_item, null);
                holder = new ViewHolder();
                holder.clanNameView = convertView.findViewById(R.id.clanName);
                holder.clubsCountView = convertView.findViewById(R.id.clanClubsCount);
                holder.pointsView = convertView.findViewById(R.id.clanPoints);
                holder.joinStatusView = convertView.findViewById(R.id.joinStatus);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ClanModel m = getItem(position);
            holder.clanNameView.setText(m.Name);
            holder.clubsCountView.setText(String.valueOf(m.clubsCount));
            holder.pointsView.setText(gameActivity.numberFormat.format(m.Points));
            // Joinable clans show the min-points prefix followed by the formatted minimum; others
            // show the closed status text.
            if (m.joinStatus) {
                holder.joinStatusView.setText(gameActivity.getString(R.string.searchClansMinPointsPrefix) + gameActivity.numberFormat.format(m.minPoints));
            } else {
                holder.joinStatusView.setText(R.string.searchClansStatus_Closed);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView clanNameView;
            TextView clubsCountView;
            TextView pointsView;
            TextView joinStatusView;
        }
    }

    /**
     * Wraps the same topClans list instance, so items appended by addTopClans appear after
     * notifyDataSetChanged; it keeps the dialog so paging calls can check whether it is still
     * showing.
     */
    class TopClansAdapter extends ArrayAdapter<ClanModel> {
        private Dialog dialog;


        public TopClansAdapter(int resource,ArrayList<ClanModel> items,Dialog dialog) {
            super(gameActivity, resource, items);
            this.dialog=dialog;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, but the three views are looked up again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(gameActivity).inflate(R.layout.top_clans_item, null);
            }
            ClanModel diff = getItem(position);
            TextView rankView = convertView.findViewById(R.id.rank);
            TextView clanNameView = convertView.findViewById(R.id.clanName);
            TextView pointsView = convertView.findViewById(R.id.points);

            // Ranks are 1-based: position 0 shows "1".
            rankView.setText(String.valueOf(position + 1));
            clanNameView.setText(diff.Name);
            pointsView.setText(gameActivity.numberFormat.format(diff.Points));
            // Near the end of the list, request the next page
            if(position>getCount()-4){
                // Example: with 14 items getCount()-4 is 10, so drawing position 11, 12 or 13
                // calls addTopClans(1, ...); at 28 items the offset becomes 2. A reply that adds
                // nothing keeps the count, repeats the offset, and the lastOffsetReq guard drops
                // it.
                addTopClans(getCount()/14,dialog,this);
            }
            return convertView;
        }

        /**
         * Built with the adapter and attached to the dialog's ListView by the top-clans button
         * handler.
         */
        AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClanModel m = TopClansAdapter.this.getItem(position);
                gameActivity.displayClanProfile(m.ID);
            }
        };
    }

}
