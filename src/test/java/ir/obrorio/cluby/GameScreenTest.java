/*
 * Drives GameActivity in Robolectric against the test server. Most tests start through startGame;
 * open instead walks login, LoadingActivity and the log reply step by step, so the controller
 * stays available for pause, resume and restart and the tutorial flag can be preset. Pushes are
 * raised with server.push, and each test waits on the team data the push changes before reading
 * views. The static helpers turn drawables into resource ids and find event rows, face layers and
 * the showcase view.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;

import ir.obrorio.cluby.models.MatchModel;
import ir.obrorio.cluby.models.PlayerModel;
import ir.obrorio.cluby.models.QuestModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/** The main game screen: tabs, toolbar, pushes, connection, match/player/quests dialogs, tutorial. */
public class GameScreenTest extends GameTest {

    /**
     * The options preferences hold showCaseShown and metrixUserId, both read by the tests.
     */
    private SharedPreferences options() {
        return app.getSharedPreferences("options", 0);
    }

    /** startGame, keeping the controller and choosing whether the tutorial was already shown. */
    private ActivityController<GameActivity> open(JSONObject team, boolean showCaseShown) throws Exception {
        login(1, "token-1");
        // The flag is written before the activity is created, so the tutorial check sees it.
        options().edit().putBoolean("showCaseShown", showCaseShown).commit();
        server.answer("log", "logStat", team);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        load(loading, "native");
        // GameActivity is built from the intent LoadingActivity started.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, nextStarted(loading)).setup();
        // Idling lets the work GameActivity posts during setup run before the test reads anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return game;
    }

    private static int res(Drawable drawable) {
        // Robolectric's shadow keeps the resource id a drawable was created from; comparing it
        // checks which image a view shows.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static boolean sent(List<Object[]> events, Object value) {
        // Matches on the first argument of each sent event.
        for (Object[] args : events) if (value.equals(args[0])) return true;
        return false;
    }

    private static String text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** The game screen has dropped the team data, started LoadingActivity and finished. */
    private void loadingStarted(GameActivity game) throws InterruptedException {
        assertEquals(LoadingActivity.class.getName(), nextStarted(game).getComponent().getClassName());
        assertTrue(game.isFinishing());
        assertNull(app.teamData);
    }

    private static JSONObject quest(int id, int progress, int finish) throws Exception {
        // award [1, id]: the quests dialog test shows type 1 paid as gems, so quest 2 pays 2 gems.
        return new JSONObject().put("id", id).put("name", "q" + id).put("title", "Quest " + id).put("desc", "Do " + id)
                .put("progress", progress).put("finish_progress", finish).put("award", new JSONArray().put(1).put(id));
    }

    private MatchModel match(int id) {
        // Searches the club's matches by id; null when absent, which the rejection test relies on.
        for (MatchModel m : app.teamData.ClubMatches) if (m.getID() == id) return m;
        return null;
    }

    /** Opens the match dialog and waits for the getMatchStat reply to fill it. */
    private static View showMatch(GameActivity game, MatchModel model) throws InterruptedException {
        game.displayMatch(model);
        View container = ShadowDialog.getLatestDialog().findViewById(R.id.matchContainer);
        // The container turns visible once the reply is applied, so this wait means the dialog is
        // filled.
        waitFor(() -> container.getVisibility() == View.VISIBLE);
        return container;
    }

    /** The face layer shows its art (the layout's own background is a transparent colour). */
    private static boolean art(View root, int id) {
        return root.findViewById(id).getBackground() instanceof BitmapDrawable;
    }

    private static View row(View container, int list, int index) {
        return ((ViewGroup) container.findViewById(list)).getChildAt(index);
    }

    private static MaterialShowcaseView showcase(GameActivity game) {
        // The showcase is added to the content view, so its children are scanned; null when none
        // is shown.
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof MaterialShowcaseView) return (MaterialShowcaseView) content.getChildAt(i);
        return null;
    }

    @Test
    public void screenShowsTabsAndToolbarAndSendsTheIdentity() throws Exception {
        // An FCM token stored before start is sent as soon as the game opens.
        app.getSharedPreferences("FCM_data", 0).edit().putString("token", "fcm-1").commit();
        // updateAssets is answered with coins 2500 and gems 70.
        server.answer("updateAssets", "updateAssetsStat", new JSONArray("[2500, 70]"));
        ActivityController<GameActivity> controller = open(team(), true);
        GameActivity game = controller.get();

        TabLayout tabs = game.findViewById(R.id.sliding_tabs);
        String[] captions = {"Transfers", "Clan", "Cup", "Manage", "League", "My club"};
        int[] icons = {R.drawable.change_1, R.drawable.shield, R.drawable.trophy_1, R.drawable.ball_1, R.drawable.league, R.drawable.arena};
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(captions[i], text(tab, R.id.tabCaption));
            assertEquals(icons[i], res(((ImageView) tab.findViewById(R.id.tabIcon)).getDrawable()));
        }
        // The last tab, My club, is selected first.
        assertEquals(5, tabs.getSelectedTabPosition());
        assertEquals(5, game.viewPager.getCurrentItem());
        assertEquals("My Club", text(game, R.id.clubName));
        assertNotNull(((ImageView) game.findViewById(R.id.fclogo)).getDrawable());
        // 3 is the unread count of the default team; the push tests count up from it.
        assertEquals("3", text(game, R.id.newMessages));
        assertTrue(game.billingReady);

        // updateAssets on resume is answered with the balances
        waitFor(() -> text(game, R.id.coinsAmount).equals(game.numberFormat.format(2500)));
        assertEquals(game.numberFormat.format(70), text(game, R.id.gemsAmount));
        // A pause and resume sends updateAssets a second time.
        controller.pause().resume();
        waitFor(() -> server.sent("updateAssets").size() == 2);

        // stored identities are sent at once, the others when they arrive
        waitFor(() -> server.sent("FCM_Token").size() == 1 && server.sent("metrixUserId").size() == 1);
        assertEquals("fcm-1", server.sent("FCM_Token").get(0)[0]);
        assertEquals(options().getString("metrixUserId", null), server.sent("metrixUserId").get(0)[0]);
        // An advert id arriving later through a local broadcast is sent when it arrives.
        LocalBroadcastManager.getInstance(game).sendBroadcast(new Intent("advertId").putExtra("advertId", "ad-1"));
        waitFor(() -> sent(server.sent("advertId"), "ad-1"));
    }

    @Test
    public void costAndIncChangeTheBalanceOnlyWhenItIsEnough() throws Exception {
        GameActivity game = startGame(team());
        // Type 0 is coins: 100,000 less 40,000 leaves 60,000, and the label follows.
        assertTrue(game.Cost(0, 40000));
        assertEquals(60000, app.teamData.Coins);
        assertEquals(game.numberFormat.format(60000), text(game, R.id.coinsAmount));
        // 60,001 is one more than the balance: refused with a toast, nothing taken.
        assertFalse(game.Cost(0, 60001));
        assertEquals("You do not have enough coins.", toast());
        assertEquals(60000, app.teamData.Coins);
        // Type 1 is gems: with 50 held, 51 fails and exactly 50 succeeds, leaving 0.
        assertFalse(game.Cost(1, 51));
        assertEquals("You do not have enough gems.", toast());
        assertTrue(game.Cost(1, 50));
        assertEquals(0, app.teamData.Gems);

        // Inc adds without a check: gems 0 + 7, coins 60,000 − 1,000; type 2 changes neither
        // balance.
        game.Inc(1, 7);
        game.Inc(0, -1000);
        game.Inc(2, 500);
        assertEquals(7, app.teamData.Gems);
        assertEquals(59000, app.teamData.Coins);
        assertEquals(game.numberFormat.format(7), text(game, R.id.gemsAmount));
        assertEquals(game.numberFormat.format(59000), text(game, R.id.coinsAmount));
    }

    @Test
    public void questsPushReplacesAndSortsTheList() throws Exception {
        GameActivity game = startGame(team());
        // Quests 5 (2/2) and 9 (3/3) are complete, which raises the toast and a badge of 2.
        server.push("quests", new JSONArray().put(quest(7, 0, 2)).put(quest(5, 2, 2)).put(quest(3, 1, 4)).put(quest(9, 3, 3)), true);
        waitFor(() -> "Quest completed!".equals(toast()));
        List<Integer> ids = new ArrayList<>();
        for (QuestModel q : app.teamData.quests) ids.add(q.id);
        // Completed quests come first, then 3 and 7.
        assertEquals(List.of(5, 9, 3, 7), ids);
        assertEquals("2", text(game, R.id.finishedQuests));
        assertEquals(View.VISIBLE, game.findViewById(R.id.finishedQuests).getVisibility());

        int toasts = ShadowToast.shownToastCount();
        // Replaces the list with one unfinished quest; no further toast follows.
        server.push("quests", new JSONArray().put(quest(7, 0, 2)), false);
        waitFor(() -> app.teamData.quests.size() == 1);
        // settle gives a late toast time to appear before counting.
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void messagePushesShowAndCount() throws Exception {
        GameActivity game = startGame(team());
        server.push("showMessage", 1, "Hello from the server");
        waitFor(() -> "Hello from the server".equals(toast()));

        // An updateAssetsStat push sets both balances and the labels.
        server.push("updateAssetsStat", new JSONArray("[1234, 56]"));
        waitFor(() -> app.teamData.Coins == 1234);
        assertEquals(56, app.teamData.Gems);
        assertEquals(game.numberFormat.format(1234), text(game, R.id.coinsAmount));

        // A club message goes first in the list and raises the unread count from 3 to 4.
        server.push("clubyMessage", new JSONObject("{id: 9, sentdate: 1765000000, title: 'News', content: 'Big news'}"));
        waitFor(() -> app.teamData.newMessages == 4);
        assertEquals("Big news", app.teamData.ClubyMessages.get(0).getMessageContent());
        assertEquals("New message.", toast());
        assertEquals("4", text(game, R.id.newMessages));

        // Club 8 has no chat yet, so a new chat is put first.
        server.push("privateMessage", new JSONObject("{sentdate: 1765000100, content: 'Hi', sentfrom: 8, sentfromname: 'New FC'}"));
        waitFor(() -> app.teamData.newMessages == 5);
        assertEquals(8, app.teamData.privateChats.get(0).getClub().getID());
        // Club 2 already had a chat: the count stays 2, that chat moves to the front and the
        // message goes after its existing one.
        server.push("privateMessage", new JSONObject("{sentdate: 1765000200, content: 'Again', sentfrom: 2, sentfromname: 'Red Lions'}"));
        waitFor(() -> app.teamData.newMessages == 6);
        assertEquals(2, app.teamData.privateChats.size());
        assertEquals(2, app.teamData.privateChats.get(0).getClub().getID());
        assertEquals("Again", app.teamData.privateChats.get(0).messages.get(1).getMessageContent());
        assertEquals("6", text(game, R.id.newMessages));
    }

    @Test
    public void friendlyMatchPushesListInvitesAndAnswerOurs() throws Exception {
        startGame(team());
        // An invitation from another club is listed and counted as unread.
        server.push("friendlyMatch", new JSONObject("{sentdate: 1765000000, id: 7, bonus: 3000, sentfrom: 4, sentfromname: 'Green Wolves'}"));
        waitFor(() -> app.teamData.newMessages == 4);
        assertEquals(7, app.teamData.friendlyMatchInvites.get(0).getMID());
        assertEquals("New friendly match invitation.", toast());

        // The positional form answers one of our invitations; accepted, it adds match 900 between
        // clubs 1 and 3 to ClubMatches.
        server.push("friendlyMatch", 1, 3, true, 1765100000, 900);
        waitFor(() -> match(900) != null);
        MatchModel added = match(900);
        assertEquals(1, added.getClub1().getID());
        assertEquals(3, added.getClub2().getID());
        assertEquals(2000, added.getBonus());
        assertEquals("Your friendly match invitation was accepted.", toast());

        // A rejection leaves no invitations, and no match with id 0 is added.
        server.push("friendlyMatch", 0, 7, false, 0, 0);
        waitFor(() -> "Your friendly match invitation was rejected.".equals(toast()));
        assertEquals(0, app.teamData.friendlyMatchInvites.size());
        assertNull(match(0));
    }

    @Test
    public void disconnectWhilePurchasingOnlySetsTheFlagAndAfterExpiryReturnsToLoading() throws Exception {
        GameActivity game = startGame(team());
        // While Purchasing is set a disconnect only records the flag; the activity keeps running
        // with its team data.
        game.Purchasing = true;
        app.Socket.disconnect();
        waitFor(() -> game.disconnectedWhilePurchasing);
        settle();
        assertFalse(game.isFinishing());
        assertNotNull(app.teamData);

        game.Purchasing = false;
        app.Socket.connect();
        waitFor(() -> app.Socket.connected());
        // With sessionExpire 0 the session counts as expired, so the next disconnect returns to
        // loading without trying setupClub.
        app.sessionExpire = 0;
        app.Socket.disconnect();
        loadingStarted(game);
        assertEquals("Connection to the server was lost.", toast());
        assertEquals(0, server.sent("setupClub").size());
    }

    @Test
    public void disconnectBeforeExpiryShowsTheBadgeAndReconnects() throws Exception {
        // setupClub is answered with an error so the reconnect attempt fails.
        server.answer("setupClub", "setupClubErrored");
        GameActivity game = startGame(team());
        app.Socket.disconnect();
        // Before expiry the network badge shows and setupClub is tried with the session id; its
        // error sends the game back to loading.
        waitFor(() -> game.findViewById(R.id.networkError).getAlpha() > 0);
        loadingStarted(game);
        assertEquals("session-1", server.sent("setupClub").get(0)[0]);
    }

    @Test
    public void restartAfterExpiryReloads() throws Exception {
        ActivityController<GameActivity> controller = open(team(), true);
        GameActivity game = controller.get();
        app.sessionExpire = 0;
        controller.pause().stop();
        // After onActivityResult the first restart does not reload; only the following stop and
        // restart does.
        game.onActivityResult(0, 0, null);
        controller.restart();
        assertFalse(game.isFinishing());
        controller.stop().restart();
        loadingStarted(game);
    }

    @Test
    public void matchDialogShowsAPlayedMatch() throws Exception {
        // extra's first two values show as +2 and +3 added time; an id absent from playerNames,
        // such as 999, shows as (released).
        server.answer("getMatch", "getMatchStat", new JSONObject("{avatar1: '0', avatar2: '0', extra: [2, 3,"
                + " [[[100, 10]], [[108, 60]]], [[[999, 30]], []],"
                + " [50,10, 20,30, 80,30, 10,50, 40,50, 60,50, 90,50, 30,80, 50,80, 70,80], [50,10, 20,30, 80,30, 10,50, 40,50, 60,50, 90,50, 30,80, 50,80, 70,80],"
                + " [[[105, 15, 20]], []], [[], []]], playerNames: [[100, 'Player 0'], [108, 'Player 8'], [105, 'Player 5']]}"));
        GameActivity game = startGame(team());
        View c = showMatch(game, match(501));
        // getMatch is asked with 0 and the match id 501.
        assertEquals(List.of(0, 501), List.of(server.sent("getMatch").get(0)));
        assertEquals("My Club", text(c, R.id.C1_Name));
        assertEquals("Red Lions", text(c, R.id.C2_Name));
        assertNotNull(((ImageView) c.findViewById(R.id.C2_Avatar)).getDrawable());
        assertTrue(text(c, R.id.matchDesc).endsWith(" - League"));
        assertEquals(R.drawable.league, res(c.findViewById(R.id.typeIcon).getBackground()));
        assertEquals("2", text(c, R.id.club0_goals));
        // 2 goals against fewer gives the win badge to club 1 and the lose badge to club 2.
        assertEquals(R.drawable.goals_bg_win, res(c.findViewById(R.id.club0_goals).getBackground()));
        assertEquals(R.drawable.goals_bg_lose, res(c.findViewById(R.id.club1_goals).getBackground()));
        assertEquals(View.GONE, c.findViewById(R.id.notPlayedLabel).getVisibility());
        assertEquals("+2", text(c, R.id.half1Extra));
        assertEquals("+3", text(c, R.id.half2Extra));

        // Three first-half rows: a goal by Player 0, Player 5's 15% injury, then the other club's
        // goal by the unnamed player.
        assertEquals(3, ((ViewGroup) c.findViewById(R.id.half1Events)).getChildCount());
        assertEquals("10'", text(row(c, R.id.half1Events, 0), R.id.goalMinute));
        assertEquals("Player 0", text(row(c, R.id.half1Events, 0), R.id.player1Name));
        assertEquals("Player 5", text(row(c, R.id.half1Events, 1), R.id.player1Name));
        assertEquals(game.numberFormat.format(15) + "%", text(row(c, R.id.half1Events, 1), R.id.player1Injury));
        assertEquals("(released)", text(row(c, R.id.half1Events, 2), R.id.player2Name));
        assertEquals(View.INVISIBLE, row(c, R.id.half1Events, 2).findViewById(R.id.player1Name).getVisibility());
        assertEquals("Player 8", text(row(c, R.id.half2Events, 0), R.id.player1Name));
        // A match with two halves only hides the extra-time and penalty sections.
        assertEquals(View.GONE, c.findViewById(R.id.et1Container).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.penaltiesContainer).getVisibility());

        c.findViewById(R.id.club1formation).performClick();
        // The formation dialog places eleven players on the field.
        assertEquals(11, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.field)).getChildCount());
    }

    @Test
    public void matchDialogShowsExtraTimePenaltiesAndTheNotPlayedState() throws Exception {
        JSONObject cup = new JSONObject("{avatar1: '0', avatar2: '0', extra: [0, 1,"
                + " [[[100, 20]], [], [[108, 95]], []], [[], [[200, 80]], [], [[201, 110]]]],"
                + " playerNames: [[100, 'Player 0'], [108, 'Player 8'], [201, 'Far Hero']]}");
        // Only match 700 gets the full cup reply; any other id, like 502 below, gets avatars
        // alone.
        server.answer("getMatch", "getMatchStat", request -> new Object[]{(Integer) request[1] == 700 ? cup : new JSONObject("{avatar1: '0', avatar2: '0'}")});
        GameActivity game = startGame(team());
        View c = showMatch(game, new MatchModel(new JSONObject("{id: 700, type: 1, lfid: 0, club1: 1, club2: 5, club1name: 'My Club',"
                + " club2name: 'Far United', played: 1, c1goals: 1, c2goals: 1, c1pgoals: 3, c2pgoals: 4, mtime: 1765000000}"), app.teamData));
        assertTrue(text(c, R.id.matchDesc).endsWith(" - Cup"));
        assertEquals(View.GONE, c.findViewById(R.id.c1label).getVisibility());
        // 1-1 shows the draw badge; the 3-4 penalties then give club 2 the win badge.
        assertEquals(R.drawable.goals_bg_draw, res(c.findViewById(R.id.club0_goals).getBackground()));
        // This reply has no formations, so the formation button is hidden.
        assertEquals(View.GONE, c.findViewById(R.id.club1formation).getVisibility());
        // Four event lists per club mean extra time: the third and fourth fill et1 and et2.
        assertEquals("95'", text(row(c, R.id.et1Events, 0), R.id.goalMinute));
        assertEquals("Player 8", text(row(c, R.id.et1Events, 0), R.id.player1Name));
        assertEquals("Far Hero", text(row(c, R.id.et2Events, 0), R.id.player2Name));
        assertEquals("3", text(c, R.id.club0_pgoals));
        assertEquals("4", text(c, R.id.club1_pgoals));
        assertEquals(R.drawable.goals_bg_win, res(c.findViewById(R.id.club1_pgoals).getBackground()));
        assertEquals(R.drawable.goals_bg_lose, res(c.findViewById(R.id.club0_pgoals).getBackground()));

        View unplayed = showMatch(game, match(502));
        assertEquals("Blue Eagles", text(unplayed, R.id.C1_Name));
        assertEquals(View.INVISIBLE, unplayed.findViewById(R.id.club0_goals).getVisibility());
        assertEquals(View.VISIBLE, unplayed.findViewById(R.id.notPlayedLabel).getVisibility());
        // An unplayed match hides its goals and match data and shows the not-played label.
        assertEquals(View.GONE, unplayed.findViewById(R.id.matchData).getVisibility());
    }

    @Test
    public void playerProfileShowsThePlayer() throws Exception {
        GameActivity game = startGame(team());
        // Squad index 8, a forward; its seven params appear in the order checked below.
        game.displayPlayerProfile(app.teamData.Players.get(8), true);
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d.findViewById(R.id.playerName).getRootView();
        assertEquals("Player 8", text(v, R.id.playerName));
        assertEquals("FW", text(v, R.id.postIcon));
        assertEquals(R.drawable.post_fw, res(v.findViewById(R.id.postIcon).getBackground()));
        assertEquals("ST", text(v, R.id.playerPost));
        assertEquals("323", text(v, R.id.playerPower));
        assertEquals("Age: 28", text(v, R.id.playerOld));
        assertEquals("My Club", text(v, R.id.playerClub));
        int[] params = {R.id.speedParam, R.id.controlParam, R.id.passParam, R.id.flexParam, R.id.strengthParam, R.id.techniqueParam, R.id.shootParam};
        String[] values = {"68", "55", "50", "45", "40", "35", "30"};
        for (int i = 0; i < 7; i++) assertEquals(values[i], text(v, params[i]));
        // The club's own player, not for sale, has its sell details hidden.
        assertEquals(View.GONE, v.findViewById(R.id.sellDetails).getVisibility());
        for (int id : new int[]{R.id.face_head, R.id.face_c, R.id.face_eye, R.id.face_mouth, R.id.face_nose, R.id.face_hair, R.id.face_eb})
            assertTrue(art(v, id));

        // another club's player for sale for gems, whose mouth art is missing
        game.displayPlayerProfile(new PlayerModel(new JSONObject("{id: 300, name: 'Far Back', old: 30, params: '[70, 60, 50, 40, 30, 20, 10]',"
                + " favpost: 2, face: '[0, 0, 0, 99, 0, 0, 0]', pricetype: 1, price: 1500, club: 5, clubname: 'Far United'}")), false);
        View w = ShadowDialog.getLatestDialog().findViewById(R.id.playerName).getRootView();
        assertEquals("DF", text(w, R.id.postIcon));
        assertEquals("CB", text(w, R.id.playerPost));
        assertEquals("Far United", text(w, R.id.playerClub));
        assertEquals("Available to buy", text(w, R.id.sellInfo));
        assertEquals(game.numberFormat.format(1500), text(w, R.id.playerPrice));
        assertEquals(R.drawable.diamond_1, res(w.findViewById(R.id.priceIcon).getBackground()));
        assertTrue(art(w, R.id.face_eye));
        assertFalse(art(w, R.id.face_mouth));
        assertFalse(art(w, R.id.face_eb));
    }

    @Test
    public void questsDialogListsFourAndGivesTheAward() throws Exception {
        server.answer("getQuestAward", "getQuestAwardStat", 1);
        JSONObject team = team();
        // Five quests, only quest 2 (1/1) complete.
        team.put("quests", new JSONArray().put(quest(1, 1, 3)).put(quest(2, 1, 1)).put(quest(3, 0, 2)).put(quest(4, 0, 2)).put(quest(5, 0, 2)));
        GameActivity game = startGame(team);
        assertEquals("1", text(game, R.id.finishedQuests));
        game.findViewById(R.id.questsBtn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.noItemLabel).getVisibility());
        ListView list = d.findViewById(R.id.questsLV);
        ListAdapter adapter = list.getAdapter();
        // Only four are listed, the completed one first.
        assertEquals(4, adapter.getCount());
        View done = adapter.getView(0, null, list), open = adapter.getView(1, null, list);
        assertEquals("Quest 2", text(done, R.id.title));
        assertEquals(View.GONE, done.findViewById(R.id.progress).getVisibility());
        assertEquals(R.drawable.diamond_1, res(done.findViewById(R.id.awardIcon).getBackground()));
        assertEquals(View.GONE, open.findViewById(R.id.getAwardBtn).getVisibility());
        assertEquals(game.numberFormat.format(1) + " / " + game.numberFormat.format(3), text(open, R.id.progress));

        // Collecting sends quest id 2 and pays 2 gems, 50 to 52; the quest leaves the list and
        // quest 5 fills the fourth row.
        done.findViewById(R.id.getAwardBtn).performClick();
        waitFor(() -> "Award received.".equals(toast()));
        assertEquals(2, server.sent("getQuestAward").get(0)[0]);
        assertEquals(52, app.teamData.Gems);
        assertEquals(4, app.teamData.quests.size());
        assertEquals(4, adapter.getCount());
        assertEquals(5, ((QuestModel) adapter.getItem(3)).id);
        // No completed quest is left, so the badge is hidden.
        assertEquals(View.GONE, game.findViewById(R.id.finishedQuests).getVisibility());
    }

    @Test
    public void tutorialRunsItsSixStepsOncePerInstall() throws Exception {
        GameActivity game = open(team(), false).get();
        int[] steps = {R.string.tutorialTexts_globalChat, R.string.tutorialTexts_quests, R.string.tutorialTexts_nextMatch,
                R.string.tutorialTexts_transfers, R.string.tutorialTexts_league, R.string.tutorialTexts_manage};
        for (int step : steps) {
            waitFor(() -> showcase(game) != null);
            ViewGroup box = (ViewGroup) showcase(game).getChildAt(0);
            assertEquals(game.getString(step), ((TextView) box.getChildAt(0)).getText().toString());
            assertEquals("Got it", ((TextView) box.getChildAt(1)).getText().toString());
            // Tapping Got it removes the showcase before the next step appears.
            box.getChildAt(1).performClick();
            assertNull(showcase(game));
        }
        settle();
        assertNull(showcase(game));
        // After the sixth step the flag is stored.
        assertTrue(options().getBoolean("showCaseShown", false));

        // A second activity built with the flag set shows no tutorial.
        GameActivity again = Robolectric.buildActivity(GameActivity.class).setup().get();
        settle();
        assertNull(again.showCase);
        assertNull(showcase(again));
    }
}
