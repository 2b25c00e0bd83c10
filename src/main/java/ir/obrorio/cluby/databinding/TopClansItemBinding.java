/*
 * Gives typed access to a top_clans_item row: a clan name, a club avatar, a points text and a rank
 * inside a RelativeLayout root. inflate creates the row and hands it to bind. bind finds the four
 * children in the order clanName, clubAvatar, points, rank and throws a NullPointerException
 * naming the first one that is absent.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class TopClansItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clanName;

  /**
   * Typed as a plain ImageView, so any ImageView subclass placed under this id in the layout is
   * accepted.
   */
  @NonNull
  public final ImageView clubAvatar;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rank;

  private TopClansItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView clanName,
      @NonNull ImageView clubAvatar, @NonNull TextView points, @NonNull TextView rank) {
    this.rootView = rootView;
    this.clanName = clanName;
    this.clubAvatar = clubAvatar;
    this.points = points;
    this.rank = rank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopClansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopClansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so only on request, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.top_clans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopClansItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // If clanName and clubAvatar are present but points is not, id is R.id.points at the break,
    // and rank is never looked up.
    missingId: {
      id = R.id.clanName;
      TextView clanName = ViewBindings.findChildViewById(rootView, id);
      if (clanName == null) {
        break missingId;
      }

      id = R.id.clubAvatar;
      ImageView clubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clubAvatar == null) {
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new TopClansItemBinding((RelativeLayout) rootView, clanName, clubAvatar, points, rank);
    }
    // Turns the numeric id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
