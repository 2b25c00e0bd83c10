/*
 * Tests the buy-player tab of transfers. answer() registrations made before any click fix what the
 * server returns. search() enters a name and clicks search, then waits for the button to be
 * enabled again as the sign the reply was handled. open() builds a result row from the adapter and
 * clicks its buy button. The tests assert on the sent search conditions, the row and dialog texts,
 * coins and squad after a buy, the other tabs' lists, and refusals for balance, the server's reply
 * and squad size.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class TransfersBuyTest extends ManageBase {

    /** A player of another club on the market. */
    private static JSONObject onSale(int id, String name, int priceType, int price) throws Exception {
        // org.json accepts this lenient text with unquoted keys and single quotes; params and face
        // are strings holding lists. The tests treat pricetype 0 as coins and 1 as gems.
        return new JSONObject("{old:24,params:'[70, 60, 50, 50, 40, 40, 40]',favpost:8,energy:60,pos:'0',"
                + "face:'[0, 0, 0, 0, 0, 0, 0]',club:2,clubname:'Red Lions'}")
                .put("id", id).put("name", name).put("pricetype", priceType).put("price", price);
    }

    private static ListView results(GameActivity game) {
        return game.transfersTab.buyPlayerTab.getView().findViewById(R.id.buySearchResults);
    }

    private static void search(GameActivity game, String name) throws Exception {
        View v = game.transfersTab.buyPlayerTab.getView();
        ((EditText) v.findViewById(R.id.playerName)).setText(name);
        v.findViewById(R.id.searchBtn).performClick();
        // The search button is expected to stay disabled until the reply is handled.
        waitFor(() -> v.findViewById(R.id.searchBtn).isEnabled());
    }

    /** Opens the buy dialog from the row's buy button. */
    private static Dialog open(GameActivity game, int row) {
        ListView list = results(game);
        list.getAdapter().getView(row, null, list).findViewById(R.id.playerBuyBtn).performClick();
        return dialog();
    }

    @Test
    public void searchesAndBuysAPlayer() throws Exception {
        GameActivity game = startGame(team());
        View v = game.transfersTab.buyPlayerTab.getView();
        answer("buyPlayerSearch", "buyPlayerSearchStat",
                new JSONArray().put(onSale(200, "Star One", 0, 60000)).put(onSale(201, "Star Two", 1, 30)));
        // The buy reply is the same player with club 1, the buyer's club.
        answer("buyPlayer", "buyPlayerStat", onSale(200, "Star One", 0, 0).put("club", 1));
        ((Spinner) v.findViewById(R.id.postSpinner)).setSelection(8);
        ((EditText) v.findViewById(R.id.minPower)).setText("300");
        ((EditText) v.findViewById(R.id.maxCoins)).setText("90000");
        search(game, "Star");
        JSONObject conds = (JSONObject) server.sent("buyPlayerSearch").get(0)[0];
        // Field order in a JSONObject is not fixed, so canonical() rebuilds the text in a set
        // order; post is the spinner index 8, and the typed and empty fields are sent as strings.
        assertEquals("{\"post\":8,\"name\":\"Star\",\"minPower\":\"300\",\"maxAge\":\"\",\"maxCoins\":\"90000\",\"maxGems\":\"\"}",
                canonical(conds));
        ListView list = results(game);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Star Two", text(row, R.id.playerName));
        assertEquals(game.numberFormat.format(30), text(row, R.id.playerPrice));
        // 350 equals the sum of the seven params, 70 + 60 + 50 + 50 + 40 + 40 + 40.
        assertEquals("350", text(row, R.id.playerPower));

        Dialog buy = open(game, 0);
        View d = buy.getWindow().getDecorView();
        assertEquals("Star One", text(d, R.id.playerName));
        assertEquals("Red Lions", text(d, R.id.playerClub));
        assertEquals("Energy: 90%", text(d, R.id.playerEnergy));
        assertEquals("70", text(d, R.id.speedParam));
        assertEquals(game.numberFormat.format(60000), text(d, R.id.price));
        d.findViewById(R.id.submitBuy).performClick();
        waitFor(() -> !buy.isShowing());
        assertEquals(200, server.sent("buyPlayer").get(0)[0]);
        assertEquals("The player joined your club.", toast());
        // 100000 − 60000 = 40000 coins, and the squad grows from 14 to 15 players.
        assertEquals(40000, game.teamData.Coins);
        assertEquals(15, game.teamData.Players.size());
        assertEquals("Star One", player(game, 200).getName());
        // The result list is hidden after a buy.
        assertEquals(View.GONE, list.getVisibility());
        // the other lists have the new player
        assertEquals("Not for sale: 15", text(game.transfersTab.sellPlayerTab.getView(), R.id.notForSaleCount));
        // The new player must also reach the sell tab's count, the gym list and the formation
        // field.
        assertEquals(15, ((ListView) game.manageTab.gymTab.getView().findViewById(R.id.playersLV)).getAdapter().getCount());
        assertEquals(15, ((ViewGroup) game.manageTab.formationTab.getView().findViewById(R.id.sfield)).getChildCount());
    }

    /** The request's fields in the order the test names them. */
    private static String canonical(JSONObject o) throws Exception {
        // Reads every field by name, so it works whatever order the object keeps.
        return "{\"post\":" + o.getInt("post") + ",\"name\":\"" + o.getString("name") + "\",\"minPower\":\"" + o.getString("minPower")
                + "\",\"maxAge\":\"" + o.getString("maxAge") + "\",\"maxCoins\":\"" + o.getString("maxCoins") + "\",\"maxGems\":\""
                + o.getString("maxGems") + "\"}";
    }

    @Test
    public void buyingChecksTheBalanceTheReplyAndTheSquadSize() throws Exception {
        JSONObject t = team();
        // A limit of 15 lets the squad of 14 take exactly one more player.
        t.getJSONObject("gameConfig").put("maxPlayers", 15);
        GameActivity game = startGame(t);
        View v = game.transfersTab.buyPlayerTab.getView();
        // An empty name gets an empty array, which shows "No players found."; any other name gets
        // three players.
        answer("buyPlayerSearch", "buyPlayerSearchStat", request -> new Object[]{
                ((JSONObject) request[0]).getString("name").isEmpty() ? new JSONArray()
                        : new JSONArray().put(onSale(300, "Gem Star", 1, 80)).put(onSale(301, "Coin Star", 0, 1000)).put(onSale(302, "Third", 0, 1000))});
        AtomicInteger buys = new AtomicInteger();
        // The first buyPlayer request is refused with 0 and later ones get Coin Star.
        answer("buyPlayer", "buyPlayerStat", request -> new Object[]{buys.getAndIncrement() == 0 ? 0 : onSale(301, "Coin Star", 0, 0)});

        search(game, "");
        assertEquals("No players found.", text(v, R.id.searchStat));
        assertEquals(View.VISIBLE, v.findViewById(R.id.searchStat).getVisibility());
        search(game, "Star");
        assertEquals(View.GONE, v.findViewById(R.id.searchStat).getVisibility());

        // 80 gems, there are 50
        Dialog buy = open(game, 0);
        buy.findViewById(R.id.submitBuy).performClick();
        assertEquals("You do not have enough money.", toast());
        settle();
        assertTrue(server.sent("buyPlayer").isEmpty());

        // a refused buy changes nothing, the dialog stays for another try
        open(game, 1).findViewById(R.id.submitBuy).performClick();
        waitFor(() -> "Could not buy this player.".equals(toast()));
        assertTrue(buy.isShowing());
        assertEquals(14, game.teamData.Players.size());
        assertEquals(100000, game.teamData.Coins);
        buy.findViewById(R.id.submitBuy).performClick();
        waitFor(() -> !buy.isShowing());
        assertEquals(15, game.teamData.Players.size());

        // 15 players of 15
        search(game, "Star");
        open(game, 2).findViewById(R.id.submitBuy).performClick();
        // At 15 players of 15 the maxPlayers error, filled with 15, comes before any request, so
        // the buyPlayer count stays at 2.
        assertEquals(game.getString(R.string.maxPlayersReachedError, 15), toast());
        assertFalse(buy.isShowing());
        settle();
        assertEquals(2, server.sent("buyPlayer").size());
    }
}
