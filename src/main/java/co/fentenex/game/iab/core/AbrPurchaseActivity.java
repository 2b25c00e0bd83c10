/*
 * Runs a purchase behind a centered spinner. InitPurchaseTask asks PurchaseManager for a buy
 * Bundle off the UI thread, and startBuyIntent launches its BUY_INTENT PendingIntent for a result.
 * onActivityResult then hands the store's reply to PurchaseResultTask, which has PurchaseManager
 * judge it and maps the outcome to a result code. A PurchaseStatus field moves from INIT to
 * RUNNING, RESULT and FINISHED and is saved across recreation. Each step checks that field, so a
 * result arriving in the wrong state is only logged. Both tasks run on the activity's own executor
 * and reach into its private fields.
 */
package co.fentenex.game.iab.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import co.fentenex.game.iab.data.PurchaseRequest;
import co.fentenex.game.iab.util.ErrorBundleFactory;
import co.fentenex.game.iab.util.ErrorIntentFactory;
import co.calnovik.game.core.FenteNex;
import co.calnovik.game.core.helper.LogHelper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AbrPurchaseActivity extends Activity {
    /**
     * Created in createContentView, so it exists only after onCreate has set the content view.
     */
    private ProgressBar progressBar;
    // status variables.
    private boolean loading;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so a recreated activity continues
     * from where it was instead of starting a second buy.
     */
    private PurchaseStatus status;
    // backing object
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 5, 5,
            TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(10));
    /**
     * Used by both tasks to build the buy intent and to judge the store result.
     */
    private PurchaseManager purchaseManager;

    /**
     * Gets purchase request from intent.
     *
     * @return Returns purchase request.
     */
    private PurchaseRequest getPurchaseRequest() {
        // Reads PURCHASE_INTENT_DATA from the launching intent on every call and returns null if
        // that extra is absent.
        return (PurchaseRequest) getIntent().getSerializableExtra(
                "PURCHASE_INTENT_DATA");
    }

    /**
     * Posts to the UI thread because InitPurchaseTask calls it from a worker thread.
     */
    private void startBuyIntent(final Bundle intent) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                PendingIntent pendingIntent = intent
                        .getParcelable("BUY_INTENT");
                // A bundle without BUY_INTENT ends the flow through finishWithError.
                if (pendingIntent == null) {
                    LogHelper.e("AbrPurchaseActivity", "pendingIntent is null.");
                    finishWithError();
                    return;
                }
                try {
                    LogHelper.d("AbrPurchaseActivity",
                            "Starting provider activity.");
                    // Request code 1000 comes back to onActivityResult, and the empty Intent adds
                    // no fill-in data.
                    startIntentSenderForResult(pendingIntent.getIntentSender(),
                            1000, new Intent(), 0, 0,
                            0);
                } catch (IntentSender.SendIntentException e) {
                    LogHelper.e("AbrPurchaseActivity",
                            "Failed to start provider activity.", e);
                    finishWithError();
                }
            }
        });
    }

    // setter for status.
    private void setStatus(PurchaseStatus newStatus) {
        status = newStatus;
    }

    private void showToast(String message) {
        // A toast appears only when the configured country is IR or logging is enabled; otherwise
        // nothing is shown.
        if (!"IR".equals(FenteNex.getFenteNexManager().getRuntimeInfoManager().getConfigManager().getConfig().getCountry())
                && !LogHelper.isEnabled())
            return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs all intent extras to the debug log.
     *
     * @param prefix To recognize each log.
     */
    private void logIntentExtras(String prefix, Intent data) {
        // Nothing is logged for a null intent or one without extras.
        if ((data == null) || (data.getExtras() == null)) {
            return;
        }
        Bundle extras = data.getExtras();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            LogHelper.d("AbrPurchaseActivity", prefix + "[" + key + "] = "
                    + value);
        }
    }

    /**
     * Reads the purchase screen orientation from the application's meta-data.
     */
    private String getOrientationConfig() {
        try {
            ApplicationInfo activityInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the meta-data key is missing, the value is Landscape. A NameNotFoundException for
            // this app's own package becomes an IllegalStateException.
            return activityInfo.metaData.getString(
                    "co.fentenex.PurchaseOrientation", "Landscape");
        } catch (PackageManager.NameNotFoundException nnfe) {
            throw new IllegalStateException(
                    "Failed to load meta-data, NameNotFound: "
                            + nnfe.getMessage());
        }
    }

    private View createContentView() {
        // This is the activity's whole UI, and it also stores the bar that showProgress later
        // uses.
        RelativeLayout rl = new RelativeLayout(this);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rl.addView(progressBar, layoutParams);
        return rl;
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Marks the activity as busy so onBackPressed ignores the back key.
        loading = true;
    }

    /**
     * Sets error as result and finishes activity.
     */
    private void finishWithError() {
        // Posts a toast and then setResultAndFinish with RESULT_OK and an ErrorBundleFactory
        // bundle for -1006. setResultAndFinish stores that result only when status is RESULT; in
        // any other state it just finishes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fixed message that passes through the same country and logging check as other
                // toasts.
                showToast("\u062e\u0631\u06cc\u062f \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a.");
                setResultAndFinish(Activity.RESULT_OK,
                        new Intent().putExtras(
                                ErrorBundleFactory.create(-1006)));
            }
        });
    }

    /**
     * Starts a task to get the buy intent.
     */
    private void startInitTask() {
        LogHelper.d("AbrPurchaseActivity", "Executing InitPurchaseTask");
        // Status becomes RUNNING before the task is queued, so that onActivityResult accepts the
        // store's reply.
        setStatus(PurchaseStatus.RUNNING);
        if (getPurchaseRequest() == null) {
            LogHelper.e("AbrPurchaseActivity", "Buy intent is null.");
            finishWithError();
        }
        // Queued on this activity's executor with the activity as its only parameter.
        new InitPurchaseTask().executeOnExecutor(executor, this);
    }

    /**
     * Sets result in activity.
     *
     * @param finalResult Result of activity.
     * @param data        Result intent that contains extensive data of the current
     *                    transaction.
     */
    public void setResultAndFinish(final int finalResult, Intent data) {
        // Only the RESULT state stores a result. In any other state the bad status is logged and
        // the activity finishes with whatever result was set before, or the default cancelled
        // result.
        if (status != PurchaseStatus.RESULT) {
            LogHelper.e("AbrPurchaseActivity",
                    "setResultAndFinish, Bad Status: "
                            + status);
        } else {
            // Moving to FINISHED first means a second call only logs a bad status and finishes.
            setStatus(PurchaseStatus.FINISHED);
            if (data == null) {
                LogHelper.e("AbrPurchaseActivity",
                        "setResultAndFinish: intent is null");
            } else {
                logIntentExtras("abrResult", data);
                String message = "";
                // The toast depends on RESPONSE_CODE in the data, not on finalResult. A missing
                // code reads as 1000 and falls to the default branch, which shows a message only
                // when finalResult is not RESULT_CANCELED, so a cancelled purchase closes without
                // a toast.
                switch (data.getIntExtra("RESPONSE_CODE", 1000)) {
                    case 0:
                        message = "\u062e\u0631\u06cc\u062f \u0645\u0648\u0641\u0642 \u0628\u0648\u062f.";
                        showToast(message);
                        break;
                    case -1003:
                        message = "\u062e\u0631\u06cc\u062f \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.";
                        showToast(message);
                        break;
                    default:
                        if (finalResult != Activity.RESULT_CANCELED) {
                            message = "\u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f.\n"
                                    + "\u0644\u0637\u0641\u0627\u064b \u0645\u062c\u062f\u062f\u0627\u064b \u0627\u0642\u062f\u0627\u0645 \u06a9\u0646\u06cc\u062f.";
                            showToast(message);
                        }
                        break;
                }
            }
            // Runs even when data is null, so the caller still receives finalResult.
            setResult(finalResult, data);
        }
        finish();
    }

    /**
     * Starts the purchase flow again.
     */
    void restartInitTask() {
        // Called by PurchaseResultTask for RePurchase. startInitTask moves the status from RESULT
        // back to RUNNING, so the next store reply is accepted.
        startInitTask();
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply is accepted only while RUNNING. The switch to RESULT makes any later delivery
        // for this run log and do nothing. A reply with extras is checked in the background with
        // the spinner on; one without extras goes straight to setResultAndFinish with the store's
        // resultCode.
        if (status != PurchaseStatus.RUNNING) {
            LogHelper.e("AbrPurchaseActivity", "onActivityResult, Bad Status: "
                    + status + " result code " + resultCode);
        } else {
            setStatus(PurchaseStatus.RESULT);
            if (!((data == null) || (data.getExtras() == null))) {
                logIntentExtras("storeResult", data);
                showProgress();
                new PurchaseResultTask().executeOnExecutor(executor, this,
                        resultCode, data);
            } else {
                LogHelper.e("AbrPurchaseActivity", "Empty intent!");
                setResultAndFinish(resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!loading) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 the window draws its own system bar background with a transparent status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // No orientation is requested on API 26. On other versions, any meta-data value other than
        // exactly Landscape means portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Check the meta data config and decide which screen orientation we
            // need to support. The default is landscape.
            if (getOrientationConfig().equals("Landscape")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        setContentView(createContentView());

        // Obtained before startInitTask so that InitPurchaseTask finds it set.
        purchaseManager = PurchaseManager.getInstance(this);

        // A saved status resumes after recreation without launching a new buy, since only INIT
        // starts InitPurchaseTask.
        if (savedInstanceState != null
                && savedInstanceState.containsKey("status")) {
            setStatus((PurchaseStatus) savedInstanceState.getSerializable("status"));
            LogHelper.d("AbrPurchaseActivity", "onCreate: (savedStatus = "
                    + status + ")");
        } else {
            status = PurchaseStatus.INIT;
        }
        if (status == PurchaseStatus.INIT) {
            startInitTask();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        LogHelper.d("AbrPurchaseActivity",
                "onSaveInstanceState: Saving status = " + status);
        // PurchaseStatus is an enum, so it can be stored with putSerializable.
        outState.putSerializable("status", status);
    }

    /* InitPurchaseTask */
    public static class InitPurchaseTask extends
            AsyncTask<AbrPurchaseActivity, Void, Void> {

        @Override
        protected Void doInBackground(AbrPurchaseActivity... activities) {
            LogHelper.d("AbrPurchaseActivity",
                    "Running InitPurchaseTask in "
                            + Thread.currentThread().getName());

            // The activity is the only parameter, passed by startInitTask.
            AbrPurchaseActivity activity = activities[0];
            // A manager that is not ready ends the flow. finishWithError and startBuyIntent both
            // post to the UI thread, so they can be called from this worker thread.
            if (!activity.purchaseManager.isReady()) {
                LogHelper.e("AbrPurchaseActivity",
                        "IabManager is not ready.");
                activity.finishWithError();
                return null;
            }
            try {
                // Builds the buy Bundle from this app's package name and the request's sku, type
                // and developer payload.
                Bundle bundle = activity.purchaseManager.getBuyIntent(
                        activity.getPackageName(), activity.getPurchaseRequest().getSku(), activity
                                .getPurchaseRequest().getType(),
                        activity.getPurchaseRequest().getDeveloperPayload());
                if (bundle == null) {
                    LogHelper.e("AbrPurchaseActivity",
                            "Bundle is null.");
                    activity.finishWithError();
                    return null;
                }
                activity.startBuyIntent(bundle);
            } catch (RemoteException e) {
                LogHelper.e("AbrPurchaseActivity",
                        "Exception happened running the intent", e);
                activity.finishWithError();
            }
            return null;
        }
    }
    /* End InitPurchaseTask */

    /* PurchaseResultTask */
    public static class PurchaseResultTask extends
            AsyncTask<Object, Void, AbrPurchaseActivity.PurchaseResult> {

        @Override
        protected PurchaseResult doInBackground(Object... params) {
            LogHelper
                    .d("AbrPurchaseActivity",
                            "Running PurchaseResultTask in "
                                    + Thread.currentThread().getName());
            // The parameters are positional, matching the onActivityResult call: the activity, the
            // Integer resultCode, then the store's Intent.
            AbrPurchaseActivity activity = (AbrPurchaseActivity) params[0];
            Integer resultCode = (Integer) params[1];
            Intent data = (Intent) params[2];
            // A manager that is not ready gives a null outcome, which onPostExecute turns into
            // -1006 with an ErrorIntentFactory intent built from the store data.
            if (!activity.purchaseManager.isReady()) {
                return new PurchaseResult(null, activity, data);
            }
            // Runs on the worker thread, so this check does not block the UI.
            PurchaseManager.PurchaseOutcome outcome = activity.purchaseManager.handlePurchaseResult(resultCode,
                    data, activity.getPurchaseRequest());

            return new PurchaseResult(outcome, activity, data);
        }

        @Override
        protected void onPostExecute(PurchaseResult object) {
            LogHelper.d("AbrPurchaseActivity",
                    "PurchaseResultTask: onPostExecute");
            super.onPostExecute(object);
            // onPostExecute runs on the UI thread, so it can call setResultAndFinish and
            // restartInitTask directly.
            AbrPurchaseActivity activity = object.getActivity();
            PurchaseManager.PurchaseOutcome outcome = object.getOutcome();
            //Check if outcome is null, maybe throws some exception.
            if (outcome == null) {
                //send failed result to user.
                activity.setResultAndFinish(-1006,
                        ErrorIntentFactory.create(object.getIntent2()));
                return;
            }

            // Done maps to RESULT_OK, Failed to -1006, Fake to -1003 and Cancelled to
            // RESULT_CANCELED, and each uses the outcome's own intent. RePurchase restarts the buy
            // without finishing. Any other type leaves the activity open with no result set.
            boolean shouldReset = true;
            int finalResult = -1006;
            Intent outcomeIntent;
            if (outcome.getType() == PurchaseManager.PurchaseOutcomeType.Done) {
                finalResult = Activity.RESULT_OK;
                outcomeIntent = outcome.getIntent();
            } else if (outcome.getType() == PurchaseManager.PurchaseOutcomeType.Failed) {
                finalResult = -1006;
                outcomeIntent = outcome.getIntent();
            } else if (outcome.getType() == PurchaseManager.PurchaseOutcomeType.Fake) {
                finalResult = -1003;
                outcomeIntent = outcome.getIntent();
            } else if (outcome.getType() == PurchaseManager.PurchaseOutcomeType.Cancelled) {
                finalResult = Activity.RESULT_CANCELED;
                outcomeIntent = outcome.getIntent();
            } else {
                shouldReset = false;
                outcomeIntent = null;
                if (outcome.getType() == PurchaseManager.PurchaseOutcomeType.RePurchase) {
                    activity.restartInitTask();
                }
            }

            if (shouldReset) {
                activity.setResultAndFinish(finalResult, outcomeIntent);
            }
        }
    }

    /* End PurchaseResultTask data */
    private static class PurchaseResult {
        /**
         * Carries doInBackground's result to onPostExecute. It is null when the manager was not
         * ready, and in that case the stored store intent is the fallback.
         */
        private PurchaseManager.PurchaseOutcome outcome;
        private AbrPurchaseActivity activity;
        private Intent intent;

        public PurchaseResult(PurchaseManager.PurchaseOutcome outcome, AbrPurchaseActivity activity, Intent
                data) {
            this.outcome = outcome;
            this.activity = activity;
            this.intent = data;
        }

        public AbrPurchaseActivity getActivity() {
            return activity;
        }

        /**
         * Returns the store's original result intent, not an intent from the outcome.
         */
        public Intent getIntent2() {
            return intent;
        }

        public PurchaseManager.PurchaseOutcome getOutcome() {
            return outcome;
        }
    }

    /**
     * Normal order is INIT, RUNNING, RESULT, FINISHED. RESULT can return to RUNNING through
     * restartInitTask when a purchase has to be repeated.
     */
    private enum PurchaseStatus {
        INIT, RUNNING, RESULT, FINISHED
    }
}
