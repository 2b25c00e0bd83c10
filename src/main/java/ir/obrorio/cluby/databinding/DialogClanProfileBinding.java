/*
 * Holds references to the eleven views of the dialog_clan_profile layout under a LinearLayout
 * root. Among them are a TabLayout, a MyViewPager, a ProgressBar, an ImageView, a button and
 * several TextViews. The inflate overloads build the view tree and pass its root to bind, which
 * may also be called directly on an existing root. bind checks the ids one by one and stops at the
 * first it cannot find, so an instance exists only when all eleven views are present.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ir.obrorio.cluby.MyViewPager;
import ir.obrorio.cluby.R;

public final class DialogClanProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clanName;

  @NonNull
  public final TextView clanPoints;

  @NonNull
  public final TextView clanRank;

  @NonNull
  public final ImageView clubAvatar;

  @NonNull
  public final TextView clubsCount;

  @NonNull
  public final AppCompatButton joinBtn;

  @NonNull
  public final TextView joinStatus;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final MyViewPager pPager;

  /**
   * An inner LinearLayout found by its own id, separate from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout profileContainer;

  /**
   * Looked up with R.id.profile_tabs, the only id in this binding whose name differs from its
   * field's name.
   */
  @NonNull
  public final TabLayout profileTabs;

  /**
   * Private, so only bind constructs instances, and it does so only after every lookup has
   * returned a view.
   */
  private DialogClanProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView clanName,
      @NonNull TextView clanPoints, @NonNull TextView clanRank, @NonNull ImageView clubAvatar,
      @NonNull TextView clubsCount, @NonNull AppCompatButton joinBtn,
      @NonNull TextView joinStatus, @NonNull ProgressBar loadingSpinner,
      @NonNull MyViewPager pPager, @NonNull LinearLayout profileContainer,
      @NonNull TabLayout profileTabs) {
    this.rootView = rootView;
    this.clanName = clanName;
    this.clanPoints = clanPoints;
    this.clanRank = clanRank;
    this.clubAvatar = clubAvatar;
    this.clubsCount = clubsCount;
    this.joinBtn = joinBtn;
    this.joinStatus = joinStatus;
    this.loadingSpinner = loadingSpinner;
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
  public static DialogClanProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static DialogClanProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself, which is what
    // bind expects. The given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_clan_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClanProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Lookups run in the order the fields are declared. A null result leaves the block through
    // break, which skips the constructor and reaches the throw.
    missingId: {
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

      id = R.id.clanRank;
      TextView clanRank = ViewBindings.findChildViewById(rootView, id);
      if (clanRank == null) {
        break missingId;
      }

      id = R.id.clubAvatar;
      ImageView clubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clubAvatar == null) {
        break missingId;
      }

      id = R.id.clubsCount;
      TextView clubsCount = ViewBindings.findChildViewById(rootView, id);
      if (clubsCount == null) {
        break missingId;
      }

      id = R.id.joinBtn;
      AppCompatButton joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.joinStatus;
      TextView joinStatus = ViewBindings.findChildViewById(rootView, id);
      if (joinStatus == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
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

      // The cast assumes the layout's outermost view is a LinearLayout.
      return new DialogClanProfileBinding((LinearLayout) rootView, clanName, clanPoints, clanRank,
          clubAvatar, clubsCount, joinBtn, joinStatus, loadingSpinner, pPager, profileContainer,
          profileTabs);
    }
    // If only pPager were absent, the eight lookups before it would succeed and id would be left
    // at R.id.pPager. The exception message would then end in that resource name, id/pPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
