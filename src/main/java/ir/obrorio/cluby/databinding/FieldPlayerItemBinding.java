/*
 * Binds a field_player_item view: a RelativeLayout holding two TextViews, energyPercent and
 * fplayerNumber. bind looks up both by id, energyPercent first, and returns a binding only when
 * both exist; otherwise it throws a NullPointerException that names the missing id.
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

public final class FieldPlayerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView energyPercent;

  @NonNull
  public final TextView fplayerNumber;

  /**
   * Only bind calls this constructor, with both children already checked as non-null.
   */
  private FieldPlayerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView energyPercent, @NonNull TextView fplayerNumber) {
    this.rootView = rootView;
    this.energyPercent = energyPercent;
    this.fplayerNumber = fplayerNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this item's root is returned. The manual attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.field_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldPlayerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are absent, only energyPercent is reported, because the block is left before
    // fplayerNumber is tried.
    missingId: {
      id = R.id.energyPercent;
      TextView energyPercent = ViewBindings.findChildViewById(rootView, id);
      if (energyPercent == null) {
        break missingId;
      }

      id = R.id.fplayerNumber;
      TextView fplayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (fplayerNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new FieldPlayerItemBinding((RelativeLayout) rootView, energyPercent, fplayerNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
