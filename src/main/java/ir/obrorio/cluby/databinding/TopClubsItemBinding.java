/*
 * Gives typed access to a top_clubs_item row: a circular club avatar, a club name, a points text
 * and a rank inside a RelativeLayout root. inflate builds the row and passes it to bind. bind
 * resolves the four children in the order clubAvatar, clubName, points, rank and throws a
 * NullPointerException naming the first missing id.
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

/**
 * The constructor is private, so objects come only from bind, and every public field is non-null.
 */
public final class TopClubsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView clubAvatar;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rank;

  private TopClubsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView clubAvatar, @NonNull TextView clubName, @NonNull TextView points,
      @NonNull TextView rank) {
    this.rootView = rootView;
    this.clubAvatar = clubAvatar;
    this.clubName = clubName;
    this.points = points;
    this.rank = rank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopClubsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopClubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is attached by the explicit
    // addView, which requires it to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.top_clubs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopClubsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookups run top to bottom, and id always holds the one in progress, so a missing
    // clubAvatar is reported before any other gap.
    missingId: {
      id = R.id.clubAvatar;
      CircleImageView clubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clubAvatar == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new TopClubsItemBinding((RelativeLayout) rootView, clubAvatar, clubName, points, rank);
    }
    // The resource name makes the message identify the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
