/*
 * Inflates color_spinner_item and binds its single required child, a plain View with id color,
 * under a RelativeLayout root. Both inflate overloads lead to bind, which either builds the
 * binding or throws a NullPointerException naming the missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ColorSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View color;

  private ColorSpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull View color) {
    this.rootView = rootView;
    this.color = color;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item's own root, which bind needs; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.color_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color;
      View color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      // A color view found under a root that is not a RelativeLayout still fails here, with
      // ClassCastException.
      return new ColorSpinnerItemBinding((RelativeLayout) rootView, color);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
