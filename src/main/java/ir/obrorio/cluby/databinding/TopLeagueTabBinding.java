/*
 * Maps the top_league_tab layout, a RelativeLayout with a list and two text views, onto typed
 * fields. The inflate overloads create the layout and hand its root to bind, which resolves each
 * child by id and returns a binding only when all three are present.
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

public final class TopLeagueTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView clubLeagueTable;

  @NonNull
  public final TextView leagueTitle;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public static TopLeagueTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLeagueTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; the root joins parent through addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.top_league_tab, parent, false);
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

  private TopLeagueTabBinding(@NonNull RelativeLayout rootView, @NonNull ListView clubLeagueTable,
      @NonNull TextView leagueTitle, @NonNull TextView loadingLabel) {
    this.rootView = rootView;
    this.clubLeagueTable = clubLeagueTable;
    this.leagueTitle = leagueTitle;
    this.loadingLabel = loadingLabel;
  }

  @NonNull
  public static TopLeagueTabBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // clubLeagueTable is checked first, so a layout missing every view reports clubLeagueTable.
    missingId: {
      id = R.id.clubLeagueTable;
      ListView clubLeagueTable = ViewBindings.findChildViewById(rootView, id);
      if (clubLeagueTable == null) {
        break missingId;
      }

      id = R.id.leagueTitle;
      TextView leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      id = R.id.loadingLabel;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, and the root view must itself be a
      // RelativeLayout for this cast.
      return new TopLeagueTabBinding((RelativeLayout) rootView, clubLeagueTable, leagueTitle,
          loadingLabel);
    }
    // Reached through break with id set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
