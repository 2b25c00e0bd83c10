package ir.obrorio.cluby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import gameserver.GameServer;

import ir.obrorio.cluby.models.PlayerModel;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Helpers of the manage and transfers tests. */
abstract class ManageBase extends GameTest {

    /**
     * Answers each event after a moment, as a server over a network does: the program starts
     * listening for a reply only after it has sent the request, and the first listener of its
     * kind is a class Robolectric must load, so an instant answer could come before it listens.
     */
    void answer(String event, String replyEvent, Object... payload) {
        answer(event, replyEvent, request -> payload);
    }

    void answer(String event, String replyEvent, GameServer.Reply reply) {
        server.answer(event, replyEvent, request -> {
            Thread.sleep(500);
            return reply.to(request);
        });
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** All texts a view tree shows, joined by '|'. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    static String texts(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /** Presses the positive button of the newest confirm dialog and returns its message. */
    static String confirm() {
        AlertDialog alert = (AlertDialog) dialog();
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the button's click reaches its listener through the main looper
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return message;
    }

    static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static PlayerModel player(GameActivity game, int id) {
        for (PlayerModel p : game.teamData.Players) if (p.getID() == id) return p;
        return null;
    }
}
