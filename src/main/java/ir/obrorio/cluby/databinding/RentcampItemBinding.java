/*
 * Binds the rentcamp_item layout to typed fields. inflate builds the hierarchy, optionally adds it
 * to a parent, and passes the root to bind, which looks up eight child ids in alphabetical order
 * beneath it and returns an instance only when all are present. Every field is final and set once
 * in the private constructor, so a binding always reflects the exact views it was built from.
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

public final class RentcampItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gymIcon;

  @NonNull
  public final TextView gymName;

  @NonNull
  public final TextView gymPrice;

  @NonNull
  public final TextView incPercents;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RelativeLayout priceBox;

  @NonNull
  public final View priceIcon;

  @NonNull
  public final View rented;

  private RentcampItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView gymIcon,
      @NonNull TextView gymName, @NonNull TextView gymPrice, @NonNull TextView incPercents,
      @NonNull ProgressBar loadingSpinner, @NonNull RelativeLayout priceBox,
      @NonNull View priceIcon, @NonNull View rented) {
    this.rootView = rootView;
    this.gymIcon = gymIcon;
    this.gymName = gymName;
    this.gymPrice = gymPrice;
    this.incPercents = incPercents;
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
  public static RentcampItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentcampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent, while a non-null parent still supplies its layout parameters. The manual addView
    // afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.rentcamp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentcampItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gymIcon;
      // findChildViewById is generic, so each assignment casts to the declared type. A view with
      // this id that is not a TextView throws ClassCastException instead of taking the
      // missing-view path. priceIcon and rented are declared as plain View, so any widget
      // satisfies them.
      TextView gymIcon = ViewBindings.findChildViewById(rootView, id);
      if (gymIcon == null) {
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

      id = R.id.incPercents;
      TextView incPercents = ViewBindings.findChildViewById(rootView, id);
      if (incPercents == null) {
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

      // Requires the root passed to bind to be a RelativeLayout; the cast fails for any other root
      // even if every child was found.
      return new RentcampItemBinding((RelativeLayout) rootView, gymIcon, gymName, gymPrice,
          incPercents, loadingSpinner, priceBox, priceIcon, rented);
    }
    // id still holds the failed lookup after the break, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
