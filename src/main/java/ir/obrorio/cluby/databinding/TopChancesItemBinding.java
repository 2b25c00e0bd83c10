/*
 * Gives typed access to a top_chances_item row: a chance text, a circular club avatar, a club name
 * and a rank inside a RelativeLayout root. inflate creates the row and passes it to bind. bind
 * looks up the four children in the order chance, clubAvatar, clubName, rank. It returns a binding
 * only when all four exist; otherwise it throws a NullPointerException naming the first missing
 * id.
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
 * The constructor is private, so each instance comes from bind with all four fields already
 * checked non-null.
 */
public final class TopChancesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chance;

  @NonNull
  public final CircleImageView clubAvatar;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView rank;

  private TopChancesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView chance,
      @NonNull CircleImageView clubAvatar, @NonNull TextView clubName, @NonNull TextView rank) {
    this.rootView = rootView;
    this.chance = chance;
    this.clubAvatar = clubAvatar;
    this.clubName = clubName;
    this.rank = rank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopChancesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopChancesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens only after inflation, through addView below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.top_chances_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopChancesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Because id is updated before each lookup, a row missing both clubName and rank reports
    // clubName, the earlier one.
    missingId: {
      id = R.id.chance;
      TextView chance = ViewBindings.findChildViewById(rootView, id);
      if (chance == null) {
        break missingId;
      }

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

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TopChancesItemBinding((RelativeLayout) rootView, chance, clubAvatar, clubName,
          rank);
    }
    // Builds the message from the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
