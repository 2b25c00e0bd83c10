/*
 * Holds the session's team data and the socket.io connection, and does one-time setup at launch.
 * That setup installs a default Yekan font through ViewPump and adds listeners that store the
 * Metrix user id and the advertising id in the "options" preferences, sending a local broadcast
 * whenever either changes. connectSock creates the socket for the current language without
 * connecting it. tryReconnect then connects it and, once connected, re-registers the club with the
 * stored session key, reporting any failure to a ReconnectFailedHandler.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import ir.metrix.Metrix;
import ir.metrix.UserIdListener;
import ir.obrorio.cluby.models.TeamData;

import java.io.IOException;
import java.net.URISyntaxException;

public class MyApp extends MultiDexApplication {
    public TeamData teamData;
    public Socket Socket;
    public int sessionExpire = 0;
    public static boolean changeVersionAvailable = true;
    /**
     * Gate for setLang; while false, setLang does nothing.
     */
    public static boolean changeLangAvailable = false;
    private static String lang;

    /**
     * Ignores the context and any saved choice: it always sets lang to "fa" and returns it, so the
     * value setLang stores is not read here.
     */
    public static synchronized String getLang(Context context) {
        lang = "fa";
        return lang;
    }

    public static synchronized void setLang(Context context, String LANG) {
        if (!changeLangAvailable)
            return;
        lang = LANG;
        // commit writes synchronously, so the preference is persisted before setLang returns.
        context.getSharedPreferences("options", MODE_PRIVATE).edit().putString("lang", lang).commit();
    }

    public void clearTeamData() {
        this.teamData = null;
    }

    public void connectSock(Context context) {
        // Any existing socket is disconnected and dropped first, so only one socket instance is
        // held at a time.
        if (Socket != null) {
            Socket.disconnect();
            Socket = null;
        }
        try {
            // The server is chosen by language, and with getLang returning "fa" the first branch
            // is taken. Any other language returns with Socket left null, as does a
            // URISyntaxException.
            if (getLang(context).equals("fa"))
                Socket = IO.socket("http://socket-fa.example");
            else if (getLang(context).equals("ar"))
                Socket = IO.socket("http://socket-ar.example:8080");
            else
                return;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Yekan.ttf")
                                .build()))
                .build());
        Metrix.setUserIdListener(new UserIdListener() {
            @Override
            public void onUserIdReceived(String userId) {
                SharedPreferences preference = getSharedPreferences("options", MODE_PRIVATE);
                // Compared with the saved id so the broadcast goes out only when the id is new or
                // has changed.
                String Saved_userId = preference.getString("metrixUserId", "");
                if (!Saved_userId.equals(userId)) {
                    preference.edit().putString("metrixUserId", userId).apply();
                    Intent intent = new Intent("metrixUserId");
                    intent.putExtra("metrixUserId", userId);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }
            }
        });

        // Fetch the advertising id in the background and broadcast it when it changes
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
                    e.printStackTrace();
                }
                // If fetching fails, idInfo stays null and getId throws a NullPointerException,
                // caught below. advertId then ends up null and onPostExecute stores nothing.
                String advertId = null;
                try {
                    advertId = idInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                return advertId;
            }
            @Override
            protected void onPostExecute(String advertId) {
                SharedPreferences preference = getSharedPreferences("options", MODE_PRIVATE);
                String Saved_advertId = preference.getString("advertId", "");
                // Runs on the main thread. A null id, or one equal to the saved value, is ignored,
                // so receivers only hear real changes.
                if (advertId != null && !Saved_advertId.equals(advertId)) {
                    preference.edit().putString("advertId", advertId).apply();
                    Intent intent = new Intent("advertId");
                    intent.putExtra("advertId", advertId);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }
            }
        }.execute();
    }

    /**
     * Socket must already exist from connectSock, or this throws a NullPointerException. One-shot
     * listeners are used so repeated calls do not pile up connect handlers.
     */
    public void tryReconnect(final ReconnectFailedHandler handler) {
        final Emitter.Listener onConnect = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (teamData == null) {
                    handler.Failed();
                    return;
                }
                // The session key re-registers the club on the server. Any earlier
                // setupClubErrored listener is removed before a one-shot one is added, so an error
                // reaches only this call's handler, once.
                Socket.emit("setupClub", teamData.sessionKey);
                Socket.off("setupClubErrored");
                Socket.once("setupClubErrored", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        handler.Failed();
                    }
                });
            }
        };
        Socket.once("connect", onConnect);
        // Earlier connect_error listeners are dropped before this attempt's one-shot listener is
        // added.
        Socket.off("connect_error");
        Socket.once("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // On a connection error the pending connect listener is removed, so a later
                // successful connection does not also emit setupClub for this failed attempt.
                Socket.off("connect", onConnect);
                handler.Failed();
            }
        });
        Socket.connect();
    }
}
