/*
 * Gives typed access to the tab_bet_main screen: a header row, a loading spinner and a
 * RecyclerView inside a RelativeLayout root. inflate builds the tree from R.layout.tab_bet_main
 * and passes it to bind. bind resolves the three children in the order header, loadingSpinner,
 * rv_bet and throws on the first one it cannot find.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class TabBetMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView rvBet;

  private TabBetMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout header,
      @NonNull ProgressBar loadingSpinner, @NonNull RecyclerView rvBet) {
    this.rootView = rootView;
    this.header = header;
    this.loadingSpinner = loadingSpinner;
    this.rvBet = rvBet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when a parent is given and is only added by hand below,
    // so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.tab_bet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBetMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // If header and loadingSpinner resolve but rv_bet does not, id still holds R.id.rv_bet at the
    // break, and the exception names rv_bet.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.rv_bet;
      RecyclerView rvBet = ViewBindings.findChildViewById(rootView, id);
      if (rvBet == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast fails with ClassCastException.
      return new TabBetMainBinding((RelativeLayout) rootView, header, loadingSpinner, rvBet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
