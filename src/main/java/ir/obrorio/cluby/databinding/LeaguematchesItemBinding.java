/*
 * Holds typed references to the ten child views of the leaguematches_item layout, plus its
 * RelativeLayout root, so callers can reach them without repeated lookups. Both inflate overloads
 * create the layout and pass its root to bind, which looks up each child by id in a fixed order
 * and builds an instance only when all ten are found. If any child is absent, bind throws a
 * NullPointerException naming the resource of the first absent id. All fields are final and set
 * once in the private constructor, so an instance always refers to the views of a single inflated
 * root.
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
 * A view binding full class for the layout file leaguematches_item.xml.
 */
public final class LeaguematchesItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * root to that class.
   */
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
  public final RelativeLayout container;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final LinearLayout matchResult;

  /**
   * Bound as a plain View, so callers must cast it before using any widget-specific methods.
   */
  @NonNull
  public final View typeIcon;

  /**
   * Inflates the layout without attaching it to a parent.
   */
  @NonNull
  public static LeaguematchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent},
   * which then must not be null.
   */
  @NonNull
  public static LeaguematchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and it makes
    // inflate return the layout's own root rather than the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.leaguematches_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the same root is bound whether or not it was
      // added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LeaguematchesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView C1Avatar, @NonNull TextView C1Name,
      @NonNull CircleImageView C2Avatar, @NonNull TextView C2Name, @NonNull TextView club0Goals,
      @NonNull TextView club1Goals, @NonNull RelativeLayout container,
      @NonNull TextView matchDate, @NonNull LinearLayout matchResult, @NonNull View typeIcon) {
    this.rootView = rootView;
    this.C1Avatar = C1Avatar;
    this.C1Name = C1Name;
    this.C2Avatar = C2Avatar;
    this.C2Name = C2Name;
    this.club0Goals = club0Goals;
    this.club1Goals = club1Goals;
    this.container = container;
    this.matchDate = matchDate;
    this.matchResult = matchResult;
    this.typeIcon = typeIcon;
  }

  /**
   * Binds the given root view, throwing {@link NullPointerException} if a required child view
   * is missing.
   */
  @NonNull
  public static LeaguematchesItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the first missing view's id in {@code id}.
    int id;
    // Each step stores its id before searching, so after a break, id names exactly the child that
    // failed. For example, if C1_Avatar and C1_Name are found but C2_Avatar is not, id holds
    // R.id.C2_Avatar and the remaining seven lookups never run.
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

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchResult;
      LinearLayout matchResult = ViewBindings.findChildViewById(rootView, id);
      if (matchResult == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      View typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a root of any other class
      // makes this line throw ClassCastException.
      return new LeaguematchesItemBinding((RelativeLayout) rootView, C1Avatar, C1Name, C2Avatar,
          C2Name, club0Goals, club1Goals, container, matchDate, matchResult, typeIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
