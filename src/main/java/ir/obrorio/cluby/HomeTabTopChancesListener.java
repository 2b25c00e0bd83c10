/*
 * Receives one page of the top-chance club ranking and appends it to homeTab.topChanceClubs, so
 * earlier pages stay in the list. The work runs on the UI thread. Each entry becomes a ClubModel
 * with id, name, chance and a parsed avatar. The spinner is then hidden, the adapter is refreshed
 * and, on the first page, the loading label is removed. topChanceClubsLoading is cleared on every
 * path out of run.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.view.View;

import ir.obrorio.cluby.models.ClubModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeTabTopChancesListener implements io.socket.emitter.Emitter.Listener {

    private final Dialog dialog;
    private final HomeTab.TopChancesAdapter adapter;
    private final int page;
    private final HomeTab homeTab;

    HomeTabTopChancesListener(HomeTab homeTab, Dialog dialog, HomeTab.TopChancesAdapter adapter, int page) {
        this.homeTab = homeTab;
        this.dialog = dialog;
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void call(final Object... args) {
        homeTab.gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tab may be gone by the time the reply arrives, and then only the loading flag is cleared.
                if (!homeTab.isVisible()) {
                    homeTab.topChanceClubsLoading = false;
                    return;
                }

                // The reply's first argument is expected to be a JSONArray of objects with id,
                // name, chance and avatar keys.
                JSONArray resultsArray = (JSONArray) args[0];
                JSONObject tempObj;
                try {
                    for (int i = 0; i < resultsArray.length(); i++) {
                        tempObj = resultsArray.getJSONObject(i);

                        // A missing key or a non-object element throws and ends parsing. Clubs
                        // added before that stay in the list, and the views below are still
                        // updated.
                        ClubModel cm = new ClubModel(tempObj.getInt("id"), tempObj.getString("name"), tempObj.getInt("chance"));
                        cm.setAvatar(G.parseAvatarBitmap(tempObj.getString("avatar"), homeTab.gameActivity));
                        homeTab.topChanceClubs.add(cm);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.findViewById(R.id.loadingSpinner).setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                // Page 0 is the first request, and only its reply removes the initial loading
                // label.
                if (page == 0) {
                    dialog.findViewById(R.id.loadingLabel).setVisibility(View.GONE);
                }
                homeTab.topChanceClubsLoading = false;
            }
        });
    }
}
