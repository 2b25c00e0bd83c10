/*
 * Inflates the clans_search_item layout and keeps typed references to its seven required child
 * views under a RelativeLayout root. Both inflate overloads lead to bind, which finds each view by
 * id and only then calls the private constructor. As a result, a built instance never holds a null
 * view. If a view is missing, bind throws a NullPointerException naming that id and returns no
 * partial object.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ClansSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clanClubsCount;

  @NonNull
  public final TextView clanName;

  @NonNull
  public final TextView clanPoints;

  @NonNull
  public final LinearLayout cupCapacityContainer;

  @NonNull
  public final TextView joinPriceLabel;

  @NonNull
  public final TextView joinStatus;

  @NonNull
  public final ImageView trophyIcon;

  /**
   * This constructor is private, so bind is the only way in, and every view it receives has
   * already been checked for null.
   */
  private ClansSearchItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView clanClubsCount,
      @NonNull TextView clanName, @NonNull TextView clanPoints,
      @NonNull LinearLayout cupCapacityContainer, @NonNull TextView joinPriceLabel,
      @NonNull TextView joinStatus, @NonNull ImageView trophyIcon) {
    this.rootView = rootView;
    this.clanClubsCount = clanClubsCount;
    this.clanName = clanName;
    this.clanPoints = clanPoints;
    this.cupCapacityContainer = cupCapacityContainer;
    this.joinPriceLabel = joinPriceLabel;
    this.joinStatus = joinStatus;
    this.trophyIcon = trophyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClansSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClansSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root and not the parent,
    // which bind needs. Any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.clans_search_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClansSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this labeled block leaves id at the
    // first view not found in the order listed.
    missingId: {
      id = R.id.clanClubsCount;
      TextView clanClubsCount = ViewBindings.findChildViewById(rootView, id);
      if (clanClubsCount == null) {
        break missingId;
      }

      id = R.id.clanName;
      TextView clanName = ViewBindings.findChildViewById(rootView, id);
      if (clanName == null) {
        break missingId;
      }

      id = R.id.clanPoints;
      TextView clanPoints = ViewBindings.findChildViewById(rootView, id);
      if (clanPoints == null) {
        break missingId;
      }

      id = R.id.cupCapacityContainer;
      LinearLayout cupCapacityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cupCapacityContainer == null) {
        break missingId;
      }

      id = R.id.joinPriceLabel;
      TextView joinPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinPriceLabel == null) {
        break missingId;
      }

      id = R.id.joinStatus;
      TextView joinStatus = ViewBindings.findChildViewById(rootView, id);
      if (joinStatus == null) {
        break missingId;
      }

      id = R.id.trophyIcon;
      ImageView trophyIcon = ViewBindings.findChildViewById(rootView, id);
      if (trophyIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even when
      // every child was found.
      return new ClansSearchItemBinding((RelativeLayout) rootView, clanClubsCount, clanName,
          clanPoints, cupCapacityContainer, joinPriceLabel, joinStatus, trophyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing clanName gives a message like "Missing required view with ID:
    // ir.obrorio.cluby:id/clanName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
