/*
 * Binds the mrgoal_players_item layout: a RelativeLayout root with six text views (playerClub,
 * playerGoals, playerName, playerOld, playerPower, postIcon) and two nested RelativeLayouts,
 * powerContainer and priceBox. inflate creates the tree and delegates to bind. bind finds all
 * eight children by ID in a fixed order and builds the object only when every lookup succeeds. An
 * instance holds only these references and changes none of them after construction.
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

public final class MrgoalPlayersItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playerClub;

  @NonNull
  public final TextView playerGoals;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerOld;

  @NonNull
  public final TextView playerPower;

  /**
   * postIcon is typed as a TextView, so the view with this ID in the layout must be a TextView or
   * a subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView postIcon;

  @NonNull
  public final RelativeLayout powerContainer;

  @NonNull
  public final RelativeLayout priceBox;

  @NonNull
  public static MrgoalPlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrgoalPlayersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so only parent's layout params apply. The view is added to parent before
    // bind runs, so if bind then throws, the unbound row stays in parent.
    View root = inflater.inflate(R.layout.mrgoal_players_item, parent, false);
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

  /**
   * Private; only bind calls it, and only with views already checked for null.
   */
  private MrgoalPlayersItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView playerClub,
      @NonNull TextView playerGoals, @NonNull TextView playerName, @NonNull TextView playerOld,
      @NonNull TextView playerPower, @NonNull TextView postIcon,
      @NonNull RelativeLayout powerContainer, @NonNull RelativeLayout priceBox) {
    this.rootView = rootView;
    this.playerClub = playerClub;
    this.playerGoals = playerGoals;
    this.playerName = playerName;
    this.playerOld = playerOld;
    this.playerPower = playerPower;
    this.postIcon = postIcon;
    this.powerContainer = powerContainer;
    this.priceBox = priceBox;
  }

  @NonNull
  public static MrgoalPlayersItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups, and a break leaves it at the missing
    // one. For example, with only priceBox absent, all seven earlier lookups succeed and the
    // message names priceBox.
    missingId: {
      id = R.id.playerClub;
      TextView playerClub = ViewBindings.findChildViewById(rootView, id);
      if (playerClub == null) {
        break missingId;
      }

      id = R.id.playerGoals;
      TextView playerGoals = ViewBindings.findChildViewById(rootView, id);
      if (playerGoals == null) {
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
      // findChildViewById searches the whole subtree below rootView, so powerContainer and
      // priceBox are found even when they are not direct children of the root.
      RelativeLayout powerContainer = ViewBindings.findChildViewById(rootView, id);
      if (powerContainer == null) {
        break missingId;
      }

      id = R.id.priceBox;
      RelativeLayout priceBox = ViewBindings.findChildViewById(rootView, id);
      if (priceBox == null) {
        break missingId;
      }

      return new MrgoalPlayersItemBinding((RelativeLayout) rootView, playerClub, playerGoals,
          playerName, playerOld, playerPower, postIcon, powerContainer, priceBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
