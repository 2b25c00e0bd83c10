/*
 * Wraps the inflated dialog_giftchance layout, whose root is a LinearLayout, in an object holding
 * direct references to four required child views. Both inflate overloads inflate the layout
 * unattached and hand the root to bind. bind looks each child up by id once, then either builds
 * the object or throws, naming the first absent id. Callers then read the public final fields and
 * getRoot instead of repeating findViewById.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogGiftchanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chanceTV;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ListView topChancesLV;

  @NonNull
  public static DialogGiftchanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftchanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself rather than parent,
    // while parent still shapes the root's layout params. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_giftchance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogGiftchanceBinding(@NonNull LinearLayout rootView, @NonNull TextView chanceTV,
      @NonNull TextView loadingLabel, @NonNull ProgressBar loadingSpinner,
      @NonNull ListView topChancesLV) {
    this.rootView = rootView;
    this.chanceTV = chanceTV;
    this.loadingLabel = loadingLabel;
    this.loadingSpinner = loadingSpinner;
    this.topChancesLV = topChancesLV;
  }

  /**
   * Children are tried in the order chanceTV, loadingLabel, loadingSpinner, topChancesLV. If
   * loadingLabel is absent, id still holds R.id.loadingLabel at the break, so the message names
   * it.
   */
  @NonNull
  public static DialogGiftchanceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.chanceTV;
      TextView chanceTV = ViewBindings.findChildViewById(rootView, id);
      if (chanceTV == null) {
        break missingId;
      }

      id = R.id.loadingLabel;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.topChancesLV;
      ListView topChancesLV = ViewBindings.findChildViewById(rootView, id);
      if (topChancesLV == null) {
        break missingId;
      }

      return new DialogGiftchanceBinding((LinearLayout) rootView, chanceTV, loadingLabel,
          loadingSpinner, topChancesLV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
