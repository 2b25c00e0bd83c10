/*
 * Exercises the own-clan page of a started game under Robolectric. Clan JSON goes in through the
 * team object, and the server helper inherited from GameTest supplies replies and pushes. Tests
 * press views and dialogs, then check rendered texts, local team data and the requests the client
 * sent. Helpers turn Persian digits and separators into ASCII so numbers compare as plain text,
 * render member rows as one delimited string, and pick an entry from a member's long-press menu by
 * its label. Server answers are registered before the click that sends their request, and await or
 * settle runs before asserting, because replies and pushes arrive asynchronously.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** The own-clan page (MyClanTab): no-clan screen, creating, members, leader tools, donations and pushes. */
public class MyClanTest extends GameTest {

    /**
     * Every member gets 10 donated and 5 received, so row checks end in "|10|5". Post 2 renders as
     * leader, 1 as moderator and 0 as no label, as the row assertions show.
     */
    static JSONObject member(int id, String name, int points, int post) throws Exception {
        return new JSONObject().put("id", id).put("name", name).put("points", points).put("clanpost", post)
                .put("clandonates", 10).put("clanreceives", 5);
    }

    /** Clan 7 "Lions", 2000 gems, gym level 1 for a day, no camp; members: own club 1, club 2 (member), club 3 (moderator). */
    static JSONObject clan(int myPost) throws Exception {
        // The minimum of 1000 is expected as "1,000" and the three members as "3 / 30". myPost is
        // the own club's post, which decides whether the leader tools appear.
        return new JSONObject().put("id", 7).put("name", "Lions").put("points", 5000).put("minpoints", 1000)
                .put("status", 1).put("rank", 3).put("gym", 1).put("gymExpireRemaining", 86400).put("camp", 0)
                .put("campExpireRemaining", 0).put("gems", 2000)
                .put("clubs", new JSONArray().put(member(1, "My Club", 1200, myPost))
                        .put(member(2, "Second", 900, 0)).put(member(3, "Third", 800, 1)));
    }

    static JSONObject clanTeam(int myPost) throws Exception {
        // With the clan attached, the page opens with the member list instead of the create and
        // search buttons.
        return team().put("clan", clan(myPost));
    }

    /** A view's text with Persian digits and separators in ASCII. */
    static String t(View root, int id) {
        return ascii(text(root, id));
    }

    static String ascii(String s) {
        StringBuilder b = new StringBuilder();
        // Extended Arabic-Indic digits U+06F0 to U+06F9 map by offset; for example U+06F2 minus
        // U+06F0 plus '0' gives '2'. The Arabic thousands separator U+066C becomes a comma, and
        // every other character passes unchanged.
        for (char c : s.toCharArray())
            b.append(c >= '\u06f0' && c <= '\u06f9' ? (char) (c - '\u06f0' + '0') : c == '\u066c' ? ',' : c);
        return b.toString();
    }

    /** waitFor with room for a loaded machine: thirty seconds at most. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Only an AssertionError from waitFor is retried, which gives the condition three waitFor
        // windows (i = 0, 1, 2). The third failure is rethrown, and any other exception ends the
        // loop at once.
        for (int i = 0; ; i++) {
            try {
                waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    static View myClan(GameActivity game) {
        // Looked up on every call rather than kept, since the create and leave tests wait for a
        // non-null view with the new layout after the clan status changes.
        return game.clanTab.myClanTab.getView();
    }

    static String str(int id) {
        // Expected texts come from the app's resources, so assertions follow the resources instead
        // of copied literals.
        return app().getString(id);
    }

    static MyApp app() {
        return (MyApp) org.robolectric.RuntimeEnvironment.getApplication();
    }

    static Dialog dialog() {
        // Helpers assume the dialog they need is the one most recently shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Row position's texts of the member list, as "name|post|points|donates|receives". */
    static String row(ListView lv, int position) {
        // A fresh row view is built with no recycled view, so it reflects the adapter's current
        // data. A hidden post label yields an empty field, which is how a plain member reads
        // "Second||900|10|5".
        View row = lv.getAdapter().getView(position, null, lv);
        return t(row, R.id.clubName) + "|" + (row.findViewById(R.id.clubPost).getVisibility() == View.VISIBLE ? t(row, R.id.clubPost) : "")
                + "|" + t(row, R.id.clubPoints) + "|" + t(row, R.id.clubDonates) + "|" + t(row, R.id.clubReceives);
    }

    /** Long-presses a member row and picks the menu entry with this label. */
    static void command(GameActivity game, int position, int label) throws Exception {
        ListView lv = myClan(game).findViewById(R.id.clubsLV);
        // Calls the listener directly with no row view, passing the position also as the id.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, position, position);
        AlertDialog menu = (AlertDialog) dialog();
        ListView items = menu.getListView();
        // Entries are matched by their exact label string. After the click, settle lets the
        // request, toast or follow-up dialog happen before the caller asserts. A role without that
        // entry fails with an AssertionError.
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (items.getAdapter().getItem(i).equals(str(label))) {
                items.performItemClick(null, i, i);
                settle();
                return;
            }
        throw new AssertionError("no entry " + str(label));
    }

    static String[] menuEntries() {
        ListView items = ((AlertDialog) dialog()).getListView();
        String[] entries = new String[items.getAdapter().getCount()];
        // Assumes the latest dialog is a list AlertDialog whose items are Strings.
        for (int i = 0; i < entries.length; i++) entries[i] = (String) items.getAdapter().getItem(i);
        return entries;
    }

    static void ok() throws Exception {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling after the positive button lets the confirmed action's request and reply run, as
        // leaving and promoting to leader need.
        settle();
    }

    @Test
    public void noClanScreenOpensTheSearchPage() throws Exception {
        // team() has no clan, so the page shows the create button, and search must move the clan
        // tab's pager to page index 2.
        GameActivity game = startGame(team());
        View page = myClan(game);
        assertNotNull(page.findViewById(R.id.createClan));
        page.findViewById(R.id.searchClans).performClick();
        await(() -> ((androidx.viewpager.widget.ViewPager) game.clanTab.getView().findViewById(R.id.ltPager)).getCurrentItem() == 2);
    }

    @Test
    public void createsAClan() throws Exception {
        GameActivity game = startGame(team().put("gems", 300));
        // The answer echoes the sent name, request[0], as the clan name and makes the own club
        // leader (post 2) of a one-member clan.
        server.answer("createClan", "createClanStat", request -> new Object[]{1,
                new JSONObject().put("id", 9).put("name", request[0]).put("points", 0).put("minpoints", 0).put("status", 1)
                        .put("rank", 40).put("gym", 0).put("gymExpireRemaining", 0).put("camp", 0).put("campExpireRemaining", 0)
                        .put("gems", 0).put("clubs", new JSONArray().put(member(1, "My Club", 1200, 2)))});
        myClan(game).findViewById(R.id.createClan).performClick();
        Dialog create = dialog();
        assertEquals("250", t(create.findViewById(android.R.id.content), R.id.createPrice));
        ((EditText) create.findViewById(R.id.clanName)).setText("  New   Lions ");
        // The typed name has leading, trailing and repeated inner spaces, which must be squeezed
        // to "New Lions" before sending.
        create.findViewById(R.id.submitCreate).performClick();
        await(() -> game.teamData.hasClan && myClan(game) != null && myClan(game).findViewById(R.id.clubsLV) != null);
        assertEquals("New Lions", server.sent("createClan").get(0)[0]);
        assertEquals("New Lions", t(myClan(game), R.id.clanName));
        assertEquals("1 / 30", t(myClan(game), R.id.clubsCount));
        assertEquals(2, game.teamData.clanPost);
        // 300 gems minus the 250 price leaves 50.
        assertEquals(50, game.teamData.Gems);
        assertEquals(str(R.string.createClanSuccess), toast());
        assertFalse(create.isShowing());
    }

    @Test
    public void createClanChecksAndRefusalsChargeOnce() throws Exception {
        GameActivity game = startGame(team().put("gems", 300));
        AtomicInteger tries = new AtomicInteger();
        // Replies come in turn: -1, then -2, then success with clan(2) renamed to the sent name.
        server.answer("createClan", "createClanStat", request -> tries.incrementAndGet() == 1 ? new Object[]{-1}
                : tries.get() == 2 ? new Object[]{-2} : new Object[]{1, clan(2).put("name", request[0])});
        myClan(game).findViewById(R.id.createClan).performClick();
        Dialog create = dialog();
        EditText name = create.findViewById(R.id.clanName);
        name.setText("  ab   c ");
        create.findViewById(R.id.submitCreate).performClick();
        // "  ab   c " is trimmed and squeezed to "ab c", written back into the field, and the
        // four-character result is refused.
        assertEquals("ab c", name.getText().toString());
        assertEquals(str(R.string.clanNameMinCharsError), toast());
        // 249 is one below the 250 price, so the client refuses locally; no createClan request is
        // sent for either check.
        game.teamData.Gems = 249;
        name.setText("Lions");
        create.findViewById(R.id.submitCreate).performClick();
        assertEquals(str(R.string.notEnoughBalanceError), toast());
        settle();
        assertTrue(server.sent("createClan").isEmpty());

        game.teamData.Gems = 300;
        // Reply -1 maps to name taken, -2 to wrong language and 1 to success, with the same dialog
        // submitted each time.
        int[] replies = {R.string.clanNameAlreadyTakenError, R.string.clanNameLangError, R.string.createClanSuccess};
        for (int i = 0; i < 3; i++) {
            int shown = ShadowToast.shownToastCount();
            create.findViewById(R.id.submitCreate).performClick();
            await(() -> ShadowToast.shownToastCount() > shown);
            settle();
            // Exactly one toast per submit, so a refusal shows no second message.
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals(str(replies[i]), toast());
        }
        // Gems fall from 300 to 50 only once, so the two refused replies charge nothing.
        assertEquals(50, game.teamData.Gems);
        assertTrue(game.teamData.hasClan);
    }

    @Test
    public void showsTheClanAndItsMembers() throws Exception {
        GameActivity game = startGame(clanTeam(2));
        View page = myClan(game);
        assertEquals("Lions", t(page, R.id.clanName));
        assertEquals("2,000", t(page, R.id.clanGems));
        assertEquals(str(R.string.myClanRankPrefix) + "3", t(page, R.id.clanRank));
        assertEquals(str(R.string.myClanMinPointsPrefix) + "1,000", t(page, R.id.joinStatus));
        assertEquals("3 / 30", t(page, R.id.clubsCount));
        ListView lv = page.findViewById(R.id.clubsLV);
        assertEquals("My Club|" + str(R.string.clanPost_Leader) + "|1,200|10|5", row(lv, 0));
        assertEquals("Second||900|10|5", row(lv, 1));
        assertEquals("Third|" + str(R.string.clanPost_Moderator) + "|800|10|5", row(lv, 2));
        // A plain tap on row 1 must request the profile of club 2.
        lv.performItemClick(null, 1, 1);
        await(() -> !server.sent("getClubProfile").isEmpty());
        assertEquals(2, server.sent("getClubProfile").get(0)[0]);
    }

    @Test
    public void leaderMenuPromotesDemotesAndKicks() throws Exception {
        GameActivity game = startGame(clanTeam(2));
        ListView lv = myClan(game).findViewById(R.id.clubsLV);
        // The leader's own row (position 0) offers only sending gems, while a plain member's row
        // adds promote and kick.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        assertEquals(Arrays.asList(str(R.string.command_sendGems)), Arrays.asList(menuEntries()));
        dialog().dismiss();
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        assertEquals(Arrays.asList(str(R.string.command_sendGems), str(R.string.command_promoteToModerator),
                str(R.string.command_kickOutFromClan)), Arrays.asList(menuEntries()));
        dialog().dismiss();

        command(game, 1, R.string.command_promoteToModerator);
        assertEquals(str(R.string.promoteToModeratorSuccess), toast());
        // Row 2 is club 3, the moderator in the fixture, which can be demoted.
        command(game, 2, R.string.command_demoteToMember);
        assertEquals(str(R.string.demoteToMemberSuccess), toast());
        command(game, 2, R.string.command_promoteToLeader);
        // A missing message view yields null, so the assertion fails with a message rather than a
        // NullPointerException.
        assertEquals(str(R.string.promoteToLeaderConfirm), ((AlertDialog) dialog()).findViewById(android.R.id.message) == null ? null
                : ((android.widget.TextView) ((AlertDialog) dialog()).findViewById(android.R.id.message)).getText().toString());
        ok();
        assertEquals(str(R.string.promoteToLeaderSuccess), toast());
        command(game, 1, R.string.command_kickOutFromClan);
        assertEquals(str(R.string.kickOutFromClanSuccess), toast());
        // Requests go out asynchronously, so the test waits for all three post changes and the
        // kick before reading their arguments. Each post change is sent as the club id followed by
        // "PROMOTE" or "DEMOTE".
        await(() -> server.sent("changeClanPost").size() == 3 && server.sent("kickClanMember").size() == 1);
        assertEquals(Arrays.asList(2, "PROMOTE"), Arrays.asList(server.sent("changeClanPost").get(0)));
        assertEquals(Arrays.asList(3, "DEMOTE"), Arrays.asList(server.sent("changeClanPost").get(1)));
        assertEquals(Arrays.asList(3, "PROMOTE"), Arrays.asList(server.sent("changeClanPost").get(2)));
        assertEquals(2, server.sent("kickClanMember").get(0)[0]);
    }

    @Test
    public void leaderSendsClanGems() throws Exception {
        JSONObject t = clanTeam(2);
        // With zero clan gems, choosing send gems must toast an error without opening the dialog.
        t.getJSONObject("clan").put("gems", 0);
        GameActivity game = startGame(t);
        command(game, 1, R.string.command_sendGems);
        assertEquals(str(R.string.clanBalanceZeroError), toast());

        // Setting the local balance to 100 is enough for the next dialog, whose bar maximum is the
        // clan balance.
        game.teamData.Clan.Gems = 100;
        AtomicInteger tries = new AtomicInteger();
        // The first send is answered 1 and every later one -1, matching the success and then
        // join-time error the loop expects.
        server.answer("sendGems", "sendGemsStat", request -> new Object[]{tries.incrementAndGet() == 1 ? 1 : -1});
        for (int reply : new int[]{R.string.sendGemsSuccess, R.string.sendGemsJoinTimeError}) {
            command(game, 1, R.string.command_sendGems);
            Dialog send = dialog();
            SeekBar bar = send.findViewById(R.id.donateSeekBar);
            assertEquals(100, bar.getMax());
            send.findViewById(R.id.donate).performClick();
            // Zero progress is refused locally before any request.
            assertEquals(str(R.string.sendGemsZeroGemsError), toast());
            bar.setProgress(40);
            assertEquals("40", t(send.findViewById(android.R.id.content), R.id.donateCount));
            send.findViewById(R.id.donate).performClick();
            // The button stays disabled while the reply is pending, so a second click cannot send
            // again.
            assertFalse(send.findViewById(R.id.donate).isEnabled());
            await(() -> !send.isShowing());
            assertEquals(str(reply), toast());
        }
        // Arguments are the receiving club id 2 and the amount 40; there are two requests in
        // total, one per loop pass.
        assertEquals(Arrays.asList(2, 40), Arrays.asList(server.sent("sendGems").get(0)));
        assertEquals(2, server.sent("sendGems").size());
    }

    @Test
    public void leaderChangesTheClanSettings() throws Exception {
        GameActivity game = startGame(clanTeam(2));
        server.answer("changeClanSettings", "changeClanSettingsStat", 1);
        myClan(game).findViewById(R.id.settingsBtn).performClick();
        Dialog settings = dialog();
        EditText minPoints = settings.findViewById(R.id.minPoints);
        // The field is filled from the clan's minimum of 1000.
        assertEquals("1000", minPoints.getText().toString());
        // An empty field is sent as 0 together with the open flag true.
        minPoints.setText("");
        settings.findViewById(R.id.submit).performClick();
        await(() -> !settings.isShowing());
        assertEquals(Arrays.asList(true, 0), Arrays.asList(server.sent("changeClanSettings").get(0)));
        assertEquals(str(R.string.myClanMinPointsPrefix) + "0", t(myClan(game), R.id.joinStatus));
        assertEquals(str(R.string.clanSettingsSaveSuccess), toast());

        myClan(game).findViewById(R.id.settingsBtn).performClick();
        Dialog closing = dialog();
        ((CheckBox) closing.findViewById(R.id.joinCB)).setChecked(false);
        // Unchecking join disables the minimum field and sends false as the first argument. The
        // page then shows the closed status, and the local joinStatus turns false.
        assertFalse(closing.findViewById(R.id.minPoints).isEnabled());
        closing.findViewById(R.id.submit).performClick();
        await(() -> !closing.isShowing());
        assertEquals(false, server.sent("changeClanSettings").get(1)[0]);
        assertEquals(str(R.string.myClanStatusClosed), t(myClan(game), R.id.joinStatus));
        assertFalse(game.teamData.Clan.joinStatus);
    }

    @Test
    public void memberHasNoLeaderTools() throws Exception {
        // With post 0 the list has no long-click listener at all, settings are refused with a
        // toast, and leaving asks only the plain confirmation.
        GameActivity game = startGame(clanTeam(0));
        View page = myClan(game);
        assertEquals(null, ((ListView) page.findViewById(R.id.clubsLV)).getOnItemLongClickListener());
        page.findViewById(R.id.settingsBtn).performClick();
        assertEquals(str(R.string.clanSettingsAccessError), toast());
        page.findViewById(R.id.leaveBtn).performClick();
        assertEquals(str(R.string.leaveClanConfirm), ((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void leavesTheClan() throws Exception {
        GameActivity game = startGame(clanTeam(2));
        // A leader's confirmation adds an extra line after a newline.
        myClan(game).findViewById(R.id.leaveBtn).performClick();
        assertEquals(str(R.string.leaveClanConfirm) + "\n" + str(R.string.leaderLeaveMessageExtra),
                ((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        ok();
        // The test waits for the request, then delivers the leaveClan push. After that, hasClan
        // turns false, the page rebuilds with the create button, the clan and post are cleared,
        // and the gym tab hides its clan box.
        await(() -> server.sent("leaveClan").size() == 1);
        server.push("leaveClan");
        await(() -> !game.teamData.hasClan);
        await(() -> myClan(game) != null && myClan(game).findViewById(R.id.createClan) != null);
        assertEquals(str(R.string.leaveClanSuccess), toast());
        assertEquals(null, game.teamData.Clan);
        assertEquals(0, game.teamData.clanPost);
        assertEquals(View.GONE, game.manageTab.gymTab.getView().findViewById(R.id.clanGymBox).getVisibility());
    }

    @Test
    public void donatesGems() throws Exception {
        // 49 gems are below the donation minimum, so the button only toasts.
        GameActivity game = startGame(clanTeam(0).put("gems", 49));
        myClan(game).findViewById(R.id.donateBtn).performClick();
        assertEquals(str(R.string.donateToClanMinGemsError), toast());

        game.teamData.Gems = 180;
        server.answer("donateGems", "donateGemsStat", 1);
        myClan(game).findViewById(R.id.donateBtn).performClick();
        Dialog donate = dialog();
        SeekBar bar = donate.findViewById(R.id.donateSeekBar);
        // With 180 gems the bar maximum is 130, keeping 50 back.
        assertEquals(130, bar.getMax());
        donate.findViewById(R.id.donate).performClick();
        assertEquals(str(R.string.donateToClanZeroGemsError), toast());
        bar.setProgress(100);
        // Progress 100 leaves 180 - 100 = 80, which is shown before sending and then stored as the
        // new balance.
        assertEquals("80", t(donate.findViewById(android.R.id.content), R.id.remainingCount));
        donate.findViewById(R.id.donate).performClick();
        await(() -> !donate.isShowing());
        assertEquals(100, server.sent("donateGems").get(0)[0]);
        assertEquals(80, game.teamData.Gems);
        assertEquals(str(R.string.donateToClanSuccess), toast());
        // The own club's donated total rises from 10 to 110. Its post field is empty because it is
        // a plain member here.
        assertEquals("My Club||1,200|110|5", row(myClan(game).findViewById(R.id.clubsLV), 0));
    }

    @Test
    public void pushesChangeTheClan() throws Exception {
        GameActivity game = startGame(clanTeam(2).put("gems", 50));
        View page = myClan(game);
        ListView lv = page.findViewById(R.id.clubsLV);
        // clanGemsChange sets the clan balance outright, from 2000 to 500.
        server.push("clanGemsChange", 500);
        await(() -> t(page, R.id.clanGems).equals("500"));
        // ClanClubDonated adds 30 for club 2: the clan goes from 500 to 530 and its donated total
        // from 10 to 40.
        server.push("ClanClubDonated", 2, 30);
        await(() -> t(page, R.id.clanGems).equals("530"));
        assertEquals("Second||900|40|5", row(lv, 1));
        // clanClubReceived for the own club 1 takes 20 from the clan (530 to 510). It adds the 20
        // to the own balance (50 to 70) and raises received from 5 to 25.
        server.push("clanClubReceived", 1, 20);
        await(() -> t(page, R.id.clanGems).equals("510"));
        assertEquals(70, game.teamData.Gems);
        assertEquals("My Club|" + str(R.string.clanPost_Leader) + "|1,200|10|25", row(lv, 0));
        // A pushed member without donation fields shows 0|0 and lands at position 2, between the
        // 900-point and 800-point clubs.
        server.push("newClanMember", new JSONObject().put("id", 5).put("name", "Newcomer").put("points", 850));
        await(() -> lv.getAdapter().getCount() == 4);
        assertEquals("Newcomer||850|0|0", row(lv, 2));
        assertEquals("4 / 30", t(page, R.id.clubsCount));
        // Club 2 becomes leader. The second push makes the own club moderator, which also updates
        // teamData.clanPost.
        server.push("clanPostChange", 2, 2);
        await(() -> game.teamData.Clan.clubs.get(1).clanPost == 2);
        server.push("clanPostChange", 1, 1);
        await(() -> game.teamData.clanPost == 1);
        assertEquals("Second|" + str(R.string.clanPost_Leader) + "|900|40|5", row(lv, 1));
        assertEquals("My Club|" + str(R.string.clanPost_Moderator) + "|1,200|10|25", row(lv, 0));
        // Club 3 leaving drops the list to three, with the newcomer last at position 2.
        server.push("clanMemberLeft", 3);
        await(() -> lv.getAdapter().getCount() == 3);
        assertEquals("Newcomer||850|0|0", row(lv, 2));
        assertEquals("3 / 30", t(page, R.id.clubsCount));
    }
}
