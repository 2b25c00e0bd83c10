/*
 * Robolectric tests of the league tab's child fragments: the table with its bonuses, the league
 * match list, the league chat and the MrGoal top scorers. Each test starts the game from team
 * JSON, sometimes after editing its league, matches or gameConfig, finds a child fragment with
 * child(), and checks texts, backgrounds and list rows. One test removes the league and checks
 * that every league page and the friendly cup show the no-league state.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import ir.obrorio.cluby.models.ChatMessageModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class LeagueTest extends Screens {

    @Test
    public void tableShowsTheStandingsAndBonuses() throws Exception {
        GameActivity game = startGame(team());
        View table = child(game.leagueTab, LeagueTable.class).getView();

        // The default team is in league 2, group 1.
        assertEquals("League: Division 2 group 1", text(table, R.id.leagueTitle));
        assertEquals("190,000", text(table, R.id.club1bonus));
        assertEquals("43", text(table, R.id.club2bonusGems));
        assertEquals("80,000", text(table, R.id.club3bonus));
        // In both table tests the draw bonus is 40% of the win bonus: 27,000 × 0.4 = 10,800 and
        // 3,000 × 0.4 = 1,200.
        assertEquals("27,000", text(table, R.id.winBonus));
        assertEquals("10,800", text(table, R.id.drawBonus));

        LinearLayout rows = table.findViewById(R.id.league_table);
        assertEquals(4, rows.getChildCount());
        assertEquals("My Club", text(rows.getChildAt(0), R.id.clubName));
        assertEquals("7", text(rows.getChildAt(0), R.id.clubScore));
        assertEquals("+4", text(rows.getChildAt(0), R.id.clubGoalsDiff));
        assertEquals("-5", text(rows.getChildAt(3), R.id.clubGoalsDiff));
        // Of the four rows, the first gets the rise background, the last the fall background and
        // the middle two the plain one.
        assertEquals(R.drawable.ltable_rise_bg, background(rows.getChildAt(0)));
        assertEquals(R.drawable.param_bg1_dark, background(rows.getChildAt(1)));
        assertEquals(R.drawable.param_bg1_dark, background(rows.getChildAt(2)));
        assertEquals(R.drawable.ltable_fall_bg, background(rows.getChildAt(3)));
        assertEquals(3, rows.getChildAt(2).getTag());

        table.findViewById(R.id.otherLeaguesBonuses).performClick();
        ListView leagues = ShadowDialog.getLatestDialog().findViewById(R.id.leagues);
        // The default config lists 14 leagues, with Premier league first.
        assertEquals(14, leagues.getAdapter().getCount());
        View premier = row(leagues, 0);
        assertEquals("League: Premier league", text(premier, R.id.leagueName));
        assertEquals("260,000", text(premier, R.id.club1bonus));
        assertEquals("100", text(premier, R.id.club1bonusGems));
        assertEquals("14,800", text(premier, R.id.drawBonus));
    }

    @Test
    public void configReplacesTheBonusTables() throws Exception {
        JSONObject team = team();
        // The team is in league 2, so index 2 of each array is used: 3,000 as the win bonus,
        // [[13,14],[15,16],[17,18]] giving 13 coins for first and 18 gems for third, and [7,8,9]
        // giving 8 for second in MrGoal.
        team.getJSONObject("gameConfig").put("matchBonuses", new JSONArray("[5000, 4000, 3000]"))
                .put("leagueBonuses", new JSONArray("[[[1,2],[3,4],[5,6]],[[7,8],[9,10],[11,12]],[[13,14],[15,16],[17,18]]]"))
                .put("mr_goal_bonuses", new JSONArray("[[1,2,3],[4,5,6],[7,8,9]]"));
        GameActivity game = startGame(team);
        View table = child(game.leagueTab, LeagueTable.class).getView();
        assertEquals("13", text(table, R.id.club1bonus));
        assertEquals("18", text(table, R.id.club3bonusGems));
        assertEquals("3,000", text(table, R.id.winBonus));
        assertEquals("1,200", text(table, R.id.drawBonus));
        table.findViewById(R.id.otherLeaguesBonuses).performClick();
        // The other-leagues dialog lists one row per leagueBonuses entry, 3 here.
        assertEquals(3, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.leagues)).getAdapter().getCount());

        View mrGoal = child(game.leagueTab, MrGoalTab.class).getView();
        assertEquals("8", text(mrGoal, R.id.club2bonus));
    }

    @Test
    public void withoutALeagueEveryLeaguePageSaysSo() throws Exception {
        JSONObject team = team();
        // League 0 with no messages, and only the third match of the default list is kept.
        team.put("league", 0).put("leagueMessages", new JSONArray());
        JSONArray matches = new JSONArray();
        matches.put(team.getJSONArray("matches").getJSONObject(2));
        team.put("matches", matches);
        GameActivity game = startGame(team);

        View table = child(game.leagueTab, LeagueTable.class).getView();
        assertEquals(View.VISIBLE, table.findViewById(R.id.noLeagueLabel).getVisibility());
        assertEquals(View.GONE, table.findViewById(R.id.bonusesContainer).getVisibility());
        assertEquals(View.GONE, table.findViewById(R.id.otherLeaguesBonuses).getVisibility());
        assertEquals(0, ((LinearLayout) table.findViewById(R.id.league_table)).getChildCount());

        View matchesTab = child(game.leagueTab, LeagueMatchesTab.class).getView();
        assertEquals(View.VISIBLE, matchesTab.findViewById(R.id.noLeagueLabel).getVisibility());
        View mrGoal = child(game.leagueTab, MrGoalTab.class).getView();
        assertEquals(View.GONE, mrGoal.findViewById(R.id.bonusesContainer).getVisibility());
        View chat = child(game.leagueTab, LeagueChatTab.class).getView();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.noLeagueLabel).getVisibility());
        int before = ((ListView) chat.findViewById(R.id.messagesContainer)).getAdapter().getCount();
        // A pushed league message is not appended while there is no league; settle lets the push
        // be handled before the counts are compared.
        server.push("LeagueChatMessage", new JSONObject().put("stime", 1765000000).put("club", 2).put("content", "x"));
        settle();
        assertEquals(before, ((ListView) chat.findViewById(R.id.messagesContainer)).getAdapter().getCount());

        waitFor(() -> game.friendlyCupTab.getView() != null);
        // The friendly cup tab's view appears later, hence the wait; creating a cup also needs a
        // league.
        game.friendlyCupTab.container.findViewById(R.id.createCupBtn).performClick();
        assertEquals("You need a league to join a cup.", toast());
    }

    @Test
    public void matchesShowScoresAndATapOpensTheMatch() throws Exception {
        GameActivity game = startGame(team());
        ListView list = child(game.leagueTab, LeagueMatchesTab.class).getView().findViewById(R.id.LeagueMatchesLV);
        // The list holds two league matches.
        assertEquals(2, list.getAdapter().getCount());

        View unplayed = row(list, 0);
        assertEquals("Blue Eagles", text(unplayed, R.id.C1_Name));
        // The unplayed row hides the goal count and uses the light background; the played 2–1 row
        // marks winner's and loser's goals and uses the dark background.
        assertEquals(View.INVISIBLE, unplayed.findViewById(R.id.club0_goals).getVisibility());
        assertEquals(R.drawable.param_bg1, background(unplayed.findViewById(R.id.container)));

        View played = row(list, 1);
        assertEquals("My Club", text(played, R.id.C1_Name));
        assertEquals("Red Lions", text(played, R.id.C2_Name));
        assertEquals("2", text(played, R.id.club0_goals));
        assertEquals("1", text(played, R.id.club1_goals));
        assertEquals(R.drawable.goals_bg_win, background(played.findViewById(R.id.club0_goals)));
        assertEquals(R.drawable.goals_bg_lose, background(played.findViewById(R.id.club1_goals)));
        assertEquals(R.drawable.param_bg1_dark, background(played.findViewById(R.id.container)));

        // Tapping the played row sends getMatch with 0 and match id 501 and shows a dialog.
        list.performItemClick(played, 1, 1);
        waitFor(() -> !server.sent("getMatch").isEmpty());
        assertArrayEquals(new Object[]{0, 501}, server.sent("getMatch").get(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leagueChatSendsAndAppendsPushedMessages() throws Exception {
        GameActivity game = startGame(team());
        View chat = child(game.leagueTab, LeagueChatTab.class).getView();
        ListView list = chat.findViewById(R.id.messagesContainer);
        EditText input = chat.findViewById(R.id.messageET);
        assertEquals("Good luck", text(row(list, 0), R.id.content));

        // A blank message sends nothing; "  hi    all " goes out trimmed with inner spaces
        // collapsed to "hi all", clears the input and adds no row until the server pushes one.
        input.setText("   ");
        chat.findViewById(R.id.sendBtn).performClick();
        input.setText("  hi    all ");
        chat.findViewById(R.id.sendBtn).performClick();
        waitFor(() -> !server.sent("sendLeagueChatMessage").isEmpty());
        settle();
        assertEquals(1, server.sent("sendLeagueChatMessage").size());
        assertEquals("hi all", server.sent("sendLeagueChatMessage").get(0)[0]);
        assertEquals("", input.getText().toString());
        assertEquals(1, list.getAdapter().getCount());

        // Pushed messages are appended in arrival order, not time order, so rows 1 to 4 are today,
        // three days ago, yesterday and a year ago.
        long now = System.currentTimeMillis() / 1000;
        server.push("LeagueChatMessage", new JSONObject().put("stime", now).put("club", 1).put("content", "today"));
        server.push("LeagueChatMessage", new JSONObject().put("stime", now - 3 * 86400).put("club", 3).put("content", "earlier"));
        server.push("LeagueChatMessage", new JSONObject().put("stime", now - 86400).put("club", 2).put("content", "yesterday"));
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        server.push("LeagueChatMessage", new JSONObject().put("stime", yearAgo.getTimeInMillis() / 1000).put("club", 3).put("content", "a year ago"));
        waitFor(() -> list.getAdapter().getCount() == 5);

        ChatMessageModel today = (ChatMessageModel) list.getAdapter().getItem(1);
        View mine = row(list, 1);
        // Club 1 is the player's club, so its message counts as mine and carries the club name.
        assertTrue(today.isMine());
        assertEquals("today", text(mine, R.id.content));
        assertEquals("My Club", text(mine, R.id.clubName));
        // Today shows the time only, yesterday gets a "Yesterday" prefix, and older messages get
        // the weekday before the time.
        assertEquals(latin(today.getDate().HSformat()), text(mine, R.id.sDate));
        ChatMessageModel earlier = (ChatMessageModel) list.getAdapter().getItem(2);
        assertEquals(latin(earlier.getDate().getStrWeekDay() + " " + earlier.getDate().HSformat()), text(row(list, 2), R.id.sDate));
        ChatMessageModel yesterday = (ChatMessageModel) list.getAdapter().getItem(3);
        assertEquals(latin("Yesterday " + yesterday.getDate().HSformat()), text(row(list, 3), R.id.sDate));
        // the same day of the month a year ago is not today
        ChatMessageModel yearAgoMessage = (ChatMessageModel) list.getAdapter().getItem(4);
        assertEquals(latin(yearAgoMessage.getDate().getStrWeekDay() + " " + yearAgoMessage.getDate().HSformat()), text(row(list, 4), R.id.sDate));
    }

    @Test
    public void mrGoalListsTheTopScorersAndTheirBonuses() throws Exception {
        GameActivity game = startGame(team());
        View mrGoal = child(game.leagueTab, MrGoalTab.class).getView();
        // The default MrGoal bonuses for ranks 1 to 3 are 70, 47 and 31.
        assertEquals("70", text(mrGoal, R.id.club1bonus));
        assertEquals("47", text(mrGoal, R.id.club2bonus));
        assertEquals("31", text(mrGoal, R.id.club3bonus));

        ListView players = mrGoal.findViewById(R.id.playersLV);
        assertEquals(10, players.getAdapter().getCount());
        // Row 1 holds the top scorer, with the age after its prefix and FW as the position label.
        View top = row(players, 1);
        assertEquals("Scorer 1", text(top, R.id.playerName));
        assertEquals("499", text(top, R.id.playerPower));
        assertEquals(game.getString(R.string.playerAgePrefix) + "25", text(top, R.id.playerOld));
        assertEquals("Red Lions", text(top, R.id.playerClub));
        assertEquals("9", text(top, R.id.playerGoals));
        assertEquals("FW", text(top, R.id.postIcon));

        mrGoal.findViewById(R.id.otherLeaguesBonuses).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView leagues = dialog.findViewById(R.id.leagues);
        assertEquals(14, leagues.getAdapter().getCount());
        // Row 13 is Division 13, whose third-place gem bonus is 6.
        assertEquals("League: Division 13", text(row(leagues, 13), R.id.leagueName));
        assertEquals("6", text(row(leagues, 13), R.id.club3bonusGems));
    }
}
