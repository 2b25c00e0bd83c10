package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

/**
 * A view binding for the {@code home_stadium_item_my.xml} layout.
 */
public final class HomeStadiumItemMyBinding implements ViewBinding {

    /** The root view of this layout */
    @NonNull
    private final RelativeLayout rootView;
    /** The {@link View} with#<code>clockIcon</code> id from the {@code home_stadium_item_my.xml} layout file */
    @NonNull
    public final View clockIcon;
    /** The {@link RelativeLayout} with#<code>container</code> id from the {@code home_stadium_item_my.xml} layout file */
    @NonNull
    public final RelativeLayout container;
    /** The {@link TextView} with#<code>expireRemaining</code> id from the {@code home_stadium_item_my.xml} layout file */
    @NonNull
    public final TextView expireRemaining;
    /** The {@link TextView} with#<code>fansCount</code> id from the {@code home_stadium_item_my.xml} layout file */
    @NonNull
    public final TextView fansCount;
    /** The {@link TextView} with#<code>label</code> id from the {@code home_stadium_item_my.xml} layout file */
    @NonNull
    public final TextView label;
    /** The {@link TextView} with#<code>matchCoins</code> id from the {@code home_stadium_item_my.xml} layout file */
    @NonNull
    public final TextView matchCoins;
    /** The {@link TextView} with#<code>stadiumCost</code> id from the {@code home_stadium_item_my.xml} layout file */
    @NonNull
    public final TextView stadiumCost;
    /** The {@link ImageView} with#<code>stadiumImage</code> id from the {@code home_stadium_item_my.xml} layout file */
    @NonNull
    public final ImageView stadiumImage;

    /**
     * Inflate the layout of this binding class. This is the same as <code>inflate(inflater, null, <b>false</b>)</code>.
     * @param inflater The inflater of the layout.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static HomeStadiumItemMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout of this binding class.
     * @param inflater The inflater of the layout.
     * @param parent If <b><i>'</i>attachToParent<i>'</i></b> <b>true</b> then the parent {@link ViewGroup} to attach the root view.
     * @param attachToParent If <b>true</b> then the layout will add to the specified parent which is a {@link ViewGroup}.
     */
    @NonNull
    public static HomeStadiumItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that the returned view is this layout's root.
        // Adding it to parent is done separately.
        View root = inflater.inflate(R.layout.home_stadium_item_my, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // The root, not the parent, is bound, so lookups search this item's own views.
        return bind(root);
    }

    /** @return the root view of this binding, which is a {@link RelativeLayout} in this layout. */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the binding class with the views found in the layout
     * @param rootView The root view of the layout
     */
    private HomeStadiumItemMyBinding(@NonNull RelativeLayout rootView, @NonNull View clockIcon,
        @NonNull RelativeLayout container, @NonNull TextView expireRemaining, @NonNull TextView fansCount,
        @NonNull TextView label, @NonNull TextView matchCoins, @NonNull TextView stadiumCost,
        @NonNull ImageView stadiumImage) {
        this.rootView = rootView;
        this.clockIcon = clockIcon;
        this.container = container;
        this.expireRemaining = expireRemaining;
        this.fansCount = fansCount;
        this.label = label;
        this.matchCoins = matchCoins;
        this.stadiumCost = stadiumCost;
        this.stadiumImage = stadiumImage;
    }

    /**
     * @param rootView The root {@link View} in which the binding class should initialize with.<br>
     * This param would be the parent of found views in this layout file.
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static HomeStadiumItemMyBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup. After a break it is the id of the view that was
        // not found.
        int id;
        // A break from this labeled block skips the constructor and falls through to the throw.
        missingId:
        {
            // Lookups run in this order and stop at the first missing view, so only that one
            // appears in the error.
            id = R.id.clockIcon;
            // clockIcon is kept as a plain View, so any view class with this id satisfies it.
            View clockIcon = ViewBindings.findChildViewById(rootView, id);
            if (clockIcon == null) {
                break missingId;
            }

            id = R.id.container;
            // A child found with this id but not a RelativeLayout fails with ClassCastException,
            // not a missing-view error.
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.expireRemaining;
            TextView expireRemaining = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expireRemaining == null) {
                break missingId;
            }

            id = R.id.fansCount;
            TextView fansCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fansCount == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.matchCoins;
            TextView matchCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (matchCoins == null) {
                break missingId;
            }

            id = R.id.stadiumCost;
            TextView stadiumCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stadiumCost == null) {
                break missingId;
            }

            id = R.id.stadiumImage;
            ImageView stadiumImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stadiumImage == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or this cast throws ClassCastException
            // after every child was found.
            return new HomeStadiumItemMyBinding((RelativeLayout) rootView, clockIcon, container, expireRemaining,
                fansCount, label, matchCoins, stadiumCost, stadiumImage);
        }
        // The resource name is used instead of the raw integer so the failing view can be
        // identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
