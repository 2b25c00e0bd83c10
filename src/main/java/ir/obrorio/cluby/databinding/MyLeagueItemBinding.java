/*
 * Binds the views of R.layout.my_league_item into one object whose public final fields hold a club
 * avatar and four text views. A caller gets an instance from either inflate method, which inflates
 * the row and then hands it to bind. A caller can also pass an already inflated row straight to
 * bind. bind resolves every child before the private constructor runs, so no field is ever null.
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

public final class MyLeagueItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to RelativeLayout, so a root of any
   * other class throws ClassCastException.
   */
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
  public static MyLeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are ignored until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent rather than the new row, and bind would search the wrong view. The row is then added
    // by hand, and attachToParent true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.my_league_item, parent, false);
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

  private MyLeagueItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView clubAvatar,
      @NonNull TextView clubGoalsDiff, @NonNull TextView clubMatchesCount,
      @NonNull TextView clubName, @NonNull TextView clubScore) {
    this.rootView = rootView;
    this.clubAvatar = clubAvatar;
    this.clubGoalsDiff = clubGoalsDiff;
    this.clubMatchesCount = clubMatchesCount;
    this.clubName = clubName;
    this.clubScore = clubScore;
  }

  @NonNull
  public static MyLeagueItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID that failed. If clubAvatar,
      // clubGoalsDiff and clubMatchesCount are found but clubName is not, the message ends in
      // ir.obrorio.cluby:id/clubName.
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

      // Reached only when all five lookups succeeded.
      return new MyLeagueItemBinding((RelativeLayout) rootView, clubAvatar, clubGoalsDiff,
          clubMatchesCount, clubName, clubScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
