/*
 * Binds the clan creation dialog layout: an MEditText clanName, a createPrice text view, a
 * loadingSpinner progress bar and a submitCreate button, all under a LinearLayout root. inflate
 * inflates R.layout.dialog_createclan and passes the root to bind. bind resolves the four views in
 * that order and either returns a binding with all fields set or throws an exception naming the
 * first missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class DialogCreateclanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id clanName with the profile dialog, where that id is a TextView. Each bind
   * searches only its own root, so the type declared here must match the view in this layout.
   */
  @NonNull
  public final MEditText clanName;

  @NonNull
  public final TextView createPrice;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatButton submitCreate;

  private DialogCreateclanBinding(@NonNull LinearLayout rootView, @NonNull MEditText clanName,
      @NonNull TextView createPrice, @NonNull ProgressBar loadingSpinner,
      @NonNull AppCompatButton submitCreate) {
    this.rootView = rootView;
    this.clanName = clanName;
    this.createPrice = createPrice;
    this.loadingSpinner = loadingSpinner;
    this.submitCreate = submitCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateclanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added afterwards only if attachToParent is true.
   * Either way, the binding's root is the layout's own LinearLayout.
   */
  @NonNull
  public static DialogCreateclanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_createclan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null lookup. For example, a layout lacking both createPrice and
   * submitCreate reports only createPrice, because createPrice is searched first.
   */
  @NonNull
  public static DialogCreateclanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clanName;
      MEditText clanName = ViewBindings.findChildViewById(rootView, id);
      if (clanName == null) {
        break missingId;
      }

      id = R.id.createPrice;
      TextView createPrice = ViewBindings.findChildViewById(rootView, id);
      if (createPrice == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.submitCreate;
      AppCompatButton submitCreate = ViewBindings.findChildViewById(rootView, id);
      if (submitCreate == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root throws ClassCastException
      // here.
      return new DialogCreateclanBinding((LinearLayout) rootView, clanName, createPrice,
          loadingSpinner, submitCreate);
    }
    // getResourceName gives the full name of the id that failed, so the message names the missing
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
