/*
 * Binds the league matches tab layout, a RelativeLayout root with a ListView and a TextView, to
 * typed fields. inflate builds the tree, attaches it only when asked, and hands the root to bind.
 * bind looks up both IDs and throws with the missing one's resource name instead of returning a
 * partial binding.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentLeaguematchesTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the ID's exact spelling, including its leading capital, so the layout file
   * must be searched for that spelling.
   */
  @NonNull
  public final ListView LeagueMatchesLV;

  @NonNull
  public final TextView noLeagueLabel;

  private FragmentLeaguematchesTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LeagueMatchesLV, @NonNull TextView noLeagueLabel) {
    this.rootView = rootView;
    this.LeagueMatchesLV = LeagueMatchesLV;
    this.noLeagueLabel = noLeagueLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaguematchesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaguematchesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leaguematches_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaguematchesTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.LeagueMatchesLV;
      ListView LeagueMatchesLV = ViewBindings.findChildViewById(rootView, id);
      if (LeagueMatchesLV == null) {
        break missingId;
      }

      id = R.id.noLeagueLabel;
      TextView noLeagueLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLeagueLabel == null) {
        break missingId;
      }

      return new FragmentLeaguematchesTabBinding((RelativeLayout) rootView, LeagueMatchesLV,
          noLeagueLabel);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full resource
    // name, or throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
