/*
 * Handles the server's reply to a gem purchase on the UI thread. It closes the waiting dialog and,
 * on a result of 1, credits the gems plus any festival bonus, raises Chance and logs an analytics
 * event. The caller's listener is then told true whether or not the purchase succeeded.
 */
package ir.obrorio.cluby;

import android.app.Dialog;

import com.google.firebase.analytics.FirebaseAnalytics;

class HomeTabPurchaseListener implements io.socket.emitter.Emitter.Listener {

    private final Dialog dialog;
    private final HomeTab.checkPurchaseResultListener listener;
    private final int amount;
    private final HomeTab homeTab;

    HomeTabPurchaseListener(HomeTab homeTab, Dialog dialog, int amount, HomeTab.checkPurchaseResultListener listener) {
        this.homeTab = homeTab;
        this.dialog = dialog;
        this.amount = amount;
        this.listener = listener;
    }

    @Override
    public void call(final Object... args) {
        homeTab.gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // args[0] must be an Integer; any other value type fails this cast.
                int result = (Integer) args[0];
                dialog.dismiss();

                if (result == 1) {
                    homeTab.gameActivity.displayToast(1, homeTab.gameActivity.getString(R.string.gemPurchaseSuccess));
                    int extraGems = 0;
                    if (homeTab.gameActivity.teamData.gemsFestOffer > 0) {
                        // The bonus is a percentage of the amount, truncated to an int: an offer
                        // of 20 on 500 gems gives 100, so 600 are credited.
                        extraGems = (int) (amount * (((float)homeTab.gameActivity.teamData.gemsFestOffer) / 100));
                    }
                    homeTab.gameActivity.Inc(1, amount + extraGems);
                    // Integer division gives one chance per full 100 gems bought: 150 adds 1 and
                    // 99 adds none, and the bonus gems are not counted.
                    homeTab.gameActivity.teamData.Chance += amount / 100;

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(homeTab.gameActivity);
                    mFirebaseAnalytics.logEvent("successful_purchase", null);
                }

                listener.onResult(true);
            }
        });
    }
}
