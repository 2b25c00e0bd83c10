/*
 * Wraps the dialog_terms layout, whose only bound view is its root LinearLayout, so bind does no
 * child lookups. It only checks that the root is non-null and then casts it.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.obrorio.cluby.R;

public final class DialogTermsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogTermsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Precondition: attachToParent true needs a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.dialog_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTermsBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored and
        // getRoot would return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogTermsBinding((LinearLayout) rootView);
    }
}
