/*
 * Maps the train_levelspinner_item layout onto typed fields: a RelativeLayout root holding a
 * nested RelativeLayout, three text views and a LinearLayout. Either inflate overload passes the
 * inflated root to bind, which finds each child by id in declaration order. All five children must
 * exist, or bind throws and names the first missing one. The root is kept privately and exposed
 * only through getRoot.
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

public final class TrainLevelspinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView gymParamsPlus;

  @NonNull
  public final TextView incAmount;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public static TrainLevelspinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainLevelspinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The addView call below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.train_levelspinner_item, parent, false);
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

  private TrainLevelspinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView gymParamsPlus,
      @NonNull TextView incAmount, @NonNull TextView price, @NonNull LinearLayout priceContainer) {
    this.rootView = rootView;
    this.container = container;
    this.gymParamsPlus = gymParamsPlus;
    this.incAmount = incAmount;
    this.price = price;
    this.priceContainer = priceContainer;
  }

  @NonNull
  public static TrainLevelspinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If container and gymParamsPlus are found but incAmount is not, id holds R.id.incAmount when
    // the block is left, and that name appears in the exception.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gymParamsPlus;
      TextView gymParamsPlus = ViewBindings.findChildViewById(rootView, id);
      if (gymParamsPlus == null) {
        break missingId;
      }

      id = R.id.incAmount;
      TextView incAmount = ViewBindings.findChildViewById(rootView, id);
      if (incAmount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even after
      // all lookups succeed.
      return new TrainLevelspinnerItemBinding((RelativeLayout) rootView, container, gymParamsPlus,
          incAmount, price, priceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
