/*
 * Serves the standard in-app billing v3 binder interface inside this process. Each AIDL call
 * becomes a request to BillingApi, and the answer is packed into a Bundle or an int response code.
 * A single shared instance, created by getInstance and kept in a static field, holds only a weak
 * reference to its Context. Methods that take a purchase type first go through isBillingSupported,
 * and consumePurchase goes through validateArgs. Buy-intent calls do not purchase anything
 * themselves: they return a PendingIntent that opens PurchaseActivity with the request. The
 * variant methods delegate to the base methods and drop their extra arguments.
 */
package co.fentenex.game.directiab.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.fentenex.game.directiab.activity.PurchaseActivity;
import co.fentenex.game.directiab.api.BillingApi;
import co.fentenex.game.directiab.api.BillingResponses;
import co.fentenex.game.directiab.entity.PurchaseIntentExtra;
import co.fentenex.game.directiab.response.PurchasesResult;
import co.fentenex.game.directiab.response.SkuDetails;
import co.fentenex.game.directiab.response.SkuDetailsResult;
import co.calnovik.game.core.exception.RequestErrorException;
import co.calnovik.game.core.helper.JsonHelper;
import co.calnovik.game.core.helper.LogHelper;
import co.calnovik.game.core.helper.Util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DirectIabManager extends IInAppBillingService.Stub {

    public static final String TAG = "DirectIabManager";

    /**
     * attachInterface registers this descriptor, so a binder lookup for it within the same process
     * gets this object instead of a proxy.
     */
    public static final String SERVICE_INTERFACE = "com.android.vending.billing.IInAppBillingService";

    /**
     * Weak so the shared instance does not keep the Context alive; getContext returns null once
     * that Context has been collected.
     */
    public WeakReference<Context> contextRef;

    /**
     * Created lazily by getInstance. The first non-null Context passed in is the one kept, and
     * later Contexts are ignored.
     */
    public static DirectIabManager instance;

    public DirectIabManager(Context context) {
        contextRef = new WeakReference<>(context);
        this.attachInterface(this, SERVICE_INTERFACE);
    }

    /**
     * The version is checked before the package name, so apiVersion 2 with an empty package gives
     * 3, not 5. A valid pair gives 0.
     */
    private int validateArgs(int apiVersion, String packageName) {
        if (apiVersion != 3) {
            return 3;
        }
        if (Util.isEmpty(packageName)) {
            return 5;
        }
        return 0;
    }

    private Context getContext() {
        return contextRef.get();
    }

    /**
     * Synchronized so that two threads cannot both see null and each build a manager. A null
     * context returns null even when an instance already exists.
     */
    public static synchronized DirectIabManager getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            instance = new DirectIabManager(context);
        }
        return instance;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        LogHelper.d(TAG, "consumePurchase");
        // There is no purchase type here, so only the version and package are checked before the
        // token.
        int result = validateArgs(apiVersion, packageName);
        if (result != 0) {
            return result;
        }

        // An empty token is rejected with 5, the same code as an empty package name.
        if (Util.isEmpty(purchaseToken)) {
            return 5;
        }
        Bundle bundle = new Bundle();
        try {
            // On success the code comes straight from the server response. Each branch stores an
            // Integer that getInt reads back below.
            bundle.putSerializable("RESPONSE_CODE", BillingApi.consume(purchaseToken).getCode());
        } catch (IOException ignored) {
            // A network failure is reported as code 2000.
            bundle.putSerializable("RESPONSE_CODE", 2000);
        } catch (RequestErrorException exception) {
            // A server error is translated into a billing response code by BillingResponses.
            bundle.putSerializable("RESPONSE_CODE", BillingResponses.toResponseCode(exception.getErrorResponse()));
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        LogHelper.d(TAG, "getBuyIntent() called with: " +
                "apiVersion = [" + apiVersion + "], " +
                "packageName = [" + packageName + "], " +
                "sku = [" + sku + "], " +
                "type = [" + type + "], " +
                "developerPayload = [" + developerPayload + "]");

        // Rejects subs, any type other than inapp, and any version other than 3 before an intent
        // is built.
        int responseCode = isBillingSupported(apiVersion, packageName, type);
        if (responseCode != 0)
            return BillingResponses.createErrorBundle(responseCode);

        // Targets PurchaseActivity in this app's own package and carries the request as a
        // PurchaseIntentExtra under INTENT_EXTRA_DATA. The purchase runs only when the caller
        // launches the returned PendingIntent.
        Intent intent = new Intent(getContext(), PurchaseActivity.class);
        intent.setPackage(getContext().getPackageName());
        intent.putExtra("INTENT_EXTRA_DATA", new PurchaseIntentExtra(packageName, sku, type, developerPayload));
        // Request code 1000 is the same for every call.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 1000, intent, Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = BillingResponses.createSuccessBundle();
        // The PendingIntent is added under BUY_INTENT to the bundle built by createSuccessBundle.
        bundle.putParcelable("BUY_INTENT", pendingIntent);
        return bundle;
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        LogHelper.d(TAG, "getBuyIntentExtraParams");
        // extraParams is not forwarded, so the result is the same as getBuyIntent.
        return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku, String type, String developerPayload) {
        LogHelper.d(TAG, "getBuyIntentToReplaceSkus");
        // oldSkus is dropped, so this behaves as a plain buy of sku.
        return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        LogHelper.d(TAG, "getPurchaseHistory");
        // History is answered by the same purchases query, and extraParams is not used.
        return getPurchases(apiVersion, packageName, type, continuationToken);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        LogHelper.d(TAG, "getPurchases");
        int responseCode = isBillingSupported(apiVersion, packageName, type);
        if (responseCode != 0) {
            return BillingResponses.createErrorBundle(responseCode);
        }

        Bundle bundle = new Bundle();
        // Stays null when either exception is caught; the branches below use that, together with
        // RESPONSE_CODE, to tell the outcome apart.
        PurchasesResult historyResponse = null;

        try {
            historyResponse = BillingApi.getPurchases(type, continuationToken);
        } catch (IOException e) {
            // A network failure leaves the bundle without RESPONSE_CODE, and the code below later
            // maps that case to 6.
            e.printStackTrace();
        } catch (RequestErrorException exception) {
            int code = exception.getErrorResponse().getCode();
            // Server codes 1 through 9 are passed through as they are; any other value, such as 0
            // or 12, becomes 2.
            if (code > 0 && code < 10) {
                bundle.putSerializable("RESPONSE_CODE", code);
            } else {
                bundle.putSerializable("RESPONSE_CODE", 2);
            }
            synchronized (bundle) {
                bundle.notifyAll();
            }
        }

        int byteResponseCode;

        // Three cases. No result and no code gives 6. No result but a code means the bundle is
        // returned holding only that code. A result fills the four purchase entries and gives 0.
        if (historyResponse == null && !bundle.containsKey("RESPONSE_CODE")) {
            byteResponseCode = 6;
        } else if (historyResponse == null) {
            // the request failed and its error code is already in the bundle
            return bundle;
        } else {
            bundle.putString("INAPP_PURCHASE_DATA", historyResponse.getPurchaseData());
            // Each list is copied into an ArrayList because putStringArrayList accepts only that
            // type.
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(historyResponse.getItemList()));
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(historyResponse.getDataList()));
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(historyResponse.getSignatureList()));
            byteResponseCode = 0;
        }
        bundle.putSerializable("RESPONSE_CODE", byteResponseCode);

        return bundle;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        LogHelper.d(TAG, "getSkuDetails() called with: "
                + "apiVersion = [" + apiVersion + "], "
                + "packageName = [" + packageName + "], "
                + "type = [" + type + "], "
                + "skusBundle = [" + skusBundle + "]");

        int responseCode = isBillingSupported(apiVersion, packageName, type);
        if (responseCode != 0)
            return BillingResponses.createErrorBundle(responseCode);

        // Without a skus bundle, or with a missing or empty ITEM_ID_LIST, the method answers 5
        // before any request is made.
        if (skusBundle == null) {
            return BillingResponses.createErrorBundle(5);
        }

        List<String> sku;
        try {
            sku = skusBundle.getStringArrayList("ITEM_ID_LIST");
        } catch (Exception e) {
            e.printStackTrace();
            return BillingResponses.createErrorBundle(5);
        }
        if (sku == null || sku.isEmpty()) {
            return BillingResponses.createErrorBundle(5);
        }

        Bundle bundle = new Bundle();

        SkuDetailsResult historyResponse = null;
        try {
            // Unlike getPurchases, a network failure here sets code 2 directly.
            historyResponse = BillingApi.getSkuDetails(type, sku);
        } catch (IOException e) {
            bundle.putSerializable("RESPONSE_CODE", 2);
        } catch (RequestErrorException exception) {
            int code = exception.getErrorResponse().getCode();
            // Uses the same mapping as getPurchases: 1 through 9 pass through, and anything else
            // becomes 2.
            if (code > 0 && code < 10) {
                bundle.putSerializable("RESPONSE_CODE", code);
            } else {
                bundle.putSerializable("RESPONSE_CODE", 2);
            }
        }

        // No result and no code gives 6. A result gives code 0 plus one JSON string per SkuDetails
        // from the shared Gson. An error leaves only the code set above.
        if (historyResponse == null && !bundle.containsKey("RESPONSE_CODE")) {
            bundle.putSerializable("RESPONSE_CODE", 6);
        } else if (historyResponse != null) {
            ArrayList<String> details = new ArrayList<>();
            for (SkuDetails detail : historyResponse.getDetails()) {
                details.add(JsonHelper.getGson().toJson(detail));
            }
            bundle.putSerializable("RESPONSE_CODE", 0);
            bundle.putStringArrayList("DETAILS_LIST", details);
        }

        return bundle;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        LogHelper.d(TAG, "isBillingSupported");
        // Checks run in order. For example, (3, pkg, "subs") gives 3, (3, pkg, "foo") gives 5, (2,
        // "", "inapp") gives 3, and (3, pkg, "inapp") gives 0.
        if (apiVersion != 3 || "subs".equals(type)) {
            return 3;
        }
        if (Util.isEmpty(packageName) || Util.isEmpty(type) || !type.equals("inapp")) {
            return 5;
        }
        return 0;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        LogHelper.d(TAG, "isBillingSupportedExtraParams");
        // extraParams is ignored.
        return isBillingSupported(apiVersion, packageName, type);
    }

    @Override
    public int stub(int apiVersion, String packageName, String purchaseToken) {
        // Answers 3 whatever the arguments are.
        LogHelper.d(TAG, "stub");
        return 3;
    }
}
