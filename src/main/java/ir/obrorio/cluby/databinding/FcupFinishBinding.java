/*
 * Gives typed access to the fcup_finish layout: two avatar-and-name pairs, C1 and C2, under a
 * LinearLayout root. inflate builds the layout and passes it to bind. bind finds the four views by
 * id and returns a binding only when all of them exist; otherwise it throws and names the first
 * missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.R;

public final class FcupFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under C1_Avatar must be a CircleImageView from the de.hdodenhof library, or bind
   * fails with ClassCastException. The same rule applies to C2_Avatar.
   */
  @NonNull
  public final CircleImageView C1Avatar;

  @NonNull
  public final TextView C1Name;

  @NonNull
  public final CircleImageView C2Avatar;

  @NonNull
  public final TextView C2Name;

  private FcupFinishBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView C1Avatar,
      @NonNull TextView C1Name, @NonNull CircleImageView C2Avatar, @NonNull TextView C2Name) {
    this.rootView = rootView;
    this.C1Avatar = C1Avatar;
    this.C1Name = C1Name;
    this.C2Avatar = C2Avatar;
    this.C2Name = C2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcupFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcupFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned. The attach happens
    // by hand below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fcup_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcupFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups check C1 before C2 and the avatar before the name. If both C1_Name and C2_Avatar are
    // missing, the message names C1_Name.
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

      // Casting the root to LinearLayout is the only check on its type.
      return new FcupFinishBinding((LinearLayout) rootView, C1Avatar, C1Name, C2Avatar, C2Name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
