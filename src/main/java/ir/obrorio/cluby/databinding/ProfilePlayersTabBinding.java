/*
 * Binds the profile_players_tab layout to its single ListView and RelativeLayout root; inflate
 * builds the tree and bind looks up the list by id, throwing if it is absent.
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

public final class ProfilePlayersTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView clubPlayers;

  private ProfilePlayersTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView clubPlayers) {
    this.rootView = rootView;
    this.clubPlayers = clubPlayers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePlayersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePlayersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_players_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePlayersTabBinding bind(@NonNull View rootView) {
    // With just one view to find, the check is a direct if rather than the labeled block the other
    // bind methods use to check several ids in turn.
    int id = R.id.clubPlayers;
    ListView clubPlayers = ViewBindings.findChildViewById(rootView, id);
    if (clubPlayers == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name, ending in id/clubPlayers.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ProfilePlayersTabBinding((RelativeLayout) rootView, clubPlayers);
  }
}
