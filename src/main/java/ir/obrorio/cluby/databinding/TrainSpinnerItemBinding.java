/*
 * Maps the train_spinner_item layout, a RelativeLayout holding one plain View and two text views,
 * onto typed fields. The inflate overloads create the layout and pass its root to bind, which
 * needs all three children found by id before it builds the binding.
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

public final class TrainSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts any kind of view under this id.
   */
  @NonNull
  public final View paramIcon;

  @NonNull
  public final TextView paramName;

  @NonNull
  public final TextView paramValue;

  @NonNull
  public static TrainSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent for layout params only, and the root is
    // attached by the addView call when requested.
    View root = inflater.inflate(R.layout.train_spinner_item, parent, false);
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

  private TrainSpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull View paramIcon,
      @NonNull TextView paramName, @NonNull TextView paramValue) {
    this.rootView = rootView;
    this.paramIcon = paramIcon;
    this.paramName = paramName;
    this.paramValue = paramValue;
  }

  @NonNull
  public static TrainSpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // paramIcon, paramName and paramValue are checked in that order, and the first null ends the
    // block with id pointing at that view's id.
    missingId: {
      id = R.id.paramIcon;
      View paramIcon = ViewBindings.findChildViewById(rootView, id);
      if (paramIcon == null) {
        break missingId;
      }

      id = R.id.paramName;
      TextView paramName = ViewBindings.findChildViewById(rootView, id);
      if (paramName == null) {
        break missingId;
      }

      id = R.id.paramValue;
      TextView paramValue = ViewBindings.findChildViewById(rootView, id);
      if (paramValue == null) {
        break missingId;
      }

      return new TrainSpinnerItemBinding((RelativeLayout) rootView, paramIcon, paramName,
          paramValue);
    }
    // Turns the numeric id into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
