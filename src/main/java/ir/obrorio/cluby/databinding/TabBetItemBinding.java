/*
 * Gives typed access to the views of the tab_bet_item row: two circular club avatars with names,
 * two goal counts, a match description, two LinearLayout boxes and a type icon, all inside a
 * RelativeLayout root. Both inflate overloads build the tree and hand it to bind. bind can also be
 * called on a view inflated elsewhere; it looks up each child by id in a fixed order and fails on
 * the first one it cannot find.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.R;

/**
 * The constructor is private, so every instance comes from bind, which returns only after each
 * field's lookup has come back non-null.
 */
public final class TabBetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView C1Avatar;

  @NonNull
  public final TextView C1Name;

  @NonNull
  public final CircleImageView C2Avatar;

  @NonNull
  public final TextView C2Name;

  @NonNull
  public final TextView club0Goals;

  @NonNull
  public final TextView club1Goals;

  @NonNull
  public final TextView matchDesc;

  @NonNull
  public final LinearLayout matchResult;

  @NonNull
  public final LinearLayout predictedBox;

  /**
   * Held only as a plain View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View typeIcon;

  private TabBetItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView C1Avatar,
      @NonNull TextView C1Name, @NonNull CircleImageView C2Avatar, @NonNull TextView C2Name,
      @NonNull TextView club0Goals, @NonNull TextView club1Goals, @NonNull TextView matchDesc,
      @NonNull LinearLayout matchResult, @NonNull LinearLayout predictedBox,
      @NonNull View typeIcon) {
    this.rootView = rootView;
    this.C1Avatar = C1Avatar;
    this.C1Name = C1Name;
    this.C2Avatar = C2Avatar;
    this.C2Name = C2Name;
    this.club0Goals = club0Goals;
    this.club1Goals = club1Goals;
    this.matchDesc = matchDesc;
    this.matchResult = matchResult;
    this.predictedBox = predictedBox;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, and a non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.tab_bet_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view; for
    // example, if C1_Avatar is found but C1_Name is not, id is R.id.C1_Name and the eight later
    // lookups are skipped.
    missingId: {
      id = R.id.C1_Avatar;
      CircleImageView C1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (C1Avatar == null) {
        break missingId;
      }

      id = R.id.C1_Name;
      TextView C1Name = ViewBindings.findChildViewById(rootView, id);
      if (C1Name == null) {
        break missingId;
      }

      id = R.id.C2_Avatar;
      CircleImageView C2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (C2Avatar == null) {
        break missingId;
      }

      id = R.id.C2_Name;
      TextView C2Name = ViewBindings.findChildViewById(rootView, id);
      if (C2Name == null) {
        break missingId;
      }

      id = R.id.club0_goals;
      TextView club0Goals = ViewBindings.findChildViewById(rootView, id);
      if (club0Goals == null) {
        break missingId;
      }

      id = R.id.club1_goals;
      TextView club1Goals = ViewBindings.findChildViewById(rootView, id);
      if (club1Goals == null) {
        break missingId;
      }

      id = R.id.matchDesc;
      TextView matchDesc = ViewBindings.findChildViewById(rootView, id);
      if (matchDesc == null) {
        break missingId;
      }

      id = R.id.matchResult;
      LinearLayout matchResult = ViewBindings.findChildViewById(rootView, id);
      if (matchResult == null) {
        break missingId;
      }

      id = R.id.predictedBox;
      LinearLayout predictedBox = ViewBindings.findChildViewById(rootView, id);
      if (predictedBox == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      View typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a RelativeLayout, even if every
      // child was found.
      return new TabBetItemBinding((RelativeLayout) rootView, C1Avatar, C1Name, C2Avatar, C2Name,
          club0Goals, club1Goals, matchDesc, matchResult, predictedBox, typeIcon);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
