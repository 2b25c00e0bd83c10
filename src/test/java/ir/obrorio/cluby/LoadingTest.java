/*
 * Drives LoadingActivity through Robolectric against the test server from GameTest, checking which
 * screen each start opens. loadNative builds a fresh activity and takes it down the native path,
 * started reads the class an intent targets, and prefs reads the same "options" store the
 * activities write. State carries over between activities within a test: login leaves a token and
 * club id, install adds packages to the shadow package manager, and stored choices stay in
 * preferences. The config test restores the static MyApp.changeVersionAvailable when it is done.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import ir.obrorio.cluby.models.TeamData;
import ir.obrorio.cluby.weblib.WebAppActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

/** LoadingActivity from behind its package check: the native start's branches and the config's version choice. */
public class LoadingTest extends GameTest {

    /**
     * Reads the same preferences file the activities write, so the asserts see what they stored.
     */
    private static SharedPreferences prefs() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("options", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds and sets up a new activity, so repeated calls in one test see the state the
     * earlier ones left.
     */
    private LoadingActivity loadNative() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        load(loading, "native");
        return loading;
    }

    /**
     * Only fits explicit intents, which name a component class.
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void noTokenRefusedLoginAndLoadedTeam() throws Exception {
        // The server answers every "log" request with 0, a refusal that the second phase depends
        // on.
        server.answer("log", "logStat", 0);

        LoadingActivity loading = loadNative();
        assertEquals(LoginActivity.class.getName(), started(nextStarted(loading)));
        assertTrue(loading.isFinishing());
        // Without a stored token the activity goes to login without contacting the server.
        assertTrue(server.sent("log").isEmpty());

        login(3, "old-token");
        loading = loadNative();
        assertEquals(LoginActivity.class.getName(), started(nextStarted(loading)));
        // The log request carries the stored token first and the club id second.
        assertEquals("old-token", server.sent("log").get(0)[0]);
        assertEquals(3, server.sent("log").get(0)[1]);
        // The refused reply removes both stored credentials and loads no team.
        assertFalse(prefs().contains("loginToken"));
        assertFalse(prefs().contains("clubID"));
        assertNull(app.teamData);

        // Team data already loaded: straight to the game, no new login.
        app.teamData = new TeamData(team(), app);
        loading = loadNative();
        assertEquals(GameActivity.class.getName(), started(nextStarted(loading)));
        assertTrue(loading.isFinishing());
        // The count is still the single request from the second phase, because a loaded team skips
        // the server.
        assertEquals(1, server.sent("log").size());
    }

    @Test
    public void requiredVersionAboveTheAppsOpensTheUpgradeLink() throws Exception {
        login(1, "token-1");
        // The reply is a team whose required version is above the app's, plus a custom upgrade
        // address.
        server.answer("log", "logStat", team().put("requiredVersion", 128).put("customUpgradeIntentUri", "https://example.org/app.apk"));
        LoadingActivity loading = loadNative();
        Intent upgrade = nextStarted(loading);
        assertEquals(Intent.ACTION_VIEW, upgrade.getAction());
        assertEquals("https://example.org/app.apk", upgrade.getDataString());
        assertEquals(app.getString(R.string.deprecatedVersionMessage), ShadowToast.getTextOfLatestToast());
        // With a custom link the activity stays open after launching the view intent, and no team
        // is kept.
        assertFalse(loading.isFinishing());
        assertNull(app.teamData);
    }

    @Test
    public void requiredVersionAboveTheAppsOpensTheInstalledStore() throws Exception {
        login(1, "token-1");
        server.answer("log", "logStat", team().put("requiredVersion", 128));

        LoadingActivity loading = loadNative();
        // With no store installed nothing is started, and the activity only shows the toast and
        // finishes.
        waitFor(loading::isFinishing);
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertEquals(app.getString(R.string.deprecatedVersionMessage), ShadowToast.getTextOfLatestToast());

        // Each install adds to the earlier ones, so the checks below show precedence: Myket wins
        // over the Play store, and Bazaar wins over both.
        install("com.android.vending");
        Intent store = nextStarted(loadNative());
        assertEquals("market://details?id=ir.obrorio.cluby", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        install("ir.mservices.market");
        store = nextStarted(loadNative());
        assertEquals("myket://download/ir.obrorio.cluby", store.getDataString());

        install("com.farsitel.bazaar");
        loading = loadNative();
        store = nextStarted(loading);
        assertEquals("bazaar://details?id=ir.obrorio.cluby", store.getDataString());
        assertEquals("com.farsitel.bazaar", store.getPackage());
        assertTrue(loading.isFinishing());
    }

    /**
     * Registers a bare package so that the activity's lookup of installed apps finds it.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Answers the config request the way LoadingActivity.onCreate's listener gets it. */
    private static void config(LoadingActivity loading, String defaultVersion, boolean changeAvailable) throws Exception {
        // Walks LoadingActivity$1, $2 and so on, the names Java gives anonymous classes, until one
        // implements the listener. If no class matches, Class.forName ends the loop with a
        // ClassNotFoundException. The first constructor takes the enclosing activity, so the
        // listener's answer acts on the given instance.
        for (int i = 1; ; i++) {
            Class<?> c = Class.forName("ir.obrorio.cluby.LoadingActivity$" + i);
            if (LoadingActivity.LoadConfigResultListener.class.isAssignableFrom(c)) {
                Constructor<?> k = c.getDeclaredConstructors()[0];
                k.setAccessible(true);
                ((LoadingActivity.LoadConfigResultListener) k.newInstance(loading)).onResponse(new JSONObject()
                        .put("default_app_version", defaultVersion).put("change_version_available", changeAvailable));
                return;
            }
        }
    }

    @Test
    public void configChoosesTheStoredOrDefaultVersion() throws Exception {
        try {
            // Switching allowed, nothing stored: the default is stored and loaded.
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            // The config reply goes straight to the listener, so no server answer is set up for
            // it.
            config(loading, "web", true);
            assertEquals("web", prefs().getString("selected_version", null));
            assertEquals(WebAppActivity.class.getName(), started(nextStarted(loading)));
            assertTrue(loading.isFinishing());

            // Switching allowed: the stored choice wins over the default.
            loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            // Preferences persist within the test, so the "web" stored in the first step is the
            // stored choice here.
            config(loading, "native", true);
            assertEquals("web", prefs().getString("selected_version", null));
            assertEquals(WebAppActivity.class.getName(), started(nextStarted(loading)));

            // Switching not allowed: the default overwrites the stored choice.
            loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            config(loading, "native", false);
            // The config answer sets this static flag.
            assertFalse(MyApp.changeVersionAvailable);
            assertEquals("native", prefs().getString("selected_version", null));
            // The native version without a stored token ends at the login screen.
            assertEquals(LoginActivity.class.getName(), started(nextStarted(loading)));
        } finally {
            // Puts the static flag back so that later tests start with switching allowed.
            MyApp.changeVersionAvailable = true;
        }
    }
}
