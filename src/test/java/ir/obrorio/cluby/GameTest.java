package ir.obrorio.cluby;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the program against the game-server stand-in. The package check in
 * LoadingActivity stays in force, so a test begins behind it, at its private load("native") or
 * load("web").
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected GameServer server;
    protected MyApp app;

    @Before
    public void startServer() throws Exception {
        // Frames only when the clock moves: the quests button's shake restarts itself for ever.
        ShadowChoreographer.setPaused(true);
        server = new GameServer();
        server.redirect();
        app = (MyApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        if (app.Socket != null) {
            app.Socket.off();
            app.Socket.disconnect();
        }
        server.stop();
    }

    /** The team data of a logStat answer (club 1, "My Club"). */
    protected static JSONObject team() throws Exception {
        try (InputStream in = GameTest.class.getResourceAsStream("/logStat.json")) {
            return new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
    }

    /** Runs the main looper, its clock following real time, until the condition holds (thirty seconds at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Lets replies that should not come have their chance, then runs what they posted. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    protected static void login(int clubID, String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("options", Context.MODE_PRIVATE).edit()
                .putInt("clubID", clubID).putString("loginToken", token).putBoolean("showCaseShown", true).commit();
    }

    /** Calls LoadingActivity's private load(version), the step after the package check. */
    protected static void load(LoadingActivity loading, String version) throws Exception {
        Method load = LoadingActivity.class.getDeclaredMethod("load", String.class);
        load.setAccessible(true);
        load.invoke(loading, version);
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in with the saved token and the given team data, and opens the game screen. */
    protected GameActivity startGame(JSONObject team) throws Exception {
        login(1, "token-1");
        server.answer("log", "logStat", team);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        load(loading, "native");
        Intent game = nextStarted(loading);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, game).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return activity;
    }

    /** The text of the newest toast, custom (mtoast layout) or plain. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        return view != null ? ((TextView) view.findViewById(R.id.text)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
