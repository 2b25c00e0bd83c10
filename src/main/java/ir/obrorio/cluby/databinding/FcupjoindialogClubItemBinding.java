/*
 * Wraps the fcupjoindialog_club_item layout, whose root is a single TextView with no child
 * lookups, so bind only checks the root and casts it.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.obrorio.cluby.R;

public final class FcupjoindialogClubItemBinding implements ViewBinding {
  /**
   * This is the only view the binding holds, and getRoot returns it typed as a TextView.
   */
  @NonNull
  private final TextView rootView;

  private FcupjoindialogClubItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcupjoindialogClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcupjoindialogClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcupjoindialog_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcupjoindialogClubItemBinding bind(@NonNull View rootView) {
    // A caller that passes null despite @NonNull gets an exception here that names the parameter,
    // rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    return new FcupjoindialogClubItemBinding((TextView) rootView);
  }
}
