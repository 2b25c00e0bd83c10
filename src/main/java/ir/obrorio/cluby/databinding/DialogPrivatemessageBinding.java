/*
 * Binds the dialog_privatemessage layout: a LinearLayout root holding an EditText, two
 * AppCompatButton fields, a ProgressBar and two further views. Both inflate overloads end in bind,
 * which looks up the six children in a fixed order. It throws a NullPointerException naming the
 * first one that is absent, so any binding returned has every field non-null.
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

public final class DialogPrivatemessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsBox;

  /**
   * cancel and submit are typed AppCompatButton; a plain Button under either id fails the typed
   * lookup in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Typed EditText, so callers can read the entered text without casting.
   */
  @NonNull
  public final EditText messageET;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final View titleIcon;

  private DialogPrivatemessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsBox, @NonNull AppCompatButton cancel,
      @NonNull ProgressBar loadingSpinner, @NonNull EditText messageET,
      @NonNull AppCompatButton submit, @NonNull View titleIcon) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.cancel = cancel;
    this.loadingSpinner = loadingSpinner;
    this.messageET = messageET;
    this.submit = submit;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivatemessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivatemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.dialog_privatemessage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivatemessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      // For example, if loadingSpinner is absent, buttonsBox and cancel are found first, then the
      // break leaves id at R.id.loadingSpinner and the message names it.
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

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.messageET;
      EditText messageET = ViewBindings.findChildViewById(rootView, id);
      if (messageET == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogPrivatemessageBinding((LinearLayout) rootView, buttonsBox, cancel,
          loadingSpinner, messageET, submit, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
