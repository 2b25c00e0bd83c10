/*
 * Tests the gym tab: renting a gym from a dialog of six level rows, training a player from the
 * player list with parameter and level spinners, and the local refusals that stop a request before
 * it is sent. The static helpers change the team JSON before the game starts, by renting a gym or
 * marking players as trained. Other helpers open the training dialog by clicking a row of
 * playersLV, and open the rent dialog or click one of its rows. Replies are queued with answer()
 * before the action, and server.sent() shows the arguments each request carried.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import ir.obrorio.cluby.models.PlayerModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class ManageGymTest extends ManageBase {

    /** The team with a gym of this level rented for a day more. */
    private static JSONObject withGym(int level) throws Exception {
        // gymExpireRemaining is 86400 * 3, the seconds in three days.
        return team().put("gymLevel", level).put("gymExpireRemaining", 86400 * 3);
    }

    /**
     * Marks each listed player index as trained today in the team JSON, before startGame reads it.
     */
    private static void trainedToday(JSONObject team, int... indexes) throws Exception {
        for (int i : indexes) team.getJSONArray("players").getJSONObject(i).put("trainedToday", true);
    }

    private static Dialog openTraining(GameActivity game, int row) {
        ListView players = game.manageTab.gymTab.getView().findViewById(R.id.playersLV);
        // The row index is the player's position in playersLV, as the tests use it.
        players.performItemClick(null, row, 0);
        return dialog();
    }

    private static Dialog openRent(GameActivity game) {
        game.manageTab.gymTab.getView().findViewById(R.id.rentGym).performClick();
        return dialog();
    }

    /**
     * Child level of the gyms group is the row for that level index, so row 1 is the level 2 gym.
     */
    private static void rentRow(Dialog rent, int level) {
        ((ViewGroup) rent.findViewById(R.id.gyms)).getChildAt(level).performClick();
    }

    @Test
    public void rentsAGymAndShowsTheHelp() throws Exception {
        GameActivity game = startGame(team());
        View v = game.manageTab.gymTab.getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.noGymLabel).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.clanGymBox).getVisibility());
        // With no gym the row click is refused with a toast instead of opening a dialog.
        openTraining(game, 0);
        assertEquals("You have no gym. Rent one first.", toast());

        v.findViewById(R.id.helpBtn).performClick();
        assertTrue(texts(dialog()).contains("Pick up to five parameters"));
        dialog().dismiss();

        AtomicInteger replies = new AtomicInteger();
        // The counter makes the first rentGym reply {-1}, which the client treats as a refusal,
        // and every later reply an empty array, which leads to the rent.
        answer("rentGym", "rentGymStat", request -> replies.getAndIncrement() == 0 ? new Object[]{-1} : new Object[0]);
        Dialog rent = openRent(game);
        ViewGroup gyms = rent.findViewById(R.id.gyms);
        assertEquals(6, gyms.getChildCount());
        String row = texts(gyms.getChildAt(1));
        // Row 1 shows the level 2 gym at 48,000 coins for 6 players a day.
        assertTrue(row, row.contains(game.getString(R.string.gymName, 2)) && row.contains(game.numberFormat.format(48000))
                && row.contains(game.getString(R.string.gym_playersPerDay, 6)));
        rentRow(rent, 1);
        assertEquals("Do you want to rent this gym?", confirm());
        // After the refusal the dialog stays open, and both the gym and the 100,000 coins are
        // unchanged.
        waitFor(() -> "Something went wrong.".equals(toast())); // refused
        assertTrue(rent.isShowing());
        assertFalse(game.teamData.hasGym());
        assertEquals(100000, game.teamData.Coins);
        rentRow(rent, 1);
        confirm();
        waitFor(() -> !rent.isShowing());
        // get(1) is the second rentGym request, and its argument is the level index 1.
        assertEquals(1, server.sent("rentGym").get(1)[0]);
        assertEquals("The gym was rented.", toast());
        assertEquals(game.getString(R.string.gymName, 2), text(v, R.id.gymName));
        assertEquals("14 days", text(v, R.id.gymExpireRT));
        assertEquals(game.getString(R.string.gym_paramsPerPlayer, 3), text(v, R.id.gymInfo1));
        assertEquals(View.GONE, v.findViewById(R.id.noGymLabel).getVisibility());
        // The rent costs 48,000, so 100,000 - 48,000 = 52,000 coins remain.
        assertEquals(52000, game.teamData.Coins);
    }

    @Test
    public void trainsAPlayer() throws Exception {
        // withGym(0) rents the lowest gym, shown as level 1.
        GameActivity game = startGame(withGym(0));
        answer("trainPlayer", "trainPlayerStat");
        Dialog train = openTraining(game, 1);
        View d = train.getWindow().getDecorView();
        assertEquals("Player 1", text(d, R.id.playerName));
        assertEquals("316", text(d, R.id.playerPower));
        assertEquals(View.GONE, d.findViewById(R.id.clanGymBox).getVisibility());
        // a level 1 gym trains two parameters a player
        assertEquals(View.GONE, d.findViewById(R.id.param3Spinner).getVisibility());
        // Player 1 is 21: each parameter gains 4 plus the level; Speed +6 and Shoot +4
        ((Spinner) d.findViewById(R.id.param1Spinner)).setSelection(1);
        ((Spinner) d.findViewById(R.id.level1Spinner)).setSelection(2);
        ((Spinner) d.findViewById(R.id.param2Spinner)).setSelection(7);
        // Spinner index 1 is Speed (paramID 0) at level 2, and index 7 is Shoot (paramID 6) at
        // level 0. The gains 4 + 2 = 6 and 4 + 0 = 4 add 10 to the power, 316 to 326, and 10 is
        // the amount the expected price is computed for.
        PlayerModel player = player(game, 101);
        int price = game.gameUtils.playerAddParamsPrice(player, 10);
        // The power label changes only after the spinner selections take effect, so the test waits
        // for it.
        waitFor(() -> "326".equals(text(d, R.id.playerPower)));
        assertEquals(game.numberFormat.format(price), text(d, R.id.trainPrice));

        d.findViewById(R.id.doTrain).performClick();
        waitFor(() -> !train.isShowing());
        Object[] sent = server.sent("trainPlayer").get(0);
        assertEquals(101, sent[0]);
        // The paramID sent is the spinner index minus one, and only the chosen parameters are
        // listed, each with its level.
        assertEquals("[{\"paramID\":0,\"Level\":2},{\"paramID\":6,\"Level\":0}]", sent[1].toString());
        assertEquals("Training done.", toast());
        assertEquals(67, player.Params.Speed);
        assertEquals(34, player.Params.Shoot);
        assertTrue(player.trainedToday);
        assertEquals(100000 - price, game.teamData.Coins);
        ListView players = game.manageTab.gymTab.getView().findViewById(R.id.playersLV);
        // A fresh row from the adapter shows the trained mark and the new power, so the list
        // follows the updated model.
        View row = players.getAdapter().getView(1, null, players);
        assertEquals(View.VISIBLE, row.findViewById(R.id.trainedToday).getVisibility());
        assertEquals("326", text(row, R.id.playerPower));
    }

    @Test
    public void refusesRentsAndTrainingsAgainstTheRules() throws Exception {
        // withGym(1) rents the level 2 gym, Player 3 is made 40 years old and Player 4 is marked
        // as trained today.
        JSONObject t = withGym(1);
        t.getJSONArray("players").getJSONObject(3).put("old", 40);
        trainedToday(t, 4);
        GameActivity game = startGame(t);

        // only a higher level, and only with the money for it (level 4 costs 94 gems, there are 50)
        Dialog rent = openRent(game);
        // Row 1 is the gym already rented, so it is refused as not higher, and row 3 is the level
        // 4 gym.
        rentRow(rent, 1);
        confirm();
        assertEquals("You can only rent a gym of a higher level.", toast());
        rentRow(rent, 3);
        confirm();
        assertEquals("You do not have enough money.", toast());

        // Both the age refusal and the trained-today refusal come as toasts, before any dialog
        // opens.
        openTraining(game, 3);
        assertEquals(game.getString(R.string.train_playerAgeError, 40), toast());
        openTraining(game, 4);
        assertEquals("This player already trained today.", toast());

        Dialog train = openTraining(game, 0);
        View d = train.getWindow().getDecorView();
        // Pressing train while every parameter spinner is still at index 0, which means no
        // parameter, is refused.
        d.findViewById(R.id.doTrain).performClick();
        assertEquals("Choose a parameter to train.", toast());
        ((Spinner) d.findViewById(R.id.param1Spinner)).setSelection(2);
        ((Spinner) d.findViewById(R.id.param3Spinner)).setSelection(2);
        // Picking a third parameter reveals its level spinner once the change takes effect.
        // Spinners 1 and 3 then both hold index 2, the same parameter, and the train press is
        // refused.
        waitFor(() -> d.findViewById(R.id.level3Spinner).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.doTrain).performClick();
        assertEquals("Choose different parameters.", toast());
        ((Spinner) d.findViewById(R.id.param3Spinner)).setSelection(0);
        // Clearing the third parameter hides its level spinner again, and 10 coins are too few for
        // the one parameter left.
        game.teamData.Coins = 10;
        waitFor(() -> d.findViewById(R.id.level3Spinner).getVisibility() == View.INVISIBLE);
        d.findViewById(R.id.doTrain).performClick();
        assertEquals("You do not have enough money.", toast());
        // settle() comes before the checks, so they show that none of the refusals sent a rentGym
        // or trainPlayer request.
        settle();
        assertTrue(server.sent("rentGym").isEmpty());
        assertTrue(server.sent("trainPlayer").isEmpty());
    }

    @Test
    public void theClanGymAddsAPlayerADayAndAParameterPoint() throws Exception {
        JSONObject t = withGym(0);
        // The club belongs to clan 7, whose gym field is 1, and the tab shows the clan gym box
        // with +1 player a day.
        JSONArray clubs = new JSONArray().put(new JSONObject("{id:1,name:'My Club',points:1200,clanpost:2,clandonates:0,clanreceives:0}"));
        t.put("clan", new JSONObject("{id:7,name:'Seven',points:900,minpoints:0,status:1,rank:3,gym:1,gymExpireRemaining:86400,"
                + "camp:0,campExpireRemaining:0,gems:10}").put("clubs", clubs));
        // Players 0 to 3, trained today, fill the four daily places of the level 1 gym.
        trainedToday(t, 0, 1, 2, 3);
        GameActivity game = startGame(t);
        View v = game.manageTab.gymTab.getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.clanGymBox).getVisibility());
        assertEquals("+" + game.numberFormat.format(1), text(v, R.id.gymPlayersPlus));

        // four trained of four a day, the clan gym allows a fifth: Player 5 (25) gains 3 + 1 + level
        Dialog train = openTraining(game, 5);
        View d = train.getWindow().getDecorView();
        // gymParamsPlus shows the clan's extra +1 for each parameter.
        assertEquals("+" + game.numberFormat.format(1), text(d, R.id.gymParamsPlus));
        ((Spinner) d.findViewById(R.id.param1Spinner)).setSelection(3);
        // Spinner index 3 is paramID 2 at level 0, and with the clan point it gains 3 + 1 + 0 = 4.
        waitFor(() -> "324".equals(text(d, R.id.playerPower)));
        train.dismiss();

        // Marking Player 5 as trained uses the fifth place, so Player 6 is refused with the limit
        // 5 and no dialog stays open.
        player(game, 105).trainedToday = true;
        openTraining(game, 6);
        assertEquals(game.getString(R.string.train_maxDailyPlayersError, 5), toast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aGymWithMoreParametersThanTheDialogShowsTrainsWithTheFirstFive() throws Exception {
        JSONObject t = withGym(0);
        // The gyms config is replaced by a single row for level index 0.
        t.getJSONObject("gameConfig").put("gyms", new JSONArray("[[0, 14000, 4, 6]]"));
        GameActivity game = startGame(t);
        answer("trainPlayer", "trainPlayerStat");
        Dialog train = openTraining(game, 1);
        View d = train.getWindow().getDecorView();
        ((Spinner) d.findViewById(R.id.param5Spinner)).setSelection(1);
        // Only param5Spinner is set, to index 1 (Speed), so the request lists just that parameter
        // at level 0, and the fifth spinner still trains a parameter.
        d.findViewById(R.id.doTrain).performClick();
        waitFor(() -> !train.isShowing());
        assertEquals("[{\"paramID\":0,\"Level\":0}]", server.sent("trainPlayer").get(0)[1].toString());
        // Player 1 is 21: Speed gains 4
        assertEquals(65, player(game, 101).Params.Speed);
    }
}
