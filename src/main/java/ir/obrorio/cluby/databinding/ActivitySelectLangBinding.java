/*
 * Binds the language-selection layout, whose root is a FrameLayout holding two buttons exposed as
 * arabicBtn and persianBtn. The inflate overloads create the tree and delegate to bind. Bind
 * requires both buttons and throws an exception naming whichever id it fails to find first.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ActivitySelectLangBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton arabicBtn;

    @NonNull
    public final AppCompatButton persianBtn;

    @NonNull
    public static ActivitySelectLangBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving placement of the returned root to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectLangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as this layout's root; if it were true the
        // inflater would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_select_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Private constructor; instances come only from bind, after both buttons have been found.
     */
    private ActivitySelectLangBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton arabicBtn, @NonNull AppCompatButton persianBtn) {
        this.rootView = rootView;
        this.arabicBtn = arabicBtn;
        this.persianBtn = persianBtn;
    }

    @NonNull
    public static ActivitySelectLangBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Checked first, so if both buttons are missing the error names arabicBtn and
            // persianBtn is never searched.
            id = R.id.arabicBtn;
            AppCompatButton arabicBtn = ViewBindings.findChildViewById(rootView, id);
            if (arabicBtn == null) {
                break missingId;
            }

            id = R.id.persianBtn;
            AppCompatButton persianBtn = ViewBindings.findChildViewById(rootView, id);
            if (persianBtn == null) {
                break missingId;
            }

            // Casting to FrameLayout means this binding rejects an inflated root of any other type
            // with ClassCastException.
            return new ActivitySelectLangBinding((FrameLayout) rootView, arabicBtn, persianBtn);
        }
        // Only reached by a break; id identifies the absent button and becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
