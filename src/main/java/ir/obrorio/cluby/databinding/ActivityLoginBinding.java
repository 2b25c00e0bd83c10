/*
 * Binds the login screen's layout, exposing a language-change button and a frame layout container
 * as typed fields. A caller either inflates a fresh tree through the inflate overloads or passes
 * an existing root to bind. Bind checks that both children exist and that the root is a
 * RelativeLayout before building the instance. A missing child ends in a NullPointerException
 * whose message carries the resource name of that id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton changeLangBtn;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no container supplying layout params; the
        // returned root still has to be added to a window or parent by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false so the inflater returns this layout's own root rather
        // than the parent, which bind needs; adding to the parent is done by hand when requested.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, after confirming each view, so the public fields can be read without
     * null checks.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton changeLangBtn, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.changeLangBtn = changeLangBtn;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Each step records the id before searching so the failure path can report exactly
            // which view was absent.
            id = R.id.changeLangBtn;
            AppCompatButton changeLangBtn = ViewBindings.findChildViewById(rootView, id);
            if (changeLangBtn == null) {
                break missingId;
            }

            // The layout id is fragment_container while the field is fragmentContainer; the lookup
            // must use the layout's spelling.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // If the inflated root is not a RelativeLayout this cast throws ClassCastException,
            // which is separate from the missing-id path.
            return new ActivityLoginBinding((RelativeLayout) rootView, changeLangBtn,
                    fragmentContainer);
        }
        // Control arrives here only from a break, so id names the first view not found; later ids
        // in the sequence were never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
