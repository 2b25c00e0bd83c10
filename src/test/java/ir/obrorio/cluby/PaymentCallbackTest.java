/*
 * Launches PaymentCallbackActivity from a view intent carrying a payment link. It then checks the
 * toast, which activity starts next, that the callback finishes, and the token saved in shared
 * preferences. A result of 1 means paid and any other result means failed. A token already
 * handled, a missing link, or a link without a result all finish with no toast and no start. When
 * a running task's base activity is WebAppActivity, the toast still shows but the game is not
 * started again.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ir.obrorio.cluby.weblib.WebAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The payment link cluby://payment?result=..&price=..&token=.. that the payment page opens. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCallbackTest {
    /**
     * Toast texts expected for a successful and a failed payment, compared verbatim.
     */
    static final String PAID = "پرداخت با موفقیت انجام شد";
    static final String FAILED = "پرداخت با خطا مواجه شد";

    private static PaymentCallbackActivity open(String link) {
        // A null link builds an intent with no data, covering the empty case.
        Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        // Only create runs, so the checks see what onCreate does.
        return Robolectric.buildActivity(PaymentCallbackActivity.class, intent).create().get();
    }

    private static String started(PaymentCallbackActivity callback) {
        Intent next = shadowOf(callback).getNextStartedActivity();
        // Null when the activity started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aPaidLinkSaysPaidAndReopensTheGame() {
        PaymentCallbackActivity callback = open("cluby://payment?result=1&price=500&token=t1");
        assertEquals(PAID, GameTest.toast());
        assertEquals(LoadingActivity.class.getName(), started(callback));
        assertTrue(callback.isFinishing());
        assertEquals("t1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("last_payment_token", null));
    }

    @Test
    public void otherResultsFailAndRepeatsOrEmptyLinksCloseQuietly() {
        PaymentCallbackActivity callback = open("cluby://payment?result=0&price=500&token=t2");
        assertEquals(FAILED, GameTest.toast());
        assertEquals(LoadingActivity.class.getName(), started(callback));
        assertTrue(callback.isFinishing());

        for (String link : new String[]{"cluby://payment?result=1&price=500&token=t2", null, "cluby://payment?token=t3"}) {
            callback = open(link);
            // The count stays at the single failure toast, so none of these three links shows a
            // message, and each still finishes.
            assertEquals(1, ShadowToast.shownToastCount());
            assertNull(started(callback));
            assertTrue(link, callback.isFinishing());
        }
    }

    @Test
    public void aRunningGameIsNotOpenedAgain() {
        // Fakes one running task whose base activity is the web app's activity.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), WebAppActivity.class);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
        PaymentCallbackActivity callback = open("cluby://payment?result=1&price=500&token=t4");
        assertEquals(PAID, GameTest.toast());
        assertNull(started(callback));
        assertTrue(callback.isFinishing());
    }
}
