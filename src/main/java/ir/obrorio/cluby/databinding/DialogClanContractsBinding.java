/*
 * Binds the dialog_clan_contracts layout, rooted at a LinearLayout, to ten typed fields, including
 * a TabLayout and the app's MyViewPager. inflate creates the tree and hands it to bind. bind
 * resolves each id in order and builds the binding through the private constructor only when none
 * is null. The first absent id stops the search and becomes the subject of a NullPointerException,
 * so no caller ever holds a binding with a missing view.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ir.obrorio.cluby.MyViewPager;
import ir.obrorio.cluby.R;

public final class DialogClanContractsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campLabel;

  @NonNull
  public final TextView campRemaining;

  @NonNull
  public final LinearLayout campRemainingBox;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView gymLabel;

  @NonNull
  public final TextView gymRemaining;

  @NonNull
  public final LinearLayout gymRemainingBox;

  /**
   * Typed as MyViewPager, so bind needs the view with id pPager to be that class. A view of any
   * other class with this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MyViewPager pPager;

  @NonNull
  public final LinearLayout profileContainer;

  /**
   * Filled from the id profile_tabs, the only id here written with an underscore, while the field
   * name is camelCase.
   */
  @NonNull
  public final TabLayout profileTabs;

  /**
   * Only bind calls this, after all ten lookups succeeded. Several parameters share the TextView
   * or LinearLayout type, so the argument order in bind must match this list.
   */
  private DialogClanContractsBinding(@NonNull LinearLayout rootView, @NonNull TextView campLabel,
      @NonNull TextView campRemaining, @NonNull LinearLayout campRemainingBox,
      @NonNull TextView clubName, @NonNull TextView gymLabel, @NonNull TextView gymRemaining,
      @NonNull LinearLayout gymRemainingBox, @NonNull MyViewPager pPager,
      @NonNull LinearLayout profileContainer, @NonNull TabLayout profileTabs) {
    this.rootView = rootView;
    this.campLabel = campLabel;
    this.campRemaining = campRemaining;
    this.campRemainingBox = campRemainingBox;
    this.clubName = clubName;
    this.gymLabel = gymLabel;
    this.gymRemaining = gymRemaining;
    this.gymRemainingBox = gymRemainingBox;
    this.pPager = pPager;
    this.profileContainer = profileContainer;
    this.profileTabs = profileTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClanContractsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container; the caller attaches
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClanContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the LinearLayout root rather than the parent; a
    // non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_clan_contracts, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClanContractsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in this order. If gymLabel is missing, campLabel, campRemaining,
      // campRemainingBox and clubName are found first, id is left at R.id.gymLabel, and the five
      // later ids are never searched.
      id = R.id.campLabel;
      TextView campLabel = ViewBindings.findChildViewById(rootView, id);
      if (campLabel == null) {
        break missingId;
      }

      id = R.id.campRemaining;
      TextView campRemaining = ViewBindings.findChildViewById(rootView, id);
      if (campRemaining == null) {
        break missingId;
      }

      id = R.id.campRemainingBox;
      LinearLayout campRemainingBox = ViewBindings.findChildViewById(rootView, id);
      if (campRemainingBox == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.gymLabel;
      TextView gymLabel = ViewBindings.findChildViewById(rootView, id);
      if (gymLabel == null) {
        break missingId;
      }

      id = R.id.gymRemaining;
      TextView gymRemaining = ViewBindings.findChildViewById(rootView, id);
      if (gymRemaining == null) {
        break missingId;
      }

      id = R.id.gymRemainingBox;
      LinearLayout gymRemainingBox = ViewBindings.findChildViewById(rootView, id);
      if (gymRemainingBox == null) {
        break missingId;
      }

      id = R.id.pPager;
      MyViewPager pPager = ViewBindings.findChildViewById(rootView, id);
      if (pPager == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_tabs;
      TabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws ClassCastException even
      // though all ten children were found.
      return new DialogClanContractsBinding((LinearLayout) rootView, campLabel, campRemaining,
          campRemainingBox, clubName, gymLabel, gymRemaining, gymRemainingBox, pPager,
          profileContainer, profileTabs);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing gymLabel
    // gives a message ending in ":id/gymLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
