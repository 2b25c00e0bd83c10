/*
 * Binds the fragment_my_clan_tab layout to eleven typed, final view references, all looked up once
 * when the object is built. Both inflate overloads inflate the layout and end in bind. bind
 * searches for each child in a fixed order and either builds the object through the private
 * constructor or throws on the first ID it cannot find. A bound instance has every reference
 * non-null, so callers may use the fields without null checks.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentMyClanTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clanGems;

  @NonNull
  public final TextView clanName;

  @NonNull
  public final TextView clanPoints;

  @NonNull
  public final TextView clanRank;

  @NonNull
  public final TextView clubsCount;

  @NonNull
  public final ListView clubsLV;

  /**
   * contractsBtn, donateBtn, leaveBtn and settingsBtn are held as AppCompatImageButton.
   * findChildViewById casts its result to the declared local type, so a view with one of these IDs
   * but a different class fails in bind with a ClassCastException, not a missing-view error.
   */
  @NonNull
  public final AppCompatImageButton contractsBtn;

  @NonNull
  public final AppCompatImageButton donateBtn;

  @NonNull
  public final TextView joinStatus;

  @NonNull
  public final AppCompatImageButton leaveBtn;

  @NonNull
  public final AppCompatImageButton settingsBtn;

  private FragmentMyClanTabBinding(@NonNull LinearLayout rootView, @NonNull TextView clanGems,
      @NonNull TextView clanName, @NonNull TextView clanPoints, @NonNull TextView clanRank,
      @NonNull TextView clubsCount, @NonNull ListView clubsLV,
      @NonNull AppCompatImageButton contractsBtn, @NonNull AppCompatImageButton donateBtn,
      @NonNull TextView joinStatus, @NonNull AppCompatImageButton leaveBtn,
      @NonNull AppCompatImageButton settingsBtn) {
    this.rootView = rootView;
    this.clanGems = clanGems;
    this.clanName = clanName;
    this.clanPoints = clanPoints;
    this.clanRank = clanRank;
    this.clubsCount = clubsCount;
    this.clubsLV = clubsLV;
    this.contractsBtn = contractsBtn;
    this.donateBtn = donateBtn;
    this.joinStatus = joinStatus;
    this.leaveBtn = leaveBtn;
    this.settingsBtn = settingsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyClanTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyClanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create suitable layout params for the root.
    // Attaching happens after inflation, and only when asked. A true attachToParent with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_clan_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyClanTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from clanGems to settingsBtn. id always holds the ID being searched, so a break
    // out of this block leaves the first missing ID in id. If only joinStatus and leaveBtn were
    // absent, the error would name joinStatus.
    missingId: {
      id = R.id.clanGems;
      TextView clanGems = ViewBindings.findChildViewById(rootView, id);
      if (clanGems == null) {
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

      id = R.id.clanRank;
      TextView clanRank = ViewBindings.findChildViewById(rootView, id);
      if (clanRank == null) {
        break missingId;
      }

      id = R.id.clubsCount;
      TextView clubsCount = ViewBindings.findChildViewById(rootView, id);
      if (clubsCount == null) {
        break missingId;
      }

      id = R.id.clubsLV;
      ListView clubsLV = ViewBindings.findChildViewById(rootView, id);
      if (clubsLV == null) {
        break missingId;
      }

      id = R.id.contractsBtn;
      AppCompatImageButton contractsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractsBtn == null) {
        break missingId;
      }

      id = R.id.donateBtn;
      AppCompatImageButton donateBtn = ViewBindings.findChildViewById(rootView, id);
      if (donateBtn == null) {
        break missingId;
      }

      id = R.id.joinStatus;
      TextView joinStatus = ViewBindings.findChildViewById(rootView, id);
      if (joinStatus == null) {
        break missingId;
      }

      id = R.id.leaveBtn;
      AppCompatImageButton leaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaveBtn == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      AppCompatImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed, which is why the constructor can take every
      // view as non-null.
      return new FragmentMyClanTabBinding((LinearLayout) rootView, clanGems, clanName, clanPoints,
          clanRank, clubsCount, clubsLV, contractsBtn, donateBtn, joinStatus, leaveBtn,
          settingsBtn);
    }
    // Turns the numeric ID left in id into its full resource name for the exception message. This
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
