/*
 * Holds typed references to the views of the rentgym_item layout, found once by bind so callers
 * don't repeat id lookups when filling an item. Both inflate overloads funnel into bind, which
 * checks nine child ids in alphabetical order under the root. It then either constructs the
 * binding or throws a NullPointerException naming the first absent id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class RentgymItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gymIcon;

  @NonNull
  public final TextView gymInfo0;

  @NonNull
  public final TextView gymInfo1;

  @NonNull
  public final TextView gymName;

  @NonNull
  public final TextView gymPrice;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RelativeLayout priceBox;

  @NonNull
  public final View priceIcon;

  @NonNull
  public final View rented;

  /**
   * Arguments are positional, and gymIcon, gymInfo0, gymInfo1, gymName and gymPrice are all
   * TextView. Swapping two of them here or in the call from bind still compiles, yet wires each
   * field to the wrong view.
   */
  private RentgymItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView gymIcon,
      @NonNull TextView gymInfo0, @NonNull TextView gymInfo1, @NonNull TextView gymName,
      @NonNull TextView gymPrice, @NonNull ProgressBar loadingSpinner,
      @NonNull RelativeLayout priceBox, @NonNull View priceIcon, @NonNull View rented) {
    this.rootView = rootView;
    this.gymIcon = gymIcon;
    this.gymInfo0 = gymInfo0;
    this.gymInfo1 = gymInfo1;
    this.gymName = gymName;
    this.gymPrice = gymPrice;
    this.loadingSpinner = loadingSpinner;
    this.priceBox = priceBox;
    this.priceIcon = priceIcon;
    this.rented = rented;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentgymItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentgymItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rentgym_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it. The inflate
      // call above never attaches, so the root, not the parent, reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentgymItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gymIcon;
      // Each lookup searches beneath rootView. A view with the right id but a different class
      // fails with ClassCastException at this assignment rather than reaching the missing-id path.
      TextView gymIcon = ViewBindings.findChildViewById(rootView, id);
      if (gymIcon == null) {
        break missingId;
      }

      id = R.id.gymInfo0;
      TextView gymInfo0 = ViewBindings.findChildViewById(rootView, id);
      if (gymInfo0 == null) {
        break missingId;
      }

      id = R.id.gymInfo1;
      TextView gymInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (gymInfo1 == null) {
        break missingId;
      }

      id = R.id.gymName;
      TextView gymName = ViewBindings.findChildViewById(rootView, id);
      if (gymName == null) {
        break missingId;
      }

      id = R.id.gymPrice;
      TextView gymPrice = ViewBindings.findChildViewById(rootView, id);
      if (gymPrice == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.priceBox;
      RelativeLayout priceBox = ViewBindings.findChildViewById(rootView, id);
      if (priceBox == null) {
        break missingId;
      }

      id = R.id.priceIcon;
      View priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.rented;
      View rented = ViewBindings.findChildViewById(rootView, id);
      if (rented == null) {
        break missingId;
      }

      return new RentgymItemBinding((RelativeLayout) rootView, gymIcon, gymInfo0, gymInfo1, gymName,
          gymPrice, loadingSpinner, priceBox, priceIcon, rented);
    }
    // Example: a layout lacking gymName passes the first three lookups and breaks with id equal to
    // R.id.gymName, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
