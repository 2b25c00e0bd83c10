/*
 * Checks the application object's start-up broadcasts and its behaviour when the socket drops. One
 * receiver listens to both broadcast actions, and the test compares what arrives with the shared
 * preferences. Each reconnect sends setupClub with the session id. An error reply or a failed
 * connection finishes the game activity, clears app.teamData and starts LoadingActivity once.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The application: the ids it keeps and broadcasts, and the reconnect after a lost connection. */
public class MyAppTest extends GameTest {

    @Test
    public void keepsAndBroadcastsTheMetrixUserIdButNoMissingAdvertisingId() throws Exception {
        List<Intent> got = new CopyOnWriteArrayList<>();
        // The same receiver is registered for both actions, so got counts every broadcast of
        // either kind.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        broadcasts.registerReceiver(receiver, new IntentFilter("metrixUserId"));
        broadcasts.registerReceiver(receiver, new IntentFilter("advertId"));
        waitFor(() -> !got.isEmpty());
        // settle() after the first broadcast gives any second broadcast time to arrive, so the
        // count of 1 below holds.
        settle();

        SharedPreferences prefs = app.getSharedPreferences("options", Context.MODE_PRIVATE);
        // The expected id is read from the metrix_stub preferences, and it must match both the
        // copy under "metrixUserId" in "options" and the broadcast extra.
        String userId = app.getSharedPreferences("metrix_stub", Context.MODE_PRIVATE).getString("userId", null);
        assertEquals(userId, prefs.getString("metrixUserId", null));
        // No Play services here: there is no advertising id, so none is kept or broadcast.
        assertEquals(1, got.size());
        assertEquals(userId, got.get(0).getStringExtra("metrixUserId"));
        assertFalse(prefs.contains("advertId"));
    }

    @Test
    public void reconnectSendsSetupClubAndAnErrorEndsTheGame() throws Exception {
        GameActivity game = startGame(team());
        // The dropped socket leads to a reconnect that sends setupClub with "session-1", and the
        // accepted reply keeps the game running.
        app.Socket.disconnect();
        waitFor(() -> server.sent("setupClub").size() == 1);
        assertEquals("session-1", server.sent("setupClub").get(0)[0]);
        settle();
        assertFalse(game.isFinishing());

        // setupClub is now answered with setupClubErrored, so the next reconnect ends the game.
        server.answer("setupClub", "setupClubErrored");
        app.Socket.disconnect();
        Intent next = nextStarted(game);
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, server.sent("setupClub").size());
        assertTrue(game.isFinishing());
        assertNull(app.teamData);
        // The first, accepted reconnect left no failure listener behind: the game ends once.
        settle();
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void aConnectErrorOnReconnectEndsTheGame() throws Exception {
        GameActivity game = startGame(team());
        // Stopping the server makes the reconnect fail to connect, which ends the game in the same
        // way.
        server.stop();
        Intent next = nextStarted(game);
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        assertNull(app.teamData);
    }
}
