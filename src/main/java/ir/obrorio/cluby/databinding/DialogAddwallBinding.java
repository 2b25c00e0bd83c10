/*
 * Inflates dialog_addwall and binds six required views under a LinearLayout root: the LinearLayout
 * buttonsBox, two EditText fields, two AppCompatButtons and a ProgressBar. inflate passes the new
 * root to bind, which resolves each id in turn. It builds the binding through the private
 * constructor only when all six exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogAddwallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsBox;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final EditText contentET;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final EditText titleET;

  /**
   * This constructor is private and reached only from bind, so its parameter order must match the
   * argument order of the call there.
   */
  private DialogAddwallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsBox,
      @NonNull AppCompatButton cancel, @NonNull EditText contentET,
      @NonNull ProgressBar loadingSpinner, @NonNull AppCompatButton submit,
      @NonNull EditText titleET) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.cancel = cancel;
    this.contentET = contentET;
    this.loadingSpinner = loadingSpinner;
    this.submit = submit;
    this.titleET = titleET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddwallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are ignored and the dialog view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddwallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the dialog's own root rather than the
    // parent; bind relies on getting that root.
    View root = inflater.inflate(R.layout.dialog_addwall, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddwallBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception names the first missing view. For
    // example, if buttonsBox exists but cancel does not, the message ends in
    // "ir.obrorio.cluby:id/cancel".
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

      id = R.id.contentET;
      EditText contentET = ViewBindings.findChildViewById(rootView, id);
      if (contentET == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleET;
      EditText titleET = ViewBindings.findChildViewById(rootView, id);
      if (titleET == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all six children were found.
      return new DialogAddwallBinding((LinearLayout) rootView, buttonsBox, cancel, contentET,
          loadingSpinner, submit, titleET);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
