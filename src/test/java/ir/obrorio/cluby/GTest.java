/*
 * Checks calculations of G built from a default GameConfig: fan counts capped by the stadium, the
 * player sell price range and its gem part, and the unit chosen for remaining time. It runs under
 * Robolectric because RemainingTime reads string resources.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import ir.obrorio.cluby.models.GameConfig;
import ir.obrorio.cluby.models.PlayerModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GTest {
    /**
     * An empty config supplies the defaults every case relies on except the fansCount_min one.
     */
    private final G g = new G(new GameConfig(new JSONObject()));

    /**
     * Only the seven params vary between players; their sum drives the price tests below.
     */
    private static PlayerModel player(String params) throws Exception {
        return new PlayerModel(new JSONObject().put("id", 1).put("name", "A").put("old", 25)
                .put("params", params).put("favpost", 1).put("face", "[0,0,0,0,0,0,0]")
                .put("pricetype", 0).put("price", 0));
    }

    @Test
    public void fansCountIsCappedByTheStadium() throws Exception {
        // 3000 is the stadium size; with 100 the count would pass it and is capped at 3000.
        assertEquals(1462, g.fansCount(10, 3000));
        assertEquals(3000, g.fansCount(100, 3000));
        G small = new G(new GameConfig(new JSONObject().put("fansCount_min", 10)));
        assertEquals(472, small.fansCount(10, 3000));
    }

    @Test
    public void sellPriceHasGemsFromThePowerThreshold() throws Exception {
        // 6 × 121 + 120 = 846: no gem price.
        G.playerSellPriceRange below = g.playerSellPrice(player("[121,121,121,121,121,121,120]"));
        assertFalse(below.hasGemPrice);
        assertEquals(0, below.maxGemsPrice);
        assertTrue(below.minCoinsPrice <= below.maxCoinsPrice);

        // 4 × 122 + 2 × 121 + 120 = 850, the total passed below along with favpost 1 and age 25.
        G.playerSellPriceRange at = g.playerSellPrice(player("[122,122,122,122,121,121,120]"));
        assertTrue(at.hasGemPrice);
        int coins = g.playerValueCoins(850, 1, 25);
        assertEquals((int) Math.ceil(coins * 0.9526315331459045d), at.minCoinsPrice);
        assertEquals((int) Math.floor(coins * 1.0473684072494507d * 0.0003124999930150807d), at.maxGemsPrice);
    }

    @Test
    public void remainingTimePicksTheUnit() {
        Context c = RuntimeEnvironment.getApplication();
        // 90000 seconds is just over a day and rounds up to 2 days; exactly 86400 stays in hours,
        // 3600 in minutes, 60 in seconds.
        assertEquals("2" + c.getString(R.string.remainingTimePostfix_Days), G.RemainingTime(c, 90000));
        assertEquals("24" + c.getString(R.string.remainingTimePostfix_Hours), G.RemainingTime(c, 86400));
        assertEquals("60" + c.getString(R.string.remainingTimePostfix_Minutes), G.RemainingTime(c, 3600));
        assertEquals("60" + c.getString(R.string.remainingTimePostfix_Seconds), G.RemainingTime(c, 60));
    }
}
