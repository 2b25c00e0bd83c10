/*
 * Maps the top_fan_clubs_tab layout, a RelativeLayout holding a label, a progress bar and a list,
 * onto typed fields. Each inflate overload builds the layout and passes its root to bind. bind
 * looks up every child by id and returns a binding only when all of them are found. Callers then
 * use the public fields and getRoot.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class TopFanClubsTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ListView topClubsLV;

  @NonNull
  public static TopFanClubsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFanClubsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the root. The root is added
    // below instead, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.top_fan_clubs_tab, parent, false);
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

  /**
   * Called only by bind after every view was found, so each field is non-null.
   */
  private TopFanClubsTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadingLabel,
      @NonNull ProgressBar loadingSpinner, @NonNull ListView topClubsLV) {
    this.rootView = rootView;
    this.loadingLabel = loadingLabel;
    this.loadingSpinner = loadingSpinner;
    this.topClubsLV = topClubsLV;
  }

  @NonNull
  public static TopFanClubsTabBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Views are checked in this order, so if loadingLabel and loadingSpinner are both absent the
    // error names loadingLabel.
    missingId: {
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

      id = R.id.topClubsLV;
      ListView topClubsLV = ViewBindings.findChildViewById(rootView, id);
      if (topClubsLV == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TopFanClubsTabBinding((RelativeLayout) rootView, loadingLabel, loadingSpinner,
          topClubsLV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
