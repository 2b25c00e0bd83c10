/*
 * Binds a layout with a LinearLayout root to the single ListView under it with id R.id.leagues.
 * inflate inflates the layout and passes its root to bind, which constructs the binding only if
 * that lookup succeeds and otherwise throws a NullPointerException naming the id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogMrgoalBonusesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView leagues;

    private DialogMrgoalBonusesBinding(@NonNull LinearLayout rootView, @NonNull ListView leagues) {
        this.rootView = rootView;
        this.leagues = leagues;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMrgoalBonusesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMrgoalBonusesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching happens on the next line, so bind
        // always receives the layout's root.
        View root = inflater.inflate(R.layout.dialog_mrgoal_bonuses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMrgoalBonusesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.leagues;
            // With a single lookup, any missing-view message always names R.id.leagues.
            ListView leagues = ViewBindings.findChildViewById(rootView, id);
            if (leagues == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, which throws ClassCastException for a root of
            // another type.
            return new DialogMrgoalBonusesBinding((LinearLayout) rootView, leagues);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
