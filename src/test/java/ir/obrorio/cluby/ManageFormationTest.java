/*
 * Drives the formation tab of a started game through its views: it taps and drags the player views
 * on the field, swaps a starter with a bench player, changes tactic and strategy, saves, and buys
 * energy drinks from a dialog. Each test builds a team with team(), starts the game, queues server
 * replies with answer() before the click that sends a request, and reads the request arguments
 * back with server.sent(). The field group lists the starters by power and then the bench, so
 * child indexes stand for players. Child 0 is Player 9, 7 is Player 2, 8 is Player 1, 9 is the
 * keeper, and 10 to 13 are the bench, with Player 13 at 10.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import ir.obrorio.cluby.models.PlayerModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ManageFormationTest extends ManageBase {

    /** The id -> spot entries ([id, 0|1|[x, y]]) of an updateFormation request. */
    private static String spots(JSONObject data) throws Exception {
        // Joins every [id, spot] pair into one space-separated string, so the asserts can search
        // it with contains() whatever the order, and a failed assert prints every pair as its
        // message.
        StringBuilder s = new StringBuilder();
        JSONArray pos = data.getJSONArray("playersPos");
        for (int i = 0; i < pos.length(); i++) s.append(pos.getJSONArray(i).toString()).append(' ');
        return s.toString();
    }

    @Test
    public void linesUpSwapsDragsAndSavesTheFormation() throws Exception {
        // The focus starts on the keeper, Player 0, and the drink tests later raise its 80%
        // energy.
        GameActivity game = startGame(team());
        View v = game.manageTab.formationTab.getView();
        ViewGroup field = v.findViewById(R.id.sfield);
        // ten starters first by power, then the four on the bench; the keeper has the focus
        assertEquals(14, field.getChildCount());
        assertEquals("Player 0", text(v, R.id.playerName));
        assertEquals("GK", text(v, R.id.playerPost));
        assertEquals("80%", text(v, R.id.energyPercent));

        v.findViewById(R.id.helpBtn).performClick();
        Dialog help = dialog();
        assertTrue(help.isShowing());
        assertTrue(texts(help).contains("Drag a player"));
        help.dismiss();

        // an unsaved swap is undone by reset
        v.findViewById(R.id.changePlayerBtn).performClick();
        // Pressing the swap button disables it until a second player is tapped, and the touch on
        // child 10 completes the swap and enables it again.
        assertFalse(v.findViewById(R.id.changePlayerBtn).isEnabled());
        touch(field.getChildAt(10), MotionEvent.ACTION_DOWN, 0, 0);
        assertTrue(v.findViewById(R.id.changePlayerBtn).isEnabled());
        // Reset gives the focus back to Player 0, which shows that the swap was never stored.
        v.findViewById(R.id.resetBtn).performClick();
        assertEquals("Player 0", text(v, R.id.playerName));

        // the best bench player (Player 13) takes the keeper's place, the keeper goes to the bench
        v.findViewById(R.id.changePlayerBtn).performClick();
        touch(field.getChildAt(10), MotionEvent.ACTION_DOWN, 0, 0);
        // the best starter (Player 9) is dragged past the top left corner of the field
        View striker = field.getChildAt(0);
        // A touch down on a starter both focuses it and starts the drag, and the MOVE and UP at
        // (-1000, -1000) drop it far outside the field.
        touch(striker, MotionEvent.ACTION_DOWN, 100, 100);
        assertEquals("Player 9", text(v, R.id.playerName));
        touch(striker, MotionEvent.ACTION_MOVE, -1000, -1000);
        touch(striker, MotionEvent.ACTION_UP, -1000, -1000);
        // a bench player cannot be dragged
        View bench = field.getChildAt(13);
        // The bench view's x is stored before the gesture so the test can prove that the MOVE and
        // UP left the view where it was.
        float benchX = bench.getX();
        touch(bench, MotionEvent.ACTION_DOWN, 0, 0);
        touch(bench, MotionEvent.ACTION_MOVE, 200, 200);
        touch(bench, MotionEvent.ACTION_UP, 200, 200);
        assertEquals(benchX, bench.getX(), 0);

        ((SeekBar) v.findViewById(R.id.tacticSeekBar)).setProgress(4);
        // Seek bar progress 4 and spinner index 3 are checked below to be sent unchanged as tactic
        // and strategy.
        assertEquals("Very attacking", text(v, R.id.tacticLabel));
        ((Spinner) v.findViewById(R.id.strategySpinner)).setSelection(3);

        // The reply is queued before the click so that the save request finds its answer.
        answer("updateFormation", "updateFormationStat");
        v.findViewById(R.id.submitFormationBtn).performClick();
        waitFor(() -> "Formation saved.".equals(toast()));
        // get(0)[0] is the first argument of the first updateFormation request, the JSONObject
        // whose fields are checked below.
        JSONObject sent = (JSONObject) server.sent("updateFormation").get(0)[0];
        assertEquals(4, sent.getInt("tactic"));
        assertEquals(3, sent.getInt("strategy"));
        String spots = spots(sent);
        // Ids 113 (Player 13) and 100 (Player 0) carry their new markers after the swap, and 100
        // is then checked to be on the bench. Player 9 (id 109), dropped at (-1000, -1000), is
        // sent at [0,100] and not at the raw drop point.
        assertTrue(spots, spots.contains("[113,1]") && spots.contains("[100,0]") && spots.contains("[109,[0,100]]"));
        // Player 8 (id 108) is sent with the spot [3,2]. Player 10, still on the bench, is sent
        // with 0, like the benched keeper.
        assertTrue(spots, spots.contains("[108,[3,2]]") && spots.contains("[110,0]"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.submitFormationBtn).getVisibility());
        // The save also copies tactic, strategy and the new bench flags into game.teamData.
        assertEquals(4, game.teamData.Tactic);
        assertEquals(3, game.teamData.Strategy);
        assertTrue(player(game, 100).OnBench);
        assertFalse(player(game, 113).OnBench);

        // the saved line-up is what reset rebuilds: the new keeper has the focus
        v.findViewById(R.id.resetBtn).performClick();
        assertEquals("Player 13", text(v, R.id.playerName));
    }

    @Test
    public void buysAnEnergyDrinkWithCoinsOnceADay() throws Exception {
        GameActivity game = startGame(team());
        View v = game.manageTab.formationTab.getView();
        // Both replies are queued up front, because the drink purchase and the later save each
        // need one.
        answer("buyDrink", "buyDrinkStat");
        answer("updateFormation", "updateFormationStat");
        v.findViewById(R.id.buyEnergyDrinkBtn).performClick();
        Dialog drink = dialog();
        assertEquals("Energy: 80%", text(drink.getWindow().getDecorView(), R.id.energyPercent));
        // division 2 prices: 2,300 coins or 2 gems
        assertEquals(game.numberFormat.format(2300), text(drink.getWindow().getDecorView(), R.id.drink1Price));
        assertEquals(game.numberFormat.format(2), text(drink.getWindow().getDecorView(), R.id.drink2Price));
        // buyDrink1 is the coin drink, and its request carries the keeper's id 100 and drink type
        // 0.
        drink.findViewById(R.id.buyDrink1).performClick();
        waitFor(() -> !drink.isShowing());
        assertEquals(100, server.sent("buyDrink").get(0)[0]);
        assertEquals(0, server.sent("buyDrink").get(0)[1]);
        assertEquals("The player's energy went up.", toast());
        // Energy goes from 80% to 84% and the coins fall by the 2,300 price, 100,000 - 2,300 =
        // 97,700, which the toolbar's coins label also shows.
        assertEquals("84%", text(v, R.id.energyPercent));
        assertEquals(97700, game.teamData.Coins);
        assertEquals(game.numberFormat.format(97700), text(game.findViewById(android.R.id.content), R.id.coinsAmount));

        // saving the formation afterwards keeps the drink of today
        v.findViewById(R.id.submitFormationBtn).performClick();
        waitFor(() -> "Formation saved.".equals(toast()));
        // After the save the keeper model still has drankToday set and 84 energy. The next press
        // is therefore refused locally, and buyDrink stays at one request.
        PlayerModel keeper = player(game, 100);
        assertTrue(keeper.drankToday);
        assertEquals(84, keeper.getEnergy());
        v.findViewById(R.id.buyEnergyDrinkBtn).performClick();
        assertEquals("This player already had a drink today.", toast());
        assertEquals(1, server.sent("buyDrink").size());
    }

    @Test
    public void energyDrinkWithGemsAndItsChecks() throws Exception {
        // Gems start at 1, below the 2-gem price. Player 1 is made 40 years old, and Players 1 and
        // 2 get 65 energy.
        JSONObject t = team();
        t.put("gems", 1);
        t.getJSONArray("players").getJSONObject(1).put("old", 40).put("energy", 65);
        t.getJSONArray("players").getJSONObject(2).put("energy", 65);
        GameActivity game = startGame(t);
        View v = game.manageTab.formationTab.getView();
        ViewGroup field = v.findViewById(R.id.sfield);
        answer("buyDrink", "buyDrinkStat");

        // Player 1 (40 years old) is the ninth starter by power
        touch(field.getChildAt(8), MotionEvent.ACTION_DOWN, 0, 0);
        // The age check runs before the dialog opens, and the toast carries the age 40 through the
        // string resource.
        assertEquals("Player 1", text(v, R.id.playerName));
        v.findViewById(R.id.buyEnergyDrinkBtn).performClick();
        assertEquals(game.getString(R.string.playerDrinkAgeError, 40), toast());

        // Player 2: 1 gem is not enough for the gem drink
        touch(field.getChildAt(7), MotionEvent.ACTION_DOWN, 0, 0);
        assertEquals("Player 2", text(v, R.id.playerName));
        v.findViewById(R.id.buyEnergyDrinkBtn).performClick();
        Dialog drink = dialog();
        drink.findViewById(R.id.buyDrink2).performClick();
        assertEquals("You do not have enough money.", toast());
        // settle() comes before the emptiness check, so the check shows that the refusal for lack
        // of money sent no request.
        settle();
        assertTrue(server.sent("buyDrink").isEmpty());

        // with gems: +8 energy, capped at 100
        game.teamData.Gems = 5;
        // Raising teamData.Gems directly lets the same open dialog pass the money check on the
        // next click.
        drink.findViewById(R.id.buyDrink2).performClick();
        waitFor(() -> !drink.isShowing());
        // The request carries Player 2's id 102 and drink type 1, and the gems fall from 5 to 3,
        // the 2-gem price.
        assertEquals(102, server.sent("buyDrink").get(0)[0]);
        assertEquals(1, server.sent("buyDrink").get(0)[1]);
        assertEquals("100%", text(v, R.id.energyPercent));
        assertEquals(3, game.teamData.Gems);
    }

    @Test
    public void aDrinkPendingInAClosedDialogIsNotBoughtAgain() throws Exception {
        GameActivity game = startGame(team());
        View v = game.manageTab.formationTab.getView();
        answer("buyDrink", "buyDrinkStat");
        v.findViewById(R.id.buyEnergyDrinkBtn).performClick();
        Dialog drink = dialog();
        // The coin drink is bought, and the dialog is cancelled before the reply can land.
        drink.findViewById(R.id.buyDrink1).performClick();
        drink.cancel();
        // A second press is refused at once, because the pending purchase already counts as
        // today's drink.
        v.findViewById(R.id.buyEnergyDrinkBtn).performClick();
        assertEquals("This player already had a drink today.", toast());
        // The reply still arrives after the cancel and is applied once: one request, 84 energy and
        // 97,700 coins.
        waitFor(() -> "The player's energy went up.".equals(toast()));
        assertEquals(1, server.sent("buyDrink").size());
        assertEquals(84, player(game, 100).getEnergy());
        assertEquals(97700, game.teamData.Coins);
    }

    @Test
    public void withNoKeeperOnTheFieldTheFirstSwapTapFocusesAPlayer() throws Exception {
        JSONObject t = team();
        // Setting Player 0's pos to "0" leaves no keeper on the field, so the swap mode has no
        // focused player to start from.
        t.getJSONArray("players").getJSONObject(0).put("pos", "0");
        GameActivity game = startGame(t);
        View v = game.manageTab.formationTab.getView();
        ViewGroup field = v.findViewById(R.id.sfield);
        v.findViewById(R.id.changePlayerBtn).performClick();
        // The first tap after the swap button only focuses Player 9 at child 0 and keeps the
        // button disabled.
        touch(field.getChildAt(0), MotionEvent.ACTION_DOWN, 0, 0);
        assertEquals("Player 9", text(v, R.id.playerName));
        assertFalse(v.findViewById(R.id.changePlayerBtn).isEnabled());
        // the next tap swaps the focused player with the tapped one
        touch(field.getChildAt(13), MotionEvent.ACTION_DOWN, 0, 0);
        assertTrue(v.findViewById(R.id.changePlayerBtn).isEnabled());
    }
}
