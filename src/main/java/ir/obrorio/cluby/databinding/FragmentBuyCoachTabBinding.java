/*
 * Binds the fragment_buy_coach_tab layout, a LinearLayout root, to eleven final view fields: a
 * results list, six text views, an icon view and three containers. Both inflate overloads send the
 * inflated root into bind, which searches for each ID in declaration order and reaches the private
 * constructor only when every one is present. A missing view stops the search at once and becomes
 * a NullPointerException naming that resource. A layout edit that drops or renames any of these
 * IDs therefore fails as soon as the tab is bound, not on later use.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentBuyCoachTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView buySearchResults;

  @NonNull
  public final TextView coachExpireRemaining;

  @NonNull
  public final TextView coachFavStrategy;

  /**
   * Declared as plain View, so only View methods such as setVisibility are reachable without a
   * cast.
   */
  @NonNull
  public final View coachIcon;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final TextView coachPoints;

  @NonNull
  public final TextView coachTitle;

  @NonNull
  public final LinearLayout expireContainer;

  @NonNull
  public final RelativeLayout favStrategyContainer;

  @NonNull
  public final TextView noCoachLabel;

  @NonNull
  public final RelativeLayout pointsContainer;

  @NonNull
  public static FragmentBuyCoachTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyCoachTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always receives the layout's
    // own root. If attachToParent is true, the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_buy_coach_tab, parent, false);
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

  private FragmentBuyCoachTabBinding(@NonNull LinearLayout rootView,
      @NonNull ListView buySearchResults, @NonNull TextView coachExpireRemaining,
      @NonNull TextView coachFavStrategy, @NonNull View coachIcon, @NonNull TextView coachName,
      @NonNull TextView coachPoints, @NonNull TextView coachTitle,
      @NonNull LinearLayout expireContainer, @NonNull RelativeLayout favStrategyContainer,
      @NonNull TextView noCoachLabel, @NonNull RelativeLayout pointsContainer) {
    this.rootView = rootView;
    this.buySearchResults = buySearchResults;
    this.coachExpireRemaining = coachExpireRemaining;
    this.coachFavStrategy = coachFavStrategy;
    this.coachIcon = coachIcon;
    this.coachName = coachName;
    this.coachPoints = coachPoints;
    this.coachTitle = coachTitle;
    this.expireContainer = expireContainer;
    this.favStrategyContainer = favStrategyContainer;
    this.noCoachLabel = noCoachLabel;
    this.pointsContainer = pointsContainer;
  }

  @NonNull
  public static FragmentBuyCoachTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, breaking out of this labeled block leaves id
    // equal to the first absent view's ID, which the code after the block reports.
    missingId: {
      id = R.id.buySearchResults;
      ListView buySearchResults = ViewBindings.findChildViewById(rootView, id);
      if (buySearchResults == null) {
        break missingId;
      }

      id = R.id.coachExpireRemaining;
      TextView coachExpireRemaining = ViewBindings.findChildViewById(rootView, id);
      if (coachExpireRemaining == null) {
        break missingId;
      }

      id = R.id.coachFavStrategy;
      TextView coachFavStrategy = ViewBindings.findChildViewById(rootView, id);
      if (coachFavStrategy == null) {
        break missingId;
      }

      id = R.id.coachIcon;
      View coachIcon = ViewBindings.findChildViewById(rootView, id);
      if (coachIcon == null) {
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

      id = R.id.coachTitle;
      TextView coachTitle = ViewBindings.findChildViewById(rootView, id);
      if (coachTitle == null) {
        break missingId;
      }

      id = R.id.expireContainer;
      LinearLayout expireContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireContainer == null) {
        break missingId;
      }

      id = R.id.favStrategyContainer;
      RelativeLayout favStrategyContainer = ViewBindings.findChildViewById(rootView, id);
      if (favStrategyContainer == null) {
        break missingId;
      }

      id = R.id.noCoachLabel;
      TextView noCoachLabel = ViewBindings.findChildViewById(rootView, id);
      if (noCoachLabel == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      RelativeLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new FragmentBuyCoachTabBinding((LinearLayout) rootView, buySearchResults,
          coachExpireRemaining, coachFavStrategy, coachIcon, coachName, coachPoints, coachTitle,
          expireContainer, favStrategyContainer, noCoachLabel, pointsContainer);
    }
    // getResourceName turns the int ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
