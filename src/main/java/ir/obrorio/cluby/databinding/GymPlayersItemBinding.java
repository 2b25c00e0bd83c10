/*
 * Gives typed access to the gym_players_item layout. Its RelativeLayout root holds four TextViews,
 * the powerContainer box and a plain View named trainedToday. inflate reads the layout and passes
 * the root to bind, which finds the six children in declaration order. The private constructor
 * runs only when all six were found, so the public fields are never null.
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

public final class GymPlayersItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerOld;

  @NonNull
  public final TextView playerPower;

  @NonNull
  public final TextView postIcon;

  @NonNull
  public final RelativeLayout powerContainer;

  /**
   * Held as a plain View, so whatever view type carries this ID is accepted.
   */
  @NonNull
  public final View trainedToday;

  private GymPlayersItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView playerName,
      @NonNull TextView playerOld, @NonNull TextView playerPower, @NonNull TextView postIcon,
      @NonNull RelativeLayout powerContainer, @NonNull View trainedToday) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.playerOld = playerOld;
    this.playerPower = playerPower;
    this.postIcon = postIcon;
    this.powerContainer = powerContainer;
    this.trainedToday = trainedToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymPlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GymPlayersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without adding the root; with attachToParent true it must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.gym_players_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymPlayersItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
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

      // The result is assigned to a TextView, so a layout that gives this ID to another widget
      // type fails with ClassCastException here instead of the missing-view error.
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

      id = R.id.trainedToday;
      View trainedToday = ViewBindings.findChildViewById(rootView, id);
      if (trainedToday == null) {
        break missingId;
      }

      return new GymPlayersItemBinding((RelativeLayout) rootView, playerName, playerOld,
          playerPower, postIcon, powerContainer, trainedToday);
    }
    // Example: with playerName, playerOld and playerPower present but postIcon absent, the fourth
    // check breaks out, id is R.id.postIcon, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
