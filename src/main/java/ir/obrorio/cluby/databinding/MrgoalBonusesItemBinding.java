/*
 * Binds the mrgoal_bonuses_item layout: a RelativeLayout root holding a LinearLayout
 * bonusesContainer, three text views club1bonusGems to club3bonusGems, and a leagueName label.
 * inflate creates the tree and calls bind. bind looks up the five children in order and returns an
 * object only when all of them are present; otherwise it throws a NullPointerException naming the
 * first missing ID in lookup order.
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

public final class MrgoalBonusesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bonusesContainer;

  @NonNull
  public final TextView club1bonusGems;

  @NonNull
  public final TextView club2bonusGems;

  @NonNull
  public final TextView club3bonusGems;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public static MrgoalBonusesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrgoalBonusesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach the view. Attaching is
    // done by hand below when requested, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.mrgoal_bonuses_item, parent, false);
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

  private MrgoalBonusesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bonusesContainer, @NonNull TextView club1bonusGems,
      @NonNull TextView club2bonusGems, @NonNull TextView club3bonusGems,
      @NonNull TextView leagueName) {
    this.rootView = rootView;
    this.bonusesContainer = bonusesContainer;
    this.club1bonusGems = club1bonusGems;
    this.club2bonusGems = club2bonusGems;
    this.club3bonusGems = club3bonusGems;
    this.leagueName = leagueName;
  }

  @NonNull
  public static MrgoalBonusesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so with club2bonusGems and leagueName both
    // absent the message names club2bonusGems, the earlier of the two.
    missingId: {
      id = R.id.bonusesContainer;
      // The typed assignment casts the view that was found, so a child with this ID that is not a
      // LinearLayout throws ClassCastException instead of reaching the null check.
      LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.club1bonusGems;
      TextView club1bonusGems = ViewBindings.findChildViewById(rootView, id);
      if (club1bonusGems == null) {
        break missingId;
      }

      id = R.id.club2bonusGems;
      TextView club2bonusGems = ViewBindings.findChildViewById(rootView, id);
      if (club2bonusGems == null) {
        break missingId;
      }

      id = R.id.club3bonusGems;
      TextView club3bonusGems = ViewBindings.findChildViewById(rootView, id);
      if (club3bonusGems == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new MrgoalBonusesItemBinding((RelativeLayout) rootView, bonusesContainer,
          club1bonusGems, club2bonusGems, club3bonusGems, leagueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
