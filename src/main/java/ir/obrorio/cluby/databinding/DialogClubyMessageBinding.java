/*
 * Binds the three text views of the message dialog layout, title, sDate and content, under a
 * LinearLayout root and exposes them as public final fields. inflate inflates
 * R.layout.dialog_cluby_message and hands the root to bind. bind looks the views up in the order
 * content, sDate, title and throws an exception naming the first one that is missing.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogClubyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sDate;

  @NonNull
  public final TextView title;

  private DialogClubyMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView sDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.sDate = sDate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters unless attachToParent is true; in that case parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static DialogClubyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cluby_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubyMessageBinding bind(@NonNull View rootView) {
    // id always holds the id searched last, which is what the throw below reports when a lookup
    // returns null.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sDate;
      TextView sDate = ViewBindings.findChildViewById(rootView, id);
      if (sDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogClubyMessageBinding((LinearLayout) rootView, content, sDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
