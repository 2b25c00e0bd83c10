/*
 * Handles a click on one stadium page. A level below the current stadium is refused at once.
 * Otherwise an OK/Cancel dialog asks for confirmation and the balance is checked, then rentStadium
 * is emitted with the level while the button is disabled and a progress view shows. A one-shot
 * rentStadiumStat handler on the UI thread re-enables the button and either reports an error or
 * updates teamData and refreshes the pager.
 */
package ir.obrorio.cluby;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import io.socket.emitter.Emitter;

/**
 * Rents the stadium of the given level after the user confirms. The cost is paid locally once the
 * server accepts.
 */
class HomeTabStadiumRentClick implements View.OnClickListener {
    private final int level;
    private final int[] cost;
    private final View progressView;
    private final HomeTab.stadiumsPagerAdapter pagerAdapter;

    HomeTabStadiumRentClick(HomeTab.stadiumsPagerAdapter pagerAdapter, int level, int[] cost, View progressView) {
        this.pagerAdapter = pagerAdapter;
        this.level = level;
        this.cost = cost;
        this.progressView = progressView;
    }

    @Override
    public void onClick(final View v) {
        // Only a strictly lower level is refused, so renting the current level again is allowed
        // and resets its expiry below.
        if (level < pagerAdapter.homeTab.gameActivity.teamData.stadiumLevel) {
            pagerAdapter.homeTab.gameActivity.displayToast(0, pagerAdapter.homeTab.gameActivity.getString(R.string.stadiumNotHigherLevelError));
            return;
        }

        new AlertDialog.Builder(pagerAdapter.homeTab.gameActivity)
                .setMessage(R.string.stadiumRentConfirm)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // cost holds the currency type followed by the amount
                        if (!pagerAdapter.homeTab.gameActivity.teamData.hasMoney(cost[0], cost[1])) {
                            pagerAdapter.homeTab.gameActivity.displayToast(0, pagerAdapter.homeTab.gameActivity.getString(R.string.notEnoughBalanceError));
                            return;
                        }

                        // Disabling the button blocks a second click from starting another request
                        // while this one is pending.
                        v.setEnabled(false);
                        progressView.setVisibility(View.VISIBLE);
                        pagerAdapter.homeTab.gameActivity.socket.emit("rentStadium", level);
                        // Registered once per confirmed rent; the handler is removed after the
                        // first rentStadiumStat reply.
                        pagerAdapter.homeTab.gameActivity.socket.once("rentStadiumStat", new Emitter.Listener() {
                            @Override
                            public void call(Object... args) {
                                pagerAdapter.homeTab.gameActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The button is re-enabled on both outcomes, success and
                                        // refusal.
                                        v.setEnabled(true);
                                        if (G.isRefusal(args)) {
                                            // On refusal the progress view is hidden and nothing
                                            // in teamData changes.
                                            progressView.setVisibility(View.INVISIBLE);
                                            pagerAdapter.homeTab.gameActivity.displayToast(0, pagerAdapter.homeTab.gameActivity.getString(R.string.generalError));
                                            return;
                                        }
                                        // The balance was checked before sending. The deduction
                                        // happens only here, after the server accepts.
                                        pagerAdapter.homeTab.gameActivity.Cost(cost[0], cost[1]);
                                        // The new level feeds the strict lower-level check at the
                                        // top of onClick for later clicks.
                                        pagerAdapter.homeTab.gameActivity.teamData.stadiumLevel = level;
                                        // 14 * 24 * 60 * 60 is 1,209,600, the number of seconds in
                                        // fourteen days.
                                        pagerAdapter.homeTab.gameActivity.teamData.stadiumExpireRemaining = 14 * 24 * 60 * 60;
                                        pagerAdapter.homeTab.gameActivity.displayToast(1, pagerAdapter.homeTab.gameActivity.getString(R.string.stadiumRentSuccess));
                                        // Refreshing the adapter lets the pages redraw from the
                                        // new stadiumLevel.
                                        pagerAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }
}
