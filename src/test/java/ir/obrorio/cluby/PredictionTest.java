/*
 * Drives the match prediction page inside FirstTab under Robolectric. Server answers supply match
 * JSON; list rows are bound directly and tapped to open the prediction dialog. The checks cover
 * labels, backgrounds, seek-bar state, toasts and the predictMatch requests. The seek bar carries
 * the predicted goal difference plus 4, so progress 6 sends 2 and a saved difference of -2 reopens
 * at 2. One test adds the page by hand, detaches it while its first request is pending and
 * reattaches it, expecting a second request. Another covers a refused late prediction and the
 * outcome message of each closed match.
 */
package ir.obrorio.cluby;

import static ir.obrorio.cluby.HomeTabTest.late;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public class PredictionTest extends Screens {

    /** The FirstTab page (prediction, wall, global chat, home), once built. */
    static FirstTab firstTab(GameActivity game) throws InterruptedException {
        // A one-slot array lets the lambda record the match. waitFor polls until a FirstTab with a
        // built view is among the activity's fragments.
        FirstTab[] found = new FirstTab[1];
        waitFor(() -> {
            for (Fragment f : game.getSupportFragmentManager().getFragments())
                if (f instanceof FirstTab && f.getView() != null) found[0] = (FirstTab) f;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * club2 reuses the match id while club1 is always 11, and bonusType is id % 2, so 900 gives 0
     * and 911 gives 1. A negative c1goals marks an unplayed match: played is 0 and no goals are
     * written. A null predicted leaves out last_prediction_diff.
     */
    private static JSONObject match(int id, boolean available, Integer predicted, int c1goals, int c2goals) throws Exception {
        JSONObject m = new JSONObject().put("id", id).put("type", 0).put("club1", 11).put("club1name", "Home " + id)
                .put("club2", id).put("club2name", "Away " + id).put("bonusValue", 500).put("bonusType", id % 2)
                .put("prediction_available", available).put("played", c1goals < 0 ? 0 : 1).put("mtime", 1766000000);
        if (predicted != null) m.put("last_prediction_diff", predicted);
        return c1goals < 0 ? m : m.put("c1goals", c1goals).put("c2goals", c2goals);
    }

    /** Opens the prediction page with these matches and returns its list. */
    private RecyclerView open(GameActivity game, JSONArray matches) throws Exception {
        // The second array lists only club 11, the home club of every match. The first row shows a
        // bitmap for the home avatar and none for the away one.
        server.answer("getPredictionMatches", "getPredictionMatchesRes", matches, new JSONArray().put(new JSONArray().put(11).put("0")));
        FirstTab first = firstTab(game);
        BetTab bet = child(first, BetTab.class);
        ((ViewPager) first.getView().findViewById(R.id.ltPager)).setCurrentItem(0);
        // After page 0 is selected, the list gets an adapter once the reply is handled; exactly
        // one request and a hidden spinner are expected.
        RecyclerView list = bet.getView().findViewById(R.id.rv_bet);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, server.sent("getPredictionMatches").size());
        assertEquals(View.GONE, bet.getView().findViewById(R.id.loadingSpinner).getVisibility());
        return list;
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding a fresh holder gives the row's current state without a layout pass, for any
        // position whether on screen or not.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static Dialog tap(RecyclerView list, int position) {
        // Clicking the bound item view opens the dialog, taken as the latest one shown.
        row(list, position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String label(Dialog dialog, int id) {
        return latin(((TextView) dialog.findViewById(id)).getText());
    }

    @Test
    public void listsMatchesAndSubmitsAPrediction() throws Exception {
        server.answer("predictMatch", "predictMatchRes", 1);
        GameActivity game = startGame(team());
        // Match 900 is open, unplayed and has no prediction; 901 is closed, predicted 1 and ended
        // 2-1.
        RecyclerView list = open(game, new JSONArray().put(match(900, true, null, -1, 0)).put(match(901, false, 1, 2, 1)));

        View open = row(list, 0);
        assertEquals("Home 900", text(open, R.id.C1_Name));
        assertEquals("Away 900", text(open, R.id.C2_Name));
        assertNotNull(((BitmapDrawable) ((ImageView) open.findViewById(R.id.C1_Avatar)).getDrawable()).getBitmap());
        assertNull(((BitmapDrawable) ((ImageView) open.findViewById(R.id.C2_Avatar)).getDrawable()).getBitmap());
        // Unplayed rows hide the goals as INVISIBLE, and rows without a saved prediction hide the
        // predicted box.
        assertEquals(View.INVISIBLE, open.findViewById(R.id.club0_goals).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.predictedBox).getVisibility());
        assertEquals(R.drawable.param_bg1, background(open));
        View played = row(list, 1);
        assertEquals("2", text(played, R.id.club0_goals));
        // At 2-1 the home goals take the win background and the away goals the lose one.
        assertEquals(R.drawable.goals_bg_win, background(played.findViewById(R.id.club0_goals)));
        assertEquals(R.drawable.goals_bg_lose, background(played.findViewById(R.id.club1_goals)));
        assertEquals(R.drawable.param_bg1_dark, background(played));
        assertEquals(View.VISIBLE, played.findViewById(R.id.predictedBox).getVisibility());

        Dialog dialog = tap(list, 0);
        // Match 900 has bonusType 0, which shows the coin image.
        assertEquals("500", label(dialog, R.id.bonus_value));
        assertEquals(R.drawable.coin_1, background(dialog.findViewById(R.id.reward_bet)));
        SeekBar bar = dialog.findViewById(R.id.seek_bar);
        // Progress 0 is difference -4, an away win by more than 3. Progress 4 is a draw, and
        // progress 6 is +2, a home win by 2 goals.
        bar.setProgress(0);
        assertEquals("Away win", label(dialog, R.id.tv_dialog_bet1));
        assertEquals("By more than 3 goals", label(dialog, R.id.tv_dialog_bet2));
        bar.setProgress(4);
        assertEquals("Draw", label(dialog, R.id.tv_dialog_bet1));
        assertEquals("=", label(dialog, R.id.tv_dialog_bet2));
        bar.setProgress(6);
        assertEquals("Home win", label(dialog, R.id.tv_dialog_bet1));
        assertEquals("By 2 goals", label(dialog, R.id.tv_dialog_bet2));

        dialog.findViewById(R.id.btn_bet_dialog).performClick();
        waitFor(() -> !dialog.isShowing());
        // The request carries the match id and the difference, 6 - 4 = 2. After success the row
        // shows its predicted box, and reopening restores progress 6.
        assertArrayEquals(new Object[]{900, 2}, server.sent("predictMatch").get(0));
        assertEquals("Your prediction was saved.", toast());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.predictedBox).getVisibility());
        assertEquals(6, ((SeekBar) tap(list, 0).findViewById(R.id.seek_bar)).getProgress());
    }

    @Test
    public void aPageMadeVisibleBeforeItsViewAsksWhenTheViewIsMadeAndAgainWhenTheReplyFindsNoView() throws Exception {
        // The reply is built through late from HomeTabTest and holds one open match and an empty
        // second array.
        server.answer("getPredictionMatches", "getPredictionMatchesRes", late(request -> new Object[]{
                new JSONArray().put(match(900, true, null, -1, 0)), new JSONArray()}));
        GameActivity game = startGame(team());
        FragmentManager fragments = game.getSupportFragmentManager();
        BetTab bet = new BetTab();
        bet.setMenuVisibility(true); // as a pager makes a page primary before adding it
        // With menu visibility already set, the page should ask for matches as soon as its view is
        // created.
        fragments.beginTransaction().add(bet, "bet").commitNow();
        AtomicBoolean replied = new AtomicBoolean();
        // Registered before detaching, so the test knows when the reply has come in while the page
        // has no view.
        game.socket.once("getPredictionMatchesRes", args -> replied.set(true));
        fragments.beginTransaction().detach(bet).commitNow();
        waitFor(replied::get);
        settle();

        // Reattaching builds a new view. Its list fills only after a second request, making two in
        // total.
        fragments.beginTransaction().attach(bet).commitNow();
        waitFor(() -> ((RecyclerView) bet.getView().findViewById(R.id.rv_bet)).getAdapter() != null);
        assertEquals(2, server.sent("getPredictionMatches").size());
    }

    @Test
    public void closedPredictionsShowTheirOutcomeAndALateOneExpires() throws Exception {
        // Every prediction is answered -1, shown as the time-over toast.
        server.answer("predictMatch", "predictMatchRes", -1);
        GameActivity game = startGame(team());
        // Worked outcomes: 911 predicted 1 and ended 2-1, right; 912 predicted 0 and ended 3-0,
        // wrong; 913 predicted 4 and ended 6-1, a five-goal margin, right. 914 predicted -2 and is
        // unplayed; 915 has no prediction and is unplayed.
        RecyclerView list = open(game, new JSONArray().put(match(910, true, null, -1, 0))
                .put(match(911, false, 1, 2, 1)).put(match(912, false, 0, 3, 0)).put(match(913, false, 4, 6, 1))
                .put(match(914, false, -2, -1, 0)).put(match(915, false, null, -1, 0)));

        Dialog late = tap(list, 0);
        // With the bar untouched the request sends difference 0. The refusal keeps the dialog open
        // and leaves the row without a predicted box.
        late.findViewById(R.id.btn_bet_dialog).performClick();
        waitFor(() -> "Prediction time is over.".equals(toast()));
        assertArrayEquals(new Object[]{910, 0}, server.sent("predictMatch").get(0));
        assertTrue(late.isShowing());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.predictedBox).getVisibility());
        late.dismiss();

        String[] outcomes = {"Your prediction was right!", "Your prediction was wrong.", "Your prediction was right!",
                "Prediction time is over. Wait for the result."};
        // Positions 1 to 4 are matches 911 to 914, and each closed dialog disables the bar and
        // hides the submit button.
        for (int i = 0; i < 4; i++) {
            Dialog dialog = tap(list, i + 1);
            assertEquals(outcomes[i], label(dialog, R.id.tvMessage));
            assertFalse(dialog.findViewById(R.id.seek_bar).isEnabled());
            assertEquals(View.GONE, dialog.findViewById(R.id.btn_bet_dialog).getVisibility());
            dialog.dismiss();
        }
        // Match 911 has bonusType 1, shown as the diamond image.
        assertEquals(R.drawable.diamond_1, background(tap(list, 1).findViewById(R.id.reward_bet)));
        // Match 914's saved -2 reopens at progress -2 + 4 = 2.
        assertEquals(2, ((SeekBar) tap(list, 4).findViewById(R.id.seek_bar)).getProgress());

        // A closed match never predicted hides the bar, the description and the button. Only the
        // one request from match 910 was ever sent.
        Dialog expired = tap(list, 5);
        assertEquals("Prediction time is over.", label(expired, R.id.tvMessage));
        assertEquals(View.GONE, expired.findViewById(R.id.seek_bar).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.predictionDescBox).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.btn_bet_dialog).getVisibility());
        assertEquals(1, server.sent("predictMatch").size());
    }
}
