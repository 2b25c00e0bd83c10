/*
 * Holds the nine named child views of one profile_matches_item row along with its RelativeLayout
 * root. Both inflate methods end in bind, which checks the ids in the fixed order of its steps and
 * builds the object only if all nine are found; otherwise it throws naming the first missing id.
 * Since the constructor is private, every instance has all ten references non-null and fixed for
 * its lifetime.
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

public final class ProfileMatchesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView C1Name;

  @NonNull
  public final TextView C2Name;

  @NonNull
  public final TextView club0Goals;

  @NonNull
  public final TextView club0Pgoals;

  @NonNull
  public final TextView club1Goals;

  @NonNull
  public final TextView club1Pgoals;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView matchDesc;

  /**
   * Kept as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View typeIcon;

  private ProfileMatchesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView C1Name,
      @NonNull TextView C2Name, @NonNull TextView club0Goals, @NonNull TextView club0Pgoals,
      @NonNull TextView club1Goals, @NonNull TextView club1Pgoals,
      @NonNull RelativeLayout container, @NonNull TextView matchDesc, @NonNull View typeIcon) {
    this.rootView = rootView;
    this.C1Name = C1Name;
    this.C2Name = C2Name;
    this.club0Goals = club0Goals;
    this.club0Pgoals = club0Pgoals;
    this.club1Goals = club1Goals;
    this.club1Pgoals = club1Pgoals;
    this.container = container;
    this.matchDesc = matchDesc;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMatchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the layout_ attributes
    // on the row's root are not turned into layout params by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the branch below adds the root to parent, which then
    // must not be null.
    View root = inflater.inflate(R.layout.profile_matches_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMatchesItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The order of the checks below decides which id is reported when several are missing: with
    // both club0_goals and matchDesc absent, the block breaks at club0_goals, the earlier step,
    // and matchDesc is never looked up.
    missingId: {
      id = R.id.C1_Name;
      TextView C1Name = ViewBindings.findChildViewById(rootView, id);
      if (C1Name == null) {
        break missingId;
      }

      id = R.id.C2_Name;
      TextView C2Name = ViewBindings.findChildViewById(rootView, id);
      if (C2Name == null) {
        break missingId;
      }

      id = R.id.club0_goals;
      TextView club0Goals = ViewBindings.findChildViewById(rootView, id);
      if (club0Goals == null) {
        break missingId;
      }

      id = R.id.club0_pgoals;
      TextView club0Pgoals = ViewBindings.findChildViewById(rootView, id);
      if (club0Pgoals == null) {
        break missingId;
      }

      id = R.id.club1_goals;
      TextView club1Goals = ViewBindings.findChildViewById(rootView, id);
      if (club1Goals == null) {
        break missingId;
      }

      id = R.id.club1_pgoals;
      TextView club1Pgoals = ViewBindings.findChildViewById(rootView, id);
      if (club1Pgoals == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.matchDesc;
      TextView matchDesc = ViewBindings.findChildViewById(rootView, id);
      if (matchDesc == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      // Found as a plain View, so this check only needs some view with the typeIcon id, of any
      // type.
      View typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      return new ProfileMatchesItemBinding((RelativeLayout) rootView, C1Name, C2Name, club0Goals,
          club0Pgoals, club1Goals, club1Pgoals, container, matchDesc, typeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
