/*
 * Wraps the loading screen's view tree so callers reach its progress spinner and status text
 * through typed fields instead of repeated id lookups. Both inflate overloads build the tree and
 * pass it to bind. Bind looks up each required child, casts the root, and returns a binding only
 * when every view is present. Otherwise it throws an exception that names the first missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ActivityLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final TextView status;

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere,
        // so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching happens separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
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
     * Private, so bind is the only path to an instance and every field is non-null once one
     * exists.
     */
    private ActivityLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar loadingSpinner, @NonNull TextView status) {
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
        this.status = status;
    }

    @NonNull
    public static ActivityLoadingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so the status id is never
            // checked when the spinner is absent.
            id = R.id.loadingSpinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityLoadingBinding((RelativeLayout) rootView, loadingSpinner, status);
        }
        // Reached only through a break, with id still set to the lookup that failed;
        // getResourceName turns it into the package-qualified resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
