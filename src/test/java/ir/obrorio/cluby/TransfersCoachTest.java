/*
 * Drives the coach page of the transfers tab through hiring, on a game started from a team whose
 * config holds five coaches. The helpers ask the list adapter for one bound row at a time and
 * click its buy button. That click opens the dialog which the shared dialog() lookup returns. The
 * tests then check what the page and the dialog show, what the fake server recorded and what
 * changed in the team data.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class TransfersCoachTest extends ManageBase {

    /**
     * Five coaches {strategy, points, from division, currency, price}: division 3 for 40 gems,
     * division 1 (locked for division 2), the premier division (not listed), all clubs, division 12.
     */
    private static JSONObject coaches() throws Exception {
        JSONObject t = team();
        t.getJSONObject("gameConfig").put("coachesConfig", new JSONArray(
                "[[2, 900, 3, 1, 40], [1, 500, 1, 0, 30000], [0, 950, 0, 1, 60], [4, 114, -1, 0, 37000], [3, 300, 12, 0, 200000]]"));
        return t;
    }

    private static ListView list(GameActivity game) {
        return game.transfersTab.buyCoachTab.getView().findViewById(R.id.buySearchResults);
    }

    private static View row(GameActivity game, int position) {
        // getView gets no recycled view, so each call binds a fresh row rather than returning the
        // one on screen.
        return list(game).getAdapter().getView(position, null, list(game));
    }

    private static Dialog open(GameActivity game, int position) {
        row(game, position).findViewById(R.id.coachBuyBtn).performClick();
        return dialog();
    }

    @Test
    public void hiresACoach() throws Exception {
        GameActivity game = startGame(coaches());
        View v = game.transfersTab.buyCoachTab.getView();
        // answer is handed the request name and its reply name before the dialog sends buyCoach.
        answer("buyCoach", "buyCoachStat");
        assertEquals(View.VISIBLE, v.findViewById(R.id.noCoachLabel).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.expireContainer).getVisibility());
        // Five entries minus the premier-division coach leave four rows.
        assertEquals(4, list(game).getAdapter().getCount());
        View locked = row(game, 1);
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.coachBuyBtn).getVisibility());
        assertEquals("League: " + G.LeagueName(game, 1), text(locked, R.id.lockInfo));
        assertEquals("Coach 4", text(row(game, 2), R.id.coachName));

        Dialog buy = open(game, 0);
        View d = buy.getWindow().getDecorView();
        assertEquals("Coach 1", text(d, R.id.coachName));
        assertEquals("From league: " + G.LeagueName(game, 3), text(d, R.id.coachBuyLimit));
        assertEquals("900", text(d, R.id.coachPoints));
        assertEquals("Short passing", text(d, R.id.coachFavStrategy));
        assertEquals(game.numberFormat.format(40), text(d, R.id.price));
        d.findViewById(R.id.submitBuy).performClick();
        assertEquals("Do you want to hire this coach?", confirm());
        waitFor(() -> !buy.isShowing());
        // The request carries the coach's index in coachesConfig, here 0 for the first entry.
        assertEquals(0, server.sent("buyCoach").get(0)[0]);
        assertEquals("The coach was hired.", toast());
        // The coach cost 40 gems and 10 are left, so the team started with 50.
        assertEquals(10, game.teamData.Gems);
        assertEquals(View.GONE, v.findViewById(R.id.noCoachLabel).getVisibility());
        assertEquals("Coach 1", text(v, R.id.coachName));
        assertEquals("900", text(v, R.id.coachPoints));
        assertEquals("14 days", text(v, R.id.coachExpireRemaining));
    }

    @Test
    public void showsTheHiredCoachAndChecksTheBalance() throws Exception {
        // coach 3 is the index of the fourth entry, hence Coach 4 with strategy 4, Wing play. A
        // remaining 7200 reads as 2 hours, 7200 / 3600.
        GameActivity game = startGame(coaches().put("coach", 3).put("coachExpireRemaining", 7200));
        View v = game.transfersTab.buyCoachTab.getView();
        assertEquals("Coach 4", text(v, R.id.coachName));
        assertEquals("Wing play", text(v, R.id.coachFavStrategy));
        assertEquals("2 hours", text(v, R.id.coachExpireRemaining));

        assertEquals("Available to all clubs", text(open(game, 2).getWindow().getDecorView(), R.id.coachBuyLimit));
        // 200,000 coins, there are 100,000
        Dialog buy = open(game, 3);
        buy.findViewById(R.id.submitBuy).performClick();
        assertEquals("You do not have enough money.", toast());
        // The no-money case leaves the buy dialog open and still the latest dialog.
        assertTrue(dialog() == buy);

        // hiring another asks to replace the coach; cancelled, nothing is sent
        open(game, 0).findViewById(R.id.submitBuy).performClick();
        AlertDialog replace = (AlertDialog) dialog();
        assertEquals("You already have a coach. Replace them with this one?",
                ((android.widget.TextView) replace.findViewById(android.R.id.message)).getText().toString());
        replace.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // settle runs before the checks, so a request sent late would already be in server.sent.
        settle();
        assertFalse(replace.isShowing());
        assertTrue(server.sent("buyCoach").isEmpty());
        // The hired coach is unchanged after the cancel.
        assertEquals(3, game.teamData.coachID);
    }
}
