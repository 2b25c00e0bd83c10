/*
 * Drives the friendly-cup tab of a started game through Robolectric. Each test answers the cup
 * requests on the test server, taps the page and its dialogs, then checks the requests sent, the
 * team's coins and cup flags, and the rebuilt page. The static helpers build cup JSON in the shape
 * a reply carries it. cupPage must run before the page is touched, since the tab's content exists
 * only once its view is built. Alerts go through confirm, whose short idle lets the posted button
 * listener run before the next assertion.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

public class FriendlyCupTest extends Screens {

    /** The friendly cup page's content, once built. */
    private static ViewGroup cupPage(GameActivity game) throws InterruptedException {
        // Polls rather than reading at once, because the tab's view is created later than the
        // activity; container is only read after that.
        waitFor(() -> game.friendlyCupTab.getView() != null);
        return game.friendlyCupTab.container;
    }

    /**
     * Reads the message of whichever dialog opened last, so it must run right after the tap that
     * raises the alert, before any other dialog appears.
     */
    private static String alertMessage() {
        return latin(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
    }

    /** Taps the alert's positive button; its listener runs through the main looper. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without idling the main looper the positive button's listener would not have run yet,
        // and the next waitFor or assertion would still see the old state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * One entry of a cup's club list; the chart places clubs by fcupbase and fcupstep, e.g. base 0
     * with step 1 puts My Club first in pair 0 and again in the semi-final pair 4 in the
     * running-cup test.
     */
    private static JSONObject club(int id, String name, int base, int step) throws Exception {
        return new JSONObject().put("id", id).put("name", name).put("fcupbase", base).put("fcupstep", step);
    }

    /**
     * A negative c1goals marks an unplayed match: played is 0 and no goal fields are added, as for
     * 705 and 706 below; otherwise all four goal counts, penalties included, are set.
     */
    private static JSONObject cupMatch(int id, int club1, int club2, int c1goals, int c2goals, int c1pgoals, int c2pgoals) throws Exception {
        JSONObject m = new JSONObject().put("id", id).put("type", 1).put("lfid", 20).put("club1", club1).put("club2", club2)
                .put("mtime", 1766000000).put("played", c1goals < 0 ? 0 : 1);
        return c1goals < 0 ? m : m.put("c1goals", c1goals).put("c2goals", c2goals).put("c1pgoals", c1pgoals).put("c2pgoals", c2pgoals);
    }

    /** The team in cup 20 (join price 10000) with the given status, creator and clubs. */
    private static JSONObject teamInCup(int status, int creator, JSONArray clubs) throws Exception {
        JSONObject team = team();
        team.put("fcup", new JSONObject().put("id", 20).put("name", "Spring Cup").put("joinprice", 10000).put("mindv", 0)
                .put("maxdv", 5).put("clubscount", clubs.length()).put("status", status).put("creator", creator).put("clubs", clubs));
        // One avatar per club, so the avatar list lines up index by index with the clubs array.
        JSONArray avatars = new JSONArray();
        for (int i = 0; i < clubs.length(); i++) avatars.put("0");
        team.put("fCupClubsAvatars", avatars);
        return team;
    }

    /**
     * A search row as joinFCupSearch returns it; clubscount is fixed at 7, and minDV and maxDV
     * give the league range the join dialog checks.
     */
    private static JSONObject searchResult(int id, String name, int price, int minDV, int maxDV, boolean locked) throws Exception {
        return new JSONObject().put("id", id).put("name", name).put("joinprice", price).put("mindv", minDV).put("maxdv", maxDV)
                .put("locked", locked).put("clubscount", 7).put("status", 0);
    }

    /** Taps the search result, waits for its clubs and returns the join dialog. */
    private Dialog openResult(ListView results, int position) throws InterruptedException {
        // Counting the requests before the tap makes the wait below end only on this tap's
        // getFCupClubs, not on one left over from an earlier result.
        int asked = server.sent("getFCupClubs").size();
        results.performItemClick(row(results, position), position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wait also needs the join button enabled, which these tests take as the clubs having
        // been shown.
        waitFor(() -> server.sent("getFCupClubs").size() > asked && dialog.findViewById(R.id.joinCupBtn).isEnabled());
        return dialog;
    }

    @Test
    public void createsALockedCupAndTheCreatorLeavesIt() throws Exception {
        // The first createFCup is answered with -1 and every later one with 1, so the first
        // confirm is refused and the second succeeds.
        AtomicInteger replies = new AtomicInteger();
        server.answer("createFCup", "createFCupStat", request -> new Object[]{replies.getAndIncrement() == 0 ? -1 : 1});
        server.answer("leaveFCup", "leaveFCupStat", 1);
        GameActivity game = startGame(team());
        ViewGroup page = cupPage(game);

        page.findViewById(R.id.createCupBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The untouched seek bar shows 10,000; the next test moves it to 1 for 25,000.
        assertEquals("10,000", latin(((TextView) dialog.findViewById(R.id.joinPrice)).getText()));
        ((EditText) dialog.findViewById(R.id.cupName)).setText("  My    Cup ");
        ((CheckBox) dialog.findViewById(R.id.lockCheckBox)).setChecked(true);
        // Ticking the lock reveals the password field, whose text is sent as password.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cupPassword).getVisibility());
        ((EditText) dialog.findViewById(R.id.cupPassword)).setText("pw");
        dialog.findViewById(R.id.submitCreate).performClick();
        assertEquals("Do you want to create this cup?", alertMessage());
        confirm();
        // After the -1 reply the dialog stays open with its button enabled and the 100,000 balance
        // is untouched, so the refusal can be retried.
        waitFor(() -> "Something went wrong.".equals(toast())); // refused
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.submitCreate).isEnabled());
        assertFalse(game.teamData.hasFCup);
        assertEquals(100000, game.teamData.Coins);

        dialog.findViewById(R.id.submitCreate).performClick();
        confirm();
        waitFor(() -> game.teamData.hasFCup);
        // get(1) is the successful second request; get(0) was the refused one.
        JSONObject sent = (JSONObject) server.sent("createFCup").get(1)[0];
        // Leading, trailing and repeated spaces are squeezed out of the name before it is sent.
        assertEquals("My Cup", sent.getString("name"));
        // 0 matches the untouched seek bar position, while the dialog showed 10,000.
        assertEquals(0, sent.getInt("joinprice"));
        assertEquals("pw", sent.getString("password"));
        // 100,000 less the 10,000 price.
        assertEquals(90000, game.teamData.Coins);
        assertTrue(game.teamData.isfCupCreator);
        assertEquals("The cup was created.", toast());
        assertEquals("My Cup", text(page, R.id.cupName));
        // The first-place bonus is six times the 10,000 price; the next test sees 150,000 for
        // 25,000.
        assertEquals("60,000", text(page, R.id.club1bonus));
        assertEquals("My Club", text(page.findViewById(R.id.clubsPair0), R.id.club0_name));

        // The creator gets its own confirm text, and leaving returns no coins, so the balance
        // stays at 90,000 below.
        page.findViewById(R.id.leaveCupBtn).performClick();
        assertEquals(game.getString(R.string.cupCreatorLeaveConfirm), alertMessage());
        confirm();
        waitFor(() -> !game.teamData.hasFCup);
        assertEquals(1, server.sent("leaveFCup").size());
        assertEquals(90000, game.teamData.Coins);
        assertNull(game.teamData.fCup);
        assertEquals("You left the cup.", toast());
        // Out of the cup, the page is rebuilt with the create button again.
        assertNotNull(page.findViewById(R.id.createCupBtn));
    }

    @Test
    public void createRefusesAShortNameAndAShortBalance() throws Exception {
        JSONObject team = team();
        // 20,000 coins is below the 25,000 price chosen below, so the balance check must refuse.
        team.put("coins", 20000);
        GameActivity game = startGame(team);
        ViewGroup page = cupPage(game);
        page.findViewById(R.id.createCupBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.joinPriceSeekBar)).setProgress(1);
        assertEquals("25,000", latin(((TextView) dialog.findViewById(R.id.joinPrice)).getText()));
        assertEquals("150,000", latin(((TextView) dialog.findViewById(R.id.club1bonus)).getText()));
        assertEquals("75,000", latin(((TextView) dialog.findViewById(R.id.club2bonus)).getText()));

        ((EditText) dialog.findViewById(R.id.cupName)).setText(" ab  c ");
        // " ab  c " squeezes to "ab c", four characters, so the name check fails before any
        // confirm and the same dialog stays the latest.
        dialog.findViewById(R.id.submitCreate).performClick();
        assertEquals("The cup name must have at least 5 characters.", toast());
        assertTrue(ShadowDialog.getLatestDialog() == dialog);

        ((EditText) dialog.findViewById(R.id.cupName)).setText("Big Cup");
        // A long enough name reaches the confirm; the money check comes after it and stops the
        // request.
        dialog.findViewById(R.id.submitCreate).performClick();
        confirm();
        assertEquals("You do not have enough money.", toast());
        // settle gives any wrongly sent request time to arrive before asserting that none was
        // sent.
        settle();
        assertTrue(server.sent("createFCup").isEmpty());
        assertFalse(game.teamData.hasFCup);
        assertEquals(20000, game.teamData.Coins);
    }

    @Test
    public void searchShowsCupsAndTheEighthClubStartsTheMatches() throws Exception {
        server.answer("joinFCupSearch", "joinFCupSearchStat", new JSONArray().put(searchResult(30, "Open Cup", 10000, 0, 5, false)));
        JSONArray clubs = new JSONArray();
        // Seven clubs with bases 0 to 6 fill every slot but the last, so joining makes eight and
        // starts the cup.
        for (int i = 0; i < 7; i++) clubs.put(club(40 + i, "Club " + i, i, 0));
        server.answer("getFCupClubs", "getFCupClubsStat", clubs);
        JSONArray avatars = new JSONArray();
        for (int i = 0; i < 8; i++) avatars.put("0");
        // The join reply carries eight avatars, a time and 800; the fourth first-round match below
        // has id 803, 800 plus three.
        server.answer("joinFCup", "joinFCupStat", avatars, 1766000000, 800);
        GameActivity game = startGame(team());
        ViewGroup page = cupPage(game);

        ((EditText) page.findViewById(R.id.cupName)).setText("Open");
        page.findViewById(R.id.searchCupBtn).performClick();
        ListView results = page.findViewById(R.id.cupsResults);
        waitFor(() -> results.getAdapter() != null);
        JSONObject search = (JSONObject) server.sent("joinFCupSearch").get(0)[0];
        assertEquals("Open", search.getString("name"));
        // A search by typed name sends onlyshow false.
        assertFalse(search.getBoolean("onlyshow"));
        View result = row(results, 0);
        assertEquals("Open Cup", text(result, R.id.cupName));
        // mindv 0 and maxdv 5 read as Premier league to Division 5.
        assertEquals("Leagues Premier league to Division 5", text(result, R.id.cupDV));
        assertEquals("10,000", text(result, R.id.joinPrice));
        assertEquals("7", text(result, R.id.cupClubsCount));
        // An unlocked cup keeps its lock icon invisible rather than gone.
        assertEquals(View.INVISIBLE, result.findViewById(R.id.lockIcon).getVisibility());

        Dialog dialog = openResult(results, 0);
        // getFCupClubs is asked with the cup id 30 alone.
        assertEquals(30, server.sent("getFCupClubs").get(0)[0]);
        GridView grid = dialog.findViewById(R.id.clubsGV);
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals("Club 6", latin(((TextView) grid.getAdapter().getView(6, null, grid)).getText()));

        dialog.findViewById(R.id.joinCupBtn).performClick();
        waitFor(() -> game.teamData.hasFCup);
        // No password was typed, so an empty password is sent after the id.
        assertArrayEquals(new Object[]{30, ""}, server.sent("joinFCup").get(0));
        assertFalse(dialog.isShowing());
        // 100,000 less the 10,000 price; a joiner is not the creator.
        assertEquals(90000, game.teamData.Coins);
        assertFalse(game.teamData.isfCupCreator);
        assertEquals(1, game.teamData.fCup.getStatus());
        assertEquals(4, game.teamData.fCupMatches.size());
        assertEquals(803, game.teamData.fCupMatches.get(3).getID());
        // The new cup match is also added to the club's own match list.
        assertTrue(game.teamData.ClubMatches.contains(game.teamData.fCupMatches.get(3)));
        // Slot 7 now holds club id 1, the test's own club, so it meets Club 6 in the quarter final
        // and is the second club of pair 3.
        assertEquals(1, game.teamData.fCupClubsIds[7]);

        ViewGroup next = page.findViewById(R.id.nextMatches);
        assertEquals(4, next.getChildCount());
        assertEquals("Quarter final", text(next.getChildAt(3), R.id.matchType));
        assertEquals("Club 6", text(next.getChildAt(3), R.id.C1_Name));
        assertEquals("My Club", text(next.getChildAt(3), R.id.C2_Name));
        assertEquals("My Club", text(page.findViewById(R.id.clubsPair3), R.id.club1_name));
    }

    @Test
    public void joinRefusesOutOfRangeShortBalanceAndAWrongPassword() throws Exception {
        // The reply depends on the searched name: "none" gets an empty list, anything else three
        // cups that each fail in a different way.
        server.answer("joinFCupSearch", "joinFCupSearchStat", request ->
                new Object[]{((JSONObject) request[0]).getString("name").equals("none") ? new JSONArray() : new JSONArray()
                        .put(searchResult(31, "High Cup", 10000, 3, 5, false))
                        .put(searchResult(32, "Rich Cup", 500000, 0, 5, false))
                        .put(searchResult(33, "Closed Cup", 10000, 0, 5, true))});
        server.answer("getFCupClubs", "getFCupClubsStat", new JSONArray().put(club(50, "Club A", 0, 0)));
        // joinFCup answered with 0, which the client shows as a wrong password.
        server.answer("joinFCup", "joinFCupStat", 0);
        GameActivity game = startGame(team());
        ViewGroup page = cupPage(game);

        page.findViewById(R.id.searchCupBtn).performClick();
        ListView results = page.findViewById(R.id.cupsResults);
        waitFor(() -> results.getAdapter() != null);
        assertEquals(View.VISIBLE, row(results, 2).findViewById(R.id.lockIcon).getVisibility());

        // High Cup admits leagues 3 to 5, and the test team's league is outside that range.
        openResult(results, 0).findViewById(R.id.joinCupBtn).performClick();
        assertEquals("Your league is outside this cup's range.", toast());
        // 500,000 is more than the 100,000 balance.
        openResult(results, 1).findViewById(R.id.joinCupBtn).performClick();
        assertEquals("You do not have enough money.", toast());
        // Both refusals happen on the client: after settle, still no joinFCup was sent.
        settle();
        assertTrue(server.sent("joinFCup").isEmpty());

        Dialog dialog = openResult(results, 2);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.passwordBox).getVisibility());
        ((EditText) dialog.findViewById(R.id.joinPassword)).setText("bad");
        dialog.findViewById(R.id.joinCupBtn).performClick();
        waitFor(() -> "Wrong password.".equals(toast()));
        // The cup id and the typed password are sent together.
        assertArrayEquals(new Object[]{33, "bad"}, server.sent("joinFCup").get(0));
        // After a wrong password the button is usable again and nothing is charged.
        assertTrue(dialog.findViewById(R.id.joinCupBtn).isEnabled());
        assertFalse(game.teamData.hasFCup);
        assertEquals(100000, game.teamData.Coins);

        dialog.dismiss();
        ((EditText) page.findViewById(R.id.cupName)).setText("none");
        page.findViewById(R.id.searchCupBtn).performClick();
        TextView stat = page.findViewById(R.id.searchStat);
        waitFor(() -> stat.getVisibility() == View.VISIBLE);
        assertEquals("No cups found.", stat.getText().toString());
        assertEquals(View.GONE, results.getVisibility());
        // An empty result hides the list and shows the status on the red background.
        assertEquals(R.drawable.param_bg_red, background(stat));
    }

    @Test
    public void runningCupShowsTheChartAndTheRoundAndRefusesToLeave() throws Exception {
        // My Club (id 1) sits at base 0; Clubs 9 to 15 take bases 1 to 7, with step 1 only for
        // even i, i.e. Clubs 10, 12 and 14, the first-round winners.
        JSONArray clubs = new JSONArray().put(club(1, "My Club", 0, 1));
        for (int i = 1; i < 8; i++) clubs.put(club(8 + i, "Club " + (8 + i), i, i % 2 == 0 ? 1 : 0));
        // Status 1 is a running cup created by club 9.
        JSONObject team = teamInCup(1, 9, clubs);
        // First round 701 to 704 all played, 702 a 1-1 draw won 4-2 on penalties; semis 705 and
        // 706 still unplayed.
        team.getJSONArray("matches").put(cupMatch(701, 1, 9, 3, 1, 0, 0)).put(cupMatch(702, 10, 11, 1, 1, 4, 2))
                .put(cupMatch(703, 12, 13, 2, 0, 0, 0)).put(cupMatch(704, 14, 15, 1, 0, 0, 0))
                .put(cupMatch(705, 1, 10, -1, 0, 0, 0)).put(cupMatch(706, 12, 14, -1, 0, 0, 0));
        GameActivity game = startGame(team);
        ViewGroup page = cupPage(game);

        assertEquals("Spring Cup", text(page, R.id.cupName));
        // 30,000 is three times the 10,000 join price.
        assertEquals("30,000", text(page, R.id.club2bonus));
        assertEquals(View.GONE, page.findViewById(R.id.cupStatus).getVisibility());
        View pair0 = page.findViewById(R.id.clubsPair0);
        assertEquals("My Club", text(pair0, R.id.club0_name));
        assertEquals("Club 9", text(pair0, R.id.club1_name));
        assertEquals("3", text(pair0, R.id.club0_goals));
        assertEquals(R.drawable.cupchart_clubgoals, background(pair0.findViewById(R.id.club0_goals)));
        View pair1 = page.findViewById(R.id.clubsPair1);
        // 702 was drawn, so its penalty count 4 is shown in pair 1 with the goal badge.
        assertEquals("4", text(pair1, R.id.club0_pgoals));
        assertEquals(View.VISIBLE, pair1.findViewById(R.id.club0_pgoals).getVisibility());
        assertEquals(R.drawable.cupchart_clubgoals, background(pair1.findViewById(R.id.club0_pgoals)));
        View pair4 = page.findViewById(R.id.clubsPair4);
        assertEquals("My Club", text(pair4, R.id.club0_name));
        assertEquals("Club 10", text(pair4, R.id.club1_name));
        // Pair 4 is the first semi, 705, unplayed, so its goals are invisible.
        assertEquals(View.INVISIBLE, pair4.findViewById(R.id.club0_goals).getVisibility());
        // 701 was won in normal time, so its penalty box is hidden.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.clubsPair0).findViewById(R.id.club0_pgoals).getVisibility());
        // Built again, a played match's line keeps its own colour; only unplayed ones are grey.
        game.friendlyCupTab.myCupTab.Display();
        // The arrow drawable's blend filter is read by reflection: null for the played step 0
        // line, set for the unplayed step 1 line.
        assertNull(ReflectionHelpers.getField(page.findViewById(R.id.step0_0_arrow).getBackground(), "mBlendModeFilter"));
        assertNotNull(ReflectionHelpers.getField(page.findViewById(R.id.step1_0_arrow).getBackground(), "mBlendModeFilter"));

        ViewGroup next = page.findViewById(R.id.nextMatches);
        // Only the two unplayed semis are listed as next matches.
        assertEquals(2, next.getChildCount());
        assertEquals("Semi final", text(next.getChildAt(0), R.id.matchType));
        assertEquals("My Club", text(next.getChildAt(1), R.id.C1_Name));
        next.getChildAt(1).performClick();
        waitFor(() -> !server.sent("getMatch").isEmpty());
        // Tapping the row asks getMatch with 1 and the match id 705.
        assertArrayEquals(new Object[]{1, 705}, server.sent("getMatch").get(0));

        page.findViewById(R.id.leaveCupBtn).performClick();
        // Leaving a running cup is refused on the client, so no leaveFCup is sent.
        assertEquals("You cannot leave while the cup is running.", toast());
        settle();
        assertTrue(server.sent("leaveFCup").isEmpty());
        assertTrue(game.teamData.hasFCup);
    }

    @Test
    public void finishedCupPaysTheRunnerUpOnLeaving() throws Exception {
        server.answer("leaveFCup", "leaveFCupStat", 1);
        // Club 9, step 3, won the final; My Club, step 2, reached it.
        JSONArray clubs = new JSONArray().put(club(9, "Club 9", 1, 3)).put(club(1, "My Club", 0, 2));
        // Status 2 is a finished cup.
        JSONObject team = teamInCup(2, 9, clubs);
        team.getJSONArray("matches").put(cupMatch(707, 9, 1, 2, 1, 0, 0).put("club1name", "Club 9").put("club2name", "My Club"));
        GameActivity game = startGame(team);
        ViewGroup page = cupPage(game);

        assertEquals("The cup has finished.", text(page, R.id.cupStatus));
        assertEquals("Club 9", text(page, R.id.C1_Name));
        assertEquals("My Club", text(page, R.id.C2_Name));
        // A finished cup turns the leave button into the prize button.
        assertEquals("Collect prize and leave", text(page, R.id.leaveCupBtn));

        page.findViewById(R.id.leaveCupBtn).performClick();
        waitFor(() -> !game.teamData.hasFCup);
        assertEquals(1, server.sent("leaveFCup").size());
        // 100,000 plus the 30,000 runner-up bonus, three times the join price.
        assertEquals(130000, game.teamData.Coins);
        assertTrue(game.teamData.fCupMatches.isEmpty());
        assertEquals("You left the cup.", toast());
        assertNotNull(page.findViewById(R.id.createCupBtn));
    }

    @Test
    public void aParticipantLeavingBeforeTheStartIsRefunded() throws Exception {
        server.answer("leaveFCup", "leaveFCupStat", 1);
        JSONArray clubs = new JSONArray().put(club(9, "Club 9", 0, 0)).put(club(1, "My Club", 1, 0));
        // Status 0: the cup has not started, and My Club is a participant, not the creator 9.
        GameActivity game = startGame(teamInCup(0, 9, clubs));
        ViewGroup page = cupPage(game);
        assertEquals("Club 9", text(page.findViewById(R.id.clubsPair0), R.id.club0_name));
        assertEquals("My Club", text(page.findViewById(R.id.clubsPair0), R.id.club1_name));

        page.findViewById(R.id.leaveCupBtn).performClick();
        // 8,500 is 85% of the 10,000 join price.
        assertEquals("Do you want to leave this cup?\n8,500 coins will be returned to you.", alertMessage());
        confirm();
        waitFor(() -> !game.teamData.hasFCup);
        // 100,000 plus the 8,500 refund.
        assertEquals(108500, game.teamData.Coins);
        assertNotNull(page.findViewById(R.id.createCupBtn));
        // The page is rebuilt without the leave button.
        assertNull(page.findViewById(R.id.leaveCupBtn));
    }
}
