package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

/**
 * A view binding for the {@code league_bonuses_item.xml} layout.
 */
public final class LeagueBonusesItemBinding implements ViewBinding {

    /** The root view of this layout */
    @NonNull
    private final RelativeLayout rootView;
    /** The {@link LinearLayout} with#<code>bonuses2Container</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final LinearLayout bonuses2Container;
    /** The {@link LinearLayout} with#<code>bonusesContainer</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final LinearLayout bonusesContainer;
    /** The {@link TextView} with#<code>club1bonus</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final TextView club1bonus;
    /** The {@link TextView} with#<code>club1bonusGems</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final TextView club1bonusGems;
    /** The {@link TextView} with#<code>club2bonus</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final TextView club2bonus;
    /** The {@link TextView} with#<code>club2bonusGems</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final TextView club2bonusGems;
    /** The {@link TextView} with#<code>club3bonus</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final TextView club3bonus;
    /** The {@link TextView} with#<code>club3bonusGems</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final TextView club3bonusGems;
    /** The {@link TextView} with#<code>drawBonus</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final TextView drawBonus;
    /** The {@link TextView} with#<code>leagueName</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final TextView leagueName;
    /** The {@link TextView} with#<code>winBonus</code> id from the {@code league_bonuses_item.xml} layout file */
    @NonNull
    public final TextView winBonus;

    /**
     * Inflate the layout of this binding class. This is the same as <code>inflate(inflater, null, <b>false</b>)</code>.
     * @param inflater The inflater of the layout.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static LeagueBonusesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller gets the root alone.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout of this binding class.
     * @param inflater The inflater of the layout.
     * @param parent If <b><i>'</i>attachToParent<i>'</i></b> <b>true</b> then the parent {@link ViewGroup} to attach the root view.
     * @param attachToParent If <b>true</b> then the layout will add to the specified parent which is a {@link ViewGroup}.
     */
    @NonNull
    public static LeagueBonusesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false so the inflater returns the layout's own root.
        // Adding it to parent, when wanted, happens below.
        View root = inflater.inflate(R.layout.league_bonuses_item, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true. parent must then be non-null, or this
            // throws NullPointerException.
            parent.addView(root);
        }
        // Binding the root rather than the parent keeps the RelativeLayout cast in bind valid.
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
    private LeagueBonusesItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bonuses2Container,
        @NonNull LinearLayout bonusesContainer, @NonNull TextView club1bonus, @NonNull TextView club1bonusGems,
        @NonNull TextView club2bonus, @NonNull TextView club2bonusGems, @NonNull TextView club3bonus,
        @NonNull TextView club3bonusGems, @NonNull TextView drawBonus, @NonNull TextView leagueName,
        @NonNull TextView winBonus) {
        this.rootView = rootView;
        this.bonuses2Container = bonuses2Container;
        this.bonusesContainer = bonusesContainer;
        this.club1bonus = club1bonus;
        this.club1bonusGems = club1bonusGems;
        this.club2bonus = club2bonus;
        this.club2bonusGems = club2bonusGems;
        this.club3bonus = club3bonus;
        this.club3bonusGems = club3bonusGems;
        this.drawBonus = drawBonus;
        this.leagueName = leagueName;
        this.winBonus = winBonus;
    }

    /**
     * @param rootView The root {@link View} in which the binding class should initialize with.<br>
     * This param would be the parent of found views in this layout file.
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static LeagueBonusesItemBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so on failure it names the view that was not found
        // and no other.
        int id;
        // A break from this block means a required view is absent. The only normal exit is the
        // return at its end.
        missingId:
        {
            // The eleven ids are checked in this fixed order. A missing bonuses2Container is
            // reported even if later views are also missing, because checking stops at the first
            // gap.
            id = R.id.bonuses2Container;
            // Lookups search only rootView's descendants. A view with the right id but another
            // class throws ClassCastException instead of a missing-view error.
            LinearLayout bonuses2Container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bonuses2Container == null) {
                break missingId;
            }

            id = R.id.bonusesContainer;
            LinearLayout bonusesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bonusesContainer == null) {
                break missingId;
            }

            id = R.id.club1bonus;
            // Each club has a pair of views, one with the bonusGems suffix. Both halves of every
            // pair are required; neither is optional.
            TextView club1bonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (club1bonus == null) {
                break missingId;
            }

            id = R.id.club1bonusGems;
            TextView club1bonusGems = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (club1bonusGems == null) {
                break missingId;
            }

            id = R.id.club2bonus;
            TextView club2bonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (club2bonus == null) {
                break missingId;
            }

            id = R.id.club2bonusGems;
            TextView club2bonusGems = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (club2bonusGems == null) {
                break missingId;
            }

            id = R.id.club3bonus;
            TextView club3bonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (club3bonus == null) {
                break missingId;
            }

            id = R.id.club3bonusGems;
            TextView club3bonusGems = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (club3bonusGems == null) {
                break missingId;
            }

            id = R.id.drawBonus;
            TextView drawBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawBonus == null) {
                break missingId;
            }

            id = R.id.leagueName;
            TextView leagueName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leagueName == null) {
                break missingId;
            }

            id = R.id.winBonus;
            TextView winBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (winBonus == null) {
                break missingId;
            }

            // rootView itself must be a RelativeLayout, or this cast throws ClassCastException
            // even after all eleven children were found.
            return new LeagueBonusesItemBinding((RelativeLayout) rootView, bonuses2Container, bonusesContainer,
                club1bonus, club1bonusGems, club2bonus, club2bonusGems, club3bonus, club3bonusGems, drawBonus, leagueName,
                winBonus);
        }
        // The id is resolved to its resource name so the error message names the view rather than
        // giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
