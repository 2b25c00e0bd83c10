/*
 * Wraps the profile_league_tab layout: both inflate methods build the view tree and pass it to
 * bind, which finds the list and the two text views by id and stores them as final fields beside
 * the root. Every instance comes from bind, so all three references are non-null; a layout missing
 * one of them makes bind throw instead.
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

public final class ProfileLeagueTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView clubLeagueTable;

  @NonNull
  public final TextView leagueTitle;

  @NonNull
  public final TextView noLeagueLabel;

  private ProfileLeagueTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView clubLeagueTable, @NonNull TextView leagueTitle,
      @NonNull TextView noLeagueLabel) {
    this.rootView = rootView;
    this.clubLeagueTable = clubLeagueTable;
    this.leagueTitle = leagueTitle;
    this.noLeagueLabel = noLeagueLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLeagueTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLeagueTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent, while
    // attaching stays off; the addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_league_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLeagueTabBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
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

      id = R.id.noLeagueLabel;
      TextView noLeagueLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLeagueLabel == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ProfileLeagueTabBinding((RelativeLayout) rootView, clubLeagueTable, leagueTitle,
          noLeagueLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first view not found; for example, a layout
    // without leagueTitle gives a message ending in id/leagueTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
