/*
 * Maps the top_league_item layout, a RelativeLayout with a circular avatar image and four text
 * views, onto typed fields. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child by id in a fixed order and builds the binding only once all five exist;
 * otherwise it throws with the resource name of the first missing id. The binding holds the views
 * and returns the root from getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.R;

public final class TopLeagueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView clubAvatar;

  @NonNull
  public final TextView clubGoalsDiff;

  @NonNull
  public final TextView clubMatchesCount;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubScore;

  @NonNull
  public static TopLeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attaching happens through addView below, so
    // attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.top_league_item, parent, false);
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

  private TopLeagueItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView clubAvatar, @NonNull TextView clubGoalsDiff,
      @NonNull TextView clubMatchesCount, @NonNull TextView clubName, @NonNull TextView clubScore) {
    this.rootView = rootView;
    this.clubAvatar = clubAvatar;
    this.clubGoalsDiff = clubGoalsDiff;
    this.clubMatchesCount = clubMatchesCount;
    this.clubName = clubName;
    this.clubScore = clubScore;
  }

  @NonNull
  public static TopLeagueItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup leave with id still holding the id that failed.
    // For example, id is clubGoalsDiff if the avatar was found and clubGoalsDiff was not.
    missingId: {
      id = R.id.clubAvatar;
      CircleImageView clubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clubAvatar == null) {
        break missingId;
      }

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

      return new TopLeagueItemBinding((RelativeLayout) rootView, clubAvatar, clubGoalsDiff,
          clubMatchesCount, clubName, clubScore);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
