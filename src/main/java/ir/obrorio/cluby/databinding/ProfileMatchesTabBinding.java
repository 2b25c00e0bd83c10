/*
 * Binds the profile_matches_tab layout, whose RelativeLayout root holds a ListView and a TextView
 * that bind finds by id. The inflate methods build the tree and defer to bind, which returns an
 * instance only when both views are present and otherwise throws naming the missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ProfileMatchesTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView clubLastMatches;

  @NonNull
  public final TextView noMatchLabel;

  private ProfileMatchesTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView clubLastMatches, @NonNull TextView noMatchLabel) {
    this.rootView = rootView;
    this.clubLastMatches = clubLastMatches;
    this.noMatchLabel = noMatchLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root already typed as RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ProfileMatchesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMatchesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; parent only supplies layout params, and attaching happens
    // in the branch below.
    View root = inflater.inflate(R.layout.profile_matches_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMatchesTabBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // clubLastMatches is checked first, so when both views are absent the error names
    // clubLastMatches.
    missingId: {
      id = R.id.clubLastMatches;
      ListView clubLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (clubLastMatches == null) {
        break missingId;
      }

      id = R.id.noMatchLabel;
      TextView noMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (noMatchLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ProfileMatchesTabBinding((RelativeLayout) rootView, clubLastMatches, noMatchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
