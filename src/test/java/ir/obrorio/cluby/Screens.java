package ir.obrorio.cluby;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * Helpers of the league, cup, prediction and chat tests. The app formats numbers in Persian
 * digits; texts are read back with Latin digits and separators.
 */
public abstract class Screens extends GameTest {

    static String latin(CharSequence text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toString().toCharArray())
            out.append(c >= '۰' && c <= '۹' ? (char) ('0' + c - '۰') : c == '٬' ? ',' : c);
        return out.toString();
    }

    protected static String text(View root, int id) {
        return latin(GameTest.text(root, id));
    }

    protected static String toast() {
        String toast = GameTest.toast();
        return toast == null ? null : latin(toast);
    }

    /** The child page of the given type, once its view is built. */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            if (parent.getView() == null) return false;
            for (Fragment f : parent.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
