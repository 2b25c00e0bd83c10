/*
 * Binds a layout with a LinearLayout root to five views found under it by id: a ProgressBar, a
 * MyViewPager, a LinearLayout, a TabLayout and a plain View. Either inflate method inflates the
 * layout and hands its root to bind. bind looks the views up in field order and throws a
 * NullPointerException naming the first id it cannot find; it constructs the binding only when all
 * five are present.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ir.obrorio.cluby.MyViewPager;
import ir.obrorio.cluby.R;

public final class DialogMessagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar loadingSpinner;

    /**
     * Typed as MyViewPager, so the view under R.id.pager must be that class or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MyViewPager pager;

    @NonNull
    public final LinearLayout profileContainer;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final View titleIcon;

    private DialogMessagesBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar loadingSpinner, @NonNull MyViewPager pager,
            @NonNull LinearLayout profileContainer, @NonNull TabLayout tabs,
            @NonNull View titleIcon) {
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
        this.pager = pager;
        this.profileContainer = profileContainer;
        this.tabs = tabs;
        this.titleIcon = titleIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is added by hand below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessagesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // If both R.id.loadingSpinner and R.id.tabs are missing, the break happens at
            // loadingSpinner, so only that name reaches the message.
            id = R.id.loadingSpinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.pager;
            MyViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.profileContainer;
            LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileContainer == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.titleIcon;
            View titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException only after all five lookups succeed.
            return new DialogMessagesBinding((LinearLayout) rootView, loadingSpinner, pager,
                    profileContainer, tabs, titleIcon);
        }
        // Reached only through a break, with id holding the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
