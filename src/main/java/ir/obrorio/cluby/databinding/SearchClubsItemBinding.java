/*
 * Binds the search_clubs_item layout, whose only looked-up child is clubName, to a typed field.
 * inflate creates the view and bind resolves that child, constructing the binding only if it is
 * found.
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

public final class SearchClubsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubName;

  private SearchClubsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView clubName) {
    this.rootView = rootView;
    this.clubName = clubName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchClubsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchClubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.search_clubs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchClubsItemBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, after a break, the exception can name the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      // bind needs a RelativeLayout root; another root type passes the lookup but fails this cast.
      return new SearchClubsItemBinding((RelativeLayout) rootView, clubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
