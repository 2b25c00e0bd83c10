/*
 * Exercises the clan screens of GameActivity against the scripted GameServer from GameTest.
 * server.answer registers a reply for a request name, server.push delivers server messages, and
 * server.sent lists the arguments of each request made, which the tests compare with expected
 * values. The helpers find fragments by type in the activity's and dialogs' fragment managers,
 * build row views straight from list adapters, and build the JSON a server would send for chat
 * lines, join requests and clan profiles. Replies and pushes arrive asynchronously, so most steps
 * poll with await, while toasts from checks made before any request are asserted at once.
 */
package ir.obrorio.cluby;

import static ir.obrorio.cluby.MyClanTest.clan;
import static ir.obrorio.cluby.MyClanTest.clanTeam;
import static ir.obrorio.cluby.MyClanTest.dialog;
import static ir.obrorio.cluby.MyClanTest.member;
import static ir.obrorio.cluby.MyClanTest.myClan;
import static ir.obrorio.cluby.MyClanTest.ok;
import static ir.obrorio.cluby.MyClanTest.str;
import static ir.obrorio.cluby.MyClanTest.t;
import static ir.obrorio.cluby.MyClanTest.ascii;
import static ir.obrorio.cluby.MyClanTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import gameserver.GameServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Clan contracts, search and top clans, clan chat with join requests, and the clan profile. */
public class ClanPagesTest extends GameTest {

    /**
     * Returns the last fragment of the type, subclasses included through isInstance, or null when
     * none matches; callers await a non-null result first, since fragments attach asynchronously.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        T found = null;
        for (Fragment f : fragments) if (type.isInstance(f)) found = (T) f;
        return found;
    }

    static ListView contractList(GameActivity game, Class<? extends Fragment> tab) throws Exception {
        myClan(game).findViewById(R.id.contractsBtn).performClick();
        // Waits for the dialog, then below for the tab fragment and also its view, which exists
        // only once the tab has been created.
        await(() -> fragment(game.getSupportFragmentManager().getFragments(), contractsDialogFragment.class) != null);
        contractsDialogFragment contracts = fragment(game.getSupportFragmentManager().getFragments(), contractsDialogFragment.class);
        await(() -> fragment(contracts.getChildFragmentManager().getFragments(), tab) != null
                && fragment(contracts.getChildFragmentManager().getFragments(), tab).getView() != null);
        // Both contract tabs use the list id gyms.
        return fragment(contracts.getChildFragmentManager().getFragments(), tab).getView().findViewById(R.id.gyms);
    }

    static View contractsHeader(GameActivity game) {
        // Works only after contractList has opened the contracts dialog; before that, fragment
        // returns null here.
        return fragment(game.getSupportFragmentManager().getFragments(), contractsDialogFragment.class).getView();
    }

    /** Clicks a contract row and confirms. */
    static View rent(ListView list, int position) throws Exception {
        // A fresh row from the adapter, not the one on screen. It is returned so tests can read
        // it, and the position also serves as the item id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        ok();
        return row;
    }

    static long now() {
        // Epoch seconds, the unit the stime fields carry.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The clanpost values follow the tests below: 0 shows as a member and 2 as the leader.
     */
    static JSONObject chat(int id, int club, String name, int post, String content) throws Exception {
        return new JSONObject().put("id", id).put("club", club).put("clubName", name).put("clanpost", post)
                .put("stime", now()).put("content", content);
    }

    static JSONObject joinRequest(int id, int club, String name) throws Exception {
        // The accept test reads these fixed values back: league 2, 700 points and the message let
        // me in.
        return new JSONObject().put("id", id).put("club", club).put("clubName", name).put("leagueDV", 2)
                .put("points", 700).put("stime", now()).put("content", "let me in");
    }

    static ListView chatList(GameActivity game) {
        return fragment(game.clanTab.getChildFragmentManager().getFragments(), ClanChatTab.class).getView().findViewById(R.id.messagesContainer);
    }

    static View chatRow(GameActivity game, int position) {
        // getView with a null convertView builds a new row on each call, so a row fetched before
        // the list changes keeps the old data.
        ListView lv = chatList(game);
        return lv.getAdapter().getView(position, null, lv);
    }

    static View search(GameActivity game) {
        return fragment(game.clanTab.getChildFragmentManager().getFragments(), SearchClansTab.class).getView();
    }

    /**
     * Answers getClanProfile a little later, as a real server does: the dialog drops a reply that
     * comes before its window's first frame.
     */
    void answerProfiles(GameServer.Reply reply) {
        server.answer("getClanProfile", "getClanProfileStat", request -> {
            Thread.sleep(300);
            return reply.to(request);
        });
    }

    View clanProfile(GameActivity game, int cid) throws Exception {
        // Counts earlier profile requests, so the wait below needs a new request rather than one
        // from a previous dialog.
        int asked = server.sent("getClanProfile").size();
        game.displayClanProfile(cid);
        await(() -> server.sent("getClanProfile").size() > asked);
        // fragment returns the newest clanDialogFragment, so on a second call this waits on the
        // dialog just opened.
        await(() -> fragment(game.getSupportFragmentManager().getFragments(), clanDialogFragment.class)
                .getView().findViewById(R.id.profileContainer).getVisibility() == View.VISIBLE);
        return fragment(game.getSupportFragmentManager().getFragments(), clanDialogFragment.class).getView();
    }

    static JSONObject profile(int id, int minPoints, int clubs) throws Exception {
        // Starts from clan(0) and overrides id, name, minimum points and rank. For profile(8,
        // 1000, 2) the clubs are id 20, Club 0, 900 points, post 2, and id 21, Club 1, 899 points,
        // post 0.
        JSONObject c = clan(0).put("id", id).put("name", "Tigers").put("minpoints", minPoints).put("rank", 5);
        JSONArray list = new JSONArray();
        for (int i = 0; i < clubs; i++) list.put(member(20 + i, "Club " + i, 900 - i, i == 0 ? 2 : 0));
        return c.put("clubs", list);
    }

    @Test
    public void leaderRentsTheClanGym() throws Exception {
        // clanTeam(2) gives the player post 2, the post chat rows show as leader; the member test
        // uses clanTeam(0).
        GameActivity game = startGame(clanTeam(2));
        ListView gyms = contractList(game, contractGymsTab.class);
        assertEquals(5, gyms.getAdapter().getCount());
        View row = gyms.getAdapter().getView(1, null, gyms);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rented).getVisibility());
        assertEquals("1,200", t(row, R.id.gymPrice));
        View header = contractsHeader(game);
        assertEquals(ascii(game.getString(R.string.gymName, 2)), t(header, R.id.gymLabel));
        // 86400 seconds is one day left on the current gym.
        assertEquals(ascii(G.RemainingTime(game, 86400)), t(header, R.id.gymRemaining));
        assertEquals(View.INVISIBLE, header.findViewById(R.id.campRemainingBox).getVisibility());

        // These two clicks fail on checks made before any request, so their toasts are read at
        // once and no rentClanGym goes out: row 1 is not above the current level, and row 4 costs
        // more than the clan's gems.
        rent(gyms, 1);
        assertEquals(str(R.string.clanGymNotHigherLevelError), toast());
        rent(gyms, 4);
        assertEquals(str(R.string.clanBalanceNotEnough), toast());
        assertTrue(server.sent("rentClanGym").isEmpty());

        AtomicInteger replies = new AtomicInteger();
        // The first reply, -1, is a refusal and the next, 1, a success, so the same row is rented
        // twice.
        server.answer("rentClanGym", "rentClanGymStat", request -> new Object[]{replies.getAndIncrement() == 0 ? -1 : 1});
        rent(gyms, 2);
        await(() -> str(R.string.generalError).equals(toast())); // refused
        // A refusal leaves the level at 1 and the gems at 2000.
        assertEquals(1, game.teamData.Clan.gymLevel);
        assertEquals(2000, game.teamData.Clan.Gems);
        rent(gyms, 2);
        await(() -> game.teamData.Clan.gymLevel == 2);
        // The request carries the row position, 2, which becomes the new gym level; gems drop from
        // 2000 to 300, a price of 1700.
        assertEquals(2, server.sent("rentClanGym").get(0)[0]);
        assertEquals(300, game.teamData.Clan.Gems);
        assertEquals("300", t(myClan(game), R.id.clanGems));
        assertEquals(ascii(game.getString(R.string.gymName, 3)), t(header, R.id.gymLabel));
        // 1209599 seconds is 14 days (1209600) less one second.
        assertEquals(ascii(G.RemainingTime(game, 1209599)), t(header, R.id.gymRemaining));
        assertEquals(View.VISIBLE, gyms.getAdapter().getView(2, null, gyms).findViewById(R.id.rented).getVisibility());
        assertEquals(str(R.string.clanGymRentSuccess), toast());
    }

    @Test
    public void leaderRentsTheClanCamp() throws Exception {
        GameActivity game = startGame(clanTeam(2));
        ListView camps = contractList(game, contractCampsTab.class);
        View row = camps.getAdapter().getView(0, null, camps);
        assertEquals("+10%", t(row, R.id.incPercents));
        assertEquals("500", t(row, R.id.gymPrice));
        int gems = game.teamData.Clan.Gems;
        AtomicInteger replies = new AtomicInteger();
        // Here 0 is the refusal and 1 the success.
        server.answer("rentClanCamp", "rentClanCampStat", request -> new Object[]{replies.getAndIncrement() == 0 ? 0 : 1});
        rent(camps, 0);
        await(() -> str(R.string.generalError).equals(toast())); // refused
        assertFalse(game.teamData.Clan.hasCamp());
        assertEquals(gems, game.teamData.Clan.Gems);
        rent(camps, 0);
        await(() -> server.sent("rentClanCamp").size() == 2);
        // The row position, 0, is sent; gems fall from 2000 to 1500 after the 500 price shown in
        // the row.
        assertEquals(0, server.sent("rentClanCamp").get(0)[0]);
        await(() -> game.teamData.Clan.hasCamp());
        assertEquals("1,500", t(myClan(game), R.id.clanGems));
        View header = contractsHeader(game);
        assertEquals(View.VISIBLE, header.findViewById(R.id.campRemainingBox).getVisibility());
        assertEquals(str(R.string.campNamePrefix) + "1", t(header, R.id.campLabel));
        assertEquals(ascii(G.RemainingTime(game, 1209599)), t(header, R.id.campRemaining));
        assertEquals(str(R.string.campRentSuccess), toast());

        // Renting the same camp again and renting an unaffordable one both fail before any
        // request, which the unchanged count of 2 after settle() confirms.
        rent(camps, 0);
        assertEquals(str(R.string.clanCampNotHigherLevelError), toast());
        rent(camps, 4);
        assertEquals(str(R.string.clanBalanceNotEnough), toast());
        settle();
        assertEquals(2, server.sent("rentClanCamp").size());
    }

    @Test
    public void membersCannotRentAnswerRequestsOrJoinAnotherClan() throws Exception {
        GameActivity game = startGame(clanTeam(0));
        ListView gyms = contractList(game, contractGymsTab.class);
        // A member's click gets the toast straight away, with no confirmation step, so
        // performItemClick is enough.
        gyms.performItemClick(gyms.getAdapter().getView(2, null, gyms), 2, 2);
        assertEquals(str(R.string.gymRentCanOnlyDoneByLeader), toast());
        ListView camps = contractList(game, contractCampsTab.class);
        camps.performItemClick(camps.getAdapter().getView(2, null, camps), 2, 2);
        assertEquals(str(R.string.campRentCanOnlyDoneByLeader), toast());

        server.push("ClanJoinMessage", joinRequest(10, 5, "Newcomer"));
        await(() -> chatList(game).getAdapter().getCount() == 1);
        // Members see the join request too, but without the accept button.
        assertEquals(View.INVISIBLE, chatRow(game, 0).findViewById(R.id.acceptBtn).getVisibility());

        AtomicInteger asked = new AtomicInteger();
        // The first profile request, for the player's own clan 7, gets clan(0); the second, for
        // clan 8, gets another clan with two clubs.
        answerProfiles(request -> new Object[]{
                asked.incrementAndGet() == 1 ? clan(0) : profile(8, 0, 2)});
        View own = clanProfile(game, 7);
        assertEquals(str(R.string.clanStatusClosed), t(own, R.id.joinStatus));
        assertEquals(View.GONE, own.findViewById(R.id.joinBtn).getVisibility());
        View other = clanProfile(game, 8);
        other.findViewById(R.id.joinBtn).performClick();
        // A player already in a clan is stopped before any join request.
        assertEquals(str(R.string.youAreJoinedInAnotherClanError), toast());
    }

    @Test
    public void searchesClansAndOpensOne() throws Exception {
        GameActivity game = startGame(team());
        // An empty query gets no clans; any other gets Lions (status 1, minimum 1000) and Tigers
        // (status 0).
        server.answer("searchClans", "searchClansStat", request -> new Object[]{request[0].equals("") ? new JSONArray()
                : new JSONArray().put(new JSONObject().put("id", 7).put("name", "Lions").put("points", 5000).put("minpoints", 1000)
                .put("status", 1).put("clubsCount", 3)).put(new JSONObject().put("id", 8).put("name", "Tigers").put("points", 4000)
                .put("minpoints", 0).put("status", 0).put("clubsCount", 30))});
        View page = search(game);
        ((EditText) page.findViewById(R.id.clanName)).setText("  Li ");
        ((EditText) page.findViewById(R.id.minPoints)).setText("100");
        ((CheckBox) page.findViewById(R.id.onlyShow)).setChecked(true);
        page.findViewById(R.id.searchBtn).performClick();
        ListView results = page.findViewById(R.id.clanSearchResults);
        await(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2);
        // Arguments in order: the name trimmed from "  Li " to Li, the minimum points 100, three
        // empty strings, and the checked box as true.
        assertEquals(Arrays.asList("Li", "100", "", "", "", true), Arrays.asList(server.sent("searchClans").get(0)));
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("Lions|3|5,000|" + str(R.string.searchClansMinPointsPrefix) + "1,000",
                t(row, R.id.clanName) + "|" + t(row, R.id.clanClubsCount) + "|" + t(row, R.id.clanPoints) + "|" + t(row, R.id.joinStatus));
        // Status 0 shows as closed instead of a minimum-points line.
        assertEquals(str(R.string.searchClansStatus_Closed), t(results.getAdapter().getView(1, null, results), R.id.joinStatus));
        // The position, 1, picks the clan, so id 8 is requested although row 0's view is passed.
        results.performItemClick(row, 1, 1);
        await(() -> !server.sent("getClanProfile").isEmpty());
        assertEquals(8, server.sent("getClanProfile").get(0)[0]);

        ((EditText) page.findViewById(R.id.clanName)).setText(" ");
        // A name of one space trims to empty, which the server answers with no clans, so the empty
        // message shows and the list is hidden.
        page.findViewById(R.id.searchBtn).performClick();
        await(() -> page.findViewById(R.id.searchStat).getVisibility() == View.VISIBLE);
        assertEquals(str(R.string.noClansFound), t(page, R.id.searchStat));
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void topClansLoadPageByPage() throws Exception {
        GameActivity game = startGame(team());
        // Each page holds 14 clans: page p has ids 100 + 14p + i and points 9000 - i, so page 0 is
        // ids 100 to 113 and page 1 is ids 114 to 127.
        server.answer("getTopClans", "getTopClansStat", request -> {
            JSONArray clans = new JSONArray();
            for (int i = 0; i < 14; i++)
                clans.put(new JSONObject().put("id", 100 + (int) request[0] * 14 + i).put("name", "Clan " + ((int) request[0] * 14 + i)).put("points", 9000 - i));
            return new Object[]{clans};
        });
        search(game).findViewById(R.id.topClansBtn).performClick();
        Dialog top = dialog();
        ListView list = top.findViewById(R.id.topClansLV);
        // The list's own layout may ask for the next page as soon as the first one shows.
        await(() -> list.getAdapter().getCount() >= 14);
        assertEquals(0, server.sent("getTopClans").get(0)[0]);
        assertEquals(View.GONE, top.findViewById(R.id.loadingLabel).getVisibility());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1|Clan 0|9,000", t(first, R.id.rank) + "|" + t(first, R.id.clanName) + "|" + t(first, R.id.points));
        // Building the last row of the first page asks for the next page.
        list.getAdapter().getView(13, null, list);
        await(() -> list.getAdapter().getCount() >= 28);
        assertEquals(1, server.sent("getTopClans").get(1)[0]);
        // Position 20 is the seventh clan of page 1: 100 + 14 + 6 = 120.
        list.performItemClick(first, 20, 20);
        await(() -> !server.sent("getClanProfile").isEmpty());
        assertEquals(120, server.sent("getClanProfile").get(0)[0]);
    }

    @Test
    public void clanChatSendsAndShowsMessages() throws Exception {
        GameActivity game = startGame(clanTeam(2));
        View page = fragment(game.clanTab.getChildFragmentManager().getFragments(), ClanChatTab.class).getView();
        EditText input = page.findViewById(R.id.messageET);
        // Blank input sends nothing. The next text is sent trimmed with its space runs collapsed,
        // and the box is cleared at once.
        input.setText("   ");
        page.findViewById(R.id.sendBtn).performClick();
        input.setText("  hello   there ");
        page.findViewById(R.id.sendBtn).performClick();
        assertEquals("", input.getText().toString());
        await(() -> server.sent("sendClanChatMessage").size() == 1);
        // Checked after settle(), so a late second send would show in the count.
        settle();
        assertEquals(Arrays.asList("hello there"), Arrays.asList(server.sent("sendClanChatMessage").get(0)));

        // Club 2 with post 0, the player's club 1 with post 2, then a system line from club 3; the
        // player's own message is laid out with the message arrow.
        server.push("ClanChatMessage", chat(1, 2, "Second", 0, "hi all"));
        server.push("ClanChatMessage", chat(2, 1, "My Club", 2, "hello there"));
        server.push("ClanSysMessage", chat(3, 3, "Third", 1, "Third joined"));
        await(() -> chatList(game).getAdapter().getCount() == 3);
        View other = chatRow(game, 0);
        assertEquals("Second|hi all|" + str(R.string.clanPost_Member), t(other, R.id.clubName) + "|" + t(other, R.id.content) + "|" + t(other, R.id.clanPost));
        View mine = chatRow(game, 1);
        assertTrue(mine.findViewById(R.id.messageBox_arrow) != null);
        assertEquals(str(R.string.clanPost_Leader), t(mine, R.id.clanPost));
        View sys = chatRow(game, 2);
        assertEquals("Third|Third joined", t(sys, R.id.clubName) + "|" + t(sys, R.id.message));
        // The system row shows a date taken from stime.
        assertFalse(t(sys, R.id.sDate).isEmpty());
    }

    @Test
    public void leaderAcceptsAndRefusesJoinRequests() throws Exception {
        GameActivity game = startGame(clanTeam(2));
        server.push("ClanJoinMessage", joinRequest(10, 5, "Newcomer"));
        server.push("ClanJoinMessage", joinRequest(11, 6, "Latecomer"));
        await(() -> chatList(game).getAdapter().getCount() == 2);
        View request = chatRow(game, 0);
        assertEquals("Newcomer|" + ascii(G.LeagueName(game, 2)) + "|700|let me in", t(request, R.id.clubName) + "|"
                + t(request, R.id.leagueName) + "|" + t(request, R.id.clubPoints) + "|" + t(request, R.id.message));
        // Accepting disables both buttons of that row until the server answers.
        request.findViewById(R.id.acceptBtn).performClick();
        assertFalse(request.findViewById(R.id.acceptBtn).isEnabled());
        assertFalse(request.findViewById(R.id.cancelBtn).isEnabled());
        chatRow(game, 1).findViewById(R.id.cancelBtn).performClick();
        await(() -> server.sent("checkClanJoinReq").size() == 2);
        // Each answer sends the request id, with true to accept and false to refuse.
        assertEquals(Arrays.asList(10, true), Arrays.asList(server.sent("checkClanJoinReq").get(0)));
        assertEquals(Arrays.asList(11, false), Arrays.asList(server.sent("checkClanJoinReq").get(1)));
        // A row leaves only when the server pushes removeClanReq; the refused request 11 stays
        // until its own removal.
        server.push("removeClanReq", 10);
        await(() -> chatList(game).getAdapter().getCount() == 1);
        assertEquals("Latecomer", t(chatRow(game, 0), R.id.clubName));

        while (game.teamData.Clan.clubs.size() < 30) game.teamData.Clan.clubs.add(new ir.obrorio.cluby.models.ClubModel(99, "Filler"));
        // With 30 clubs the clan is full, so accepting fails before any request and the button
        // stays enabled.
        View full = chatRow(game, 0);
        full.findViewById(R.id.acceptBtn).performClick();
        assertEquals(str(R.string.clanIsFullError), toast());
        assertTrue(full.findViewById(R.id.acceptBtn).isEnabled());
    }

    @Test
    public void clanProfileShowsClubsAndSendsAJoinRequest() throws Exception {
        GameActivity game = startGame(team());
        // sendClanJoinReq answers 1, which shows as a sent request.
        answerProfiles(request -> new Object[]{profile(8, 1000, 2)});
        server.answer("sendClanJoinReq", "sendClanJoinReqStat", 1);
        View profile = clanProfile(game, 8);
        assertEquals(8, server.sent("getClanProfile").get(0)[0]);
        // 2 / 30 is the club count against a cap of 30.
        assertEquals("Tigers|5,000|" + str(R.string.clanRankPrefix) + "5|2 / 30|" + str(R.string.clanMinPointsPrefix) + "1,000",
                t(profile, R.id.clanName) + "|" + t(profile, R.id.clanPoints) + "|" + t(profile, R.id.clanRank) + "|"
                        + t(profile, R.id.clubsCount) + "|" + t(profile, R.id.joinStatus));
        clanDialogFragment dialogF = fragment(game.getSupportFragmentManager().getFragments(), clanDialogFragment.class);
        await(() -> fragment(dialogF.getChildFragmentManager().getFragments(), clanProfileClubsTab.class) != null);
        ListView clubs = fragment(dialogF.getChildFragmentManager().getFragments(), clanProfileClubsTab.class).getView().findViewById(R.id.clanClubs);
        View row = clubs.getAdapter().getView(0, null, clubs);
        assertEquals("Club 0|" + str(R.string.clanPost_Leader) + "|900", t(row, R.id.clubName) + "|" + t(row, R.id.clubPost) + "|" + t(row, R.id.clubPoints));
        assertEquals(View.INVISIBLE, clubs.getAdapter().getView(1, null, clubs).findViewById(R.id.clubPost).getVisibility());
        // Position 1 is Club 1, id 21.
        clubs.performItemClick(row, 1, 1);
        await(() -> !server.sent("getClubProfile").isEmpty());
        assertEquals(21, server.sent("getClubProfile").get(0)[0]);

        profile.findViewById(R.id.joinBtn).performClick();
        // Cancel closes the join dialog without sending a request.
        dialog().findViewById(R.id.cancel).performClick();
        assertFalse(dialog().isShowing());
        profile.findViewById(R.id.joinBtn).performClick();
        Dialog join = dialog();
        ((EditText) join.findViewById(R.id.messageET)).setText("  please   accept ");
        join.findViewById(R.id.submit).performClick();
        await(() -> !join.isShowing());
        // The message is trimmed and its space runs collapsed, as in chat.
        assertEquals(Arrays.asList(8, "please accept"), Arrays.asList(server.sent("sendClanJoinReq").get(0)));
        assertEquals(str(R.string.clanJoinReqSent), toast());
    }

    @Test
    public void joinChecksPointsRoomAndRepeatedRequests() throws Exception {
        GameActivity game = startGame(team());
        AtomicInteger asked = new AtomicInteger();
        answerProfiles(request -> new Object[]{
                asked.incrementAndGet() == 1 ? profile(8, 1300, 2) : asked.get() == 2 ? profile(8, 0, 30) : profile(8, 0, 2)});
        // Reply 0 shows as a request already sent.
        server.answer("sendClanJoinReq", "sendClanJoinReqStat", 0);
        clanProfile(game, 8).findViewById(R.id.joinBtn).performClick();
        assertEquals(str(R.string.clanJoinNotEnoughPointsError), toast());
        clanProfile(game, 8).findViewById(R.id.joinBtn).performClick();
        assertEquals(str(R.string.clanIsFullError), toast());
        clanProfile(game, 8).findViewById(R.id.joinBtn).performClick();
        Dialog join = dialog();
        join.findViewById(R.id.submit).performClick();
        await(() -> !join.isShowing());
        // A message box left untouched is sent as an empty string.
        assertEquals(Arrays.asList(8, ""), Arrays.asList(server.sent("sendClanJoinReq").get(0)));
        assertEquals(str(R.string.clanJoinReqAlreadySent), toast());
    }
}
