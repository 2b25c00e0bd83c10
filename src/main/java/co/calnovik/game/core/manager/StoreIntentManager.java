/*
 * Opens this app's store listing, its developer page or its review screen in an installed app
 * store picked by the configured store name. Each public method reads the store name from the
 * runtime info manager and resolves it to an installed store package with resolveStorePackage. It
 * then builds a store-specific intent pinned to that package and launches it through
 * startActivitySafely, so a missing handler is logged rather than thrown. When no candidate store
 * is installed, the public methods return without doing anything. For Google Play reviews, the
 * in-app review API is tried first and the Play Store page is the fallback.
 */
package co.calnovik.game.core.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import co.calnovik.game.core.FenteNex;
import co.calnovik.game.core.helper.LogHelper;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class StoreIntentManager {

    // Picks the installed store app matching the configured store name, falling back to Google Play.
    private static String resolveStorePackage(Context context, String storeName) {
        // The configured name picks a store only if that store's package is also installed. For
        // example, the first name with its package absent falls through to the Play Store check,
        // and with neither installed the result is null.
        if ("CafeBazaar".equals(storeName) && isPackageInstalled(context, "com.farsitel.bazaar")) {
            return "com.farsitel.bazaar";
        }
        if ("Myket".equals(storeName) && isPackageInstalled(context, "ir.mservices.market")) {
            return "ir.mservices.market";
        }
        if (isPackageInstalled(context, "com.android.vending")) {
            return "com.android.vending";
        }
        return null;
    }

    /**
     * Probes with getPackageInfo using no flags. A NameNotFoundException means the package is not
     * installed, and it is logged as an error even when this is just part of the normal fallback
     * order.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            LogHelper.e("StoreIntentManager", packageName + " not found.");
            return false;
        }
    }

    private static Intent newStoreIntent(String pkg, String action, String uriValue) {
        // Each setter returns the same Intent, so the chain yields one intent restricted to the
        // given store package. If that package has no matching activity, startActivity throws
        // instead of offering another app.
        return new Intent().setPackage(pkg).setAction(action).setData(Uri.parse(uriValue));
    }

    private static Intent newStoreIntentWithFlags(String pkg, String action, String uriValue, int flags) {
        return newStoreIntent(pkg, action, uriValue).addFlags(flags);
    }

    private static void startActivitySafely(Activity activity, Intent intent) {
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // reaches the caller.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            LogHelper.e("StoreIntentManager", "Failed to open activity", exception);
        }
    }

    private static void openPlayStorePage(Activity activity) {
        // NO_HISTORY keeps the store screen out of the history stack once the user leaves it.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        startActivitySafely(activity, newStoreIntentWithFlags(
                "com.android.vending",
                "android.intent.action.VIEW",
                "market://details?id=" + activity.getPackageName(),
                flags));
    }

    // Uses the in-app review flow where available, otherwise opens the Play Store page.
    private static void requestReview(Activity activity) {
        // Below API 21 the in-app review API is not used at all, and the Play Store page is opened
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            openPlayStorePage(activity);
            return;
        }

        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        // requestReviewFlow runs asynchronously, and the listener fires later, so the captured
        // activity must still be usable when the request finishes.
        reviewManager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                launchReviewOrFallback(reviewManager, activity, task);
            }
        });
    }

    private static void launchReviewOrFallback(ReviewManager reviewManager, Activity activity, Task<ReviewInfo> task) {
        // A failed request, for any reason, falls back to the Play Store details page.
        if (!task.isSuccessful()) {
            openPlayStorePage(activity);
            return;
        }

        // The task returned by launchReviewFlow is not observed, so nothing here checks whether a
        // review dialog was actually shown, and no fallback follows if it was not.
        reviewManager.launchReviewFlow(activity, task.getResult());
    }

    public static void openAppPage(Activity activity) {
        String storeName = FenteNex.getFenteNexManager().getRuntimeInfoManager().getStoreName();
        String pkg = resolveStorePackage(activity, storeName);
        String appPackageName = activity.getPackageName();
        // A null package means no candidate store is installed, so the call silently does nothing.
        if (pkg == null) {
            return;
        }
        // The cases match the three non-null values resolveStorePackage can return, so every
        // resolved package reaches exactly one branch.
        switch (pkg) {
            case "com.farsitel.bazaar":
                startActivitySafely(activity, newStoreIntent(
                        pkg,
                        "android.intent.action.VIEW",
                        "bazaar://details?id=" + appPackageName));
                break;
            case "ir.mservices.market":
                startActivitySafely(activity, newStoreIntent(
                        pkg,
                        "android.intent.action.VIEW",
                        "myket://details?id=" + appPackageName));
                break;
            case "com.android.vending":
                openPlayStorePage(activity);
                break;
        }
    }

    public static void openDeveloperPage(Activity activity) {
        String storeName = FenteNex.getFenteNexManager().getRuntimeInfoManager().getStoreName();
        String pkg = resolveStorePackage(activity, storeName);
        String appPackageName = activity.getPackageName();
        if (pkg == null) {
            return;
        }
        // The first store uses a fixed author collection link. The second builds a developer path
        // from this app's own package name. Play opens an https URL pinned to the Play package.
        switch (pkg) {
            case "com.farsitel.bazaar":
                startActivitySafely(activity, newStoreIntent(
                        pkg,
                        "android.intent.action.VIEW",
                        "bazaar://collection?slug=by_author&aid=exampledev"));
                break;
            case "ir.mservices.market":
                startActivitySafely(activity, newStoreIntent(
                        pkg,
                        "android.intent.action.VIEW",
                        "myket://developer/" + appPackageName));
                break;
            case "com.android.vending":
                startActivitySafely(activity, newStoreIntent(
                        pkg,
                        "android.intent.action.VIEW",
                        "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                break;
        }
    }

    public static void openReviewPage(Activity activity) {
        String storeName = FenteNex.getFenteNexManager().getRuntimeInfoManager().getStoreName();
        String pkg = resolveStorePackage(activity, storeName);
        String appPackageName = activity.getPackageName();
        if (pkg == null) {
            return;
        }
        switch (pkg) {
            case "com.farsitel.bazaar":
                // This store's review screen is reached with the EDIT action on the details URI
                // rather than VIEW.
                startActivitySafely(activity, newStoreIntent(
                        pkg,
                        "android.intent.action.EDIT",
                        "bazaar://details?id=" + appPackageName));
                break;
            case "ir.mservices.market":
                startActivitySafely(activity, newStoreIntent(
                        pkg,
                        "android.intent.action.VIEW",
                        "myket://comment?id=" + appPackageName));
                break;
            case "com.android.vending":
                // Play reviews go through requestReview instead of a direct intent, so they can
                // fall back to the details page.
                requestReview(activity);
                break;
        }
    }
}
