/*
 * Binds the views of the dialog_settings layout, whose root must be a ScrollView, to twenty-four
 * typed final fields plus the root, so callers reach each child directly. Both inflate overloads
 * create the view tree and hand it to bind, which is also the entry point for a root inflated
 * elsewhere. bind resolves every child by id, in alphabetical order of the ids, and calls the
 * private constructor only when all are found, so no instance ever has a null field. A missing
 * child stops the search and throws. Besides these references the class keeps no state and does no
 * work after binding.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class DialogSettingsBinding implements ViewBinding {
    /**
     * Only readable through getRoot; its ScrollView type comes from the cast in bind, which throws
     * ClassCastException if the layout root is some other view, and only after every child was
     * already found.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout buttonsBox;

    @NonNull
    public final AppCompatButton cancel;

    @NonNull
    public final LinearLayout changeCBContainer;

    /**
     * The lookup's generic result is cast to AppCompatCheckBox on assignment, so a view of another
     * class under changeNameCB fails there with ClassCastException rather than being reported as
     * missing.
     */
    @NonNull
    public final AppCompatCheckBox changeNameCB;

    @NonNull
    public final LinearLayout changeNamePrice;

    /**
     * Typed as the CircleImageView library class; as with every field, the view under clubAvatar
     * must be that class or a subclass of it.
     */
    @NonNull
    public final CircleImageView clubAvatar;

    @NonNull
    public final MEditText clubName;

    @NonNull
    public final MEditText emailET;

    @NonNull
    public final AppCompatButton killSessionsBtn;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final ImageButton nextPattern;

    @NonNull
    public final MEditText passwordET;

    @NonNull
    public final RelativeLayout phoneBox;

    @NonNull
    public final TextView phoneNum;

    @NonNull
    public final AppCompatButton pickAvatar;

    @NonNull
    public final ImageButton prevPattern;

    @NonNull
    public final AppCompatButton setPhoneBtn;

    /**
     * Bound from the id shirt_bg; the shirt views use snake_case ids while their fields are
     * camelCase, so search the layout by the id name, not the field name.
     */
    @NonNull
    public final RelativeLayout shirtBg;

    /**
     * An android.widget.Spinner selection list, not related to the ProgressBar field
     * loadingSpinner despite the similar name.
     */
    @NonNull
    public final Spinner shirtBgColor;

    /**
     * Declared as plain View like titleIcon, so any view class under shirt_pattern satisfies the
     * lookup.
     */
    @NonNull
    public final View shirtPattern;

    @NonNull
    public final Spinner shirtPatternColor;

    @NonNull
    public final AppCompatButton submit;

    @NonNull
    public final AppCompatButton switchToNewVersion;

    @NonNull
    public final View titleIcon;

    /**
     * With no parent the root gets no container layout params and stays detached, leaving the
     * caller to place getRoot() itself.
     */
    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent's type
        // without adding the view; adding happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_settings, parent, false);
        // With attachToParent true, parent must be non-null despite @Nullable; a null parent here
        // throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so if bind throws for a missing child, the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers can use
     * it as a scroll container without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    private DialogSettingsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout buttonsBox,
            @NonNull AppCompatButton cancel, @NonNull LinearLayout changeCBContainer,
            @NonNull AppCompatCheckBox changeNameCB, @NonNull LinearLayout changeNamePrice,
            @NonNull CircleImageView clubAvatar, @NonNull MEditText clubName,
            @NonNull MEditText emailET, @NonNull AppCompatButton killSessionsBtn,
            @NonNull ProgressBar loadingSpinner, @NonNull ImageButton nextPattern,
            @NonNull MEditText passwordET, @NonNull RelativeLayout phoneBox,
            @NonNull TextView phoneNum, @NonNull AppCompatButton pickAvatar,
            @NonNull ImageButton prevPattern, @NonNull AppCompatButton setPhoneBtn,
            @NonNull RelativeLayout shirtBg, @NonNull Spinner shirtBgColor,
            @NonNull View shirtPattern, @NonNull Spinner shirtPatternColor,
            @NonNull AppCompatButton submit, @NonNull AppCompatButton switchToNewVersion,
            @NonNull View titleIcon) {
        this.rootView = rootView;
        this.buttonsBox = buttonsBox;
        this.cancel = cancel;
        this.changeCBContainer = changeCBContainer;
        this.changeNameCB = changeNameCB;
        this.changeNamePrice = changeNamePrice;
        this.clubAvatar = clubAvatar;
        this.clubName = clubName;
        this.emailET = emailET;
        this.killSessionsBtn = killSessionsBtn;
        this.loadingSpinner = loadingSpinner;
        this.nextPattern = nextPattern;
        this.passwordET = passwordET;
        this.phoneBox = phoneBox;
        this.phoneNum = phoneNum;
        this.pickAvatar = pickAvatar;
        this.prevPattern = prevPattern;
        this.setPhoneBtn = setPhoneBtn;
        this.shirtBg = shirtBg;
        this.shirtBgColor = shirtBgColor;
        this.shirtPattern = shirtPattern;
        this.shirtPatternColor = shirtPatternColor;
        this.submit = submit;
        this.switchToNewVersion = switchToNewVersion;
        this.titleIcon = titleIcon;
    }

    /**
     * Works on any inflated copy of dialog_settings: lookups search beneath rootView by id, and
     * rootView is cast to ScrollView only once every child is found.
     */
    @NonNull
    public static DialogSettingsBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this block, skipping the return, with id still set to
        // the lookup that failed; for example, if emailET is absent, killSessionsBtn and every
        // later id are never searched.
        missingId: {
            id = R.id.buttonsBox;
            LinearLayout buttonsBox = ViewBindings.findChildViewById(rootView, id);
            if (buttonsBox == null) {
                break missingId;
            }

            id = R.id.cancel;
            AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.changeCBContainer;
            LinearLayout changeCBContainer = ViewBindings.findChildViewById(rootView, id);
            if (changeCBContainer == null) {
                break missingId;
            }

            id = R.id.changeNameCB;
            AppCompatCheckBox changeNameCB = ViewBindings.findChildViewById(rootView, id);
            if (changeNameCB == null) {
                break missingId;
            }

            id = R.id.changeNamePrice;
            LinearLayout changeNamePrice = ViewBindings.findChildViewById(rootView, id);
            if (changeNamePrice == null) {
                break missingId;
            }

            id = R.id.clubAvatar;
            CircleImageView clubAvatar = ViewBindings.findChildViewById(rootView, id);
            if (clubAvatar == null) {
                break missingId;
            }

            id = R.id.clubName;
            MEditText clubName = ViewBindings.findChildViewById(rootView, id);
            if (clubName == null) {
                break missingId;
            }

            id = R.id.emailET;
            MEditText emailET = ViewBindings.findChildViewById(rootView, id);
            if (emailET == null) {
                break missingId;
            }

            id = R.id.killSessionsBtn;
            AppCompatButton killSessionsBtn = ViewBindings.findChildViewById(rootView, id);
            if (killSessionsBtn == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.nextPattern;
            ImageButton nextPattern = ViewBindings.findChildViewById(rootView, id);
            if (nextPattern == null) {
                break missingId;
            }

            id = R.id.passwordET;
            MEditText passwordET = ViewBindings.findChildViewById(rootView, id);
            if (passwordET == null) {
                break missingId;
            }

            id = R.id.phoneBox;
            RelativeLayout phoneBox = ViewBindings.findChildViewById(rootView, id);
            if (phoneBox == null) {
                break missingId;
            }

            id = R.id.phoneNum;
            TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
            if (phoneNum == null) {
                break missingId;
            }

            id = R.id.pickAvatar;
            AppCompatButton pickAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pickAvatar == null) {
                break missingId;
            }

            id = R.id.prevPattern;
            ImageButton prevPattern = ViewBindings.findChildViewById(rootView, id);
            if (prevPattern == null) {
                break missingId;
            }

            id = R.id.setPhoneBtn;
            AppCompatButton setPhoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (setPhoneBtn == null) {
                break missingId;
            }

            id = R.id.shirt_bg;
            RelativeLayout shirtBg = ViewBindings.findChildViewById(rootView, id);
            if (shirtBg == null) {
                break missingId;
            }

            id = R.id.shirt_bg_color;
            Spinner shirtBgColor = ViewBindings.findChildViewById(rootView, id);
            if (shirtBgColor == null) {
                break missingId;
            }

            id = R.id.shirt_pattern;
            View shirtPattern = ViewBindings.findChildViewById(rootView, id);
            if (shirtPattern == null) {
                break missingId;
            }

            id = R.id.shirt_pattern_color;
            Spinner shirtPatternColor = ViewBindings.findChildViewById(rootView, id);
            if (shirtPatternColor == null) {
                break missingId;
            }

            id = R.id.submit;
            AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.switchToNewVersion;
            AppCompatButton switchToNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (switchToNewVersion == null) {
                break missingId;
            }

            id = R.id.titleIcon;
            View titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            // Only reachable when all twenty-four lookups returned non-null, so the constructor
            // never receives a missing view.
            return new DialogSettingsBinding((ScrollView) rootView, buttonsBox, cancel,
                    changeCBContainer, changeNameCB, changeNamePrice, clubAvatar, clubName, emailET,
                    killSessionsBtn, loadingSpinner, nextPattern, passwordET, phoneBox, phoneNum,
                    pickAvatar, prevPattern, setPhoneBtn, shirtBg, shirtBgColor, shirtPattern,
                    shirtPatternColor, submit, switchToNewVersion, titleIcon);
        }
        // getResourceName turns the int id into its package:type/entry form, so a missing submit
        // button yields a message ending in id/submit rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never hold a partly bound dialog; the
        // failure surfaces at binding time with the layout id named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
