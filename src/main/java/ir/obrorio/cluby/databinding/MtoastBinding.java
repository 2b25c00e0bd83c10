/*
 * Binds the mtoast layout: a RelativeLayout root with an icon ImageView and a text TextView. bind
 * looks up those two children by ID and reuses the root as toastLayoutRoot; inflate creates the
 * tree and then calls bind.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class MtoastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Refers to the same object as rootView, so getRoot and toastLayoutRoot return the same view.
   */
  @NonNull
  public final RelativeLayout toastLayoutRoot;

  @NonNull
  public static MtoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mtoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private MtoastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text, @NonNull RelativeLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @NonNull
  public static MtoastBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a missing text view is reported by its own ID even though
    // icon was found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root needs no lookup, because findChildViewById searches only below rootView. The same
      // cast used for rootView is applied here.
      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;

      return new MtoastBinding((RelativeLayout) rootView, icon, text, toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
