/*
 * Binds the childtabs_item layout, a LinearLayout root with a TextView caption and an ImageView
 * icon, to typed fields. Inflating goes through bind, which looks up each child by ID. It either
 * returns a binding whose fields are all non-null or throws a NullPointerException naming the
 * first view it could not find.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ChildtabsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabCaption;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public static ChildtabsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without being attached to anything, and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildtabsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate always returns the layout's own root rather
    // than the parent. That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.childtabs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ChildtabsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCaption,
      @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.tabCaption = tabCaption;
    this.tabIcon = tabIcon;
  }

  @NonNull
  public static ChildtabsItemBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its ID.
    int id;
    // The lookups run in a fixed order, first tabCaption and then tabIcon. A missing tabCaption is
    // therefore reported even if tabIcon is also absent.
    missingId: {
      id = R.id.tabCaption;
      TextView tabCaption = ViewBindings.findChildViewById(rootView, id);
      if (tabCaption == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new ChildtabsItemBinding((LinearLayout) rootView, tabCaption, tabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
