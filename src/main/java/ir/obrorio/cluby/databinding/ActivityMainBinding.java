/*
 * Binds the main screen's layout, whose children include a tab layout, a pager, a quests button, a
 * network-error image, a text view and a toolbar shadow. The included toolbar is exposed as its
 * own ToolbarBinding. The inflate overloads produce a view tree and hand it to bind. Bind walks
 * seven ids in a fixed order, breaking out at the first absent one to throw an exception that
 * names it. The toolbar's view is found first and then handed to ToolbarBinding.bind. The
 * resulting nested binding is what the toolbar field holds, not the raw view.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ir.obrorio.cluby.MyViewPager;
import ir.obrorio.cluby.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView finishedQuests;

    @NonNull
    public final ImageView networkError;

    @NonNull
    public final AppCompatImageButton questsBtn;

    @NonNull
    public final TabLayout slidingTabs;

    /**
     * A nested binding rather than a view, so toolbar children are reached as toolbar.<field>; its
     * root view is not stored separately here.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Declared as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View toolbarShadow;

    @NonNull
    public final MyViewPager vpPager;

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent supplies layout params, and the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent goes to the inflater solely for layout params; the explicit addView below does
        // the attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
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

    private ActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView finishedQuests, @NonNull ImageView networkError,
            @NonNull AppCompatImageButton questsBtn, @NonNull TabLayout slidingTabs,
            @NonNull ToolbarBinding toolbar, @NonNull View toolbarShadow,
            @NonNull MyViewPager vpPager) {
        this.rootView = rootView;
        this.finishedQuests = finishedQuests;
        this.networkError = networkError;
        this.questsBtn = questsBtn;
        this.slidingTabs = slidingTabs;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
        this.vpPager = vpPager;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Order of lookups decides which id is reported: if both finishedQuests and vpPager
            // are absent, the message names finishedQuests because the search stops there.
            id = R.id.finishedQuests;
            TextView finishedQuests = ViewBindings.findChildViewById(rootView, id);
            if (finishedQuests == null) {
                break missingId;
            }

            id = R.id.networkError;
            ImageView networkError = ViewBindings.findChildViewById(rootView, id);
            if (networkError == null) {
                break missingId;
            }

            id = R.id.questsBtn;
            AppCompatImageButton questsBtn = ViewBindings.findChildViewById(rootView, id);
            if (questsBtn == null) {
                break missingId;
            }

            // The layout id is sliding_tabs while the field is slidingTabs, so renaming one side
            // requires updating this lookup.
            id = R.id.sliding_tabs;
            TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because it is only used as the root handed to the nested
            // binding below.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind runs before toolbarShadow and vpPager are checked, so it executes
            // even when one of those later lookups fails, and any exception it throws propagates
            // out of this method instead of the missing-id path.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.toolbarShadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            id = R.id.vpPager;
            MyViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
            if (vpPager == null) {
                break missingId;
            }

            // The cast requires the main layout's root to be a RelativeLayout, matching the type
            // getRoot returns.
            return new ActivityMainBinding((RelativeLayout) rootView, finishedQuests, networkError,
                    questsBtn, slidingTabs, binding_toolbar, toolbarShadow, vpPager);
        }
        // id still holds the lookup that broke out of the block, so getResourceName yields that
        // view's qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
