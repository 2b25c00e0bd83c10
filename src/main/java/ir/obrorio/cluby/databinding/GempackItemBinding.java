/*
 * Gives typed access to the gempack_item layout, a RelativeLayout root with a gem icon, name and
 * price texts and a price box. inflate reads the layout and routes its root through bind. bind
 * finds the four children in order and passes them to the private constructor, so a returned
 * binding always holds all four.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class GempackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view type that carries the gemIcon ID satisfies the lookup.
   */
  @NonNull
  public final View gemIcon;

  @NonNull
  public final TextView packName;

  @NonNull
  public final TextView packPrice;

  @NonNull
  public final RelativeLayout priceBox;

  private GempackItemBinding(@NonNull RelativeLayout rootView, @NonNull View gemIcon,
      @NonNull TextView packName, @NonNull TextView packPrice, @NonNull RelativeLayout priceBox) {
    this.rootView = rootView;
    this.gemIcon = gemIcon;
    this.packName = packName;
    this.packPrice = packPrice;
    this.priceBox = priceBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GempackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GempackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; it is added to below only when
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.gempack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GempackItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.gemIcon;
      View gemIcon = ViewBindings.findChildViewById(rootView, id);
      if (gemIcon == null) {
        break missingId;
      }

      id = R.id.packName;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      // If gemIcon and packName are found but packPrice is not, id is R.id.packPrice when the
      // block exits and priceBox is never searched.
      id = R.id.packPrice;
      TextView packPrice = ViewBindings.findChildViewById(rootView, id);
      if (packPrice == null) {
        break missingId;
      }

      id = R.id.priceBox;
      RelativeLayout priceBox = ViewBindings.findChildViewById(rootView, id);
      if (priceBox == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new GempackItemBinding((RelativeLayout) rootView, gemIcon, packName, packPrice,
          priceBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
