package ir.obrorio.cluby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends GameTest {

    /** The getClubProfileStat answer for club 2, "Red Lions". */
    static JSONObject profile() throws Exception {
        JSONObject player = team().getJSONArray("players").getJSONObject(3).put("price", 900);
        return new JSONObject().put("name", "Red Lions").put("Avatar", "0").put("points", 900)
                .put("clan", 0).put("post", "Coach").put("block_status", 0).put("following", false)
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

    static <T extends Fragment> T last(java.util.List<Fragment> fragments, Class<T> type) {
        T found = null;
        for (Fragment f : fragments) if (type.isInstance(f)) found = type.cast(f);
        return found;
    }

    /** Opens the profile of club cid as the program does and waits for the answer to be shown. */
    /**
     * Opens the profile of club cid as the program does; the server answers once the dialog is on
     * the screen (a real network answer comes after the first frame; the program drops one that
     * comes before).
     */
    profileDialogFragment open(GameActivity game, int cid, JSONObject answer) throws Exception {
        int asked = server.sent("getClubProfile").size();
        game.displayProfile(cid);
        profileDialogFragment[] f = new profileDialogFragment[1];
        waitFor(() -> server.sent("getClubProfile").size() > asked
                && (f[0] = last(game.getSupportFragmentManager().getFragments(), profileDialogFragment.class)).isVisible());
        assertEquals(cid, server.sent("getClubProfile").get(asked)[0]);
        server.push("getClubProfileStat", answer);
        waitFor(() -> f[0].getView().findViewById(R.id.profileContainer).getVisibility() == View.VISIBLE);
        return f[0];
    }

    /** The view of the profile page (tab) of the given class, after moving the pager to it. */
    static View page(profileDialogFragment profile, int index, Class<? extends Fragment> type) throws Exception {
        ((ViewPager) profile.getView().findViewById(R.id.pPager)).setCurrentItem(index);
        waitFor(() -> {
            Fragment f = last(profile.getChildFragmentManager().getFragments(), type);
            return f != null && f.getView() != null;
        });
        return last(profile.getChildFragmentManager().getFragments(), type).getView();
    }

    @Test
    public void showsTheClubProfileWithItsTabs() throws Exception {
        GameActivity game = startGame(team());
        profileDialogFragment profile = open(game, 2, profile());
        View v = profile.getView();
        assertEquals("Red Lions", text(v, R.id.clubName));
        assertEquals(game.numberFormat.format(1234), text(v, R.id.followersCount));
        assertEquals("3 wins", text(v, R.id.winsCount));
        assertEquals("Coach", text(v, R.id.clubPost));
        assertEquals(View.GONE, v.findViewById(R.id.clanBox).getVisibility());

        View club = page(profile, 3, ProfileClubTab.class);
        assertEquals("5", text(club, R.id.rank));
        assertEquals("Stadium (" + game.numberFormat.format(12000) + " seats)", text(club, R.id.stadiumLabel));
        assertEquals(game.numberFormat.format(game.gameUtils.fansCount(900, 12000)), text(club, R.id.fansCount));
        assertEquals(View.GONE, club.findViewById(R.id.noAwardLabel).getVisibility());
        club.findViewById(R.id.viewPost).performClick();
        Dialog post = ShadowDialog.getLatestDialog();
        assertEquals("First post", text(post.findViewById(R.id.content).getRootView(), R.id.content));

        View league = page(profile, 2, ProfileLeagueTab.class);
        assertEquals("League: " + game.getString(R.string.leagueDVNameWithGroup, 2, 1), text(league, R.id.leagueTitle));
        ListView table = league.findViewById(R.id.clubLeagueTable);
        View row = table.getAdapter().getView(3, null, table);
        assertEquals("Green Wolves", text(row, R.id.clubName));
        assertEquals("-5", text(row, R.id.clubGoalsDiff));

        View matches = page(profile, 1, ProfileMatchesTab.class);
        ListView list = matches.findViewById(R.id.clubLastMatches);
        assertEquals(View.GONE, matches.findViewById(R.id.noMatchLabel).getVisibility());
        assertEquals("2", text(list.getAdapter().getView(0, null, list), R.id.club1_goals));

        View players = page(profile, 0, ProfilePlayersTab.class);
        ListView squad = players.findViewById(R.id.clubPlayers);
        View p = squad.getAdapter().getView(0, null, squad);
        assertEquals("Player 3", text(p, R.id.playerName));
        assertEquals(View.VISIBLE, p.findViewById(R.id.forSaleIcon).getVisibility());
        squad.performItemClick(p, 0, 0);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("Red Lions", ((android.widget.TextView) card.findViewById(R.id.playerClub)).getText().toString());
    }
}
