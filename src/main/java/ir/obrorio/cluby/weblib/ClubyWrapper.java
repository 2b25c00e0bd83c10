/*
 * Hosts the web version in a WebView and links it to a WrapperInterface. Page calls arrive on the
 * WebView's bridge thread. Bridge forwards those that touch the UI, start activities or use
 * billing through runOnUiThread and sends the rest straight to the wrapper. In the other
 * direction, the setters and the billing listeners build script strings, with strings quoted by
 * JSONObject.quote, and run them through callPage. load installs a WebViewClient that re-sends the
 * internal-billing flag and the last padding after every page that finishes without error.
 */
package ir.obrorio.cluby.weblib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.Map;

/**
 * Hosts the web version in a WebView. The page calls the native side through a JavaScript object
 * named bridgeName, and the native side calls page functions of the same names as its setters.
 * Results go back to the page as onPurchaseResult(success, sku, token, message) and
 * onInventoryResult(success, {sku: token}, {sku: price}, message).
 */
public class ClubyWrapper {

    /**
     * Callbacks for load: onError for each main-frame load error, and onLoadSuccessful after each
     * page that finished without one. Both can fire again on later navigations, since the client
     * stays installed.
     */
    public interface LoadListener {
        void onLoadSuccessful();

        void onError();
    }

    private final Activity activity;
    private final WebView webView;
    private final WrapperInterface wrapper;
    /**
     * Set by load and reused by loadHome; it is null until load has been called.
     */
    private String homeUrl;
    private boolean internalBilling = false;
    /**
     * The last setPadding script, or null if setPadding was never called; it is replayed on each
     * finished page.
     */
    private String padding = null;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public ClubyWrapper(Activity activity, WebView webView, String bridgeName, WrapperInterface wrapper) {
        this.activity = activity;
        this.webView = webView;
        this.wrapper = wrapper;
        // JavaScript must be on for the page to run and for evaluateJavascript to work; DOM
        // storage gives the page its local storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Registered before any load, so the first page already sees the bridge object under
        // bridgeName.
        webView.addJavascriptInterface(new Bridge(), bridgeName);
    }

    public void load(String url, final LoadListener listener) {
        homeUrl = url;
        // Each call replaces the client, so only the latest listener gets events.
        webView.setWebViewClient(new WebViewClient() {
            private boolean failed = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset for each navigation, so an error on an earlier page does not suppress
                // success on the next one.
                failed = false;
            }

            // Called for the main frame only; on API 23+ the default onReceivedError(WebView,
            // WebResourceRequest, WebResourceError) forwards main-frame errors here.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Marks the load so that an onPageFinished arriving after the error reports
                // nothing.
                failed = true;
                listener.onError();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (failed) {
                    return;
                }
                // A new page has lost what was pushed before it loaded.
                if (internalBilling) {
                    callPage("setInternalBilling(true)");
                }
                if (padding != null) {
                    callPage(padding);
                }
                listener.onLoadSuccessful();
            }
        });
        webView.loadUrl(url);
    }

    public void loadHome() {
        webView.loadUrl(homeUrl);
    }

    public void setAuthData(int clubID, String loginToken) {
        // The club id goes in as a bare number and the token through JSONObject.quote, which adds
        // quotes and escapes, so any token text becomes one JavaScript string literal; for club 12
        // and token ab the script is setAuthData(12,"ab").
        callPage("setAuthData(" + clubID + "," + JSONObject.quote(loginToken) + ")");
    }

    public void setMetrixUserId(String metrixUserId) {
        callPage("setMetrixUserId(" + JSONObject.quote(metrixUserId) + ")");
    }

    public void setAdvertId(String advertId) {
        callPage("setAdvertId(" + JSONObject.quote(advertId) + ")");
    }

    public void pushNewFCMToken(String token) {
        callPage("pushNewFCMToken(" + JSONObject.quote(token) + ")");
    }

    public void setPadding(int topDp, int bottomDp) {
        // Stored before the call, so a page that has not loaded yet still gets it from
        // onPageFinished; for 24 and 16 the script is setPadding(24,16).
        padding = "setPadding(" + topDp + "," + bottomDp + ")";
        callPage(padding);
    }

    /** Marks purchases as served by this bridge: each loaded page gets setInternalBilling(true). */
    public void setupInternalBilling() {
        // Only sets the flag. The page already shown is not told until its next onPageFinished, so
        // this must be called before load to reach the first page.
        internalBilling = true;
    }

    public boolean goBack() {
        // Returns false when the history is empty, leaving the back press to the caller.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // False when no AppMarket has been made yet, so the caller goes on with its own handling.
        return AppMarket.current != null && AppMarket.current.handleActivityResult(requestCode, resultCode, data);
    }

    /** evaluateJavascript must run on the UI thread; bridge and billing callbacks may not be on it. */
    private void callPage(final String script) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null callback drops the script's return value; results reach the page only
                // as function calls.
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * The object the page sees. Its methods run on a WebView background thread, so calls that
     * touch the UI, start activities or use the billing go to the UI thread. Public, since the
     * WebView calls its methods by reflection.
     */
    public class Bridge {
        @JavascriptInterface
        public void onEvent(String eventName) {
            // Runs on the bridge thread, as do setFirebaseProperty, logFirebaseEvent,
            // getAndroidID, setLoginPrefs, metrixEvent and metrixRevenue, so those wrapper methods
            // are called off the UI thread.
            wrapper.onEvent(eventName);
        }

        @JavascriptInterface
        public void setFirebaseProperty(String key, String value) {
            wrapper.setFirebaseProperty(key, value);
        }

        @JavascriptInterface
        public void logFirebaseEvent(String eventName) {
            wrapper.logFirebaseEvent(eventName);
        }

        @JavascriptInterface
        public String getAndroidID() {
            // Returned synchronously: the page's call waits until the wrapper answers.
            return wrapper.getAndroidID();
        }

        @JavascriptInterface
        public void switchToOldVersion() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wrapper.switchToOldVersion();
                }
            });
        }

        @JavascriptInterface
        public void setLoginPrefs(int clubID, String loginToken) {
            wrapper.setLoginPrefs(clubID, loginToken);
        }

        @JavascriptInterface
        public void clearLoginPrefs() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wrapper.clearLoginPrefs();
                }
            });
        }

        @JavascriptInterface
        public void openExternalUrl(final String url) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wrapper.openExternalUrl(url);
                }
            });
        }

        @JavascriptInterface
        public void metrixEvent(String eventToken) {
            wrapper.metrixEvent(eventToken);
        }

        @JavascriptInterface
        public void metrixRevenue(String eventToken, int amount, String orderId) {
            // The int from the page is boxed to the Integer that the wrapper method takes.
            wrapper.metrixRevenue(eventToken, amount, orderId);
        }

        @JavascriptInterface
        public void launchPurchase(final String sku, final String extraData) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener may run at once, when billing is not ready, or later from a
                    // billing callback; callPage accepts either thread.
                    wrapper.launchPurchase(sku, extraData, new PurchaseResultListener() {
                        @Override
                        public void onPurchaseResult(boolean success, String sku, String token, String message) {
                            // For sku gold, token t1 and message ok, the page runs
                            // onPurchaseResult(true,"gold","t1","ok").
                            callPage("onPurchaseResult(" + success + "," + JSONObject.quote(sku) + ","
                                    + JSONObject.quote(token) + "," + JSONObject.quote(message) + ")");
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void queryInventory(final String[] skus) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wrapper.queryInventory(skus, new QueryInventoryResultListener() {
                        @Override
                        public void onQueryInventoryResult(boolean success, Map<String, String> ownedTokens,
                                                           Map<String, String> prices, String message) {
                            // A JSONObject built from a map prints as an object literal, which is
                            // valid JavaScript, for example {"gold":"t1"}; on failure both maps
                            // print as {}.
                            callPage("onInventoryResult(" + success + "," + new JSONObject(ownedTokens) + ","
                                    + new JSONObject(prices) + "," + JSONObject.quote(message) + ")");
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void consumePurchase(final String sku) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No result goes back to the page for a consume.
                    wrapper.consumePurchase(sku);
                }
            });
        }

        @JavascriptInterface
        public void showAppPage() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wrapper.showAppPage();
                }
            });
        }

        @JavascriptInterface
        public void rateApp() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wrapper.rateApp();
                }
            });
        }
    }
}
