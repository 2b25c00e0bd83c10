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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

/**
 * This is the binding class of the {@code joincup_layout.xml} layout file.
 */
public final class JoincupLayoutBinding implements ViewBinding {

    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    /** The {@link AppCompatButton} with <code>createCupBtn</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final AppCompatButton createCupBtn;
    /** The {@link ir.obrorio.cluby.MEditText} with <code>cupName</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final MEditText cupName;
    /** The {@link ListView} with <code>cupsResults</code> id from the {@code joincup_layout.xml} layout file. */
    @NonNull
    public final ListView cupsResults;
    /** The {@link TextView} with <code>fCupTitle</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final TextView fCupTitle;
    /** The {@link ProgressBar} with <code>loadingSpinner</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final ProgressBar loadingSpinner;
    /** The {@link AppCompatCheckBox} with <code>onlyShowAvailable</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final AppCompatCheckBox onlyShowAvailable;
    /** The {@link AppCompatButton} with <code>searchCupBtn</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final AppCompatButton searchCupBtn;
    /** The {@link View} with <code>searchIcon</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final View searchIcon;
    /** The {@link TextView} with <code>searchStat</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final TextView searchStat;
    /** The {@link TextView} with <code>searchTitle</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final TextView searchTitle;
    /** The {@link View} with <code>trophyIcon</code> id from the {@code joincup_layout.xml} layout file */
    @NonNull
    public final View trophyIcon;

    /**
     * Inflate the layout of this binding class. This is the same as <code>inflate(inflater, null, <b>false</b>)</code>.
     * @param inflater The inflater of the layout.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static JoincupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the root tag of joincup_layout.xml are not applied,
        // and the root is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout of this binding class.
     * @param inflater The inflater of the layout.
     * @param parent If <b><i>'</i>attachToParent<i>'</i></b> <b>true</b> then the parent {@link ViewGroup} to attach the root view.
     * @param attachToParent If <b>true</b> then the layout will add to the specified parent which is a {@link ViewGroup}.
     */
    @NonNull
    public static JoincupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the return value as the LinearLayout root.
        // When attaching, this lets bind work on the layout root instead of the parent.
        View root = inflater.inflate(R.layout.joincup_layout, parent, false);
        if (attachToParent) {
            // This path requires a non-null parent. A null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind receives the layout root, so the LinearLayout cast at the end of bind holds for
        // views inflated here.
        return bind(root);
    }

    /** @return the root view of this binding, which is a {@link LinearLayout} in this layout. */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the binding class with the views found in the layout
     * @param rootView The root view of the layout
     */
    private JoincupLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton createCupBtn,
        @NonNull MEditText cupName, @NonNull ListView cupsResults, @NonNull TextView fCupTitle,
        @NonNull ProgressBar loadingSpinner, @NonNull AppCompatCheckBox onlyShowAvailable,
        @NonNull AppCompatButton searchCupBtn, @NonNull View searchIcon, @NonNull TextView searchStat,
        @NonNull TextView searchTitle, @NonNull View trophyIcon) {
        this.rootView = rootView;
        this.createCupBtn = createCupBtn;
        this.cupName = cupName;
        this.cupsResults = cupsResults;
        this.fCupTitle = fCupTitle;
        this.loadingSpinner = loadingSpinner;
        this.onlyShowAvailable = onlyShowAvailable;
        this.searchCupBtn = searchCupBtn;
        this.searchIcon = searchIcon;
        this.searchStat = searchStat;
        this.searchTitle = searchTitle;
        this.trophyIcon = trophyIcon;
    }

    /**
     * @param rootView The root {@link View} in which the binding class should initialize with.<br>
     * This param would be the parent of found views in this layout file.
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static JoincupLayoutBinding bind(@NonNull View rootView) {
        // id tracks the id being looked up. When a lookup fails, it still holds that id for the
        // error message.
        int id;
        // Every missing view leaves this block through break. Success returns from inside it, so
        // code after the block always runs on failure.
        missingId:
        {
            // Eleven views are required, checked in this order. The first absent one stops the
            // search and is the only one reported.
            id = R.id.createCupBtn;
            AppCompatButton createCupBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (createCupBtn == null) {
                break missingId;
            }

            id = R.id.cupName;
            // MEditText is a class of this app. A view with this id of any other class throws
            // ClassCastException here.
            MEditText cupName = (MEditText) ViewBindings.findChildViewById(rootView, id);
            if (cupName == null) {
                break missingId;
            }

            id = R.id.cupsResults;
            // All lookups search the descendants of rootView only, never rootView itself.
            ListView cupsResults = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (cupsResults == null) {
                break missingId;
            }

            id = R.id.fCupTitle;
            TextView fCupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fCupTitle == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.onlyShowAvailable;
            AppCompatCheckBox onlyShowAvailable = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (onlyShowAvailable == null) {
                break missingId;
            }

            id = R.id.searchCupBtn;
            AppCompatButton searchCupBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (searchCupBtn == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            // searchIcon and trophyIcon are kept as plain View, so their class in the layout can
            // change without touching this code.
            View searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchStat;
            TextView searchStat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchStat == null) {
                break missingId;
            }

            id = R.id.searchTitle;
            TextView searchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchTitle == null) {
                break missingId;
            }

            id = R.id.trophyIcon;
            View trophyIcon = ViewBindings.findChildViewById(rootView, id);
            if (trophyIcon == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout. A view from another layout with a
            // different root type throws ClassCastException even if every id matched.
            return new JoincupLayoutBinding((LinearLayout) rootView, createCupBtn, cupName, cupsResults, fCupTitle,
                loadingSpinner, onlyShowAvailable, searchCupBtn, searchIcon, searchStat, searchTitle, trophyIcon);
        }
        // The message carries the resource name of the view that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
