/*
 * Wraps a layout whose root is a RelativeLayout and exposes that root both through getRoot and as
 * the public field named field. bind does no id lookup here, only a null check and a cast.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.obrorio.cluby.R;

public final class DialogMatchFormationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout field;

    private DialogMatchFormationBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout field) {
        this.rootView = rootView;
        this.field = field;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMatchFormationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMatchFormationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_match_formation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMatchFormationBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException with message rootView before the cast
        // is tried; a root that is not a RelativeLayout instead fails with ClassCastException at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // field and the root are one object, so a change made through either is seen through the
        // other.
        RelativeLayout field = (RelativeLayout) rootView;

        return new DialogMatchFormationBinding((RelativeLayout) rootView, field);
    }
}
