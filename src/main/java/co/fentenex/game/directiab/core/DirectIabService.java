/*
 * Bound service that hands out the shared DirectIabManager as its binder, only to bind intents
 * whose action equals BIND_ACTION. onCreate runs before any onBind and passes the application
 * context, so the manager's weak reference points at a Context that lasts for the whole process.
 */
package co.fentenex.game.directiab.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import co.calnovik.game.core.helper.LogHelper;

public class DirectIabService extends Service {

    public static final String TAG = "DirectIabService";

    public static final String BIND_ACTION = "co.fentenex.game.directiab.InAppBillingService.BIND";

    public DirectIabManager manager;

    public DirectIabService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogHelper.d(TAG, "Binding to FenteNex iab service.");
        String error = "";
        // A null intent, an empty action or any other action is logged and answered with a null
        // binder, which refuses the bind.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            error = "Binding failed because action is empty.";
        } else if (intent.getAction().equals(BIND_ACTION)) {
            return manager;
        } else {
            error = "Binding failed because action is invalid, action : " + intent.getAction();
        }
        LogHelper.e(TAG, error);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = DirectIabManager.getInstance(getApplicationContext());
    }
}
