/*
 * Handles a payment callback URI. It reads the result, price and token query parameters and saves
 * the token, so a second delivery of the same callback only finishes. It then shows a success or
 * failure toast and, if neither GameActivity nor WebAppActivity has a task, launches
 * LoadingActivity. Missing data or any parse error just finishes the activity.
 */
package ir.obrorio.cluby;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.obrorio.cluby.weblib.WebAppActivity;

/*
This activity handles payment callback links.
It shows the payment result and returns to the game, starting it if it isn't running.
 */
public class PaymentCallbackActivity extends AppCompatActivity {
    private SharedPreferences prefs;
    /**
     * Looks for a running task whose base activity has the given class name, compared
     * case-insensitively; on recent Android versions getRunningTasks reports only this app's own
     * tasks.
     */
    protected Boolean isActivityRunning(Class activityClass)
    {
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(Integer.MAX_VALUE))
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return Boolean.TRUE;

        return Boolean.FALSE;
    }
    /**
     * Uses toast mode 0 with the failure text.
     */
    private void onFailedPayment(){
        displayToast(0, "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f");
        //Open the game if needed and exit
        if (!isActivityRunning(GameActivity.class) && !isActivityRunning(WebAppActivity.class)){
            startActivity(new Intent(this, LoadingActivity.class));
        }
        finish();
    }
    /**
     * Same flow as the failure path, but with the success toast, mode 1.
     */
    private void onSuccessfulPayment(String token, int transfered_coins){
        displayToast(1, "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
        //Open the game if needed and exit
        if (!isActivityRunning(GameActivity.class) && !isActivityRunning(WebAppActivity.class)) {
            startActivity(new Intent(this, LoadingActivity.class));
        }
        finish();
    }
    /**
     * mode indexes the parallel icon and background arrays: 0 is error, 1 success, 2 alert. Any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public void displayToast(int mode, String msg) {
        int[] icons = new int[]{R.drawable.cancel, R.drawable.ok_2, R.drawable.bell};
        int[] bgds = new int[]{R.drawable.toast_error_bg, R.drawable.toast_success_bg, R.drawable.toast_alert_bg};
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.mtoast, findViewById(R.id.toast_layout_root));
        layout.setBackgroundDrawable(getResources().getDrawable(bgds[mode]));
        TextView text = layout.findViewById(R.id.text);
        text.setText(msg);
        ImageView icon = layout.findViewById(R.id.icon);
        icon.setImageResource(icons[mode]);
        // Built on the application context with the custom layout, so the toast stays up after
        // finish() closes this activity.
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
    /**
     * No content view is set; on every path the activity only processes the URI, shows at most one
     * toast and finishes.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            try {
                // A missing or non-numeric result or price throws NumberFormatException, which the
                // catch below turns into a plain finish.
                int payment_result = Integer.parseInt(data.getQueryParameter("result"));
                int transferred_coins = Integer.parseInt(data.getQueryParameter("price"));
                String token = data.getQueryParameter("token");
                prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
                String last_used_token = prefs.getString("last_payment_token", "");
                //Ignore a callback whose token was already handled
                if (!last_used_token.equals(token)) {
                    // The token is stored before the result is handled, so a later callback with
                    // the same token finishes without a second toast.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("last_payment_token", token);
                    editor.apply();

                    // Only result 1 counts as success; every other value is treated as a failure.
                    if (payment_result == 1) onSuccessfulPayment(token, transferred_coins);
                    else onFailedPayment();
                } else finish();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else finish();
    }
}
