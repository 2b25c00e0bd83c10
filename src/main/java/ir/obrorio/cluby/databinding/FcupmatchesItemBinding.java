/*
 * Gives typed access to one fcupmatches_item row: two clubs, each with an avatar and a name, plus
 * a match date and a match type, under a RelativeLayout root. inflate builds the row and delegates
 * to bind. bind resolves the six views by id and builds the binding only when all of them are
 * found; otherwise it throws with the name of the first missing id. It uses the same C1_Avatar,
 * C1_Name, C2_Avatar and C2_Name ids as FcupFinishBinding, but each lookup is scoped to its own
 * root.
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

public final class FcupmatchesItemBinding implements ViewBinding {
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

  /**
   * The views under matchDate and matchType must be TextViews or subclasses of TextView, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchType;

  private FcupmatchesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView C1Avatar, @NonNull TextView C1Name,
      @NonNull CircleImageView C2Avatar, @NonNull TextView C2Name, @NonNull TextView matchDate,
      @NonNull TextView matchType) {
    this.rootView = rootView;
    this.C1Avatar = C1Avatar;
    this.C1Name = C1Name;
    this.C2Avatar = C2Avatar;
    this.C2Name = C2Name;
    this.matchDate = matchDate;
    this.matchType = matchType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcupmatchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcupmatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row root comes back, not parent. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fcupmatches_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcupmatchesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if only matchType is missing, the first five lookups succeed, id ends as
    // R.id.matchType, and nothing is constructed.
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

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchType;
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      // Casting to RelativeLayout is the only check on the root's type.
      return new FcupmatchesItemBinding((RelativeLayout) rootView, C1Avatar, C1Name, C2Avatar,
          C2Name, matchDate, matchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
