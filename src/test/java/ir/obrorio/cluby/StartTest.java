/*
 * Runs LoadingActivity through Robolectric's full setup, then alternates idling the main looper
 * and sleeping so work on other threads can post back. It then prints every shown text, draws the
 * decor view into a PNG, and asserts the activity is still running with its status view visible
 * and no next activity started.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the program as a device would, with the application the
 * manifest names, lets it run, prints the texts on the screen and saves a screenshot under
 * target/. With the package check in force the loading screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsOnTheLoadingScreen() throws Exception {
        ShadowLog.stream = System.out;
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Twenty rounds of 50 ms give about a second of wall time; each idle runs what other
        // threads have posted to the main looper meanwhile.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Math.max keeps both sizes at least 1, since createBitmap rejects a zero width or height,
        // which a view not laid out can have.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // mkdirs creates target when it is missing; otherwise the FileOutputStream would fail.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.status).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void printTexts(View view) {
        // Depth-first walk; only TextViews, buttons included, that are shown are printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
