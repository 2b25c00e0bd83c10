/*
 * Binds the profile_wall_dialog layout: inflate produces the view tree and bind finds its three
 * TextViews by id, keeping them with the RelativeLayout root in final fields. If any of the three
 * is missing, bind throws with the first missing id instead of returning, so every instance holds
 * all three views.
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

public final class ProfileWallDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sDate;

  @NonNull
  public final TextView title;

  private ProfileWallDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView sDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.sDate = sDate;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileWallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileWallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView branch attaches, so attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.profile_wall_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileWallDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The ids content and title also appear in ProfileWallItemBinding; each bind searches only
    // under its own root, so the lookups do not clash.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sDate;
      TextView sDate = ViewBindings.findChildViewById(rootView, id);
      if (sDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view is cast to RelativeLayout, so the layout's root must have that type.
      return new ProfileWallDialogBinding((RelativeLayout) rootView, content, sDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
