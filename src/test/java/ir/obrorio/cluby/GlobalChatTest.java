/*
 * Drives the global chat tab of a game screen opened by GameTest.startGame, which logs in as club
 * 1. Text typed and sent must reach the test GameServer trimmed, with inner runs of spaces
 * collapsed, and messages the server pushes must become list rows that tell the player's own
 * messages from other clubs'. A second test pushes a ban, builds a second GameActivity on the same
 * intent, pushes another ban and counts toasts, so a rebuilt screen must not show the same ban
 * twice.
 */
package ir.obrorio.cluby;

import static ir.obrorio.cluby.PredictionTest.firstTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import ir.obrorio.cluby.models.ChatMessageModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GlobalChatTest extends Screens {

    @Test
    public void sendsAndShowsRoomMessages() throws Exception {
        GameActivity game = startGame(team());
        View chat = child(firstTab(game), GlobalChatTab.class).getView();
        assertEquals("Room 3", text(chat, R.id.roomNumber));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.noMessageLabel).getVisibility());

        EditText input = chat.findViewById(R.id.messageET);
        // The all-blank entry must send nothing: together with the size check below, exactly one
        // message reaches the server, the second one, with its outer spaces dropped and the triple
        // space reduced to one.
        input.setText("  ");
        chat.findViewById(R.id.sendBtn).performClick();
        input.setText(" hello   world ");
        chat.findViewById(R.id.sendBtn).performClick();
        waitFor(() -> !server.sent("sendGlobalChatMessage").isEmpty());
        // Waiting only for the first send is not enough, so settle gives any second, unwanted send
        // time to arrive before the count of one is checked.
        settle();
        assertEquals(1, server.sent("sendGlobalChatMessage").size());
        assertEquals("hello world", server.sent("sendGlobalChatMessage").get(0)[0]);
        assertEquals("", input.getText().toString());

        ListView list = chat.findViewById(R.id.messagesContainer);
        // One message from another club (2, leagueDV 0) and one from the logged-in club 1
        // (leagueDV 2), so both row kinds and two league labels can be checked.
        server.push("GlobalChatMessage", new JSONObject().put("clubID", 2).put("clubName", "Red Lions").put("leagueDV", 0).put("content", "hi"));
        server.push("GlobalChatMessage", new JSONObject().put("clubID", 1).put("clubName", "My Club").put("leagueDV", 2).put("content", "mine"));
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, chat.findViewById(R.id.noMessageLabel).getVisibility());
        View other = row(list, 0);
        assertEquals("Red Lions", text(other, R.id.clubName));
        assertEquals("hi", text(other, R.id.content));
        assertEquals("Premier league", text(other, R.id.sDate));
        // The expected time is built from the model's own date through HSformat and latin, so the
        // check does not depend on when the test runs.
        assertEquals(latin(((ChatMessageModel) list.getAdapter().getItem(0)).getDate().HSformat()), text(other, R.id.time));
        // The sender's club id is kept as the tag of the name view.
        assertEquals(2, other.findViewById(R.id.clubName).getTag());
        // Only a row for the player's own message has the messageBox_arrow view.
        assertNull(other.findViewById(R.id.messageBox_arrow));
        View mine = row(list, 1);
        assertEquals("Division 2", text(mine, R.id.sDate));
        assertNotNull(mine.findViewById(R.id.messageBox_arrow));
    }

    @Test
    public void aBanShowsTheRemainingTimeOnceAfterTheScreenIsRebuilt() throws Exception {
        GameActivity game = startGame(team());
        child(firstTab(game), GlobalChatTab.class);
        // 7200 seconds becomes "2 hours" in the toast.
        server.push("GlobalChatBanned", 7200);
        waitFor(() -> "You are banned from the global chat for 2 hours.".equals(toast()));

        // A second activity on the same intent rebuilds the screen while the first one still
        // exists.
        GameActivity again = Robolectric.buildActivity(GameActivity.class, game.getIntent()).setup().get();
        child(firstTab(again), GlobalChatTab.class);
        int shown = ShadowToast.shownToastCount();
        server.push("GlobalChatBanned", 90);
        // 90 seconds is shown as "1 minutes".
        waitFor(() -> "You are banned from the global chat for 1 minutes.".equals(toast()));
        settle();
        // Exactly one new toast: the second ban must be shown once, not once per screen that was
        // built.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }
}
