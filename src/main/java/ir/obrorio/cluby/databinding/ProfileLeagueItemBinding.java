/*
 * Binds R.layout.profile_league_item, a RelativeLayout row, to four public final text views:
 * clubName, clubScore, clubMatchesCount and clubGoalsDiff. Both inflate methods produce the row
 * and delegate to bind. bind requires all four children and otherwise throws NullPointerException
 * naming the first absent ID. Unlike MyLeagueItemBinding it has no clubAvatar lookup, so a row
 * without that child still binds here.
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

public final class ProfileLeagueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubGoalsDiff;

  @NonNull
  public final TextView clubMatchesCount;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubScore;

  @NonNull
  public static ProfileLeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned detached, with no parent to resolve its root layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row rather than parent, keeping bind's search on the right
    // view. Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_league_item, parent, false);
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

  private ProfileLeagueItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clubGoalsDiff, @NonNull TextView clubMatchesCount,
      @NonNull TextView clubName, @NonNull TextView clubScore) {
    this.rootView = rootView;
    this.clubGoalsDiff = clubGoalsDiff;
    this.clubMatchesCount = clubMatchesCount;
    this.clubName = clubName;
    this.clubScore = clubScore;
  }

  @NonNull
  public static ProfileLeagueItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // If clubScore is the only absent child, the three earlier lookups succeed, id is left at
      // R.id.clubScore, and the message ends in ir.obrorio.cluby:id/clubScore.
      id = R.id.clubGoalsDiff;
      TextView clubGoalsDiff = ViewBindings.findChildViewById(rootView, id);
      if (clubGoalsDiff == null) {
        break missingId;
      }

      id = R.id.clubMatchesCount;
      TextView clubMatchesCount = ViewBindings.findChildViewById(rootView, id);
      if (clubMatchesCount == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.clubScore;
      TextView clubScore = ViewBindings.findChildViewById(rootView, id);
      if (clubScore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ProfileLeagueItemBinding((RelativeLayout) rootView, clubGoalsDiff,
          clubMatchesCount, clubName, clubScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
