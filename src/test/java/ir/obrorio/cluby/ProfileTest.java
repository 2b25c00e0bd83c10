/*
 * Drives the club profile dialog under Robolectric from the team() fixture and the profile()
 * answer. Each test opens a profile through open(), which calls displayProfile, waits until the
 * getClubProfile request is recorded and the dialog is visible, and only then pushes the answer.
 * Tests then click header buttons, tabs and the dialogs those open, answering each later request
 * through reply() once the server has recorded it. Assertions read texts, visibilities, toasts and
 * the argument arrays the server recorded. Pushing an answer before its request or before the
 * dialog is on screen would break a test, so waiting comes first every time.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ir.obrorio.cluby.models.ChatModel;
import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.MessageModel;

import gameserver.GameServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends GameTest {

    /** The getClubProfileStat answer for club 2, "Red Lions". */
    static JSONObject profile() throws Exception {
        // The fourth player of the team fixture, with price 900, becomes the only squad row; the
        // players tab test expects it to read "Player 3" with a visible for-sale icon.
        JSONObject player = team().getJSONArray("players").getJSONObject(3).put("price", 900);
        // The tab assertions read these numbers back. followers_count 1234 becomes 1235 after a
        // follow, winsCount 3 shows as "3 wins", and clan 5 is the id getClanProfile must carry.
        // Points 900 feed the fans count, the one post is "First post", and League is the team
        // fixture's own league, so the league tab table comes from it.
        return new JSONObject().put("name", "Red Lions").put("Avatar", "0").put("points", 900)
                .put("clan", 5).put("clanName", "Stars").put("post", "Coach").put("block_status", 0).put("following", false)
                .put("followers_count", 1234).put("following_count", 5)
                .put("winsCount", 3).put("drawsCount", 1).put("losesCount", 2)
                .put("players", new JSONArray().put(player))
                .put("matches", new JSONArray().put(new JSONObject().put("id", 701).put("type", 0).put("played", 1)
                        .put("c1goals", 0).put("c2goals", 2).put("mtime", 1764913600)
                        .put("club1", 4).put("club1name", "Green Wolves").put("club2", 2).put("club2name", "Red Lions")))
                .put("League", team().getJSONObject("league"))
                .put("shirtPatternIndex", 3).put("shirtPatternColor", 3).put("shirtBgColor", 0)
                .put("Rank", 4).put("chance", "12").put("leagueFirstCount", 2).put("leagueSecondCount", 0)
                .put("fcupFirstCount", 0).put("fcupSecondCount", 0).put("stadiumLevel", 2)
                .put("posts", new JSONArray().put(new JSONObject().put("stime", 1764999500)
                        .put("title", "Hello").put("content", "First post")));
    }

    /**
     * Answers the count-th request of this event once the server has it. The program registers
     * its reply listener just after sending, so an answer from the stand-in at once could beat it.
     */
    static void reply(GameServer server, String event, int count, String replyEvent, Object... args) throws Exception {
        // Waiting for a count rather than for any request lets one event be answered again in the
        // same test: the second followClub reply waits for two recorded requests, so it cannot be
        // used up by the first.
        waitFor(() -> server.sent(event).size() >= count);
        server.push(replyEvent, args);
    }

    /**
     * Walks the whole list and keeps the last match, so a later entry wins over earlier ones of
     * the same type; returns null when nothing matches.
     */
    static <T extends Fragment> T last(java.util.List<Fragment> fragments, Class<T> type) {
        T found = null;
        for (Fragment f : fragments) if (type.isInstance(f)) found = type.cast(f);
        return found;
    }

    /**
     * Opens the profile of club cid as the program does; the server answers once the dialog is on
     * the screen (a real network answer comes after the first frame; the program drops one that
     * comes before).
     */
    profileDialogFragment open(GameActivity game, int cid, JSONObject answer) throws Exception {
        // The request count taken before the call lets open() run several times in one test: the
        // wait looks only for a new request, and index asked is that request, whose first argument
        // must be cid.
        int asked = server.sent("getClubProfile").size();
        game.displayProfile(cid);
        // A one-element array, because the lambda cannot assign a local variable; it carries the
        // fragment found inside the wait back out.
        profileDialogFragment[] f = new profileDialogFragment[1];
        // The && short-circuits, so the fragment is looked up only after the request is out; f[0]
        // is refreshed on each poll until that fragment reports isVisible.
        waitFor(() -> server.sent("getClubProfile").size() > asked
                && (f[0] = last(game.getSupportFragmentManager().getFragments(), profileDialogFragment.class)).isVisible());
        assertEquals(cid, server.sent("getClubProfile").get(asked)[0]);
        server.push("getClubProfileStat", answer);
        // The container turning visible is the sign that the answer has reached the views; tests
        // read header texts only after this.
        waitFor(() -> f[0].getView().findViewById(R.id.profileContainer).getVisibility() == View.VISIBLE);
        return f[0];
    }

    /** The view of the profile page (tab) of the given class, after moving the pager to it. */
    static View page(profileDialogFragment profile, int index, Class<? extends Fragment> type) throws Exception {
        ((ViewPager) profile.getView().findViewById(R.id.pPager)).setCurrentItem(index);
        // The tab fragment and its view may not exist right after setCurrentItem, so this polls
        // until a fragment of the type is in the child manager with a built view.
        waitFor(() -> {
            Fragment f = last(profile.getChildFragmentManager().getFragments(), type);
            return f != null && f.getView() != null;
        });
        // The fragment matched inside the wait is not kept, so it is looked up again here.
        return last(profile.getChildFragmentManager().getFragments(), type).getView();
    }

    @Test
    public void showsTheClubProfileWithItsTabs() throws Exception {
        // The other tests also start from startGame(team()); the own team's coins, league and
        // invites in that fixture decide several outcomes.
        GameActivity game = startGame(team());
        profileDialogFragment profile = open(game, 2, profile());
        View v = profile.getView();
        assertEquals("Red Lions", text(v, R.id.clubName));
        // Compared through game.numberFormat, so the expected text uses the same digits and
        // separators the app writes.
        assertEquals(game.numberFormat.format(1234), text(v, R.id.followersCount));
        assertEquals("3 wins", text(v, R.id.winsCount));
        assertEquals("Coach", text(v, R.id.clubPost));
        assertEquals("Stars", text(v, R.id.clanName));

        // Pager indices used here: 0 players, 1 matches, 2 league, 3 club.
        View club = page(profile, 3, ProfileClubTab.class);
        assertEquals("5", text(club, R.id.rank));
        assertEquals("Stadium (" + game.numberFormat.format(12000) + " seats)", text(club, R.id.stadiumLabel));
        // The expected fans count is computed with the game's own fansCount from points 900 and
        // 12000 seats, so the test does not repeat the formula.
        assertEquals(game.numberFormat.format(game.gameUtils.fansCount(900, 12000)), text(club, R.id.fansCount));
        // With leagueFirstCount 2 the profile has an award, so the no-award label is hidden.
        assertEquals(View.GONE, club.findViewById(R.id.noAwardLabel).getVisibility());
        club.findViewById(R.id.viewClanBtn).performClick();
        waitFor(() -> server.sent("getClanProfile").size() == 1);
        assertEquals(5, server.sent("getClanProfile").get(0)[0]);
        // The post button opens a dialog holding the profile's one post.
        club.findViewById(R.id.viewPost).performClick();
        Dialog post = ShadowDialog.getLatestDialog();
        assertEquals("First post", text(post, R.id.content));

        View league = page(profile, 2, ProfileLeagueTab.class);
        // The title is "League: " followed by the leagueDVNameWithGroup resource filled with 2 and
        // 1.
        assertEquals("League: " + game.getString(R.string.leagueDVNameWithGroup, 2, 1), text(league, R.id.leagueTitle));
        ListView table = league.findViewById(R.id.clubLeagueTable);
        // getView builds row 3 straight from the adapter, so the list need not be laid out; that
        // row must be Green Wolves with a goal difference of -5.
        View row = table.getAdapter().getView(3, null, table);
        assertEquals("Green Wolves", text(row, R.id.clubName));
        assertEquals("-5", text(row, R.id.clubGoalsDiff));

        View matches = page(profile, 1, ProfileMatchesTab.class);
        ListView list = matches.findViewById(R.id.clubLastMatches);
        // One match in the answer, so the no-match label is hidden.
        assertEquals(View.GONE, matches.findViewById(R.id.noMatchLabel).getVisibility());
        // The row is expected to show "2" under club1_goals although the match's c1goals is 0 and
        // its c2goals is 2.
        assertEquals("2", text(list.getAdapter().getView(0, null, list), R.id.club1_goals));

        View players = page(profile, 0, ProfilePlayersTab.class);
        ListView squad = players.findViewById(R.id.clubPlayers);
        View p = squad.getAdapter().getView(0, null, squad);
        assertEquals("Player 3", text(p, R.id.playerName));
        assertEquals(View.VISIBLE, p.findViewById(R.id.forSaleIcon).getVisibility());
        // Clicking the player row opens a player card whose club reads the profile's club name.
        squad.performItemClick(p, 0, 0);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("Red Lions", text(card, R.id.playerClub));
    }

    /**
     * Robolectric keeps track of the last dialog shown; each click that opens a dialog is followed
     * by this call.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Assumes the view under id is a TextView; a missing id makes findViewById return null and the
     * call throws.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void followsAndUnfollowsButNotTheOwnClub() throws Exception {
        GameActivity game = startGame(team());
        View v = open(game, 2, profile()).getView();
        View follow = v.findViewById(R.id.follow), unfollow = v.findViewById(R.id.unfollow);
        follow.performClick();
        // A reply of -1 refuses the follow: the test expects the max-clubs toast and an unchanged
        // count of 1234.
        reply(server, "followClub", 1, "followClubStat", -1);
        waitFor(() -> game.getString(R.string.followMaxClubsReachedError).equals(toast()));
        assertEquals(game.numberFormat.format(1234), text(v, R.id.followersCount));
        follow.performClick();
        // A reply of 1 is a success: the count rises by one to 1235 and the follow button is
        // hidden.
        reply(server, "followClub", 2, "followClubStat", 1);
        waitFor(() -> game.getString(R.string.followSuccess).equals(toast()));
        assertEquals(2, server.sent("followClub").get(1)[0]);
        assertEquals(game.numberFormat.format(1235), text(v, R.id.followersCount));
        assertEquals(View.GONE, follow.getVisibility());
        unfollow.performClick();
        // Unfollowing with a reply of 1 brings the count back to 1234 and shows follow again in
        // place of unfollow.
        reply(server, "unfollowClub", 1, "unfollowClubStat", 1);
        waitFor(() -> game.getString(R.string.unfollowSuccess).equals(toast()));
        assertEquals(2, server.sent("unfollowClub").get(0)[0]);
        assertEquals(game.numberFormat.format(1234), text(v, R.id.followersCount));
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals(View.GONE, unfollow.getVisibility());

        // Club 1 is treated as the player's own club; with clan 0, the clan box and every action
        // button must be hidden.
        View own = open(game, 1, profile().put("name", "My Club").put("clan", 0)).getView();
        for (int id : new int[]{R.id.clanBox, R.id.follow, R.id.btn_dialog_report, R.id.friendlyMatchBtn, R.id.privateMessageBtn})
            assertEquals(View.GONE, own.findViewById(id).getVisibility());
    }

    /**
     * Builds count clubs with ids from to from + count - 1, each named "Club <id>" with points
     * equal to its id; clubs(20, 14) gives ids 20 to 33.
     */
    private static JSONArray clubs(int from, int count) throws Exception {
        JSONArray a = new JSONArray();
        for (int i = from; i < from + count; i++) a.put(new JSONObject().put("id", i).put("name", "Club " + i).put("points", i).put("avatar", "0"));
        return a;
    }

    @Test
    public void listsFollowersPageByPageAndFollowings() throws Exception {
        GameActivity game = startGame(team());
        View v = open(game, 2, profile()).getView();
        v.findViewById(R.id.followersCTR).performClick();
        // A first page of 14 clubs, so row 13 is "Club 33".
        reply(server, "getClubFollowers", 1, "getClubFollowersStat", clubs(20, 14));
        Dialog d = dialog();
        ListView list = d.findViewById(R.id.clubsLV);
        waitFor(() -> list.getAdapter().getCount() == 14);
        // The request carries the club id 2 and page 0.
        assertArrayEquals(new Object[]{2, 0}, server.sent("getClubFollowers").get(0));
        assertEquals(View.GONE, d.findViewById(R.id.loadingLabel).getVisibility());
        View row = list.getAdapter().getView(13, null, list);
        assertEquals("Club 33", text(row, R.id.clubName));
        // No scroll is made; the test waits for a second request, for page 1, and one more club
        // takes the list to 15 rows.
        reply(server, "getClubFollowers", 2, "getClubFollowersStat", clubs(40, 1));
        waitFor(() -> list.getAdapter().getCount() == 15);
        assertArrayEquals(new Object[]{2, 1}, server.sent("getClubFollowers").get(1));
        // Clicking Club 33's row opens its profile, so the second getClubProfile carries 33.
        list.performItemClick(row, 13, 13);
        waitFor(() -> server.sent("getClubProfile").size() == 2);
        assertEquals(33, server.sent("getClubProfile").get(1)[0]);

        v.findViewById(R.id.followingsCTR).performClick();
        // An empty followings page makes the loading label show the no-clubs text, and the
        // dialog's title switches to followings.
        reply(server, "getClubFollowings", 1, "getClubFollowingsStat", new JSONArray());
        Dialog f = dialog();
        waitFor(() -> game.getString(R.string.followersList_noClubs).equals(text(f, R.id.loadingLabel)));
        assertEquals(game.getString(R.string.followings), text(f, R.id.title));
        assertArrayEquals(new Object[]{2, 0}, server.sent("getClubFollowings").get(0));
    }

    @Test
    public void reportsAndBlocksThenUnblocks() throws Exception {
        GameActivity game = startGame(team());
        View v = open(game, 2, profile()).getView();
        v.findViewById(R.id.btn_dialog_report).performClick();
        Dialog report = dialog();
        // The bad-wall option sends reportClub with the club id and "bad_wall_post", shows the
        // success toast and closes the report dialog.
        report.findViewById(R.id.report_bad_wall_dialog).performClick();
        waitFor(() -> server.sent("reportClub").size() == 1);
        assertArrayEquals(new Object[]{2, "bad_wall_post"}, server.sent("reportClub").get(0));
        assertEquals(game.getString(R.string.reportSentSuccess), toast());
        assertTrue(!report.isShowing());

        v.findViewById(R.id.btn_dialog_report).performClick();
        // The block toast is read at once, with no wait, while the modifyPVBlock requests are only
        // checked at the end: {2, 1} to block, then {2, 0} to unblock.
        dialog().findViewById(R.id.report_block_dialog).performClick();
        assertEquals(game.getString(R.string.blockAddedSuccess), toast());
        v.findViewById(R.id.btn_dialog_report).performClick();
        // After blocking, the same dialog item reads removeBlock, so one button toggles.
        assertEquals(game.getString(R.string.removeBlock), text(dialog(), R.id.report_block_dialog));
        dialog().findViewById(R.id.report_block_dialog).performClick();
        assertEquals(game.getString(R.string.blockRemovedSuccess), toast());
        waitFor(() -> server.sent("modifyPVBlock").size() == 2);
        assertArrayEquals(new Object[]{2, 1}, server.sent("modifyPVBlock").get(0));
        assertArrayEquals(new Object[]{2, 0}, server.sent("modifyPVBlock").get(1));
    }

    @Test
    public void invitesToAFriendlyMatch() throws Exception {
        GameActivity game = startGame(team());
        View v = open(game, 2, profile()).getView();
        v.findViewById(R.id.friendlyMatchBtn).performClick();
        Dialog d = dialog();
        // The price starts at 2500; at progress 100 the bonus is 50000, and at progress 1 the
        // bonus is 10000 and the price 5000.
        assertEquals(game.numberFormat.format(2500), text(d, R.id.matchPrice));
        SeekBar bar = d.findViewById(R.id.bonusSeekBar);
        bar.setProgress(100);
        assertEquals(game.numberFormat.format(50000), text(d, R.id.matchBonus));
        bar.setProgress(1);
        assertEquals(game.numberFormat.format(10000), text(d, R.id.matchBonus));
        assertEquals(game.numberFormat.format(5000), text(d, R.id.matchPrice));
        d.findViewById(R.id.submit).performClick();
        // The reply's 77 becomes the invite's message id.
        reply(server, "friendlyMatchInvite", 1, "friendlyMatchInviteStat", 77);
        waitFor(() -> !d.isShowing());
        // The request holds the club id and the seek bar progress 1, not the 10000 bonus.
        assertArrayEquals(new Object[]{2, 1}, server.sent("friendlyMatchInvite").get(0));
        assertEquals(game.getString(R.string.friendlyMatchInviteSuccess), toast());
        // 95000 is the balance after paying the 5000 price.
        assertEquals(95000, game.teamData.Coins);
        MessageModel invite = game.teamData.friendlyMatchInvites.get(0);
        assertEquals(77, invite.getMID());
        assertEquals(2, invite.getClub().getID());
        assertEquals(10000, invite.getBonus());
        // The invite is stored as one the player sent, with the club and the bonus of the dialog.
        assertTrue(invite.isMine());
    }

    /** Submits the invite dialog of an open profile and returns the toast. */
    private String invite(GameActivity game, View profile) throws Exception {
        profile.findViewById(R.id.friendlyMatchBtn).performClick();
        dialog().findViewById(R.id.submit).performClick();
        return toast();
    }

    @Test
    public void refusesInvitesAgainstTheLeagueAndBalanceRules() throws Exception {
        GameActivity game = startGame(team());
        JSONObject far = profile();
        // Division 5 puts the club's league too far from the own one, giving the
        // division-difference error.
        far.getJSONObject("League").put("dv", 5);
        View v = open(game, 2, far).getView();
        assertEquals(game.getString(R.string.inviteDVdiffError), invite(game, v));
        // An invite to club 2 already in the list gives the already-sent error.
        game.teamData.friendlyMatchInvites.add(new MessageModel(5, new ClubModel(2, "Red Lions"), 5000));
        assertEquals(game.getString(R.string.friendlyMatchInviteAlreadySentError), invite(game, v));

        // The (Object) cast selects put(String, Object); org.json removes the key when the value
        // is null, so the answer has no League.
        View noLeague = open(game, 4, profile().put("name", "Green Wolves").put("League", (Object) null)).getView();
        assertEquals(game.getString(R.string.thisClubDontHaveLeagueError), invite(game, noLeague));

        View inviter = open(game, 3, profile().put("name", "Blue Eagles")).getView();
        // This error expects an invite from club 3 in the fixture; once the invites are cleared,
        // 2000 coins are below the 2500 price and the balance check refuses.
        assertEquals(game.getString(R.string.clubSentInviteToYouError), invite(game, inviter));
        game.teamData.friendlyMatchInvites.clear();
        game.teamData.Coins = 2000;
        assertEquals(game.getString(R.string.notEnoughBalanceError), invite(game, inviter));
        settle();
        // Every refusal above happens before sending, so no friendlyMatchInvite request is
        // recorded.
        assertTrue(server.sent("friendlyMatchInvite").isEmpty());
    }

    @Test
    public void invitesOnlyWithAnOwnLeague() throws Exception {
        // With league 0 and empty matches and league messages, the own team has no league, which
        // alone refuses the invite.
        GameActivity game = startGame(team().put("league", 0).put("matches", new JSONArray()).put("leagueMessages", new JSONArray()));
        View v = open(game, 2, profile()).getView();
        assertEquals(game.getString(R.string.friendlyMatchInviteNoLeagueError), invite(game, v));
    }

    @Test
    public void sendsAPrivateMessageButNotAnEmptyOne() throws Exception {
        GameActivity game = startGame(team());
        View v = open(game, 4, profile().put("name", "Green Wolves")).getView();
        v.findViewById(R.id.privateMessageBtn).performClick();
        Dialog d = dialog();
        EditText field = d.findViewById(R.id.messageET);
        // A text of only spaces is not sent; the single recorded request confirms it.
        field.setText("   ");
        d.findViewById(R.id.submit).performClick();
        // Leading and trailing spaces are trimmed and the inner run of spaces becomes one, giving
        // "hi there".
        field.setText("  hi   there ");
        d.findViewById(R.id.submit).performClick();
        // The reply is a server time for the message.
        reply(server, "sendPrivateMessage", 1, "sendPrivateMessageStat", 1765000000);
        waitFor(() -> !d.isShowing());
        assertEquals(1, server.sent("sendPrivateMessage").size());
        assertArrayEquals(new Object[]{4, "hi there"}, server.sent("sendPrivateMessage").get(0));
        assertEquals(game.getString(R.string.sendMessageSuccess), toast());
        ChatModel chat = game.teamData.privateChats.get(0);
        assertEquals(4, chat.getClub().getID());
        assertEquals("hi there", chat.messages.get(0).getMessageContent());
        // The chat with club 4 is first of two chats.
        assertEquals(2, game.teamData.privateChats.size());
    }
}
