/*
 * Binds the clan_profile_clubs_tab layout, a RelativeLayout root holding one ListView, to a typed
 * field. Both inflate overloads pass the inflated root to bind, which returns a binding only if
 * the ListView is present.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ClanProfileClubsTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView clanClubs;

  @NonNull
  public static ClanProfileClubsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClanProfileClubsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below when attachToParent is
    // true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.clan_profile_clubs_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ClanProfileClubsTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView clanClubs) {
    this.rootView = rootView;
    this.clanClubs = clanClubs;
  }

  @NonNull
  public static ClanProfileClubsTabBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its ID.
    int id;
    // With a single child there is only one possible failure, so any exception from bind names
    // clanClubs.
    missingId: {
      id = R.id.clanClubs;
      ListView clanClubs = ViewBindings.findChildViewById(rootView, id);
      if (clanClubs == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even though
      // the ListView was found.
      return new ClanProfileClubsTabBinding((RelativeLayout) rootView, clanClubs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
