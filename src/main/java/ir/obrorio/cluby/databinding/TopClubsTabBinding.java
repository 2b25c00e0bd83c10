/*
 * Gives typed access to the top_clubs_tab screen: a loading label, a loading spinner and a
 * ListView inside a RelativeLayout root. inflate builds it from R.layout.top_clubs_tab and passes
 * it to bind. bind resolves the three children in the order loadingLabel, loadingSpinner,
 * topClubsLV and throws on the first one it cannot find.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

/**
 * Each public field is non-null once construction through bind succeeds, since the constructor is
 * private.
 */
public final class TopClubsTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ListView topClubsLV;

  private TopClubsTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadingLabel,
      @NonNull ProgressBar loadingSpinner, @NonNull ListView topClubsLV) {
    this.rootView = rootView;
    this.loadingLabel = loadingLabel;
    this.loadingSpinner = loadingSpinner;
    this.topClubsLV = topClubsLV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopClubsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopClubsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.top_clubs_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopClubsTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // If loadingLabel is found but loadingSpinner is not, id stays at R.id.loadingSpinner, and
    // topClubsLV is never searched.
    missingId: {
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

      id = R.id.topClubsLV;
      ListView topClubsLV = ViewBindings.findChildViewById(rootView, id);
      if (topClubsLV == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TopClubsTabBinding((RelativeLayout) rootView, loadingLabel, loadingSpinner,
          topClubsLV);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
