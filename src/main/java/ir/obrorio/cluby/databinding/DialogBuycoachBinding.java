/*
 * Binds the dialog_buycoach layout, a LinearLayout root with eleven required child views, to typed
 * final fields so callers reach each view without looking it up again. Callers use inflate, which
 * builds the view tree and passes it to bind, or call bind directly on a tree they already hold.
 * The private constructor is reached only from bind. bind resolves every id before it builds the
 * object, so an instance exists only when all eleven views were found; otherwise a
 * NullPointerException names the first missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogBuycoachBinding implements ViewBinding {
  /**
   * Root of the tree. It is kept private and returned by getRoot typed as LinearLayout, so callers
   * can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clubContainer;

  @NonNull
  public final TextView coachBuyLimit;

  @NonNull
  public final TextView coachFavStrategy;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final TextView coachPoints;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final View priceIcon;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final AppCompatButton submitBuy;

  private DialogBuycoachBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clubContainer,
      @NonNull TextView coachBuyLimit, @NonNull TextView coachFavStrategy,
      @NonNull TextView coachName, @NonNull TextView coachPoints,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView price,
      @NonNull RelativeLayout priceContainer, @NonNull View priceIcon,
      @NonNull TextView priceLabel, @NonNull AppCompatButton submitBuy) {
    this.rootView = rootView;
    this.clubContainer = clubContainer;
    this.coachBuyLimit = coachBuyLimit;
    this.coachFavStrategy = coachFavStrategy;
    this.coachName = coachName;
    this.coachPoints = coachPoints;
    this.loadingSpinner = loadingSpinner;
    this.price = price;
    this.priceContainer = priceContainer;
    this.priceIcon = priceIcon;
    this.priceLabel = priceLabel;
    this.submitBuy = submitBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuycoachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root from its layout_*
    // attributes; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuycoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, even when attachToParent is true. A non-null parent still lets the
    // inflater build matching LayoutParams for the root. Attaching happens separately below, so
    // the view handed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_buycoach, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with true and a null parent, this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuycoachBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in a fixed order. If clubContainer, coachBuyLimit and coachFavStrategy are
      // found but coachName is not, the break leaves id at R.id.coachName and the seven later
      // views are never searched.
      id = R.id.clubContainer;
      LinearLayout clubContainer = ViewBindings.findChildViewById(rootView, id);
      if (clubContainer == null) {
        break missingId;
      }

      id = R.id.coachBuyLimit;
      TextView coachBuyLimit = ViewBindings.findChildViewById(rootView, id);
      if (coachBuyLimit == null) {
        break missingId;
      }

      id = R.id.coachFavStrategy;
      TextView coachFavStrategy = ViewBindings.findChildViewById(rootView, id);
      if (coachFavStrategy == null) {
        break missingId;
      }

      id = R.id.coachName;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = R.id.coachPoints;
      TextView coachPoints = ViewBindings.findChildViewById(rootView, id);
      if (coachPoints == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      RelativeLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceIcon;
      View priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.submitBuy;
      AppCompatButton submitBuy = ViewBindings.findChildViewById(rootView, id);
      if (submitBuy == null) {
        break missingId;
      }

      // The cast expects bind to have been given the layout's LinearLayout root; any other root
      // type throws ClassCastException here even when every child was found.
      return new DialogBuycoachBinding((LinearLayout) rootView, clubContainer, coachBuyLimit,
          coachFavStrategy, coachName, coachPoints, loadingSpinner, price, priceContainer,
          priceIcon, priceLabel, submitBuy);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // coachName gives a message ending in ":id/coachName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
