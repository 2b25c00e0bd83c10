/*
 * Binds the views of one fcup_search_item row under a RelativeLayout root: the cup name, the clubs
 * count, a cupDV text, the join price and its label, a price box, a capacity container, and lock
 * and trophy icons. inflate builds the row, and bind resolves all nine children by id in a fixed
 * order. bind hands them to the private constructor only when every one is present. A missing
 * child stops the lookup at once and raises a NullPointerException naming that id, so a returned
 * binding never has a null field.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FcupSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cupCapacityContainer;

  @NonNull
  public final TextView cupClubsCount;

  @NonNull
  public final TextView cupDV;

  @NonNull
  public final TextView cupName;

  @NonNull
  public final TextView joinPrice;

  @NonNull
  public final TextView joinPriceLabel;

  /**
   * lockIcon and trophyIcon are typed as plain View, so any view type under those ids is accepted.
   */
  @NonNull
  public final View lockIcon;

  /**
   * bind finds joinPrice and joinPriceLabel by id from the root, so the lookup does not depend on
   * whether they sit inside priceBox.
   */
  @NonNull
  public final RelativeLayout priceBox;

  @NonNull
  public final View trophyIcon;

  /**
   * Only bind calls this constructor, after every lookup has found its view.
   */
  private FcupSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cupCapacityContainer, @NonNull TextView cupClubsCount,
      @NonNull TextView cupDV, @NonNull TextView cupName, @NonNull TextView joinPrice,
      @NonNull TextView joinPriceLabel, @NonNull View lockIcon, @NonNull RelativeLayout priceBox,
      @NonNull View trophyIcon) {
    this.rootView = rootView;
    this.cupCapacityContainer = cupCapacityContainer;
    this.cupClubsCount = cupClubsCount;
    this.cupDV = cupDV;
    this.cupName = cupName;
    this.joinPrice = joinPrice;
    this.joinPriceLabel = joinPriceLabel;
    this.lockIcon = lockIcon;
    this.priceBox = priceBox;
    this.trophyIcon = trophyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcupSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params that the row's root declares in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcupSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row root is returned instead of parent. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fcup_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcupSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. If both cupName and trophyIcon are missing,
    // id still holds R.id.cupName at the break, because the block is left before trophyIcon is
    // tried.
    missingId: {
      id = R.id.cupCapacityContainer;
      LinearLayout cupCapacityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cupCapacityContainer == null) {
        break missingId;
      }

      id = R.id.cupClubsCount;
      TextView cupClubsCount = ViewBindings.findChildViewById(rootView, id);
      if (cupClubsCount == null) {
        break missingId;
      }

      id = R.id.cupDV;
      TextView cupDV = ViewBindings.findChildViewById(rootView, id);
      if (cupDV == null) {
        break missingId;
      }

      id = R.id.cupName;
      TextView cupName = ViewBindings.findChildViewById(rootView, id);
      if (cupName == null) {
        break missingId;
      }

      id = R.id.joinPrice;
      TextView joinPrice = ViewBindings.findChildViewById(rootView, id);
      if (joinPrice == null) {
        break missingId;
      }

      id = R.id.joinPriceLabel;
      TextView joinPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinPriceLabel == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      View lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.priceBox;
      RelativeLayout priceBox = ViewBindings.findChildViewById(rootView, id);
      if (priceBox == null) {
        break missingId;
      }

      id = R.id.trophyIcon;
      View trophyIcon = ViewBindings.findChildViewById(rootView, id);
      if (trophyIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FcupSearchItemBinding((RelativeLayout) rootView, cupCapacityContainer,
          cupClubsCount, cupDV, cupName, joinPrice, joinPriceLabel, lockIcon, priceBox,
          trophyIcon);
    }
    // When priceBox is the first missing view, for example, this yields
    // ir.obrorio.cluby:id/priceBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
