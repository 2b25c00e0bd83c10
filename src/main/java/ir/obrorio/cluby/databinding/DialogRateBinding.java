/*
 * Binds the dialog_rate layout: a LinearLayout root with a text view, a ProgressBar, two
 * AppCompatButton fields and a further LinearLayout. The inflate overloads both pass the tree to
 * bind. bind looks up the five children in a fixed order and throws a NullPointerException naming
 * the first one absent, so each field of a returned binding is non-null.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsBox;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Private, so bind is the only way to build an instance, and it passes only references it has
   * already checked for null.
   */
  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsBox,
      @NonNull AppCompatButton cancel, @NonNull TextView content,
      @NonNull ProgressBar loadingSpinner, @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.cancel = cancel;
    this.content = content;
    this.loadingSpinner = loadingSpinner;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // inflater is always told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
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

      // content is a TextView; if buttonsBox and cancel were found but this lookup fails, id is
      // left at R.id.content and the message names it.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, only after all five
      // children were found.
      return new DialogRateBinding((LinearLayout) rootView, buttonsBox, cancel, content,
          loadingSpinner, submit);
    }
    // The numeric id is turned into its package:type/entry name, so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
