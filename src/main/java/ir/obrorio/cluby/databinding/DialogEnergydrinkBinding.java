/*
 * Gives typed access to the nine required child views of the dialog_energydrink layout, whose root
 * is a LinearLayout. The inflate overloads create the view tree from the layout and pass its root
 * to bind. bind looks up each view by id in a fixed order and builds the object through the
 * private constructor only when all nine are found. If any lookup fails, bind throws a
 * NullPointerException carrying that view's resource name. All fields are final and set once, so
 * the binding holds no changing state.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogEnergydrinkBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buyDrink1;

  @NonNull
  public final AppCompatButton buyDrink2;

  @NonNull
  public final TextView drink1Label;

  @NonNull
  public final TextView drink1Price;

  @NonNull
  public final TextView drink2Label;

  @NonNull
  public final TextView drink2Price;

  @NonNull
  public final TextView energyPercent;

  @NonNull
  public final ProgressBar loadingSpinner1;

  @NonNull
  public final ProgressBar loadingSpinner2;

  /**
   * Only bind calls this, and only after checking every argument for null.
   */
  private DialogEnergydrinkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buyDrink1, @NonNull AppCompatButton buyDrink2,
      @NonNull TextView drink1Label, @NonNull TextView drink1Price, @NonNull TextView drink2Label,
      @NonNull TextView drink2Price, @NonNull TextView energyPercent,
      @NonNull ProgressBar loadingSpinner1, @NonNull ProgressBar loadingSpinner2) {
    this.rootView = rootView;
    this.buyDrink1 = buyDrink1;
    this.buyDrink2 = buyDrink2;
    this.drink1Label = drink1Label;
    this.drink1Price = drink1Price;
    this.drink2Label = drink2Label;
    this.drink2Price = drink2Price;
    this.energyPercent = energyPercent;
    this.loadingSpinner1 = loadingSpinner1;
    this.loadingSpinner2 = loadingSpinner2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnergydrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnergydrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; false keeps the inflater from
    // attaching, because the next step does that.
    View root = inflater.inflate(R.layout.dialog_energydrink, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnergydrinkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow field order, so with drink1Price and energyPercent both absent the block
    // exits at drink1Price, and that is the id reported.
    missingId: {
      id = R.id.buyDrink1;
      AppCompatButton buyDrink1 = ViewBindings.findChildViewById(rootView, id);
      if (buyDrink1 == null) {
        break missingId;
      }

      id = R.id.buyDrink2;
      AppCompatButton buyDrink2 = ViewBindings.findChildViewById(rootView, id);
      if (buyDrink2 == null) {
        break missingId;
      }

      id = R.id.drink1Label;
      TextView drink1Label = ViewBindings.findChildViewById(rootView, id);
      if (drink1Label == null) {
        break missingId;
      }

      id = R.id.drink1Price;
      TextView drink1Price = ViewBindings.findChildViewById(rootView, id);
      if (drink1Price == null) {
        break missingId;
      }

      id = R.id.drink2Label;
      TextView drink2Label = ViewBindings.findChildViewById(rootView, id);
      if (drink2Label == null) {
        break missingId;
      }

      id = R.id.drink2Price;
      TextView drink2Price = ViewBindings.findChildViewById(rootView, id);
      if (drink2Price == null) {
        break missingId;
      }

      id = R.id.energyPercent;
      TextView energyPercent = ViewBindings.findChildViewById(rootView, id);
      if (energyPercent == null) {
        break missingId;
      }

      id = R.id.loadingSpinner1;
      ProgressBar loadingSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner1 == null) {
        break missingId;
      }

      id = R.id.loadingSpinner2;
      ProgressBar loadingSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogEnergydrinkBinding((LinearLayout) rootView, buyDrink1, buyDrink2,
          drink1Label, drink1Price, drink2Label, drink2Price, energyPercent, loadingSpinner1,
          loadingSpinner2);
    }
    // The resource name is package-qualified, e.g. "ir.obrorio.cluby:id/energyPercent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
