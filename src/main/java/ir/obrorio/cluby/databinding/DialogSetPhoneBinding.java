/*
 * Binds the views of the dialog_set_phone layout, whose root must be a ScrollView, to thirteen
 * typed final fields plus the root. Both inflate overloads build the view tree and pass it to
 * bind, and bind also accepts a root inflated elsewhere. bind resolves every child by id, in
 * alphabetical order of the ids, and calls the private constructor only when all were found, so no
 * instance has a null field. Beyond these references the class holds no state.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class DialogSetPhoneBinding implements ViewBinding {
    /**
     * Readable only through getRoot; its ScrollView type comes from the cast in bind, which throws
     * ClassCastException there if the layout root is another view class.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout buttonsBox;

    @NonNull
    public final AppCompatButton cancel;

    @NonNull
    public final TextView codeTV;

    @NonNull
    public final AppCompatButton confirmPN;

    @NonNull
    public final AppCompatButton copyToClipBoard;

    @NonNull
    public final LinearLayout detailsBox;

    @NonNull
    public final LinearLayout enterPNBox;

    @NonNull
    public final TextView expireRemaining;

    /**
     * The generic lookup result is cast to MEditText on assignment, so a view of another class
     * under lineNumberET fails with ClassCastException instead of being reported as missing.
     */
    @NonNull
    public final MEditText lineNumberET;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final MEditText phoneET;

    @NonNull
    public final TextView pnError;

    /**
     * Declared as plain View, so any view class under titleIcon satisfies the lookup.
     */
    @NonNull
    public final View titleIcon;

    /**
     * With no parent the root gets no layout params from a container and stays detached; it still
     * passes through bind's checks.
     */
    @NonNull
    public static DialogSetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, but passing parent still lets it create
        // layout params suited to parent's type; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_set_phone, parent, false);
        // Despite @Nullable, a true attachToParent with a null parent throws NullPointerException
        // from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to get an instance; arguments follow the field order.
     */
    private DialogSetPhoneBinding(@NonNull ScrollView rootView, @NonNull LinearLayout buttonsBox,
            @NonNull AppCompatButton cancel, @NonNull TextView codeTV,
            @NonNull AppCompatButton confirmPN, @NonNull AppCompatButton copyToClipBoard,
            @NonNull LinearLayout detailsBox, @NonNull LinearLayout enterPNBox,
            @NonNull TextView expireRemaining, @NonNull MEditText lineNumberET,
            @NonNull ProgressBar loadingSpinner, @NonNull MEditText phoneET, @NonNull TextView pnError,
            @NonNull View titleIcon) {
        this.rootView = rootView;
        this.buttonsBox = buttonsBox;
        this.cancel = cancel;
        this.codeTV = codeTV;
        this.confirmPN = confirmPN;
        this.copyToClipBoard = copyToClipBoard;
        this.detailsBox = detailsBox;
        this.enterPNBox = enterPNBox;
        this.expireRemaining = expireRemaining;
        this.lineNumberET = lineNumberET;
        this.loadingSpinner = loadingSpinner;
        this.phoneET = phoneET;
        this.pnError = pnError;
        this.titleIcon = titleIcon;
    }

    @NonNull
    public static DialogSetPhoneBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this block, skipping the return, while id still holds the
        // id just tried; for example, if codeTV is absent, confirmPN and later ids are never
        // searched.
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

            id = R.id.codeTV;
            TextView codeTV = ViewBindings.findChildViewById(rootView, id);
            if (codeTV == null) {
                break missingId;
            }

            id = R.id.confirmPN;
            AppCompatButton confirmPN = ViewBindings.findChildViewById(rootView, id);
            if (confirmPN == null) {
                break missingId;
            }

            id = R.id.copyToClipBoard;
            AppCompatButton copyToClipBoard = ViewBindings.findChildViewById(rootView, id);
            if (copyToClipBoard == null) {
                break missingId;
            }

            id = R.id.detailsBox;
            LinearLayout detailsBox = ViewBindings.findChildViewById(rootView, id);
            if (detailsBox == null) {
                break missingId;
            }

            id = R.id.enterPNBox;
            LinearLayout enterPNBox = ViewBindings.findChildViewById(rootView, id);
            if (enterPNBox == null) {
                break missingId;
            }

            id = R.id.expireRemaining;
            TextView expireRemaining = ViewBindings.findChildViewById(rootView, id);
            if (expireRemaining == null) {
                break missingId;
            }

            id = R.id.lineNumberET;
            MEditText lineNumberET = ViewBindings.findChildViewById(rootView, id);
            if (lineNumberET == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.phoneET;
            MEditText phoneET = ViewBindings.findChildViewById(rootView, id);
            if (phoneET == null) {
                break missingId;
            }

            id = R.id.pnError;
            TextView pnError = ViewBindings.findChildViewById(rootView, id);
            if (pnError == null) {
                break missingId;
            }

            id = R.id.titleIcon;
            View titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null.
            return new DialogSetPhoneBinding((ScrollView) rootView, buttonsBox, cancel, codeTV,
                    confirmPN, copyToClipBoard, detailsBox, enterPNBox, expireRemaining, lineNumberET,
                    loadingSpinner, phoneET, pnError, titleIcon);
        }
        // getResourceName turns the int into its package:type/entry form, so a missing cancel
        // button gives a message ending in id/cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
