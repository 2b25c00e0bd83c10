/*
 * Follows a push token from the messaging service to the game server: onNewToken stores it in the
 * FCM_data preferences under "token", and a game started later sends it as an FCM_Token request.
 * Without a stored token, no FCM_Token is sent.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A new push token from Firebase is kept and handed to the game server. */
public class PushTokenTest extends GameTest {

    @Test
    public void aNewTokenIsSavedAndTheGameSendsIt() throws Exception {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-1");
        assertEquals("fcm-1", app.getSharedPreferences("FCM_data", Context.MODE_PRIVATE).getString("token", null));
        startGame(team());
        waitFor(() -> !server.sent("FCM_Token").isEmpty());
        assertEquals("fcm-1", server.sent("FCM_Token").get(0)[0]);
    }

    @Test
    public void withoutATokenTheGameSendsNone() throws Exception {
        startGame(team());
        // The metrixUserId request is the sign that start-up requests have gone out, so the empty
        // FCM_Token list is checked after them.
        waitFor(() -> !server.sent("metrixUserId").isEmpty());
        assertTrue(server.sent("FCM_Token").isEmpty());
    }
}
