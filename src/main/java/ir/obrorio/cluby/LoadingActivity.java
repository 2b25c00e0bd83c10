/*
 * Start-up screen that picks which front end to open and, for the socket-based one, logs the saved
 * club in. onCreate first sends the user to language selection if no language is set. It then
 * fetches a JSON config over HTTPS, retrying every second after network failures, and picks an app
 * version from the config or from the saved choice. load sends "native" to loadNativeApp, which
 * reconnects the shared MyApp socket and calls loadClub once connected, and sends "web" to
 * WebAppActivity. loadClub sends the saved token over the socket and acts on the single logStat
 * reply: it clears the credentials and opens login, sends the user to upgrade, or stores team data
 * and opens the game.
 */
package ir.obrorio.cluby;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.TeamData;
import ir.obrorio.cluby.weblib.WebAppActivity;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends AppCompatActivity {
    /**
     * Application object, cast in onCreate; it holds the shared Socket, teamData and sessionExpire
     * used across the load steps.
     */
    private MyApp app;

    /**
     * Records the chosen version as an analytics user property, then routes it. Any value other
     * than "native" or "web" starts nothing and leaves the activity on the loading layout.
     */
    private void load(String appVersion) {
        FirebaseAnalytics.getInstance(LoadingActivity.this).setUserProperty("app_version", appVersion);

        if (appVersion.equals("native")) {
            loadNativeApp();
        } else if (appVersion.equals("web")) {
            loadWebApp();
        }
    }

    /**
     * Runs from the connect listener in loadNativeApp, so the socket is already connected. Without
     * a saved loginToken it goes straight to LoginActivity. Otherwise it registers the one-shot
     * logStat handler before emitting log, so the handler is in place before the reply can come
     * back.
     */
    private void loadClub() {
        final SharedPreferences prefs = getSharedPreferences("options", Context.MODE_PRIVATE);

        final String loginToken = prefs.getString("loginToken", null);
        if (loginToken == null) {
            final Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // A missing clubID falls back to 0 and is sent as is.
        final int clubID = prefs.getInt("clubID", 0);

        // once drops the listener after the first logStat, so each loadClub call handles one
        // reply. Socket callbacks arrive off the UI thread, hence runOnUiThread.
        app.Socket.once("logStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply of Integer 0 is treated as a rejected login. Both stored
                        // credentials are removed with a synchronous commit before LoginActivity
                        // opens, so that screen starts with no token.
                        if (args[0] instanceof Integer && (Integer)args[0] == 0) {
                            prefs.edit()
                                    .remove("clubID")
                                    .remove("loginToken")
                                    .commit();
                            Intent intent = new Intent(LoadingActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }

                        // Session expiry is the current Unix time in seconds plus 600, e.g.
                        // 1700000000 becomes 1700000600. It is set for every reply other than
                        // Integer 0, before the version check.
                        app.sessionExpire = (int)(new Date().getTime() / 1000) + 600;

                        try {
                            // Any reply other than Integer 0 must be a JSONObject. A
                            // ClassCastException, or a missing requiredVersion, falls to the catch
                            // below, which only prints the trace and leaves this screen open.
                            JSONObject obj = (JSONObject)args[0];

                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            int currentVersion = pInfo.versionCode;
                            int requiredVersion = obj.getInt("requiredVersion");

                            // Compares the installed versionCode with the server minimum. For
                            // example, installed 127 with required 130 takes the upgrade path,
                            // while required 127 opens the game.
                            if (requiredVersion > currentVersion) {
                                Toast.makeText(getApplicationContext(),
                                        R.string.deprecatedVersionMessage,
                                        Toast.LENGTH_LONG)
                                        .show();

                                // A server-supplied URI takes precedence over store detection, and
                                // in this branch the activity is not finished.
                                if (obj.has("customUpgradeIntentUri")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(obj.getString("customUpgradeIntentUri")));
                                    startActivity(intent);
                                } else {
                                    String[] pkgs_names = {
                                            "com.farsitel.bazaar",
                                            "ir.mservices.market",
                                            "com.android.vending"
                                    };
                                    String[] pkgs_store_names = {
                                            "cafebazaar",
                                            "myket",
                                            "googleplay"
                                    };
                                    // stays empty when no known store is installed
                                    String store = "";
                                    // Takes the first of the three store packages that is
                                    // installed, in array order; its matching store name selects
                                    // the launch below.
                                    for (int i = 0; i < 3; i++) {
                                        if (Utils.isPackageInstalled(pkgs_names[i], LoadingActivity.this)) {
                                            store = pkgs_store_names[i];
                                            break;
                                        }
                                    }

                                    if (Utils.isPackageInstalled("com.farsitel.bazaar", LoadingActivity.this))
                                        store = "cafebazaar";

                                    // Each store is opened through its own URI scheme with this
                                    // app's package name. Only the third launch catches
                                    // ActivityNotFoundException, so a failure in the other two
                                    // reaches the outer catch and skips finish.
                                    if (!store.equals("")) {
                                        if (store.equals("cafebazaar")) {
                                            Intent bazaarIntent = new Intent(Intent.ACTION_VIEW);
                                            bazaarIntent.setData(Uri.parse("bazaar://details?id=" + getPackageName()));
                                            bazaarIntent.setPackage("com.farsitel.bazaar");
                                            startActivity(bazaarIntent);
                                        } else if (store.equals("myket")) {
                                            Intent myketIntent = new Intent(Intent.ACTION_VIEW);
                                            myketIntent.setData(Uri.parse("myket://download/" + getPackageName()));
                                            startActivity(myketIntent);
                                        } else if (store.equals("googleplay")) {
                                            try {
                                                Intent goglePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                                goglePlayIntent.setPackage("com.android.vending");
                                                startActivity(goglePlayIntent);
                                            } catch (ActivityNotFoundException anfe) { }
                                        }
                                    }

                                    // Reached after a store launch, and also when no store package
                                    // was found and nothing was launched.
                                    finish();
                                }
                            } else {
                                // An up-to-date reply becomes the TeamData kept on MyApp.
                                // loadNativeApp checks that field later and goes straight to the
                                // game. This activity is not finished here.
                                app.teamData = new TeamData(obj, LoadingActivity.this);
                                Intent intent = new Intent(LoadingActivity.this, GameActivity.class);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // log in
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Arguments in order: token, clubID, version code 127, version name, package identifier
        // and the device ANDROID_ID. requestLoadConfig sends the same version pair.
        app.Socket.emit("log", loginToken, clubID, 127, "1.9.8c", "org.example.footballmanager", android_id);
    }

    /**
     * If MyApp already holds teamData, opens the game at once. Otherwise it calls connectSock and
     * forces a disconnect. It then registers a one-shot connect listener before calling connect,
     * so loadClub runs only after a fresh connection.
     */
    private void loadNativeApp() {
        if (app.teamData != null) {
            Intent intent = new Intent(LoadingActivity.this, GameActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Removing the disconnect listeners of a connected socket first keeps the forced
        // disconnect below from triggering handlers such as the one LoginActivity registers.
        if (app.Socket != null && app.Socket.connected())
            app.Socket.off("disconnect");

        app.connectSock(this);
        app.Socket.disconnect();
        app.Socket.once("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView status = findViewById(R.id.status);
                        status.setText(getString(R.string.loadingStatus));
                        loadClub();
                    }
                });
            }
        });
        app.Socket.connect();
    }

    /**
     * Finishes after starting WebAppActivity so that back does not return to the loading screen.
     */
    private void loadWebApp() {
        Intent intent = new Intent(LoadingActivity.this, WebAppActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns the MD5 of the string's default-charset bytes as lowercase hex, two digits per byte,
     * or an empty string when MD5 is unavailable.
     */
    public static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (final byte b : messageDigest) {
                // 0xFF & b maps the signed byte to 0–255, so -1 gives "ff" rather than a
                // sign-extended value. The padding loop turns 0x0a into "0a" instead of "a",
                // keeping the result 32 characters.
                String h = Integer.toHexString(0xFF & b);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    interface LoadConfigResultListener {
        void onResponse(JSONObject config);
    }

    /**
     * Fetches the JSON config and hands it to listener on an OkHttp background thread. The client
     * allows only TLS 1.0–1.2 with the four listed ECDHE-ECDSA suites, so a server offering none
     * of them fails the handshake and takes the retry path.
     */
    final void requestLoadConfig(LoadConfigResultListener listener) {
        ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA)
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectionSpecs(Collections.singletonList(cs))
                .build();

        String configURL = "https://config-host.example/android_config_v1.json";

        // Appends the version name, the version code and ANDROID_ID as query parameters.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(configURL).newBuilder();
        urlBuilder.addQueryParameter("version_name", "1.9.8c");
        urlBuilder.addQueryParameter("version_code", String.valueOf(127));
        urlBuilder.addQueryParameter("android_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        String url = urlBuilder.build().toString();

        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures retry after 1000 ms with no limit. The Handler is created
                // inside runOnUiThread so it has the main Looper, and each retry builds a new
                // client.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestLoadConfig(listener);
                            }
                        }, 1000);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A body that is not valid JSON only prints a trace and never calls the listener,
                // with no further retry. Any HTTP status whose body parses still reaches the
                // listener.
                try {
                    String str = response.body().string();
                    JSONObject config = new JSONObject(str);
                    listener.onResponse(config);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // With no language chosen yet ("none") the base context is not locale-wrapped; in both
        // cases it is wrapped for ViewPump.
        String lang = MyApp.getLang(newBase);
        if (!lang.equals("none"))
            newBase = MyContextWrapper.wrap(newBase, lang);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        app = (MyApp)getApplicationContext();

        // Without a chosen language, hands off to SelectLangActivity and finishes before any
        // network work.
        if (MyApp.getLang(app).equals("none")) {
            Intent intent = new Intent(this, SelectLangActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Continues only when the MD5 of the package name equals this fixed digest. On a mismatch
        // no config is requested and the loading layout stays as is.
        if (!md5(getPackageName()).equals("2c28c71c057a57582e883a6fe89a53e4"))
            return;

        // The callback arrives on an OkHttp thread, so preferences and navigation are handled on
        // the UI thread.
        requestLoadConfig(new LoadConfigResultListener() {
            @Override
            public void onResponse(final JSONObject config) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A missing key or a wrongly typed value throws JSONException, caught
                            // below, and nothing is loaded.
                            String default_app_version = config.getString("default_app_version");
                            MyApp.changeVersionAvailable = config.getBoolean("change_version_available");
                            SharedPreferences prefs = getSharedPreferences("options", Context.MODE_PRIVATE);

                            // When switching is allowed, a non-empty saved selected_version
                            // overrides the server default. Otherwise the default is saved and
                            // loaded. E.g. saved "web" with default "native" loads "web" when
                            // allowed and "native" when not.
                            if (MyApp.changeVersionAvailable) {
                                String selected_version = prefs.getString("selected_version", "");
                                if (!selected_version.equals("")) {
                                    load(selected_version);
                                    return;
                                }

                                prefs.edit()
                                        .putString("selected_version", default_app_version)
                                        .apply();
                            } else {
                                prefs.edit()
                                        .putString("selected_version", default_app_version)
                                        .apply();
                            }

                            load(default_app_version);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
