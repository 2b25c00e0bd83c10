/*
 * Gives typed access to the seven named child views of one profile_players_item row plus its
 * RelativeLayout root. The inflate methods create the tree and pass it to bind, which finds each
 * view by id in a set order, building the object only when all seven are found and otherwise
 * throwing with the name of the first missing id. Instances are only made in bind, so no field is
 * ever null.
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

public final class ProfilePlayersItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, not a subclass, so bind accepts a view of any type for this id.
   */
  @NonNull
  public final View forSaleIcon;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerOld;

  @NonNull
  public final TextView playerPost;

  @NonNull
  public final TextView playerPower;

  @NonNull
  public final TextView postIcon;

  /**
   * A RelativeLayout nested under the root; bind finds it by id like the TextViews.
   */
  @NonNull
  public final RelativeLayout powerContainer;

  private ProfilePlayersItemBinding(@NonNull RelativeLayout rootView, @NonNull View forSaleIcon,
      @NonNull TextView playerName, @NonNull TextView playerOld, @NonNull TextView playerPost,
      @NonNull TextView playerPower, @NonNull TextView postIcon,
      @NonNull RelativeLayout powerContainer) {
    this.rootView = rootView;
    this.forSaleIcon = forSaleIcon;
    this.playerName = playerName;
    this.playerOld = playerOld;
    this.playerPost = playerPost;
    this.playerPower = playerPower;
    this.postIcon = postIcon;
    this.powerContainer = powerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePlayersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the addView branch,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_players_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePlayersItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Example: a layout that has forSaleIcon and playerName but no playerOld breaks out at the
    // third step with id set to playerOld, and the error ends in id/playerOld.
    missingId: {
      id = R.id.forSaleIcon;
      View forSaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (forSaleIcon == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerOld;
      TextView playerOld = ViewBindings.findChildViewById(rootView, id);
      if (playerOld == null) {
        break missingId;
      }

      id = R.id.playerPost;
      TextView playerPost = ViewBindings.findChildViewById(rootView, id);
      if (playerPost == null) {
        break missingId;
      }

      id = R.id.playerPower;
      TextView playerPower = ViewBindings.findChildViewById(rootView, id);
      if (playerPower == null) {
        break missingId;
      }

      id = R.id.postIcon;
      TextView postIcon = ViewBindings.findChildViewById(rootView, id);
      if (postIcon == null) {
        break missingId;
      }

      id = R.id.powerContainer;
      RelativeLayout powerContainer = ViewBindings.findChildViewById(rootView, id);
      if (powerContainer == null) {
        break missingId;
      }

      return new ProfilePlayersItemBinding((RelativeLayout) rootView, forSaleIcon, playerName,
          playerOld, playerPost, playerPower, postIcon, powerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
