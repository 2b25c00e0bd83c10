/*
 * Gives typed access to the dialog_leagues_bonuses layout: a LinearLayout root holding one
 * required ListView, leagues. inflate builds the tree and bind checks for that single child.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogLeaguesBonusesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView leagues;

  @NonNull
  public static DialogLeaguesBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaguesBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_leagues_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogLeaguesBonusesBinding(@NonNull LinearLayout rootView, @NonNull ListView leagues) {
    this.rootView = rootView;
    this.leagues = leagues;
  }

  /**
   * With a single child there is no labeled block. A missing leagues view throws at once with its
   * resource name, and a root that is not a LinearLayout then fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static DialogLeaguesBonusesBinding bind(@NonNull View rootView) {
    int id = R.id.leagues;
    ListView leagues = ViewBindings.findChildViewById(rootView, id);
    if (leagues == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogLeaguesBonusesBinding((LinearLayout) rootView, leagues);
  }
}
