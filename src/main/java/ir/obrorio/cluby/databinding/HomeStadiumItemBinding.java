package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

/**
 * A view binding for the {@code home_stadium_item.xml} layout.
 */
public final class HomeStadiumItemBinding implements ViewBinding {

    /** The root view of this layout */
    @NonNull
    private final RelativeLayout rootView;
    /** The {@link RelativeLayout} with#<code>container</code> id from the {@code home_stadium_item.xml} layout file */
    @NonNull
    public final RelativeLayout container;
    /** The {@link TextView} with#<code>label</code> id from the {@code home_stadium_item.xml} layout file */
    @NonNull
    public final TextView label;
    /** The {@link ProgressBar} with#<code>loadingSpinner</code> id from the {@code home_stadium_item.xml} layout file */
    @NonNull
    public final ProgressBar loadingSpinner;
    /** The {@link View} with#<code>priceIcon</code> id from the {@code home_stadium_item.xml} layout file */
    @NonNull
    public final View priceIcon;
    /** The {@link AppCompatButton} with#<code>rentBtn</code> id from the {@code home_stadium_item.xml} layout file */
    @NonNull
    public final AppCompatButton rentBtn;
    /** The {@link ImageView} with#<code>stadiumImage</code> id from the {@code home_stadium_item.xml} layout file */
    @NonNull
    public final ImageView stadiumImage;
    /** The {@link TextView} with#<code>stadiumPrice</code> id from the {@code home_stadium_item.xml} layout file */
    @NonNull
    public final TextView stadiumPrice;

    /**
     * Inflate the layout of this binding class. This is the same as <code>inflate(inflater, null, <b>false</b>)</code>.
     * @param inflater The inflater of the layout.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static HomeStadiumItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root tag's layout_* attributes have no parent to resolve
        // against, and the returned root is not attached to anything.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout of this binding class.
     * @param inflater The inflater of the layout.
     * @param parent If <b><i>'</i>attachToParent<i>'</i></b> <b>true</b> then the parent {@link ViewGroup} to attach the root view.
     * @param attachToParent If <b>true</b> then the layout will add to the specified parent which is a {@link ViewGroup}.
     */
    @NonNull
    public static HomeStadiumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so inflate returns the layout
        // root rather than the parent. The parent, if given, still supplies layout params.
        // Attaching is done by hand below.
        View root = inflater.inflate(R.layout.home_stadium_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind always receives the inflated root, never the parent, so the RelativeLayout cast in
        // bind holds for this layout.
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
    private HomeStadiumItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
        @NonNull TextView label, @NonNull ProgressBar loadingSpinner, @NonNull View priceIcon,
        @NonNull AppCompatButton rentBtn, @NonNull ImageView stadiumImage, @NonNull TextView stadiumPrice) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.loadingSpinner = loadingSpinner;
        this.priceIcon = priceIcon;
        this.rentBtn = rentBtn;
        this.stadiumImage = stadiumImage;
        this.stadiumPrice = stadiumPrice;
    }

    /**
     * @param rootView The root {@link View} in which the binding class should initialize with.<br>
     * This param would be the parent of found views in this layout file.
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static HomeStadiumItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so after a break it names exactly the
        // view that was absent.
        int id;
        // Any missing view breaks out of this block. Reaching the code after it always means
        // failure.
        missingId:
        {
            // Views are checked in this fixed order and only the first absent one is reported.
            // Views after it are never looked up.
            id = R.id.container;
            // The search covers only the children of rootView and their descendants, not rootView
            // itself. A view carrying this id but of another class fails the cast with
            // ClassCastException.
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.priceIcon;
            // priceIcon is typed as a plain View, so the layout may use any view class for it
            // without breaking this cast.
            View priceIcon = ViewBindings.findChildViewById(rootView, id);
            if (priceIcon == null) {
                break missingId;
            }

            id = R.id.rentBtn;
            AppCompatButton rentBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (rentBtn == null) {
                break missingId;
            }

            id = R.id.stadiumImage;
            ImageView stadiumImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stadiumImage == null) {
                break missingId;
            }

            id = R.id.stadiumPrice;
            TextView stadiumPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stadiumPrice == null) {
                break missingId;
            }

            // This assumes rootView is a RelativeLayout. Binding a view whose root is another type
            // throws ClassCastException, not the NullPointerException below.
            return new HomeStadiumItemBinding((RelativeLayout) rootView, container, label, loadingSpinner, priceIcon,
                rentBtn, stadiumImage, stadiumPrice);
        }
        // The numeric id is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
