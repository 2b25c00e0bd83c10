/*
 * Tests the wall page inside the my-club tab: reading posts, opening a poster's profile, the help
 * dialog, adding a post, and a post pushed by the server. wall waits until the fragments exist
 * before it returns the page's view. shows searches a view tree by text for the cases where no id
 * is used.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WallTest extends GameTest {

    /** The wall page of the my-club tab, once it is built. */
    static View wall(GameActivity game) throws Exception {
        // A one-element array holds the result because the lambda can only write through a
        // captured reference. waitFor polls until the last FirstTab holds a last WallTab whose
        // view exists.
        WallTab[] wall = new WallTab[1];
        waitFor(() -> {
            FirstTab first = ProfileTest.last(game.getSupportFragmentManager().getFragments(), FirstTab.class);
            return first != null && (wall[0] = ProfileTest.last(first.getChildFragmentManager().getFragments(), WallTab.class)) != null
                    && wall[0].getView() != null;
        });
        return wall[0].getView();
    }

    /**
     * A depth-first search for any TextView whose whole text equals the given string; a partial
     * match does not count.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void showsTheClubsWallAndItsHelp() throws Exception {
        GameActivity game = startGame(team());
        View wall = wall(game);
        ListView list = wall.findViewById(R.id.wallsLV);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Hello", text(row, R.id.title));
        assertEquals("First post", text(row, R.id.content));
        assertEquals("League: " + game.getString(R.string.leagueDVName, 1), text(row, R.id.leagueName));
        // Clicking the poster's club name requests that club's profile, id 2.
        row.findViewById(R.id.clubName).performClick();
        waitFor(() -> server.sent("getClubProfile").size() == 1);
        assertEquals(2, server.sent("getClubProfile").get(0)[0]);

        wall.findViewById(R.id.helpBtn).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // The help text is found by walking the dialog's whole view tree, since the test looks for
        // it by text only.
        assertTrue(help.isShowing() && shows(help.getWindow().getDecorView(), "Post one message a day on the wall."));
    }

    @Test
    public void addsAPostButNotAnEmptyOne() throws Exception {
        GameActivity game = startGame(team());
        View wall = wall(game);
        wall.findViewById(R.id.addWall).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.titleET)).setText("  ");
        ((EditText) d.findViewById(R.id.contentET)).setText("Some  news");
        // A title of spaces only counts as not filled, even though the content has text.
        d.findViewById(R.id.submit).performClick();
        assertEquals(game.getString(R.string.fieldsNotFilledError), toast());
        ((EditText) d.findViewById(R.id.titleET)).setText(" Big   day ");
        d.findViewById(R.id.submit).performClick();
        ProfileTest.reply(server, "addWall", 1, "addWallStat", 1);
        waitFor(() -> !d.isShowing());
        assertEquals(1, server.sent("addWall").size());
        // Both fields are trimmed and runs of spaces inside them collapse to one. So " Big   day "
        // is sent as "Big day" and "Some  news" as "Some news".
        assertArrayEquals(new Object[]{"Big day", "Some news"}, server.sent("addWall").get(0));
        assertEquals(game.getString(R.string.postWallSuccess), toast());
        // After today's post, the add container hides and the team's wallsentToday flag turns
        // true.
        assertEquals(View.GONE, wall.findViewById(R.id.addWallCTR).getVisibility());
        assertTrue(game.teamData.wallsentToday);
    }

    @Test
    public void appendsAPushedPostAndHidesAddingAfterTodaysPost() throws Exception {
        // With wallsentToday already true, adding is hidden from the start.
        GameActivity game = startGame(team().put("wallsentToday", true));
        View wall = wall(game);
        assertEquals(View.GONE, wall.findViewById(R.id.addWallCTR).getVisibility());
        ListView list = wall.findViewById(R.id.wallsLV);
        // A pushed newWall is appended after the team's one post, at position 1. It is announced
        // with the poster's club name.
        server.push("newWall", new JSONObject().put("stime", 1765000000).put("title", "News").put("content", "We won")
                .put("club", 3).put("name", "Blue Eagles").put("dv", 3));
        waitFor(() -> list.getCount() == 2);
        assertEquals("We won", text(list.getAdapter().getView(1, null, list), R.id.content));
        assertEquals("Blue Eagles posted on the wall.", toast());
        assertEquals(2, game.teamData.WallPosts.size());
    }
}
