/*
 * Runs a club search from a dialog. A click clears old results, sends the query text as
 * searchClubs, hides the button behind a loading view and waits once for searchClubsStat. The
 * reply is handled on the UI thread. An empty array shows a red no-clubs label. Otherwise one row
 * per club is built through HomeTab's searchResultsAdapter and added to a LinearLayout, and each
 * row is tagged with the club ID for the activity's profile listener.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.obrorio.cluby.models.ClubModel;

import org.json.JSONArray;
import org.json.JSONException;

class HomeTabSearchClick implements View.OnClickListener {
    private final LinearLayout resultsLayout;
    private final EditText searchText;
    private final View loadingView;
    private final Dialog searchDialog;
    private final TextView emptyLabel;
    private final HomeTab homeTab;

    HomeTabSearchClick(HomeTab homeTab, LinearLayout resultsLayout, EditText searchText, View loadingView, Dialog searchDialog, TextView emptyLabel) {
        this.homeTab = homeTab;
        this.resultsLayout = resultsLayout;
        this.searchText = searchText;
        this.loadingView = loadingView;
        this.searchDialog = searchDialog;
        this.emptyLabel = emptyLabel;
    }

    @Override
    public void onClick(final View clickView) {
        // Clearing before the emit keeps rows from an earlier search from sitting under the new
        // results.
        resultsLayout.removeAllViews();
        homeTab.gameActivity.socket.emit("searchClubs", searchText.getText().toString());
        clickView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // A new one-shot handler is registered on every click, and each one is removed after the
        // first reply it receives.
        homeTab.gameActivity.socket.once("searchClubsStat", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                homeTab.gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the dialog was closed while waiting, the reply is dropped and the
                        // button and loading views are left as they were.
                        if (!searchDialog.isShowing()) {
                            return;
                        }

                        clickView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        // The reply's first argument is expected to be a JSONArray of club
                        // objects.
                        JSONArray resultsArray = (JSONArray) args[0];
                        if (resultsArray.length() == 0) {
                            resultsLayout.setVisibility(View.GONE);
                            emptyLabel.setText(R.string.noClubsFound);
                            emptyLabel.setBackgroundDrawable(homeTab.gameActivity.getResources().getDrawable(R.drawable.param_bg_red));
                            emptyLabel.setVisibility(View.VISIBLE);
                        } else {
                            resultsLayout.setVisibility(View.VISIBLE);
                            emptyLabel.setVisibility(View.GONE);
                            // One slot per result; a JSONException below ends the loop at the
                            // first entry that fails to parse.
                            ClubModel[] models = new ClubModel[resultsArray.length()];
                            try {
                                for (int i = 0; i < resultsArray.length(); i++) {
                                    models[i] = new ClubModel(resultsArray.getJSONObject(i));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            HomeTab.searchResultsAdapter rAdapter = homeTab.new searchResultsAdapter(homeTab.gameActivity, R.layout.search_clubs_item, models);
                            // The adapter is used only to build views. Rows go straight into the
                            // LinearLayout rather than a ListView, so every result is inflated at
                            // once.
                            for (int i = 0; i < rAdapter.getCount(); i++) {
                                View item = rAdapter.getView(i, null, resultsLayout);
                                resultsLayout.addView(item);
                                // The clicked row carries its club ID as its tag, the same way
                                // LeagueChatTab tags names and avatars for this listener.
                                item.setTag(rAdapter.getItem(i).getID());
                                item.setOnClickListener(homeTab.gameActivity.displayProfileOnClickListener);
                            }
                        }
                    }
                });
            }
        });
    }
}
