/*
 * Robolectric tests that start GameActivity from team JSON and drive the home tab's views: the
 * club header, the match and news lists, the bank dialog with gem-to-coin conversion and gem pack
 * purchases, the daily gift and rating prompts, the stadium pager and the tutorial. Replies are
 * registered with server.answer before startGame. Each test then clicks views and polls with
 * waitFor until the sent requests, teamData fields, toasts or dialogs show the expected result.
 * Paid purchases go through PaidHelper, put into game.billingHelper after start, which pays at
 * once and records each consume.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Inventory;
import ir.myket.billingclient.util.Purchase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import gameserver.GameServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen of the my-club tab, its bank, daily gift and stadium pager. */
public class HomeTabTest extends GameTest {

    /**
     * A reply that comes after a network's delay. Most jobs register their reply listener just after
     * they emit, so an instant reply from the local stand-in could come first.
     */
    static GameServer.Reply late(GameServer.Reply reply) {
        // The wrapped reply gets the request unchanged, and the 300 ms sleep blocks whichever
        // thread calls it, so each request answered this way adds that much time to the test.
        return request -> {
            Thread.sleep(300);
            return reply.to(request);
        };
    }

    /**
     * Returns null until the home tab fragment has created its view, so it is only read once
     * startGame has returned.
     */
    static View home(GameActivity game) {
        return game.homeTab.getView();
    }

    static Dialog dialog() {
        // Returns whichever dialog was shown last, so callers read it right after the click that
        // opens the dialog they want; a later dialog, such as the rating prompt after the gift,
        // replaces it.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Registers the package with Robolectric's shadow package manager so the game's install checks
     * find it; the Telegram button is tried once before and once after this call.
     */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void homeScreenShowsTheClubItsMatchesAndTheNews() throws Exception {
        JSONObject t = team();
        JSONArray matches = t.getJSONArray("matches");
        JSONObject next = matches.getJSONObject(1);
        // Swaps entries 0 and 1, with next keeping entry 1 before it is overwritten; after the
        // swap, list position 1 opens match 501 and the next-match button opens 502.
        matches.put(1, matches.getJSONObject(0)).put(0, next); // the unplayed match first: the next match
        GameActivity game = startGame(t);
        View home = home(game);
        assertEquals("My Club", text(home, R.id.clubName));
        // The team is in league 2, so the label is the league prefix plus league 2's name; the
        // coins, gems and points match the team's 100000, 50 and 1200.
        assertEquals(game.getString(R.string.leagueNamePrefix) + G.LeagueName(game, 2), text(home, R.id.clubLeague));
        assertEquals(game.numberFormat.format(100000), text(home, R.id.coins));
        assertEquals(game.numberFormat.format(50), text(home, R.id.gems));
        assertEquals(game.numberFormat.format(1200), text(home, R.id.points));

        home.findViewById(R.id.pointsHelp).performClick();
        assertTrue(dialog().isShowing());

        ListView clubMatches = home.findViewById(R.id.clubMatches);
        // Clicks list position 1 with no row view; the match id travels as the second argument of
        // getMatch, hence index 1 below.
        clubMatches.performItemClick(null, 1, 0);
        // The request arrives asynchronously, so its count is polled before its arguments are
        // read.
        waitFor(() -> server.sent("getMatch").size() == 1);
        assertEquals(501, server.sent("getMatch").get(0)[1]);
        ListView followed = home.findViewById(R.id.followedMatches);
        // The first followed match opens 601 as the second getMatch request.
        followed.performItemClick(null, 0, 0);
        waitFor(() -> server.sent("getMatch").size() == 2);
        assertEquals(601, server.sent("getMatch").get(1)[1]);

        View nextMatch = home.findViewById(R.id.nextMatch);
        assertEquals(View.VISIBLE, nextMatch.getVisibility());
        nextMatch.performClick();
        waitFor(() -> server.sent("getMatch").size() == 3);
        assertEquals(502, server.sent("getMatch").get(2)[1]);

        ViewPager news = home.findViewById(R.id.newsPager);
        // Tapping the first news page shows its dialog and reports the news as seen, with news id
        // 1 as the first argument.
        news.getChildAt(0).performClick();
        assertEquals("Season start", text(dialog().getWindow().getDecorView(), R.id.title));
        waitFor(() -> server.sent("seenNews").size() == 1);
        assertEquals(1, server.sent("seenNews").get(0)[0]);

        home.findViewById(R.id.telegramChannelBtn).performClick();
        assertEquals(game.getString(R.string.telegramNotInstalledError), toast());
        install("org.telegram.messenger");
        home.findViewById(R.id.telegramChannelBtn).performClick();
        assertEquals("tg://resolve?domain=examplechannel", nextStarted(game).getDataString());
    }

    /** A billing client that is paid: each purchase succeeds, owned purchases stay until consumed. */
    static class PaidHelper extends IabHelper {
        /**
         * consumed holds tokens in the order consumeAsync is called; owned maps each sku to its
         * purchase and is what inventory queries report.
         */
        final List<String> consumed = new ArrayList<>();
        final Map<String, Purchase> owned = new HashMap<>();

        PaidHelper() {
            super(RuntimeEnvironment.getApplication(), "key");
        }

        @Override
        public void launchPurchaseFlow(Activity activity, String sku, String itemType, OnIabPurchaseFinishedListener listener, String extraData) {
            // Calls the listener synchronously with OK and a purchase whose token is "token-" plus
            // the sku, so buying gems_500 yields token-gems_500, as the paid test checks.
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "paid"), new Purchase(sku, "token-" + sku));
        }

        @Override
        public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
            // The anonymous Inventory subclass copies owned at query time, so a purchase consumed
            // before the query no longer shows up in it.
            listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "ok"), new Inventory() {{
                purchaseMap.putAll(owned);
            }});
        }

        @Override
        public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
            // Records the token and drops the sku from owned before delegating, so tests can wait
            // on consumed and later inventories skip the purchase.
            consumed.add(purchase.getToken());
            owned.remove(purchase.getSku());
            super.consumeAsync(purchase, listener);
        }
    }

    /**
     * Opens the bank with the home tab's buy button and returns it as the latest dialog.
     */
    private Dialog openBank(GameActivity game) {
        home(game).findViewById(R.id.buyBtn).performClick();
        return dialog();
    }

    @Test
    public void bankConvertsGemsToCoins() throws Exception {
        // A reply of 1 lets the conversion succeed.
        server.answer("gemToCoin", "gemToCoinStat", late(request -> new Object[]{1}));
        GameActivity game = startGame(team());
        Dialog bank = openBank(game);
        SeekBar bar = bank.findViewById(R.id.cGemsSeekBar);
        // The seek bar's maximum equals the team's 50 gems.
        assertEquals(50, bar.getMax());
        bar.setProgress(3);
        // 3 gems show 6,000 coins, or 2,000 coins per gem; converting takes coins from 100,000 to
        // 106,000 and gems from 50 to 47.
        assertEquals(game.numberFormat.format(6000), text(bank.getWindow().getDecorView(), R.id.cCoins));
        bank.findViewById(R.id.convertBtn).performClick();
        waitFor(() -> game.teamData.Coins == 106000);
        assertEquals(3, server.sent("gemToCoin").get(0)[0]);
        assertEquals(47, game.teamData.Gems);
        assertEquals(game.numberFormat.format(106000), text(home(game), R.id.coins));
        assertEquals(game.getString(R.string.convertGemToCoinSuccessMessage), toast());
        assertEquals(View.GONE, bank.findViewById(R.id.convertBtn).getVisibility());
    }

    @Test
    public void gemConversionErrorsKeepTheBalances() throws Exception {
        // Replies are taken in request order: -2 brings the not-enough-balance toast, 0 the
        // general error.
        int[] codes = {-2, 0};
        AtomicInteger n = new AtomicInteger();
        server.answer("gemToCoin", "gemToCoinStat", late(request -> new Object[]{codes[n.getAndIncrement()]}));
        GameActivity game = startGame(team());
        Dialog bank = openBank(game);
        ((SeekBar) bank.findViewById(R.id.cGemsSeekBar)).setProgress(2);
        View convert = bank.findViewById(R.id.convertBtn);
        convert.performClick();
        waitFor(() -> game.getString(R.string.balanceNotEnoughError).equals(toast()));
        // After a failure the convert button stays visible, so the second click can be made.
        assertEquals(View.VISIBLE, convert.getVisibility());
        convert.performClick();
        waitFor(() -> game.getString(R.string.generalError).equals(toast()));
        // Neither failure changes the balances.
        assertEquals(50, game.teamData.Gems);
        assertEquals(100000, game.teamData.Coins);
    }

    @Test
    public void unpaidGemPackFailsAndClearsPurchasing() throws Exception {
        // With gemsFestOffer 20 the first pack is named as 100 gems plus a gift of 20, and the
        // fest title is shown.
        GameActivity game = startGame(team().put("gemsFestOffer", 20).put("gemsFestTitle", "Fest"));
        Dialog bank = openBank(game);
        LinearLayout packs = bank.findViewById(R.id.gemPacks);
        assertEquals(2, packs.getChildCount());
        assertEquals(game.getString(R.string.gemPackNameWithGift, game.numberFormat.format(100), game.numberFormat.format(20)), text(packs.getChildAt(0), R.id.packName));
        assertEquals("Fest", text(bank.getWindow().getDecorView(), R.id.festTitle));
        // Without PaidHelper swapped in, the pack click ends in a failed payment and Purchasing is
        // cleared.
        packs.getChildAt(0).performClick();
        waitFor(() -> game.getString(R.string.paymentFailedMessage).equals(toast()));
        assertFalse(game.Purchasing);
        // With billingReady false the click stops at the market-not-installed toast, and no
        // CBPurchase is sent.
        game.billingReady = false;
        packs.getChildAt(1).performClick();
        assertEquals(game.getString(R.string.marketNotInstalledError, game.marketName()), toast());
        assertTrue(server.sent("CBPurchase").isEmpty());
    }

    @Test
    public void paidGemPackIsConsumedAfterTheServerConfirms() throws Exception {
        server.answer("CBPurchase", "CBPurchaseStat", 1);
        GameActivity game = startGame(team());
        PaidHelper paid = new PaidHelper();
        game.billingHelper = paid;
        LinearLayout packs = openBank(game).findViewById(R.id.gemPacks);
        packs.getChildAt(1).performClick();
        // Purchasing is set by the click and still true right after it, although PaidHelper pays
        // synchronously; it is false only after the CBPurchase reply has led to the consume and
        // the result dialog.
        assertTrue(game.Purchasing);
        waitFor(() -> !paid.consumed.isEmpty());
        // The CBPurchase request carries the purchase token first and the sku second.
        assertEquals("token-gems_500", server.sent("CBPurchase").get(0)[0]);
        assertEquals("gems_500", server.sent("CBPurchase").get(0)[1]);
        Dialog result = dialog();
        assertEquals(View.VISIBLE, result.findViewById(R.id.resultNotify).getVisibility());
        assertEquals(game.getString(R.string.gemPurchaseResult, game.numberFormat.format(500)), text(result.getWindow().getDecorView(), R.id.resultGems));
        assertFalse(game.Purchasing);

        game.disconnectedWhilePurchasing = true; // the socket dropped while the store was open
        // With disconnectedWhilePurchasing set, a pack click starts LoadingActivity with a toast,
        // clears both flags and sends no second CBPurchase.
        packs.getChildAt(0).performClick();
        assertEquals(LoadingActivity.class.getName(), nextStarted(game).getComponent().getClassName());
        assertEquals(game.getString(R.string.connectionLostWhilePurchaseMessage), toast());
        assertFalse(game.Purchasing || game.disconnectedWhilePurchasing);
        assertEquals(1, server.sent("CBPurchase").size());
    }

    @Test
    public void purchaseErrorRepliesLeaveThePurchaseUnconsumed() throws Exception {
        // Cases by reply: 0 shows payment failed in resultErr, -2 already processed in resultErr,
        // and -1 a server communication error in resultServerErr.
        int[] codes = {0, -2, -1};
        int[] messages = {R.string.paymentFailedMessage, R.string.paymentAlreadyProcessedMessage, R.string.paymentServerCommError};
        int[] boxes = {R.id.resultErr, R.id.resultErr, R.id.resultServerErr};
        AtomicInteger n = new AtomicInteger();
        server.answer("CBPurchase", "CBPurchaseStat", request -> new Object[]{codes[n.getAndIncrement()]});
        GameActivity game = startGame(team());
        PaidHelper paid = new PaidHelper();
        game.billingHelper = paid;
        LinearLayout packs = openBank(game).findViewById(R.id.gemPacks);
        for (int i = 0; i < 3; i++) {
            String message = game.getString(messages[i]);
            packs.getChildAt(0).performClick();
            // Each round waits for its own toast and for Purchasing to clear before the next
            // click, which keeps the reply index and the expected message in step.
            waitFor(() -> message.equals(toast()) && !game.Purchasing);
            assertEquals(View.VISIBLE, dialog().findViewById(boxes[i]).getVisibility());
        }
        // No error reply leads to a consume, so the purchase stays unconsumed.
        assertTrue(paid.consumed.isEmpty());
    }

    @Test
    public void webShopNeedsThePhoneThenOpensTheOrderPage() throws Exception {
        JSONObject t = team();
        // forceWebBuy leaves the bank without pack rows.
        t.put("forceWebBuy", true);
        GameActivity game = startGame(t);
        Dialog bank = openBank(game);
        assertEquals(0, ((LinearLayout) bank.findViewById(R.id.gemPacks)).getChildCount());
        bank.findViewById(R.id.websiteBtn).performClick();
        // With no mobile number, the website button only toasts.
        assertEquals(game.getString(R.string.phone_not_set_error), toast());
        game.teamData.mobile = "9121234567";
        bank.findViewById(R.id.websiteBtn).performClick();
        // The order URL carries club id 1 and the mobile number, both bonus fields are 0 here, and
        // the bank closes once the page is started.
        assertEquals("https://shop.example/order/?app=1&result_auto_redirect=1&cid=1&mobile=9121234567&bonusPercent=0&bonusRemainingSecs=0",
                nextStarted(game).getDataString());
        assertFalse(bank.isShowing());
    }

    @Test
    public void unconsumedPurchasesAreRestoredOneByOne() throws Exception {
        JSONObject t = team();
        // The pack skus "1" and "2" match the skus of the owned purchases put in below.
        t.put("gempacks", new JSONArray("[[\"1\", 100, 50000], [\"2\", 500, 200000]]"));
        server.answer("CBPurchase", "CBPurchaseStat", 1);
        GameActivity game = startGame(t);
        PaidHelper paid = new PaidHelper();
        paid.owned.put("1", new Purchase("1", "old-1"));
        paid.owned.put("2", new Purchase("2", "old-2"));
        game.billingHelper = paid;
        game.homeTab.restorePendingPurchases(); // what the billing setup runs when it succeeds
        // Both owned purchases are sent as CBPurchase and consumed, old-1 before old-2, and the
        // second request carries old-2's token.
        waitFor(() -> paid.consumed.size() == 2);
        assertEquals(Arrays.asList("old-1", "old-2"), paid.consumed);
        assertEquals(2, server.sent("CBPurchase").size());
        assertEquals("old-2", server.sent("CBPurchase").get(1)[0]);
    }

    @Test
    public void dailyGiftAddsTheBoxThenAsksForARating() throws Exception {
        // The reply's 5 shows as the gift amount and raises Gems from 50 to 55.
        server.answer("getGift", "getGiftStat", late(request -> new Object[]{new JSONArray("[1, 5]")}));
        // With first_open false, the latest dialog after start is the gift dialog.
        app.getSharedPreferences("options", Context.MODE_PRIVATE).edit().putBoolean("first_open", false).commit();
        GameActivity game = startGame(team());
        Dialog gift = dialog();
        // Installing Bazaar makes the rating prompt open that store.
        install("com.farsitel.bazaar");
        gift.findViewById(R.id.gift2btn).performClick();
        // Choosing one box disables the other.
        assertFalse(gift.findViewById(R.id.gift1btn).isEnabled());
        waitFor(() -> game.teamData.Gems == 55);
        assertEquals(1, server.sent("getGift").size());
        assertEquals(game.numberFormat.format(5), text(gift.getWindow().getDecorView(), R.id.giftAmount));
        assertEquals(View.VISIBLE, gift.findViewById(R.id.giftContainer).getVisibility());
        assertEquals(game.getString(R.string.giftBoxOpenSuccess), toast());
        assertTrue(game.teamData.giftedToday);

        gift.findViewById(R.id.submit).performClick();
        // The rating dialog follows the gift dialog's submit, so the test waits until the latest
        // dialog changes.
        waitFor(() -> dialog() != gift);
        Dialog rate = dialog();
        assertEquals(game.getString(R.string.rateAppMessage, game.marketName()), text(rate.getWindow().getDecorView(), R.id.content));
        rate.findViewById(R.id.submit).performClick();
        Intent store = nextStarted(game);
        // The store intent opens the game's page in Bazaar, and the rated preference is set.
        assertEquals("bazaar://details?id=" + game.getPackageName(), store.getDataString());
        assertEquals("com.farsitel.bazaar", store.getPackage());
        assertTrue(app.getSharedPreferences("options", Context.MODE_PRIVATE).getBoolean("rated", false));
    }

    /**
     * Searches only the pages the pager holds as child views, matching the label built from that
     * level's capacity; returns null if none matches.
     */
    private static View stadiumPage(GameActivity game, int level) {
        ViewPager pager = home(game).findViewById(R.id.stadiumsPager);
        String label = game.getString(R.string.stadiumName, game.numberFormat.format(game.gameUtils.stadiumsCapacity()[level]));
        for (int i = 0; i < pager.getChildCount(); i++)
            if (text(pager.getChildAt(i), R.id.label).equals(label)) return pager.getChildAt(i);
        return null;
    }

    @Test
    public void stadiumPagerShowsTheOwnLevelAndRentsAnother() throws Exception {
        AtomicInteger replies = new AtomicInteger();
        // The first rent request is refused with -1; later ones get 1.
        server.answer("getStadium", "getStadiumStat", late(request -> new Object[]{replies.getAndIncrement() == 0 ? -1 : 1}));
        GameActivity game = startGame(team());
        View own = stadiumPage(game, 2);
        // 259200 seconds is three days left on the team's own level.
        assertEquals(G.RemainingTime(game, 259200), text(own, R.id.expireRemaining));
        // Fans come from the team's 1200 points and the level 2 capacity; match coins are fans
        // minus the stadium cost.
        int fans = game.gameUtils.fansCount(1200, game.gameUtils.stadiumsCapacity()[2]);
        int cost = game.gameUtils.stadiumCost(2, fans);
        assertEquals(game.numberFormat.format(fans), text(own, R.id.fansCount));
        assertEquals(game.numberFormat.format(cost), text(own, R.id.stadiumCost));
        assertEquals(game.numberFormat.format(fans - cost), text(own, R.id.matchCoins));
        View level3 = stadiumPage(game, 3);
        assertEquals(game.numberFormat.format(73000), text(level3, R.id.stadiumPrice));

        // A refused rent of level 3 leaves level 2, 100,000 coins and a visible rent button.
        level3.findViewById(R.id.rentBtn).performClick();
        waitFor(() -> game.getString(R.string.generalError).equals(toast())); // refused
        assertEquals(2, game.teamData.stadiumLevel);
        assertEquals(100000, game.teamData.Coins);
        assertEquals(View.VISIBLE, level3.findViewById(R.id.rentBtn).getVisibility());

        level3.findViewById(R.id.rentBtn).performClick();
        waitFor(() -> game.teamData.stadiumLevel == 3);
        assertEquals(3, server.sent("getStadium").get(0)[0]);
        // Renting level 3 costs 73,000, so coins drop from 100,000 to 27,000, and level 3 was the
        // request's first argument.
        assertEquals(27000, game.teamData.Coins);
        assertEquals(game.getString(R.string.registerStadiumSuccessMessage), toast());
        assertEquals(5, ((ViewPager) home(game).findViewById(R.id.stadiumsPager)).getCurrentItem());
        assertNotNull(stadiumPage(game, 3).findViewById(R.id.expireRemaining)); // refreshed as the own level

        stadiumPage(game, 4).findViewById(R.id.rentBtn).performClick(); // 95,000 coins
        // 27,000 coins cannot pay this, so the game toasts without sending; settle lets any late
        // request arrive before the count is checked.
        assertEquals(game.getString(R.string.balanceNotEnoughError), toast());
        settle();
        assertEquals(2, server.sent("getStadium").size());
        assertEquals(3, game.teamData.stadiumLevel);
    }

    @Test
    public void tutorialPointsAtTheGlobalChatTab() throws Exception {
        // Logs in, clears showCaseShown and loads through LoadingActivity, so GameActivity starts
        // from the intent that LoadingActivity launches.
        login(1, "token-1");
        app.getSharedPreferences("options", Context.MODE_PRIVATE).edit().putBoolean("showCaseShown", false).commit();
        server.answer("log", "logStat", team());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        load(loading, "native");
        GameActivity game = Robolectric.buildActivity(GameActivity.class, nextStarted(loading)).setup().get();
        // Polls until the home tab is attached under its parent fragment.
        waitFor(() -> game.homeTab.getParentFragment() != null);
        TabLayout tabs = game.homeTab.getParentFragment().getView().findViewById(R.id.league_tabs);
        assertEquals(3, tabs.getSelectedTabPosition());
        // globalChatTab is private, so reflection reads it to check that it is tab 2's view while
        // tab 3 is selected.
        Field chat = ShowCaseManager.class.getDeclaredField("globalChatTab");
        chat.setAccessible(true);
        assertSame(tabs.getTabAt(2).view, chat.get(game.showCase));
    }
}
