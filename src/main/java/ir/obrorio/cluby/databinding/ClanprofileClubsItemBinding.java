/*
 * Binds the clanprofile_clubs_item layout, a RelativeLayout root with three TextViews, to public
 * final fields. The inflate overloads inflate the layout and return bind's result. bind finds the
 * children by ID in a fixed order. It either builds a binding with all three fields set or throws
 * a NullPointerException naming the first missing view.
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

public final class ClanprofileClubsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubPoints;

  @NonNull
  public final TextView clubPost;

  @NonNull
  public static ClanprofileClubsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClanprofileClubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's RelativeLayout root, the
    // value that bind needs.
    View root = inflater.inflate(R.layout.clanprofile_clubs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ClanprofileClubsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clubName, @NonNull TextView clubPoints, @NonNull TextView clubPost) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.clubPoints = clubPoints;
    this.clubPost = clubPost;
  }

  @NonNull
  public static ClanprofileClubsItemBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its ID.
    int id;
    // The order is clubName, clubPoints, clubPost. If clubName is present but clubPoints and
    // clubPost are both missing, the break comes with id set to R.id.clubPoints, so only
    // clubPoints is named.
    missingId: {
      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.clubPoints;
      TextView clubPoints = ViewBindings.findChildViewById(rootView, id);
      if (clubPoints == null) {
        break missingId;
      }

      id = R.id.clubPost;
      TextView clubPost = ViewBindings.findChildViewById(rootView, id);
      if (clubPost == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, and getRoot later returns this
      // same object.
      return new ClanprofileClubsItemBinding((RelativeLayout) rootView, clubName, clubPoints,
          clubPost);
    }
    // The message uses the full resource name of the leftover id, not the raw integer, so the
    // missing view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
