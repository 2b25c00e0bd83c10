/*
 * Hosts a web app in a WebView and links it to native services. onCreate builds an AppMarket and a
 * ClubyWrapper whose anonymous WrapperInterface callbacks route page requests into Firebase,
 * Metrix, market billing, the "options" preferences and activity navigation. The activity is also
 * the wrapper's load listener. The first successful load pushes stored login, tracking and
 * push-token values into the page, and a failed load shows a retry button. Pause, resume, back
 * presses and activity results go to the wrapper first, and fall back to default handling only
 * when the wrapper does not take them.
 */
package ir.obrorio.cluby.weblib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.metrix.Metrix;
import ir.metrix.messaging.RevenueCurrency;
import ir.obrorio.cluby.LoadingActivity;
import ir.obrorio.cluby.MyApp;
import ir.obrorio.cluby.MyContextWrapper;
import ir.obrorio.cluby.R;

public class WebAppActivity extends AppCompatActivity implements ClubyWrapper.LoadListener {

    /**
     * Created in onCreate; every later lifecycle, back and result handler dereferences it, so they
     * rely on onCreate having run.
     */
    private ClubyWrapper mClubyWrapper;
    private AppMarket mAppMarket;
    /**
     * Once set, it stays true for the life of this activity, so later successful loads (for
     * example after a retry) only hide the splash and do not resend stored values.
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_app);

        // Built before the wrapper because the purchase, inventory and consume callbacks below
        // delegate to it.
        mAppMarket = new AppMarket(this);

        WebView webView = findViewById(R.id.webView);

        mClubyWrapper = new ClubyWrapper(this, webView, "ClubyAndroidApp", new WrapperInterface() {
            @Override
            public void onEvent(String eventName) {
            }

            @Override
            public void setFirebaseProperty(String key, String value) {
                FirebaseAnalytics.getInstance(WebAppActivity.this).setUserProperty(key, value);
            }

            @Override
            public void logFirebaseEvent(String eventName) {
                FirebaseAnalytics.getInstance(WebAppActivity.this).logEvent(eventName, null);
            }

            @Override
            public String getAndroidID() {
                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                return android_id;
            }

            @SuppressLint("ApplySharedPref")
            @Override
            public void switchToOldVersion() {
                // commit() writes synchronously, so the choice is stored before LoadingActivity
                // starts; finish() then drops this activity so Back does not return to the web
                // version.
                SharedPreferences.Editor edit = getSharedPreferences("options", Context.MODE_PRIVATE).edit();
                edit.putString("selected_version", "native").commit();

                Intent i = new Intent(WebAppActivity.this, LoadingActivity.class);
                startActivity(i);
                WebAppActivity.this.finish();
            }

            @SuppressLint("ApplySharedPref")
            @Override
            public void setLoginPrefs(int clubID, String loginToken) {
                // onLoadSuccessful checks only loginToken before reading clubID, so these two keys
                // are written and removed together.
                getSharedPreferences("options", Context.MODE_PRIVATE).edit()
                        .putInt("clubID", clubID)
                        .putString("loginToken", loginToken)
                        .commit();
            }

            @SuppressLint("ApplySharedPref")
            @Override
            public void clearLoginPrefs() {
                // After the login keys are cleared, the app restarts from LoadingActivity, the
                // same way switchToOldVersion does.
                getSharedPreferences("options", Context.MODE_PRIVATE).edit()
                        .remove("clubID")
                        .remove("loginToken")
                        .commit();
                Intent i = new Intent(WebAppActivity.this, LoadingActivity.class);
                startActivity(i);
                finish();
            }

            @Override
            public void openExternalUrl(String url) {
                // The string is parsed as-is and handed to whichever app handles ACTION_VIEW for
                // that URI.
                WebAppActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void metrixEvent(String eventToken) {
                Metrix.newEvent(eventToken);
            }

            @Override
            public void metrixRevenue(String eventToken, Integer amount, String orderId) {
                // The amount is widened to double and always reported in IRR; for example, 50000
                // becomes 50000.0.
                Metrix.newRevenue(eventToken, (double) amount, RevenueCurrency.IRR, orderId);
            }

            @Override
            public void launchPurchase(String sku, String extraData, PurchaseResultListener listener) {
                // The outcome reaches the page through the listener, not a return value.
                mAppMarket.launchPurchase(sku, extraData, listener);
            }

            @Override
            public void queryInventory(String[] skus, QueryInventoryResultListener listener) {
                mAppMarket.queryInventory(skus, listener);
            }

            @Override
            public void consumePurchase(String sku) {
                mAppMarket.consumePurchase(sku);
            }

            // Starts the in-app review flow once the review info request succeeded
            private void onReviewTaskComplete(final ReviewManager manager, final Task<ReviewInfo> task) {
                // A failed review-info request is dropped without any message.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    manager.launchReviewFlow(WebAppActivity.this, reviewInfo);
                }
            }

            @Override
            public void showAppPage() {
                // The intent below is pinned to this package with setPackage, so it is checked
                // first; if the package is missing, a toast built from MarketName() is shown and
                // nothing is launched.
                boolean isBazaarInstalled = AppMarket.isMarketPackageInstalled("com.farsitel.bazaar", WebAppActivity.this);

                if (!isBazaarInstalled) {
                    String msg = mAppMarket.MarketName() + " روی دستگاه شما نصب نیست !";
                    Toast.makeText(WebAppActivity.this, msg, Toast.LENGTH_LONG).show();
                    return;
                }

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("bazaar://details?id=" + "ir.obrorio.cluby"));
                i.setPackage("com.farsitel.bazaar");
                startActivity(i);
            }

            @Override
            public void rateApp() {
                boolean isBazaarInstalled = AppMarket.isMarketPackageInstalled("com.farsitel.bazaar", WebAppActivity.this);

                if (!isBazaarInstalled) {
                    String msg = mAppMarket.MarketName() + " روی دستگاه شما نصب نیست !";
                    Toast.makeText(WebAppActivity.this, msg, Toast.LENGTH_LONG).show();
                    return;
                }

                // Uses ACTION_EDIT instead of showAppPage's ACTION_VIEW, with the id taken from
                // getPackageName(), under the same install check.
                Intent i = new Intent(Intent.ACTION_EDIT);
                i.setData(Uri.parse("bazaar://details?id=" + getPackageName()));
                i.setPackage("com.farsitel.bazaar");
                startActivity(i);
            }
        });
        // Billing setup runs before the first load.
        mClubyWrapper.setupInternalBilling();

        // Passing this as the listener routes load results to onError and onLoadSuccessful.
        mClubyWrapper.load("https://wapp.cluby.ir/", this);

        webView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // The insets are converted to dp before they reach the page. For example, a 72 px
                // top inset at density 3.0 becomes 24. Consuming the insets stops them from being
                // applied again further down the view tree.
                int top = pxToDp(insets.getSystemWindowInsetTop());
                int bottom = pxToDp(insets.getSystemWindowInsetBottom());
                mClubyWrapper.setPadding(top, bottom);
                return insets.consumeSystemWindowInsets();
            }
        });

        findViewById(R.id.retryBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden and the status reset before reloading; onError shows the
                // button again if this attempt fails too.
                v.setVisibility(View.INVISIBLE);
                ((TextView) findViewById(R.id.status)).setText(WebAppActivity.this.getString(R.string.loading));
                mClubyWrapper.loadHome();
            }
        });
    }


    @Override
    public void onError() {
        ((TextView) findViewById(R.id.status)).setText(getString(R.string.connection_error));
        // The splash stays visible, so the status text and retry button are the only feedback the
        // user sees.
        findViewById(R.id.retryBtn).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadSuccessful() {
        if (!loaded) {
            SharedPreferences sp = getSharedPreferences("options", Context.MODE_PRIVATE);
            if (sp.contains("loginToken")) {
                // If the token exists but clubID does not, clubID falls back to 0.
                mClubyWrapper.setAuthData(sp.getInt("clubID", 0), sp.getString("loginToken", ""));
            }

            if (sp.contains("metrixUserId")) {
                mClubyWrapper.setMetrixUserId(sp.getString("metrixUserId", ""));
            }

            if (sp.contains("advertId")) {
                mClubyWrapper.setAdvertId(sp.getString("advertId", ""));
            }

            // The push token is read from its own "FCM_data" preferences file, separate from
            // "options".
            sp = getSharedPreferences("FCM_data", Context.MODE_PRIVATE);
            if (sp.contains("token")) {
                mClubyWrapper.pushNewFCMToken(sp.getString("token", ""));
            }

            loaded = true;
        }

        // Runs on every successful load, including loads after a retry.
        findViewById(R.id.splash).setVisibility(View.GONE);
    }

    public static int pxToDp(int px) {
        // Uses the system display density and truncates the result; for example, 100 px at density
        // 2.625 gives 38.09, which becomes 38.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void onBackPressed() {
        // A false return from goBack means the page had nothing to go back to, so the default
        // behaviour closes the activity.
        if (!mClubyWrapper.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The value "none" leaves the base context's locale unchanged; any other value wraps the
        // context with that language first, and the ViewPump wrapper is always the outermost
        // layer.
        String lang = MyApp.getLang(newBase);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(
                (!lang.equals("none")) ? MyContextWrapper.wrap(newBase, lang) : newBase
        ));
    }

    @Override
    protected void onPause() {
        // The wrapper is notified before the superclass call, both here and in onResume.
        mClubyWrapper.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mClubyWrapper.onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A true return means the wrapper consumed the result, so the superclass never sees it.
        if (mClubyWrapper.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
