/*
 * Tests the messages dialog opened from the toolbar, whose ViewPager holds game messages at page
 * 0, friendly invites at page 1 and chats at page 2. The helpers find a live tab fragment through
 * the dialog's child fragment manager, switch pages and wait for the new tab's view, read the
 * unread badge in the toolbar, and confirm the latest AlertDialog. Each test acts through list
 * rows and buttons. It answers requests with ProfileTest.reply or pushes events with server.push,
 * then checks the requests sent, the unread count and the lists kept in game.teamData.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.MatchModel;
import ir.obrorio.cluby.models.MessageModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MessagesTest extends GameTest {

    /** Opens the messages dialog from the toolbar and returns it once its chats tab shows. */
    static messagesDialogFragment open(GameActivity game) throws Exception {
        game.findViewById(R.id.messagesBtn).performClick();
        // A one-element array lets the waitFor lambda store the fragment it finds, since a lambda
        // cannot assign a local variable.
        messagesDialogFragment[] f = new messagesDialogFragment[1];
        // The wait holds until the dialog fragment is visible and its chats tab has a view, so
        // callers get a dialog whose first shown tab is ready.
        waitFor(() -> (f[0] = ProfileTest.last(game.getSupportFragmentManager().getFragments(), messagesDialogFragment.class)) != null
                && f[0].isVisible() && tab(f[0], MessagesChatsTab.class) != null);
        return f[0];
    }

    /** The view of the live tab of this class, or null. */
    static View tab(messagesDialogFragment d, Class<? extends Fragment> type) {
        // Returns null both before the tab fragment exists and after its view is destroyed, so
        // callers can wait for a page to appear or to go away.
        Fragment f = ProfileTest.last(d.getChildFragmentManager().getFragments(), type);
        return f == null || f.getView() == null ? null : f.getView();
    }

    static View show(messagesDialogFragment d, int index, Class<? extends Fragment> type) throws Exception {
        ((ViewPager) d.getView().findViewById(R.id.pager)).setCurrentItem(index);
        // setCurrentItem only starts the page change, so the helper waits until the tab of the
        // given class has a view before returning it.
        waitFor(() -> tab(d, type) != null);
        return tab(d, type);
    }

    static String unread(GameActivity game) {
        // The badge is the newMessages label in the activity content, read as text.
        return text(game.findViewById(android.R.id.content), R.id.newMessages);
    }

    /** Confirms the latest AlertDialog. */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void readsAndDeletesAGameMessage() throws Exception {
        GameActivity game = startGame(team());
        // The team starts with three unread items. Opening the Welcome message sends
        // seenClubyMessage with id 1, drops the count to 2 and hides the row's unseen mark.
        assertEquals("3", unread(game));
        View tab = show(open(game), 0, MessagesClubyTab.class);
        ListView list = tab.findViewById(R.id.messages);
        // Rows are built fresh from the adapter with getView, so they reflect the current data and
        // not an old view.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Welcome", text(row, R.id.title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.notSeenMessages).getVisibility());
        list.performItemClick(row, 0, 0);
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("Welcome to the game", ProfileTest.text(message, R.id.content));
        waitFor(() -> server.sent("seenClubyMessage").size() == 1);
        assertEquals(1, server.sent("seenClubyMessage").get(0)[0]);
        assertEquals("2", unread(game));
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.notSeenMessages).getVisibility());
        message.dismiss();

        // The long-press handler is called directly for position 0, and ok() confirms the delete
        // prompt.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        ok();
        waitFor(() -> server.sent("deleteClubyMessage").size() == 1);
        assertEquals(1, server.sent("deleteClubyMessage").get(0)[0]);
        // With its only game message deleted the list is empty, and noItemLabel shows.
        assertTrue(game.teamData.ClubyMessages.isEmpty());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noItemLabel).getVisibility());
    }

    @Test
    public void deletesTheLongPressedGameMessageWhenANewOneArrives() throws Exception {
        GameActivity game = startGame(team());
        ListView list = show(open(game), 0, MessagesClubyTab.class).findViewById(R.id.messages);
        // The long press on row 0 targets message 1. Message 8 then arrives at position 0 before
        // the prompt is confirmed, yet the delete still goes to message 1 and message 8 stays.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        server.push("clubyMessage", gameMessage(8));
        waitFor(() -> game.teamData.ClubyMessages.size() == 2);
        ok();
        waitFor(() -> server.sent("deleteClubyMessage").size() == 1);
        assertEquals(1, server.sent("deleteClubyMessage").get(0)[0]);
        assertEquals(8, game.teamData.ClubyMessages.get(0).getMID());
    }

    private static JSONObject gameMessage(int id) throws Exception {
        return new JSONObject().put("id", id).put("sentdate", 1765000000).put("title", "Prize " + id).put("content", "You won");
    }

    @Test
    public void newMessagesAndInvitesKeepArrivingAfterTheGameMessagesTabCloses() throws Exception {
        GameActivity game = startGame(team());
        messagesDialogFragment d = open(game);
        View cluby = show(d, 0, MessagesClubyTab.class);
        // A push while the tab is open adds the message at the top, shows the newMessage toast and
        // raises the badge from 3 to 4.
        server.push("clubyMessage", gameMessage(8));
        ListView messages = cluby.findViewById(R.id.messages);
        waitFor(() -> messages.getCount() == 2);
        assertEquals("Prize 8", text(messages.getAdapter().getView(0, null, messages), R.id.title));
        assertEquals(game.getString(R.string.newMessage), toast());
        assertEquals("4", unread(game));

        // Moving to page 2 destroys the game-messages tab, and the wait confirms its view is gone
        // before the next pushes.
        show(d, 2, MessagesChatsTab.class);
        waitFor(() -> tab(d, MessagesClubyTab.class) == null);
        ListView invites = tab(d, MessagesFriendlyTab.class).findViewById(R.id.invites);
        // The invite is added to the friendly tab. The next game message still reaches teamData
        // with its tab closed, and the badge goes from 4 to 6 after the two pushes.
        server.push("friendlyMatch", new JSONObject().put("sentdate", 1765000000).put("id", 31).put("bonus", 4000)
                .put("sentfrom", 4).put("sentfromname", "Green Wolves"));
        waitFor(() -> invites.getCount() == 2);
        assertEquals("Green Wolves", text(invites.getAdapter().getView(0, null, invites), R.id.clubName));
        server.push("clubyMessage", gameMessage(9));
        waitFor(() -> game.teamData.ClubyMessages.size() == 3);
        assertEquals("Prize 9", game.teamData.ClubyMessages.get(0).getMessageTitle());
        assertEquals("6", unread(game));
    }

    @Test
    public void acceptsAFriendlyInviteUnlessTheServerRefuses() throws Exception {
        GameActivity game = startGame(team());
        // The first row of the friendly tab is the Blue Eagles invite, whose id is 3.
        View tab = show(open(game), 1, MessagesFriendlyTab.class);
        ListView list = tab.findViewById(R.id.invites);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Blue Eagles", text(row, R.id.clubName));
        row.findViewById(R.id.acceptBtn).performClick();
        ok();
        // The first accept is answered with -1, a refusal. The error toast shows, the button is
        // enabled again, and the invite and the coins are unchanged.
        ProfileTest.reply(server, "friendlyMatchAccept", 1, "friendlyMatchAcceptStat", -1);
        waitFor(() -> game.getString(R.string.youHaveFriendlyMatchTomorrowError).equals(toast()));
        assertTrue(row.findViewById(R.id.acceptBtn).isEnabled());
        // a refused accept costs nothing
        assertEquals(100000, game.teamData.Coins);
        assertEquals(1, list.getCount());

        row.findViewById(R.id.acceptBtn).performClick();
        ok();
        // The second reply carries true, a match time and match id 901. The invite leaves the
        // list, 1,000 coins are taken (100,000 to 99,000) and the badge falls from 3 to 2.
        ProfileTest.reply(server, "friendlyMatchAccept", 2, "friendlyMatchAcceptStat", true, 1765100000, 901);
        waitFor(() -> list.getCount() == 0);
        assertArrayEquals(new Object[]{3}, server.sent("friendlyMatchAccept").get(1));
        assertEquals(game.getString(R.string.friendlyMatchAcceptSuccess), toast());
        assertEquals(99000, game.teamData.Coins);
        assertEquals("2", unread(game));
        MatchModel match = null;
        // The new match is found in ClubMatches by id 901. It lists this club first and the
        // inviter second, with a bonus of 2,000.
        for (MatchModel m : game.teamData.ClubMatches) if (m.getID() == 901) match = m;
        assertEquals("My Club", match.getClub1().getCName());
        assertEquals("Blue Eagles", match.getClub2().getCName());
        assertEquals(2000, match.getBonus());
    }

    @Test
    public void refusesAnInviteAndWithdrawsAnOwnOne() throws Exception {
        GameActivity game = startGame(team());
        // An own invite, id 9 to Green Wolves with 4,000, is added to teamData before the tab
        // opens.
        game.teamData.friendlyMatchInvites.add(new MessageModel(9, new ClubModel(4, "Green Wolves"), 4000));
        View tab = show(open(game), 1, MessagesFriendlyTab.class);
        ListView list = tab.findViewById(R.id.invites);
        // The cancel button on the received invite 3 refuses it. The reply 1 removes it from the
        // list, and the badge drops to 2.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cancelBtn).performClick();
        ProfileTest.reply(server, "friendlyMatchCancel", 1, "friendlyMatchCancelStat", 1);
        waitFor(() -> list.getCount() == 1);
        assertEquals(3, server.sent("friendlyMatchCancel").get(0)[0]);
        assertEquals("2", unread(game));

        View own = list.getAdapter().getView(0, null, list);
        // An own invite shows the waiting mark, and its cancel button withdraws it.
        assertEquals(View.VISIBLE, own.findViewById(R.id.waiting).getVisibility());
        own.findViewById(R.id.cancelBtn).performClick();
        ProfileTest.reply(server, "friendlyMatchCancel", 2, "friendlyMatchCancelStat", 1);
        waitFor(() -> list.getCount() == 0);
        assertEquals(9, server.sent("friendlyMatchCancel").get(1)[0]);
        // Withdrawing invite 9 refunds 2,000 coins, 100,000 + 2,000 = 102,000, which matches the
        // refund toast.
        assertEquals(102000, game.teamData.Coins);
        assertEquals(game.getString(R.string.coinsRefundedToClub, game.numberFormat.format(2000)), toast());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noItemLabel).getVisibility());
    }

    @Test
    public void opensAChatAndReplies() throws Exception {
        GameActivity game = startGame(team());
        // open() already waits for the chats tab, so its view can be read without switching pages.
        View tab = tab(open(game), MessagesChatsTab.class);
        ListView chats = tab.findViewById(R.id.chats);
        View row = chats.getAdapter().getView(0, null, chats);
        assertEquals("Red Lions", text(row, R.id.clubName));
        assertEquals("1", text(row, R.id.notSeenMessages));
        // Opening the Red Lions chat sends seenChat for club 2 and clears its one unread message,
        // so the badge drops from 3 to 2.
        chats.performItemClick(row, 0, 0);
        Dialog chat = ShadowDialog.getLatestDialog();
        waitFor(() -> server.sent("seenChat").size() == 1);
        assertEquals(2, server.sent("seenChat").get(0)[0]);
        assertEquals("2", unread(game));

        EditText field = chat.findViewById(R.id.messageET);
        // Text of spaces only is not sent. The next text is trimmed and its inner runs of spaces
        // are collapsed, so exactly one request carries "Thanks a lot".
        field.setText("  ");
        chat.findViewById(R.id.sendBtn).performClick();
        field.setText(" Thanks   a lot ");
        chat.findViewById(R.id.sendBtn).performClick();
        // The reply's timestamp comes back, the sent message becomes the chat's second row and the
        // input is cleared.
        ProfileTest.reply(server, "sendPrivateMessage", 1, "sendPrivateMessageStat", 1765000000);
        ListView messages = chat.findViewById(R.id.messagesContainer);
        waitFor(() -> messages.getCount() == 2);
        assertEquals(1, server.sent("sendPrivateMessage").size());
        assertArrayEquals(new Object[]{2, "Thanks a lot"}, server.sent("sendPrivateMessage").get(0));
        assertEquals("Thanks a lot", text(messages.getAdapter().getView(1, null, messages), R.id.content));
        assertEquals("", field.getText().toString());

        // A private message pushed while the chat is open joins the list, and the badge stays at
        // 2.
        server.push("privateMessage", new JSONObject().put("sentdate", 1765000100).put("content", "You are welcome")
                .put("sentfrom", 2).put("sentfromname", "Red Lions"));
        waitFor(() -> messages.getCount() == 3);
        assertEquals("2", unread(game));
    }

    @Test
    public void deletesAChat() throws Exception {
        GameActivity game = startGame(team());
        View tab = tab(open(game), MessagesChatsTab.class);
        ListView chats = tab.findViewById(R.id.chats);
        // Long-pressing position 0 and confirming deletes the chat with club 2 from privateChats
        // and shows the empty label.
        chats.getOnItemLongClickListener().onItemLongClick(chats, null, 0, 0);
        ok();
        waitFor(() -> server.sent("deleteChat").size() == 1);
        assertEquals(2, server.sent("deleteChat").get(0)[0]);
        assertTrue(game.teamData.privateChats.isEmpty());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noItemLabel).getVisibility());
    }
}
