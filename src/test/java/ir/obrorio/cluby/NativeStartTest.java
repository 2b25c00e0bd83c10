/*
 * Starts a game and checks three things: the first log request carries the saved token, 1 and 127
 * as its first arguments; team data reaches the application; and the club name is shown.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class NativeStartTest extends GameTest {

    @Test
    public void logsInWithTheSavedTokenAndOpensTheGame() throws Exception {
        GameActivity game = startGame(team());
        Object[] log = server.sent("log").get(0);
        assertEquals("token-1", log[0]);
        assertEquals(1, log[1]);
        assertEquals(127, log[2]);
        assertNotNull(app.teamData);
        assertEquals("My Club", text(game, R.id.clubName));
    }

    private static String text(GameActivity game, int id) {
        return ((android.widget.TextView) game.findViewById(id)).getText().toString();
    }
}
