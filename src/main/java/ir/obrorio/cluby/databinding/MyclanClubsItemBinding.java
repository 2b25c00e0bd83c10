/*
 * Binds the five text views of R.layout.myclan_clubs_item to public final fields of one object
 * rooted at a RelativeLayout. Both inflate methods inflate the row and pass its root to bind. bind
 * resolves every child by ID before the private constructor runs, and it can also wrap a row that
 * was inflated elsewhere.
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

public final class MyclanClubsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubDonates;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubPoints;

  @NonNull
  public final TextView clubPost;

  @NonNull
  public final TextView clubReceives;

  @NonNull
  public static MyclanClubsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned row is detached, and its root layout_
    // attributes are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyclanClubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the row itself rather than at parent, which is
    // what bind needs. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.myclan_clubs_item, parent, false);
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

  private MyclanClubsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView clubDonates,
      @NonNull TextView clubName, @NonNull TextView clubPoints, @NonNull TextView clubPost,
      @NonNull TextView clubReceives) {
    this.rootView = rootView;
    this.clubDonates = clubDonates;
    this.clubName = clubName;
    this.clubPoints = clubPoints;
    this.clubPost = clubPost;
    this.clubReceives = clubReceives;
  }

  @NonNull
  public static MyclanClubsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field declaration order. If clubPoints is missing, clubDonates and clubName
      // are found first, id is left at R.id.clubPoints, and that name is what the exception
      // reports.
      id = R.id.clubDonates;
      TextView clubDonates = ViewBindings.findChildViewById(rootView, id);
      if (clubDonates == null) {
        break missingId;
      }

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

      id = R.id.clubReceives;
      TextView clubReceives = ViewBindings.findChildViewById(rootView, id);
      if (clubReceives == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other class throws ClassCastException
      // here, after all five children were found.
      return new MyclanClubsItemBinding((RelativeLayout) rootView, clubDonates, clubName, clubPoints,
          clubPost, clubReceives);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
