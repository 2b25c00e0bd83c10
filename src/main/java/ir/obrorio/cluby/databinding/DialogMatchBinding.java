/*
 * Binds a layout whose root is a ScrollView to typed references for 29 views found under that
 * root. Callers either use one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root straight to bind. bind looks up each view by id in a fixed order, stops at
 * the first one it cannot find, and throws a NullPointerException that names that id. It calls the
 * private constructor only when every lookup succeeds, so a constructed binding holds a non-null
 * reference in every field.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.R;

/**
 * The class is final and every field is final and set once in the constructor, so a binding's view
 * references never change after bind returns.
 */
public final class DialogMatchBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object bind received, cast to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public view field is filled by one lookup in bind. The lookup's id is the field name
     * with underscores dropped and the next letter uppercased: R.id.club0_goals gives club0Goals
     * and R.id.C1_Avatar gives C1Avatar, while ids without underscores, such as R.id.et1Events,
     * match the field name as is.
     */
    @NonNull
    public final CircleImageView C1Avatar;

    @NonNull
    public final TextView C1Name;

    @NonNull
    public final CircleImageView C2Avatar;

    @NonNull
    public final TextView C2Name;

    @NonNull
    public final TextView c1label;

    @NonNull
    public final TextView c2label;

    @NonNull
    public final TextView club0Goals;

    @NonNull
    public final TextView club0Pgoals;

    @NonNull
    public final TextView club1Goals;

    @NonNull
    public final TextView club1Pgoals;

    @NonNull
    public final AppCompatButton club1formation;

    @NonNull
    public final AppCompatButton club2formation;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout et1Container;

    @NonNull
    public final LinearLayout et1Events;

    @NonNull
    public final RelativeLayout et2Container;

    @NonNull
    public final LinearLayout et2Events;

    @NonNull
    public final LinearLayout half1Events;

    @NonNull
    public final TextView half1Extra;

    @NonNull
    public final LinearLayout half2Events;

    @NonNull
    public final TextView half2Extra;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final LinearLayout matchContainer;

    @NonNull
    public final LinearLayout matchData;

    @NonNull
    public final TextView matchDesc;

    @NonNull
    public final LinearLayout matchResult;

    @NonNull
    public final TextView notPlayedLabel;

    @NonNull
    public final RelativeLayout penaltiesContainer;

    /**
     * Declared as a plain View, so bind accepts a view of any type under R.id.typeIcon, and
     * callers need a cast to use subclass methods.
     */
    @NonNull
    public final View typeIcon;

    /**
     * Private so that bind is the only way to build an instance, which guarantees every argument
     * has already passed its null check.
     */
    private DialogMatchBinding(@NonNull ScrollView rootView, @NonNull CircleImageView C1Avatar,
            @NonNull TextView C1Name, @NonNull CircleImageView C2Avatar, @NonNull TextView C2Name,
            @NonNull TextView c1label, @NonNull TextView c2label, @NonNull TextView club0Goals,
            @NonNull TextView club0Pgoals, @NonNull TextView club1Goals,
            @NonNull TextView club1Pgoals, @NonNull AppCompatButton club1formation,
            @NonNull AppCompatButton club2formation, @NonNull RelativeLayout container,
            @NonNull RelativeLayout et1Container, @NonNull LinearLayout et1Events,
            @NonNull RelativeLayout et2Container, @NonNull LinearLayout et2Events,
            @NonNull LinearLayout half1Events, @NonNull TextView half1Extra,
            @NonNull LinearLayout half2Events, @NonNull TextView half2Extra,
            @NonNull ProgressBar loadingSpinner, @NonNull LinearLayout matchContainer,
            @NonNull LinearLayout matchData, @NonNull TextView matchDesc,
            @NonNull LinearLayout matchResult, @NonNull TextView notPlayedLabel,
            @NonNull RelativeLayout penaltiesContainer, @NonNull View typeIcon) {
        // Plain assignments in declaration order; the constructor does no lookups or checks of its
        // own.
        this.rootView = rootView;
        this.C1Avatar = C1Avatar;
        this.C1Name = C1Name;
        this.C2Avatar = C2Avatar;
        this.C2Name = C2Name;
        this.c1label = c1label;
        this.c2label = c2label;
        this.club0Goals = club0Goals;
        this.club0Pgoals = club0Pgoals;
        this.club1Goals = club1Goals;
        this.club1Pgoals = club1Pgoals;
        this.club1formation = club1formation;
        this.club2formation = club2formation;
        this.container = container;
        this.et1Container = et1Container;
        this.et1Events = et1Events;
        this.et2Container = et2Container;
        this.et2Events = et2Events;
        this.half1Events = half1Events;
        this.half1Extra = half1Extra;
        this.half2Events = half2Events;
        this.half2Extra = half2Extra;
        this.loadingSpinner = loadingSpinner;
        this.matchContainer = matchContainer;
        this.matchData = matchData;
        this.matchDesc = matchDesc;
        this.matchResult = matchResult;
        this.notPlayedLabel = notPlayedLabel;
        this.penaltiesContainer = penaltiesContainer;
        this.typeIcon = typeIcon;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the root that bind received; when inflate was called with attachToParent true,
        // this is the view that was added to the parent.
        return rootView;
    }

    @NonNull
    public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container, and the
        // caller must attach it if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding it. The root is then added below only when asked, so the
        // returned view is the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a missing view throws only after the root is already
        // in the parent.
        return bind(root);
    }

    @NonNull
    public static DialogMatchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Every lookup shares this one labeled block. Success returns from inside it, and the code
        // after it runs only through a break, with id holding the id just tried.
        missingId: {
            // The lookup order decides which id gets reported when several are missing: with both
            // R.id.club0_goals and R.id.typeIcon absent, the break happens at club0_goals and
            // typeIcon is never tried.
            id = R.id.C1_Avatar;
            // findChildViewById is generic, so the result is cast to CircleImageView on
            // assignment. A view of another type under this id throws ClassCastException here
            // instead of reaching the missing-view message.
            CircleImageView C1Avatar = ViewBindings.findChildViewById(rootView, id);
            if (C1Avatar == null) {
                break missingId;
            }

            id = R.id.C1_Name;
            TextView C1Name = ViewBindings.findChildViewById(rootView, id);
            if (C1Name == null) {
                break missingId;
            }

            id = R.id.C2_Avatar;
            CircleImageView C2Avatar = ViewBindings.findChildViewById(rootView, id);
            if (C2Avatar == null) {
                break missingId;
            }

            id = R.id.C2_Name;
            TextView C2Name = ViewBindings.findChildViewById(rootView, id);
            if (C2Name == null) {
                break missingId;
            }

            id = R.id.c1label;
            TextView c1label = ViewBindings.findChildViewById(rootView, id);
            if (c1label == null) {
                break missingId;
            }

            id = R.id.c2label;
            TextView c2label = ViewBindings.findChildViewById(rootView, id);
            if (c2label == null) {
                break missingId;
            }

            id = R.id.club0_goals;
            TextView club0Goals = ViewBindings.findChildViewById(rootView, id);
            if (club0Goals == null) {
                break missingId;
            }

            id = R.id.club0_pgoals;
            TextView club0Pgoals = ViewBindings.findChildViewById(rootView, id);
            if (club0Pgoals == null) {
                break missingId;
            }

            id = R.id.club1_goals;
            TextView club1Goals = ViewBindings.findChildViewById(rootView, id);
            if (club1Goals == null) {
                break missingId;
            }

            id = R.id.club1_pgoals;
            TextView club1Pgoals = ViewBindings.findChildViewById(rootView, id);
            if (club1Pgoals == null) {
                break missingId;
            }

            id = R.id.club1formation;
            AppCompatButton club1formation = ViewBindings.findChildViewById(rootView, id);
            if (club1formation == null) {
                break missingId;
            }

            id = R.id.club2formation;
            AppCompatButton club2formation = ViewBindings.findChildViewById(rootView, id);
            if (club2formation == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.et1Container;
            RelativeLayout et1Container = ViewBindings.findChildViewById(rootView, id);
            if (et1Container == null) {
                break missingId;
            }

            id = R.id.et1Events;
            LinearLayout et1Events = ViewBindings.findChildViewById(rootView, id);
            if (et1Events == null) {
                break missingId;
            }

            id = R.id.et2Container;
            RelativeLayout et2Container = ViewBindings.findChildViewById(rootView, id);
            if (et2Container == null) {
                break missingId;
            }

            id = R.id.et2Events;
            LinearLayout et2Events = ViewBindings.findChildViewById(rootView, id);
            if (et2Events == null) {
                break missingId;
            }

            id = R.id.half1Events;
            LinearLayout half1Events = ViewBindings.findChildViewById(rootView, id);
            if (half1Events == null) {
                break missingId;
            }

            id = R.id.half1Extra;
            TextView half1Extra = ViewBindings.findChildViewById(rootView, id);
            if (half1Extra == null) {
                break missingId;
            }

            id = R.id.half2Events;
            LinearLayout half2Events = ViewBindings.findChildViewById(rootView, id);
            if (half2Events == null) {
                break missingId;
            }

            id = R.id.half2Extra;
            TextView half2Extra = ViewBindings.findChildViewById(rootView, id);
            if (half2Extra == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.matchContainer;
            LinearLayout matchContainer = ViewBindings.findChildViewById(rootView, id);
            if (matchContainer == null) {
                break missingId;
            }

            id = R.id.matchData;
            LinearLayout matchData = ViewBindings.findChildViewById(rootView, id);
            if (matchData == null) {
                break missingId;
            }

            id = R.id.matchDesc;
            TextView matchDesc = ViewBindings.findChildViewById(rootView, id);
            if (matchDesc == null) {
                break missingId;
            }

            id = R.id.matchResult;
            LinearLayout matchResult = ViewBindings.findChildViewById(rootView, id);
            if (matchResult == null) {
                break missingId;
            }

            id = R.id.notPlayedLabel;
            TextView notPlayedLabel = ViewBindings.findChildViewById(rootView, id);
            if (notPlayedLabel == null) {
                break missingId;
            }

            id = R.id.penaltiesContainer;
            RelativeLayout penaltiesContainer = ViewBindings.findChildViewById(rootView, id);
            if (penaltiesContainer == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 29 views were found.
            id = R.id.typeIcon;
            View typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            // The root is not looked up but cast to ScrollView, so a root of another type throws
            // ClassCastException, and only after every child lookup has succeeded.
            return new DialogMatchBinding((ScrollView) rootView, C1Avatar, C1Name, C2Avatar, C2Name,
                    c1label, c2label, club0Goals, club0Pgoals, club1Goals, club1Pgoals,
                    club1formation, club2formation, container, et1Container, et1Events,
                    et2Container, et2Events, half1Events, half1Extra, half2Events, half2Extra,
                    loadingSpinner, matchContainer, matchData, matchDesc, matchResult,
                    notPlayedLabel, penaltiesContainer, typeIcon);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
