/*
 * Wraps the root LinearLayout of the dialog_train_help layout, which has no child views bound by
 * id, so bind only checks and casts the root. inflate builds the tree and passes it to bind, and
 * getRoot hands the same view back.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.obrorio.cluby.R;

public final class DialogTrainHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogTrainHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_train_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainHelpBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since there is no child lookup that would fail first. A root
    // that is not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogTrainHelpBinding((LinearLayout) rootView);
  }
}
