/*
 * Binds the dialog_topclans layout: three reward TextViews, a loading label and spinner, and a
 * ListView, all under a root LinearLayout. Either inflate overload builds the layout and calls
 * bind. bind resolves the six ids in declaration order and throws NullPointerException naming the
 * first one it cannot find. The fields are final and set once, so one binding stays tied to one
 * inflated view tree.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogTopclansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView clan0Reward;

    @NonNull
    public final TextView clan1Reward;

    @NonNull
    public final TextView clan2Reward;

    @NonNull
    public final TextView loadingLabel;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final ListView topClansLV;

    /**
     * Private, so instances come only from bind after all six views were found; it only stores the
     * references.
     */
    private DialogTopclansBinding(@NonNull LinearLayout rootView, @NonNull TextView clan0Reward,
            @NonNull TextView clan1Reward, @NonNull TextView clan2Reward,
            @NonNull TextView loadingLabel, @NonNull ProgressBar loadingSpinner,
            @NonNull ListView topClansLV) {
        this.rootView = rootView;
        this.clan0Reward = clan0Reward;
        this.clan1Reward = clan1Reward;
        this.clan2Reward = clan2Reward;
        this.loadingLabel = loadingLabel;
        this.loadingSpinner = loadingSpinner;
        this.topClansLV = topClansLV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopclansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTopclansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create LayoutParams from the
        // parent's type, while adding is done separately below.
        View root = inflater.inflate(R.layout.dialog_topclans, parent, false);
        // Precondition: attachToParent true needs a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopclansBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // For example, if clan2Reward is missing, clan0Reward and clan1Reward are found and id is
        // set to R.id.clan2Reward. The break then jumps past the remaining three lookups and the
        // constructor, and the message names clan2Reward.
        missingId: {
            id = R.id.clan0Reward;
            TextView clan0Reward = ViewBindings.findChildViewById(rootView, id);
            if (clan0Reward == null) {
                break missingId;
            }

            id = R.id.clan1Reward;
            TextView clan1Reward = ViewBindings.findChildViewById(rootView, id);
            if (clan1Reward == null) {
                break missingId;
            }

            id = R.id.clan2Reward;
            TextView clan2Reward = ViewBindings.findChildViewById(rootView, id);
            if (clan2Reward == null) {
                break missingId;
            }

            id = R.id.loadingLabel;
            TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
            if (loadingLabel == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.topClansLV;
            ListView topClansLV = ViewBindings.findChildViewById(rootView, id);
            if (topClansLV == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast assumes the layout's top view
            // is a LinearLayout.
            return new DialogTopclansBinding((LinearLayout) rootView, clan0Reward, clan1Reward,
                    clan2Reward, loadingLabel, loadingSpinner, topClansLV);
        }
        // id still holds the failed lookup's value here, so getResourceName yields that view's
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
