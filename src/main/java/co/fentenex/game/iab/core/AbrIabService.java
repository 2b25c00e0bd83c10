/*
 * Bound service that returns the PurchaseManager as its binder, only for intents with the action
 * co.fentenex.game.iab.service.action.BIND. The manager is fetched with the application context in
 * onCreate, so it is in place before onBind runs. It is released in onDestroy. Any other action,
 * or an intent with no action, is logged and gets a null binder.
 */
package co.fentenex.game.iab.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import co.calnovik.game.core.helper.LogHelper;

public class AbrIabService extends Service {

    private PurchaseManager purchaseManager;

    public AbrIabService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogHelper.d("AbrIabService", "Binding to FenteNex iab service.");
        String error = "";
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            error = "Binding failed because action is empty.";
        } else if (intent.getAction().equals("co.fentenex.game.iab.service.action.BIND")) {
            return purchaseManager;
        } else {
            error = "Binding failed because action is invalid, action : " + intent.getAction();
        }
        LogHelper.e("AbrIabService", error);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        purchaseManager = PurchaseManager.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips release when no manager was obtained in onCreate.
        if (purchaseManager != null) {
            purchaseManager.release();
        }
    }
}
