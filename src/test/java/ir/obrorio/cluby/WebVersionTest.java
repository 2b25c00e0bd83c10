/*
 * Runs WebAppActivity under Robolectric with a WebView shadow that logs every page load and script
 * in order, and a Firebase Analytics shadow that logs properties and events. The tests drive the
 * page lifecycle through the WebViewClient callbacks and call the JavaScript bridge object
 * directly. They then read back what reached the page, the preferences, the started intents and
 * the log. Billing runs through the activity's own market object, except in one test, where
 * PaidBilling is put in by reflection. instrumentedPackages lets Robolectric instrument the
 * Firebase class so that its shadow applies.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Purchase;
import ir.obrorio.cluby.weblib.AppMarket;
import ir.obrorio.cluby.weblib.ClubyWrapper;
import ir.obrorio.cluby.weblib.WebAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The web version: WebAppActivity hosting the page through ClubyWrapper, with AppMarket's billing. */
@Config(shadows = {WebVersionTest.Page.class, WebVersionTest.Analytics.class},
        instrumentedPackages = "com.google.firebase.analytics.FirebaseAnalytics")
public class WebVersionTest extends GameTest {
    /** The WebView, keeping every page load and script in order (the stock shadow keeps the last). */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        /**
         * Each load is recorded as "load " plus the address and each script as it is, so one list
         * gives the exact order the page saw.
         */
        final List<String> calls = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            calls.add("load " + url);
            super.loadUrl(url);
        }

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The script is recorded but never run, and the callback is never called.
            calls.add(script);
        }
    }

    /** Firebase Analytics, keeping the user properties and events it is given. */
    @Implements(FirebaseAnalytics.class)
    public static class Analytics {
        /**
         * The list is static so the test can read it without reaching the shadow instance. It
         * outlives each test, so clearAnalytics empties it first.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected void setUserProperty(String name, String value) {
            calls.add(name + "=" + value);
        }

        @Implementation
        protected void logEvent(String name, Bundle params) {
            calls.add(name);
        }
    }

    /** The store answering paid: each purchase gets the token "tok-" + sku. */
    static class PaidBilling extends IabHelper {
        final List<String> consumed = new ArrayList<>();

        PaidBilling(Context context) {
            super(context, "key");
        }

        @Override
        public void launchPurchaseFlow(Activity activity, String sku, String itemType, OnIabPurchaseFinishedListener listener, String extraData) {
            // Answers at once on the caller's thread with an OK result and a purchase whose token
            // is "tok-" plus the sku.
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Paid."), new Purchase(sku, "tok-" + sku));
        }

        @Override
        public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
            // Records the token before the superclass handles the consume, so the test can count
            // each consume the app asks for.
            consumed.add(purchase.getToken());
            super.consumeAsync(purchase, listener);
        }
    }

    @Before
    public void clearAnalytics() {
        Analytics.calls.clear();
    }

    private static WebView webView(Activity web) {
        return web.findViewById(R.id.webView);
    }

    private static Page page(Activity web) {
        return Shadow.extract(webView(web));
    }

    private static ClubyWrapper.Bridge bridge(Activity web) {
        // The bridge is looked up by the name under which it was added to the WebView.
        return (ClubyWrapper.Bridge) page(web).getJavascriptInterface("ClubyAndroidApp");
    }

    /** The address the activity loads first: the web version's home page. */
    private static String home(Activity web) {
        // Strips the "load " prefix from the first recorded call; it fails if nothing has loaded
        // yet.
        return page(web).calls.get(0).substring("load ".length());
    }

    /** The page loads to its end (or fails first), as the browser engine reports it. */
    private static void pageLoad(Activity web, boolean fails) {
        WebViewClient client = page(web).getWebViewClient();
        // The error, when wanted, falls between start and finish, and the finish still follows it.
        client.onPageStarted(webView(web), home(web), null);
        if (fails) client.onReceivedError(webView(web), WebViewClient.ERROR_HOST_LOOKUP, "no host", home(web));
        client.onPageFinished(webView(web), home(web));
    }

    private static String last(Activity web) {
        List<String> calls = page(web).calls;
        // Fails on an empty list.
        return calls.get(calls.size() - 1);
    }

    @Test
    public void loadsThePageAndGivesItTheSavedDataOnTheFirstLoad() throws Exception {
        login(1, "token-1");
        // Stored before the page loads, so the first load can hand it over through
        // pushNewFCMToken.
        app.getSharedPreferences("FCM_data", Context.MODE_PRIVATE).edit().putString("token", "fcm-1").commit();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        load(loading, "web");
        // The web activity is built from the intent the loading activity started after "web" was
        // chosen.
        WebAppActivity web = Robolectric.buildActivity(WebAppActivity.class, nextStarted(loading)).setup().get();
        settle(); // MyApp has stored the ids it found (the Metrix id; no advertising id here)
        // The advertising id is written only after the activity is up, yet the page still receives
        // ad-1, so it is read when the page finishes.
        app.getSharedPreferences("options", Context.MODE_PRIVATE).edit().putString("advertId", "ad-1").commit();
        assertEquals(Arrays.asList("load " + home(web)), page(web).calls);
        assertEquals(View.VISIBLE, web.findViewById(R.id.splash).getVisibility());

        pageLoad(web, false);
        // The Metrix id is whatever the app stored, so the expected script is built from it rather
        // than from a literal.
        String metrixId = app.getSharedPreferences("options", Context.MODE_PRIVATE).getString("metrixUserId", null);
        assertEquals(Arrays.asList("load " + home(web), "setInternalBilling(true)", "setAuthData(1,\"token-1\")",
                "setMetrixUserId(\"" + metrixId + "\")", "setAdvertId(\"ad-1\")", "pushNewFCMToken(\"fcm-1\")"), page(web).calls);
        // The splash hides once the page finishes without error.
        assertEquals(View.GONE, web.findViewById(R.id.splash).getVisibility());

        // A later page only gets the billing flag and the padding again.
        android.graphics.Insets bars = android.graphics.Insets.of(0, 72, 0, 48);
        // Insets of 72 at the top and 48 at the bottom become setPadding(72,48) on the next
        // finished load.
        webView(web).dispatchApplyWindowInsets(new android.view.WindowInsets.Builder().setSystemWindowInsets(bars).build());
        int size = page(web).calls.size();
        pageLoad(web, false);
        assertEquals(Arrays.asList("setInternalBilling(true)", "setPadding(72,48)"), page(web).calls.subList(size, size + 2));
        // Exactly two scripts are added: the auth data, ids and token are not sent again.
        assertEquals(size + 2, page(web).calls.size());
    }

    @Test
    public void aLoadErrorShowsRetryWhichLoadsAgain() throws Exception {
        WebAppActivity web = Robolectric.buildActivity(WebAppActivity.class).setup().get();
        View retry = web.findViewById(R.id.retryBtn);
        assertEquals(View.INVISIBLE, retry.getVisibility());
        // An error between start and finish keeps the splash, shows the status and retry, and
        // loads nothing more.
        pageLoad(web, true);
        assertEquals("Connection error.", text(web.getWindow().getDecorView(), R.id.status));
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.splash).getVisibility());
        assertEquals(Arrays.asList("load " + home(web)), page(web).calls);

        retry.performClick();
        assertEquals(View.INVISIBLE, retry.getVisibility());
        assertEquals(web.getString(R.string.loading), text(web.getWindow().getDecorView(), R.id.status));
        // Retry loads the same home address again.
        assertEquals(Arrays.asList("load " + home(web), "load " + home(web)), page(web).calls);
        pageLoad(web, false);
        assertEquals(View.GONE, web.findViewById(R.id.splash).getVisibility());
    }

    @Test
    public void thePageReachesTheAppAndTheLogin() throws Exception {
        WebAppActivity web = Robolectric.buildActivity(WebAppActivity.class).setup().get();
        ClubyWrapper.Bridge bridge = bridge(web);
        SharedPreferences options = web.getSharedPreferences("options", Context.MODE_PRIVATE);

        bridge.onEvent("opened");
        bridge.setFirebaseProperty("league", "DV 3");
        bridge.logFirebaseEvent("buy_click");
        // onEvent adds nothing to the analytics list; the property and the event are recorded in
        // call order.
        assertEquals(Arrays.asList("league=DV 3", "buy_click"), Analytics.calls);

        // The id is set after the activity exists, and the bridge returns the current value.
        Settings.Secure.putString(web.getContentResolver(), Settings.Secure.ANDROID_ID, "android-7");
        assertEquals("android-7", bridge.getAndroidID());

        bridge.metrixEvent("ev1");
        bridge.metrixRevenue("rev1", 5000, "order-1");
        List<String> metrix = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Metrix")) metrix.add(item.msg);
        // The Metrix stub logs under its tag. The amount prints as a double, 5000.0, followed by
        // the currency IRR.
        assertEquals(Arrays.asList("event ev1", "revenue rev1 5000.0 IRR order-1"), metrix);

        bridge.openExternalUrl("https://example.org/help");
        Intent link = nextStarted(web);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/help", link.getDataString());

        bridge.setLoginPrefs(5, "tok-5");
        assertEquals(5, options.getInt("clubID", 0));
        assertEquals("tok-5", options.getString("loginToken", null));
        // Storing the login keeps the activity open.
        assertFalse(web.isFinishing());
        bridge.clearLoginPrefs();
        assertFalse(options.contains("clubID") || options.contains("loginToken"));
        // Clearing removes both keys, starts LoadingActivity and finishes the activity.
        assertEquals(LoadingActivity.class.getName(), nextStarted(web).getComponent().getClassName());
        assertTrue(web.isFinishing());

        // A fresh activity is built because the last one is finishing.
        web = Robolectric.buildActivity(WebAppActivity.class).setup().get();
        bridge(web).switchToOldVersion();
        // Switching stores "native" as the selected version and restarts through LoadingActivity.
        assertEquals("native", options.getString("selected_version", null));
        assertEquals(LoadingActivity.class.getName(), nextStarted(web).getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void thePageBuysThroughTheStoreAndOpensTheStore() throws Exception {
        WebAppActivity web = Robolectric.buildActivity(WebAppActivity.class).setup().get();
        ClubyWrapper.Bridge bridge = bridge(web);
        bridge.launchPurchase("gems_1", "club-1");
        // With no store answering, the result is false with an empty token.
        assertEquals("onPurchaseResult(false,\"gems_1\",\"\",\"Purchase of gems_1 was not paid.\")", last(web));
        bridge.queryInventory(new String[]{"gems_1", "gems_2"});
        // The inventory query succeeds with empty maps.
        assertEquals("onInventoryResult(true,{},{},\"Inventory refresh successful.\")", last(web));
        int size = page(web).calls.size();
        bridge.consumePurchase("gems_1");
        // Consuming a sku that was never bought sends nothing to the page.
        assertEquals(size, page(web).calls.size());

        bridge.showAppPage();
        // Without the store package installed, opening the app page shows a toast.
        assertEquals("Cafe Bazaar روی دستگاه شما نصب نیست !", toast());
        bridge.rateApp();
        assertEquals(2, org.robolectric.shadows.ShadowToast.shownToastCount());
        // Rating without the package shows a second toast and starts nothing.
        assertNull(shadowOf(web).getNextStartedActivity());

        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        // Once the package is installed, both actions start an intent aimed at it.
        shadowOf(web.getPackageManager()).installPackage(bazaar);
        bridge.showAppPage();
        Intent page = nextStarted(web);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("bazaar://details?id=ir.obrorio.cluby", page.getDataString());
        assertEquals("com.farsitel.bazaar", page.getPackage());
        bridge.rateApp();
        Intent rate = nextStarted(web);
        // Rating uses ACTION_EDIT on the same address that showing the page opens with
        // ACTION_VIEW.
        assertEquals(Intent.ACTION_EDIT, rate.getAction());
        assertEquals("bazaar://details?id=ir.obrorio.cluby", rate.getDataString());
        assertEquals("com.farsitel.bazaar", rate.getPackage());
    }

    @Test
    public void aPaidPurchaseIsConsumedOnce() throws Exception {
        WebAppActivity web = Robolectric.buildActivity(WebAppActivity.class).setup().get();
        // Reflection reaches the private market object and replaces its billing helper, so
        // purchases go to PaidBilling.
        Field marketField = WebAppActivity.class.getDeclaredField("mAppMarket");
        marketField.setAccessible(true);
        Field billingField = AppMarket.class.getDeclaredField("billingHelper");
        billingField.setAccessible(true);
        PaidBilling billing = new PaidBilling(web);
        billingField.set(marketField.get(web), billing);

        ClubyWrapper.Bridge bridge = bridge(web);
        // A consume before any purchase has nothing to consume.
        bridge.consumePurchase("gems_1");
        bridge.launchPurchase("gems_1", "club-1");
        assertEquals("onPurchaseResult(true,\"gems_1\",\"tok-gems_1\",\"Paid.\")", last(web));
        bridge.consumePurchase("gems_1");
        bridge.consumePurchase("gems_1");
        // The token is consumed once, even though consume was asked twice after the purchase.
        assertEquals(Arrays.asList("tok-gems_1"), billing.consumed);
    }

    @Test
    public void backGoesBackInThePageFirst() throws Exception {
        WebAppActivity web = Robolectric.buildActivity(WebAppActivity.class).setup().get();
        page(web).setCanGoBack(true);
        // While the page can go back, back navigates the page instead of finishing.
        web.onBackPressed();
        assertEquals(1, page(web).getGoBackInvocations());
        assertFalse(web.isFinishing());
        page(web).setCanGoBack(false);
        web.onBackPressed();
        assertEquals(1, page(web).getGoBackInvocations());
        // Once the page cannot go back, back finishes the activity and goBack is not called again.
        assertTrue(web.isFinishing());
    }
}
