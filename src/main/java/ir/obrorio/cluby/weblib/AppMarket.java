/*
 * Wraps the store's in-app billing helper for the web version. The constructor starts setup
 * asynchronously, and launchPurchase, queryInventory and consumePurchase each give up at once
 * while setup has not succeeded. Purchases seen by a purchase flow or an inventory query are kept
 * by sku so that consumePurchase can find them later. Purchase-flow results come back through the
 * activity, so the host must forward onActivityResult to handleActivityResult; ClubyWrapper does
 * so through the static current instance.
 */
package ir.obrorio.cluby.weblib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.Purchase;
import ir.myket.billingclient.util.SkuDetails;
import ir.obrorio.cluby.R;

/**
 * Serves the web version's purchases through the store billing (IabHelper) and names the market.
 */
public class AppMarket {

    /**
     * The last AppMarket made. WebAppActivity gives ClubyWrapper no reference to its AppMarket, so
     * the wrapper passes activity results to this one.
     */
    static AppMarket current;

    private final Activity activity;
    private final IabHelper billingHelper;
    /**
     * False until the setup callback reports success, and stays false if setup fails. setupMessage
     * stays empty until that callback runs, and it is the message callers get while billing is not
     * ready.
     */
    private boolean billingReady = false;
    private String setupMessage = "";
    /** Owned purchases by sku, from the last inventory query or purchase; consumePurchase uses them. */
    private final Map<String, Purchase> purchases = new HashMap<>();

    public AppMarket(Activity activity) {
        this.activity = activity;
        billingHelper = new IabHelper(activity.getApplicationContext(), "YOUR_MYKET_RSA_PUBLIC_KEY");
        billingHelper.startSetup(result -> {
            billingReady = result.isSuccess();
            setupMessage = result.getMessage();
        });
        // Set last, so a newer AppMarket replaces an older one as the target of forwarded activity
        // results.
        current = this;
    }

    public void launchPurchase(final String sku, String extraData, final PurchaseResultListener listener) {
        // Covers both a failed setup and one that has not answered yet; the listener is then
        // called synchronously, before this method returns.
        if (!billingReady) {
            listener.onPurchaseResult(false, sku, null, setupMessage);
            return;
        }
        billingHelper.launchPurchaseFlow(activity, sku, "inapp", (result, purchase) -> {
            if (result.isSuccess() && purchase != null) {
                // Stored under the purchase's own sku so that a later consumePurchase(sku) finds
                // it.
                purchases.put(purchase.getSku(), purchase);
                listener.onPurchaseResult(true, purchase.getSku(), purchase.getToken(), result.getMessage());
            } else {
                listener.onPurchaseResult(false, sku, null, result.getMessage());
            }
        }, extraData);
    }

    public void queryInventory(final String[] skus, final QueryInventoryResultListener listener) {
        final Map<String, String> owned = new HashMap<>();
        final Map<String, String> prices = new HashMap<>();
        if (!billingReady) {
            listener.onQueryInventoryResult(false, owned, prices, setupMessage);
            return;
        }
        billingHelper.queryInventoryAsync(true, Arrays.asList(skus), (result, inv) -> {
            if (result.isSuccess()) {
                // Only the requested skus are read. A sku with no details gets no price entry, so
                // prices can hold fewer entries than skus.
                for (String sku : skus) {
                    if (inv.hasPurchase(sku)) {
                        Purchase purchase = inv.getPurchase(sku);
                        purchases.put(sku, purchase);
                        owned.put(sku, purchase.getToken());
                    }
                    SkuDetails details = inv.getSkuDetails(sku);
                    if (details != null) {
                        prices.put(sku, details.getPrice());
                    }
                }
            }
            // The maps are filled only on success, so a failure hands back both empty.
            listener.onQueryInventoryResult(result.isSuccess(), owned, prices, result.getMessage());
        });
    }

    public void consumePurchase(final String sku) {
        Purchase purchase = purchases.get(sku);
        // An unknown sku or an unready helper is ignored silently, and no result goes back to the
        // caller.
        if (!billingReady || purchase == null) {
            return;
        }
        billingHelper.consumeAsync(purchase, (consumed, result) -> {
            if (result.isSuccess()) {
                // Removed only after a successful consume, so after a failed consume the purchase
                // stays available for another attempt.
                purchases.remove(sku);
            }
        });
    }

    public String MarketName() {
        return activity.getString(R.string.marketname_cafebazaar);
    }

    public static boolean isMarketPackageInstalled(String pkg, Context context) {
        try {
            // Flags 0 asks for no extra package data; only presence matters, and absence surfaces
            // as NameNotFoundException.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true when the request code belongs to the helper's purchase flow, which then
        // delivers the result to the launchPurchase listener.
        return billingHelper.handleActivityResult(requestCode, resultCode, data);
    }
}
