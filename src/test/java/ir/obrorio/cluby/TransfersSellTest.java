/*
 * Tests the sell tab of transfers on a 14-player team: listing a player through the price dialog,
 * withdrawing a listing, releasing players, and the rules that refuse both actions. row binds a
 * fresh adapter row for a squad index, and its buttons open dialogs, confirm prompts or toasts.
 * The tests then read what the fake server recorded and recount the tab, the gym list and the
 * formation. Player ids are 100 plus the squad index, so row 12 is player 112.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class TransfersSellTest extends ManageBase {

    private static View tab(GameActivity game) {
        return game.transfersTab.sellPlayerTab.getView();
    }

    /** The sell list's row for the player at this index of the squad. */
    private static View row(GameActivity game, int index) {
        ListView list = tab(game).findViewById(R.id.sellPlayersList);
        return list.getAdapter().getView(index, null, list);
    }

    /**
     * Marks the squad player at this index as listed by giving it a sale price. The same team
     * object is returned so the call can feed startGame directly.
     */
    private static JSONObject listed(JSONObject team, int index, int price) throws Exception {
        team.getJSONArray("players").getJSONObject(index).put("price", price);
        return team;
    }

    @Test
    public void putsAPlayerOnSale() throws Exception {
        GameActivity game = startGame(team());
        answer("sellPlayer", "sellStat");
        // The test team has 14 players and none of them is listed.
        assertEquals("Not for sale: 14", text(tab(game), R.id.notForSaleCount));
        row(game, 12).findViewById(R.id.sellBtn).performClick();
        Dialog sell = dialog();
        View d = sell.getWindow().getDecorView();
        // The expected bounds are computed by gameUtils for the same player, not hard-coded.
        G.playerSellPriceRange range = game.gameUtils.playerSellPrice(player(game, 112));
        assertEquals("Player 12", text(d, R.id.playerName));
        assertEquals("327", text(d, R.id.playerPower));
        assertEquals(game.numberFormat.format(range.minCoinsPrice), text(d, R.id.minPrice));
        assertEquals(game.numberFormat.format(range.maxCoinsPrice), text(d, R.id.maxPrice));
        // The price starts at the minimum.
        assertEquals(game.numberFormat.format(range.minCoinsPrice), text(d, R.id.price));
        // a power under 850 has no gem price
        assertFalse(d.findViewById(R.id.gemsPriceRadio).isEnabled());
        assertEquals(game.getString(R.string.gemPriceMinPower, 850), text(d, R.id.minPowerToGemPrice));

        // the player drags the price bar to about its middle
        SeekBar bar = d.findViewById(R.id.priceSeekBar);
        // The bar has no width until layout has run, and a touch at half of zero would land at its
        // start.
        waitFor(() -> bar.getWidth() > 0);
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y);
        assertTrue(bar.getProgress() > 0);
        // Progress runs from 0 to 100 and maps linearly onto the range, then rounds. For example,
        // a minimum of 1000, a maximum of 3000 and progress 50 give 0.5 × 2000 + 1000 = 2000.
        int price = Math.round(bar.getProgress() / 100f * (range.maxCoinsPrice - range.minCoinsPrice)) + range.minCoinsPrice;
        assertEquals(game.numberFormat.format(price), text(d, R.id.price));

        d.findViewById(R.id.submitSell).performClick();
        waitFor(() -> !sell.isShowing());
        Object[] sent = server.sent("sellPlayer").get(0);
        assertEquals(112, sent[0]);
        // The second argument is a JSON pair of 0 and then the price, with the coin choice left as
        // it was.
        assertEquals(new JSONArray().put(0).put(price).toString(), sent[1].toString());
        assertEquals("The player was put up for sale.", toast());
        assertEquals("Not for sale: 13", text(tab(game), R.id.notForSaleCount));
        assertEquals("For sale: 1", text(tab(game), R.id.forSaleCount));
        // A listed player's row swaps the sell button for a cancel button.
        assertEquals(View.VISIBLE, row(game, 12).findViewById(R.id.cancelBtn).getVisibility());
        assertEquals(View.GONE, row(game, 12).findViewById(R.id.sellBtn).getVisibility());
    }

    @Test
    public void withdrawsAPlayerFromSale() throws Exception {
        // Player 111 starts listed at 50,000, so one player is for sale.
        GameActivity game = startGame(listed(team(), 11, 50000));
        answer("sellPlayerCancel", "sellPlayerCancelStat");
        assertEquals("For sale: 1", text(tab(game), R.id.forSaleCount));
        View row = row(game, 11);
        assertEquals(View.GONE, row.findViewById(R.id.sellBtn).getVisibility());
        row.findViewById(R.id.cancelBtn).performClick();
        assertEquals("Take this player off the sale list?", confirm());
        waitFor(() -> "The player was taken off the sale list.".equals(toast()));
        assertEquals(111, server.sent("sellPlayerCancel").get(0)[0]);
        assertEquals("For sale: 0", text(tab(game), R.id.forSaleCount));
        // The withdrawn player joins the 13 others that are not for sale.
        assertEquals("Not for sale: 14", text(tab(game), R.id.notForSaleCount));
        assertEquals(View.VISIBLE, row.findViewById(R.id.sellBtn).getVisibility());
        assertFalse(player(game, 111).isForSale());
    }

    @Test
    public void releasesABenchPlayerAndShowsAProfile() throws Exception {
        GameActivity game = startGame(team());
        answer("removePlayer", "removePlayerStat");
        // The props button opens the player's profile dialog, which is dismissed before the
        // release checks.
        row(game, 13).findViewById(R.id.propsBtn).performClick();
        assertTrue(dialog().isShowing());
        assertEquals("Player 13", text(dialog().getWindow().getDecorView(), R.id.playerName));
        dialog().dismiss();

        // Player 5 plays in the formation
        row(game, 5).findViewById(R.id.removeBtn).performClick();
        assertEquals("Do you want to release this player?", confirm());
        // The prompt is confirmed and then refused by this toast. The first removePlayer request
        // recorded later is for player 110, so this attempt sent nothing.
        assertEquals("Remove the player from the formation first.", toast());

        row(game, 10).findViewById(R.id.removeBtn).performClick();
        confirm();
        waitFor(() -> "The player was released.".equals(toast()));
        assertEquals(110, server.sent("removePlayer").get(0)[0]);
        // One player gone from 14 leaves 13, and the gym list and the formation field drop to 13
        // entries as well.
        assertEquals(13, game.teamData.Players.size());
        assertEquals(null, player(game, 110));
        assertEquals("Not for sale: 13", text(tab(game), R.id.notForSaleCount));
        assertEquals(13, ((ListView) game.manageTab.gymTab.getView().findViewById(R.id.playersLV)).getAdapter().getCount());
        assertEquals(13, ((ViewGroup) game.manageTab.formationTab.getView().findViewById(R.id.sfield)).getChildCount());
    }

    @Test
    public void sellingAndReleasingKeepTheRules() throws Exception {
        // Player 11 is already listed. minPlayers 13, age 40 for player 3 and raised params for
        // player 13 each trigger one of the rules checked below.
        JSONObject t = listed(team(), 11, 50000);
        t.getJSONObject("gameConfig").put("minPlayers", 13);
        t.getJSONArray("players").getJSONObject(3).put("old", 40);
        t.getJSONArray("players").getJSONObject(13).put("params", "[130, 130, 130, 130, 120, 110, 100]");
        GameActivity game = startGame(t);

        row(game, 3).findViewById(R.id.sellBtn).performClick();
        // Age 40 is refused by a toast before any dialog opens.
        assertEquals(game.getString(R.string.sellPlayerMaxAgeError, 40), toast());

        // from a power of 850 the price may be in gems
        row(game, 13).findViewById(R.id.sellBtn).performClick();
        Dialog sell = dialog();
        View d = sell.getWindow().getDecorView();
        G.playerSellPriceRange range = game.gameUtils.playerSellPrice(player(game, 113));
        assertTrue(d.findViewById(R.id.gemsPriceRadio).isEnabled());
        assertEquals(View.INVISIBLE, d.findViewById(R.id.minPowerToGemPrice).getVisibility());
        ((RadioButton) d.findViewById(R.id.gemsPriceRadio)).setChecked(true);
        // Checking the gem radio switches the shown bounds from coins to gems.
        assertTrue(range.minGemsPrice > 0);
        assertEquals(game.numberFormat.format(range.minGemsPrice), text(d, R.id.minPrice));
        assertEquals(game.numberFormat.format(range.maxGemsPrice), text(d, R.id.maxPrice));

        // 13 players off the list of 14, 13 must stay
        d.findViewById(R.id.submitSell).performClick();
        // With player 11 listed, 13 players are not for sale, so listing player 113 would leave
        // 12, below the minimum of 13.
        assertEquals(game.getString(R.string.minimumPlayersMustRemainError, 13), toast());
        // This error closes the sell dialog, whereas the coach dialog's money error keeps its
        // dialog open.
        assertFalse(sell.isShowing());
        row(game, 10).findViewById(R.id.removeBtn).performClick();
        confirm();
        // The release is refused with the minimum-players message naming 13.
        assertEquals(game.getString(R.string.minimumPlayersError, 13), toast());
        settle();
        // Neither refused action reached the server.
        assertTrue(server.sent("sellPlayer").isEmpty());
        assertTrue(server.sent("removePlayer").isEmpty());
    }
}
