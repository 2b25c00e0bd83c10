/*
 * Holds the game's shared helpers: static ones format remaining time and league names, decode club
 * avatars and spot refused server replies, while instance methods compute economy values from a
 * GameConfig passed in at construction. Each formula reads its tunable factors from that config by
 * key, with a built-in default used when the key is absent. Player prices in playerAddParamsPrice
 * and playerSellPrice are both derived from playerValueCoins, so changing that formula moves every
 * player price. Two nested types carry a sell price range and order matches newest first.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ir.obrorio.cluby.models.GameConfig;
import ir.obrorio.cluby.models.MatchModel;
import ir.obrorio.cluby.models.PlayerModel;

import java.util.Comparator;

public class G {
    /**
     * Source of every tunable factor used by the instance methods; the static helpers never read
     * it.
     */
    private final GameConfig gameConfig;

    public G(GameConfig gameConfig) {
        this.gameConfig = gameConfig;
    }

    /**
     * Picks the largest unit the value strictly exceeds, so exactly 86400 falls to the hours
     * branch and prints 24 hours, and 60 prints 60 seconds. Days are rounded up while hours and
     * minutes are truncated: 90000 gives 2 days, 7199 gives 1 hour. Zero or negative input goes to
     * the seconds branch unchanged.
     */
    public static String RemainingTime(Context c, int sec) {
        int val;
        if (sec > 86400) {
            // Float division before ceil makes any part of a day count as a whole day.
            val = (int) Math.ceil(sec / 86400f);
            return String.valueOf(val) + c.getString(R.string.remainingTimePostfix_Days);
        } else if (sec > 3600) {
            val = sec / 3600;
            return String.valueOf(val) + c.getString(R.string.remainingTimePostfix_Hours);
        } else if (sec > 60) {
            val = sec / 60;
            return String.valueOf(val) + c.getString(R.string.remainingTimePostfix_Minutes);
        } else {
            return String.valueOf(sec) + c.getString(R.string.remainingTimePostfix_Seconds);
        }
    }

    public static String LeagueName(Context context, int leagueDV) {
        if (leagueDV == -1) {
            return context.getString(R.string.withoutLeague);
        } else if (leagueDV == 0) {
            return context.getString(R.string.leagueDVName_Premier);
        }
        return context.getString(R.string.leagueDVName, leagueDV);
    }

    /**
     * Division 0 and -1 skip the group. Any other division is formatted with the
     * group shown one-based.
     */
    public static String LeagueName(Context context, int leagueDV, int leagueGroup) {
        if (leagueDV == 0 || leagueDV == -1) {
            return LeagueName(context, leagueDV);
        }
        return context.getString(R.string.leagueDVNameWithGroup, leagueDV, leagueGroup + 1);
    }

    /**
     * The code "0" selects the bundled default avatar; anything else is treated as Base64 image
     * bytes. Any exception, such as a null code or invalid Base64, is recorded with Crashlytics
     * and replaced by a small white bitmap instead of propagating.
     */
    public static Bitmap parseAvatarBitmap(String avatarCode, Context c) {
        try {
            if (avatarCode.equals("0")) {
                // The cast assumes the resource is a bitmap drawable; a different drawable type
                // throws and lands in the catch.
                return ((BitmapDrawable) c.getResources().getDrawable(R.drawable.club_default_avatar)).getBitmap();
            } else {
                byte[] byteArray = Base64.decode(avatarCode, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Bitmap defBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            defBitmap.eraseColor(Color.WHITE);
            return defBitmap;
        }
    }

    /**
     * Whether a reply refuses its request: an Integer first argument of 0 or below, the form of
     * the error codes that replies carry. Any other reply, one without arguments too, is success.
     */
    public static boolean isRefusal(Object... args) {
        return args.length > 0 && args[0] instanceof Integer && (int) args[0] <= 0;
    }

    public int cupClub1Bonus(int stadiumCapacity) {
        // Floor of capacity times factor; with the default 6, a 3000-seat stadium gives 18000.
        return (int) Math.floor(stadiumCapacity * gameConfig.getDouble("cupClub1BonusFactor", 6));
    }

    public int cupClub2Bonus(int stadiumCapacity) {
        // Same as the first-club bonus with a default factor of 3, so 3000 seats give 9000.
        return (int) Math.floor(stadiumCapacity * gameConfig.getDouble("cupClub2BonusFactor", 3));
    }

    public int fansCount(int popularity, int stadiumCapacity) {
        // Popularity scales a per-point rate that grows with capacity, then a fixed minimum is
        // added. Defaults with popularity 10 and 3000 seats: 3000 × 6.67e-5 = 0.2, plus 46 is
        // 46.2, times 10 is 462, plus 1000 gives 1462.
        int result = (int) (popularity *
                (stadiumCapacity * gameConfig.getDouble("fansCount_sSizeFactor_linear", 6.666666740784422e-05d) +
                        gameConfig.getDouble("fansCount_sSizeFactor_constant", 46.0d)))
                + gameConfig.getInt("fansCount_min", 1000);
        // Caps fans at the stadium size, which also wins when the minimum alone exceeds a small
        // capacity.
        if (result > stadiumCapacity)
            result = stadiumCapacity;
        return result;
    }

    public int playerAddParamsPrice(PlayerModel player, int extraParamsSum) {
        int oldValue = playerValueCoins(player.Params.Sum(), player.getPost(), player.getOld());
        int newValue = playerValueCoins(player.Params.Sum() + extraParamsSum, player.getPost(), player.getOld());
        // Charges the value gained at the same post and age, times a factor (default about 1.1),
        // rounded up; zero extra gives 0.
        return (int) Math.ceil((newValue - oldValue) * gameConfig.getDouble("playerAddParamsPriceFactor", 1.100000023841858d));
    }

    /**
     * Coin bounds sit just below and above the player's value, min rounded up and max rounded
     * down. For a value of 100000 with defaults: 95264 to 104736 coins, and, when eligible,
     * ceil(29.77) = 30 to floor(32.73) = 32 gems.
     */
    public playerSellPriceRange playerSellPrice(PlayerModel _p) {
        int paramsSum = _p.Params.Sum();
        playerSellPriceRange _priceRange = new playerSellPriceRange();
        int coinsPrice = playerValueCoins(paramsSum, _p.getPost(), _p.getOld());
        double const_minCoinCoef = gameConfig.getDouble("playerPriceRange_coinsMinFactor", 0.9526315331459045d);
        double const_maxCoinCoef = gameConfig.getDouble("playerPriceRange_coinsMaxFactor", 1.0473684072494507d);
        double const_gemCoef = gameConfig.getDouble("playerPriceRange_coinsToGemFactor", 0.0003124999930150807d);
        _priceRange.minCoinsPrice = (int) Math.ceil(coinsPrice * const_minCoinCoef);
        _priceRange.maxCoinsPrice = (int) Math.floor(coinsPrice * const_maxCoinCoef);
        // Gem prices are offered only from this params sum upward (default 850); otherwise the gem
        // fields stay 0 and hasGemPrice false.
        if (paramsSum >= gameConfig.getInt("gemPriceMinPower", 850)) {
            _priceRange.hasGemPrice = true;
            _priceRange.minGemsPrice = (int) Math.ceil(coinsPrice * const_minCoinCoef * const_gemCoef);
            _priceRange.maxGemsPrice = (int) Math.floor(coinsPrice * const_maxCoinCoef * const_gemCoef);
        }
        return _priceRange;
    }

    /**
     * Value = (paramsSum × linear)^exp × (oldConstant − oldLinear × old)^oldExp × post factor,
     * rounded. Defaults with sum 500, old 25, post 0: 87.47^2.1 ≈ 11964, 1.322^1.42 ≈ 1.486, times
     * 1.4 gives about 24900. With defaults the age term is 0 at old 50, and older values make the
     * base negative, giving NaN, which Math.round turns into 0.
     */
    public int playerValueCoins(int paramsSum, int post, int old) {
        double[] postsFactor = {1.4, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.2, 1.2, 1.2}; //each post has a coef
        double factor_power_linear = gameConfig.getDouble("playerValue_power_linear", 0.17493781683021659d);
        double factor_power_exp = gameConfig.getDouble("playerValue_power_exp", 2.0999999046325684d);
        double factor_old_constant = gameConfig.getDouble("playerValue_old_constant", 2.644054833008636d);
        double factor_old_linear = gameConfig.getDouble("playerValue_old_linear", 0.05288109666017272d);
        double factor_old_exp = gameConfig.getDouble("playerValue_old_exp", 1.4199999570846558d);
        // post indexes the factor array directly, so it must be below the array's length (10 by
        // default).
        float pPostCoef = (float) gameConfig.getDoubleArray("playerValue_postsFactor", postsFactor)[post];
        float coins = (float) Math.pow(paramsSum * factor_power_linear, factor_power_exp) *
                (float) Math.pow(factor_old_constant - factor_old_linear * old, factor_old_exp) * pPostCoef;
        return Math.round(coins);
    }

    public int stadiumCost(int index, int sizeIndex) {
        // (index × linear)^exp times sizeIndex, truncated; defaults with index 100 and sizeIndex
        // 1: 9^1.2 ≈ 13.97, giving 13.
        return (int) (Math.pow(index * gameConfig.getDouble("stadiumCost_level_linear", 0.09000000357627869d),
                gameConfig.getDouble("stadiumCost_level_exp", 1.2000000476837158d)) * sizeIndex);
    }

    public int[] stadiumsCapacity() {
        // Fallback of nine capacities in ascending order when the config supplies none.
        return gameConfig.getIntArray("stadiumsCapacity", new int[]{3000, 5000, 12000, 18000, 25000, 50000, 80000, 100000, 125000});
    }

    /**
     * Result of playerSellPrice; the gem fields mean something only when hasGemPrice is true.
     */
    public static class playerSellPriceRange {
        int minCoinsPrice, maxCoinsPrice, minGemsPrice, maxGemsPrice;
        boolean hasGemPrice = false;
    }

    public static class matchListTimeComparator implements Comparator<MatchModel> {

        @Override
        public int compare(MatchModel o1, MatchModel o2) {
            // Arguments are swapped relative to natural order so later dates sort first.
            return Long.compare(o2.getDate().getTime(), o1.getDate().getTime());
        }
    }
}
