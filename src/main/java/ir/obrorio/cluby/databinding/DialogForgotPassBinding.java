/*
 * Binds the dialog_forgot_pass layout, whose root is a ScrollView, to fourteen typed view fields:
 * containers, buttons, text views, a list, a progress bar and two MEditText inputs. Callers either
 * inflate through one of the overloads, which passes the new root to bind, or call bind directly
 * on an existing tree. bind resolves every view by id one after another and builds the binding
 * only when none is missing. The first missing id ends the search and is thrown as a
 * NullPointerException. Fields are final, so a binding always refers to the views it was created
 * with.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public final class DialogForgotPassBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView, so scroll methods are reachable without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buttonsBox;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final LinearLayout clubsBox;

  /**
   * Bound as a view only; no adapter is set here, so callers supply one after binding.
   */
  @NonNull
  public final ListView clubsLV;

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
   * lineNumberET and phoneET are declared as MEditText, so if the view with that id is of another
   * class, the assignment in bind fails with ClassCastException.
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
   * Private; bind is the only path that creates an instance.
   */
  private DialogForgotPassBinding(@NonNull ScrollView rootView, @NonNull LinearLayout buttonsBox,
      @NonNull AppCompatButton cancel, @NonNull LinearLayout clubsBox, @NonNull ListView clubsLV,
      @NonNull TextView codeTV, @NonNull AppCompatButton confirmPN,
      @NonNull AppCompatButton copyToClipBoard, @NonNull LinearLayout detailsBox,
      @NonNull LinearLayout enterPNBox, @NonNull TextView expireRemaining,
      @NonNull MEditText lineNumberET, @NonNull ProgressBar loadingSpinner,
      @NonNull MEditText phoneET, @NonNull TextView pnError) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.cancel = cancel;
    this.clubsBox = clubsBox;
    this.clubsLV = clubsLV;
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
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only uses a given parent to build layout params; the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_forgot_pass, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPassBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Fourteen lookups in field order; for example, if clubsLV and pnError are both absent, the
    // block exits at clubsLV with id still R.id.clubsLV, and pnError is never looked up.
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

      id = R.id.clubsBox;
      LinearLayout clubsBox = ViewBindings.findChildViewById(rootView, id);
      if (clubsBox == null) {
        break missingId;
      }

      id = R.id.clubsLV;
      ListView clubsLV = ViewBindings.findChildViewById(rootView, id);
      if (clubsLV == null) {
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

      // The cast requires the root to be a ScrollView; otherwise ClassCastException is thrown even
      // though all views were found.
      return new DialogForgotPassBinding((ScrollView) rootView, buttonsBox, cancel, clubsBox,
          clubsLV, codeTV, confirmPN, copyToClipBoard, detailsBox, enterPNBox, expireRemaining,
          lineNumberET, loadingSpinner, phoneET, pnError);
    }
    // getResourceName yields e.g. "ir.obrorio.cluby:id/phoneET", which is appended to the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, which would break the @NonNull
    // contract of every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
