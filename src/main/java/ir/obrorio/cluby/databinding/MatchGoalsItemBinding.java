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

/**
 * A view binding full class for the layout file match_goals_item.xml.
 */
public final class MatchGoalsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goalMinute;

  /**
   * icon1 and icon2 are plain Views, so any view class under icon_1 and icon_2 is accepted.
   */
  @NonNull
  public final View icon1;

  @NonNull
  public final View icon2;

  @NonNull
  public final TextView player1Name;

  @NonNull
  public final TextView player2Name;

  /**
   * Inflates the layout without attaching it to a parent.
   */
  @NonNull
  public static MatchGoalsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent},
   * which then must not be null.
   */
  @NonNull
  public static MatchGoalsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the item root for bind, not the parent.
    View root = inflater.inflate(R.layout.match_goals_item, parent, false);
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

  private MatchGoalsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView goalMinute,
      @NonNull View icon1, @NonNull View icon2, @NonNull TextView player1Name,
      @NonNull TextView player2Name) {
    this.rootView = rootView;
    this.goalMinute = goalMinute;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.player1Name = player1Name;
    this.player2Name = player2Name;
  }

  /**
   * Binds the given root view, throwing {@link NullPointerException} if a required child view
   * is missing.
   */
  @NonNull
  public static MatchGoalsItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the first missing view's id in {@code id}.
    int id;
    // The five views are checked in this order, and the first missing one is reported. If
    // goalMinute and player2Name are both absent, only goalMinute is named.
    missingId: {
      id = R.id.goalMinute;
      TextView goalMinute = ViewBindings.findChildViewById(rootView, id);
      if (goalMinute == null) {
        break missingId;
      }

      // The ids icon_1 and icon_2 become the fields icon1 and icon2.
      id = R.id.icon_1;
      View icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      View icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.player1Name;
      TextView player1Name = ViewBindings.findChildViewById(rootView, id);
      if (player1Name == null) {
        break missingId;
      }

      id = R.id.player2Name;
      TextView player2Name = ViewBindings.findChildViewById(rootView, id);
      if (player2Name == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root; any other root throws ClassCastException.
      return new MatchGoalsItemBinding((RelativeLayout) rootView, goalMinute, icon1, icon2,
          player1Name, player2Name);
    }
    // getResourceName converts the id left by the break into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
