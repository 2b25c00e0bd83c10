/*
 * Holds typed references to the seven child views of the match_injuries_item layout and its
 * RelativeLayout root. Either inflate overload hands the new root to bind. bind finds every child
 * by id in a fixed order and constructs the instance only if all are present; otherwise it throws
 * a NullPointerException carrying the first missing id's resource name.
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

/**
 * A view binding full class for the layout file match_injuries_item.xml.
 */
public final class MatchInjuriesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goalMinute;

  /**
   * The two icons are bound as plain Views, with no narrower widget type.
   */
  @NonNull
  public final View icon1;

  @NonNull
  public final View icon2;

  @NonNull
  public final TextView player1Injury;

  @NonNull
  public final TextView player1Name;

  @NonNull
  public final TextView player2Injury;

  @NonNull
  public final TextView player2Name;

  /**
   * Inflates the layout without attaching it to a parent.
   */
  @NonNull
  public static MatchInjuriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent},
   * which then must not be null.
   */
  @NonNull
  public static MatchInjuriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root even when a parent is given,
    // so bind receives the right view.
    View root = inflater.inflate(R.layout.match_injuries_item, parent, false);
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

  private MatchInjuriesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView goalMinute,
      @NonNull View icon1, @NonNull View icon2, @NonNull TextView player1Injury,
      @NonNull TextView player1Name, @NonNull TextView player2Injury,
      @NonNull TextView player2Name) {
    this.rootView = rootView;
    this.goalMinute = goalMinute;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.player1Injury = player1Injury;
    this.player1Name = player1Name;
    this.player2Injury = player2Injury;
    this.player2Name = player2Name;
  }

  /**
   * Binds the given root view, throwing {@link NullPointerException} if a required child view
   * is missing.
   */
  @NonNull
  public static MatchInjuriesItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the first missing view's id in {@code id}.
    int id;
    // Lookups stop at the first failure, leaving that id in id. For example, if goalMinute,
    // icon_1, icon_2 and player1Injury exist but player1Name does not, id ends as R.id.player1Name
    // and both player2 lookups are skipped.
    missingId: {
      id = R.id.goalMinute;
      TextView goalMinute = ViewBindings.findChildViewById(rootView, id);
      if (goalMinute == null) {
        break missingId;
      }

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

      id = R.id.player1Injury;
      TextView player1Injury = ViewBindings.findChildViewById(rootView, id);
      if (player1Injury == null) {
        break missingId;
      }

      id = R.id.player1Name;
      TextView player1Name = ViewBindings.findChildViewById(rootView, id);
      if (player1Name == null) {
        break missingId;
      }

      id = R.id.player2Injury;
      TextView player2Injury = ViewBindings.findChildViewById(rootView, id);
      if (player2Injury == null) {
        break missingId;
      }

      id = R.id.player2Name;
      TextView player2Name = ViewBindings.findChildViewById(rootView, id);
      if (player2Name == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a RelativeLayout, or a ClassCastException
      // is thrown here.
      return new MatchInjuriesItemBinding((RelativeLayout) rootView, goalMinute, icon1, icon2,
          player1Injury, player1Name, player2Injury, player2Name);
    }
    // Runs only after a break, converting the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
