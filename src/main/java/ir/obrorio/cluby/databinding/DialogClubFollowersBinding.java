/*
 * Holds references to the four views of the dialog_club_followers layout: a ListView, a
 * ProgressBar and two TextViews under a LinearLayout root. The inflate overloads inflate the
 * layout and pass its root to bind, which can also take a root inflated elsewhere. bind fails at
 * the first view id it cannot find, so a returned binding always has all four views.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogClubFollowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView clubsLV;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private DialogClubFollowersBinding(@NonNull LinearLayout rootView, @NonNull ListView clubsLV,
      @NonNull TextView loadingLabel, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clubsLV = clubsLV;
    this.loadingLabel = loadingLabel;
    this.loadingSpinner = loadingSpinner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, leaving the root without container layout params.
   */
  @NonNull
  public static DialogClubFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent to receive the view through addView.
   */
  @NonNull
  public static DialogClubFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not parent, which bind needs.
    // The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_club_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubFollowersBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Views are checked in field order, and the first null ends the block before the constructor
    // is reached.
    missingId: {
      id = R.id.clubsLV;
      ListView clubsLV = ViewBindings.findChildViewById(rootView, id);
      if (clubsLV == null) {
        break missingId;
      }

      id = R.id.loadingLabel;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost view is a LinearLayout.
      return new DialogClubFollowersBinding((LinearLayout) rootView, clubsLV, loadingLabel,
          loadingSpinner, title);
    }
    // For example, if title is absent after clubsLV, loadingLabel and loadingSpinner were found,
    // id holds R.id.title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
