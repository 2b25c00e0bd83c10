/*
 * Binds the dialog_purchase layout, whose root is a ScrollView, to its ProgressBar and TextView.
 * The inflate overloads both pass through bind, which checks the two children in order and throws
 * a NullPointerException naming the first missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView text;

  private DialogPurchaseBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView text) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the root's layout params; attaching happens separately, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      // loadingSpinner is checked before text, so if both are absent the message names
      // loadingSpinner.
      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after both children were
      // found.
      return new DialogPurchaseBinding((ScrollView) rootView, loadingSpinner, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
