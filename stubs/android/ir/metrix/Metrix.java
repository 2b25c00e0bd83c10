/*
 * Stand-in for the Metrix attribution SDK (ir.metrix), which no registry serves. Nothing is sent
 * anywhere: events and revenues are only written to the log, and the user id is a random UUID made
 * once per install and kept in the application's SharedPreferences file "metrix_stub".
 */
package ir.metrix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

import ir.metrix.messaging.RevenueCurrency;

public class Metrix {
    private static final String TAG = "Metrix";
    private static final String PREFS = "metrix_stub";
    private static final String KEY_USER_ID = "userId";

    /**
     * Posts the install's user id to the listener on the main looper.
     */
    public static void setUserIdListener(final UserIdListener listener) {
        if (listener == null)
            return;
        final String userId = getUserId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUserIdReceived(userId);
            }
        });
    }

    public static void newEvent(String slug) {
        Log.i(TAG, "event " + slug);
    }

    public static void newRevenue(String slug, double amount, RevenueCurrency currency, String orderId) {
        Log.i(TAG, "revenue " + slug + " " + amount + " " + currency + " " + orderId);
    }

    /**
     * The app hands no Context, so the application is reached through ActivityThread. The id is
     * made the first time and read back after that.
     */
    private static synchronized String getUserId() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application to keep the user id in", e);
        }
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString(KEY_USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_ID, userId).commit();
        }
        return userId;
    }
}
