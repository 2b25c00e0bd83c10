/*
 * Binds the dialog_kill_sessions layout to an object exposing its LinearLayout root, the clubName
 * TextView and the submit button. inflate creates the view tree and passes its root to bind. bind
 * resolves both children by id and throws if either is absent.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogKillSessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public static DialogKillSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKillSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the returned root is always the layout
    // itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kill_sessions, parent, false);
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

  private DialogKillSessionsBinding(@NonNull LinearLayout rootView, @NonNull TextView clubName,
      @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.submit = submit;
  }

  /**
   * clubName is looked up before submit, so when both are missing the exception names clubName.
   * The cast to LinearLayout runs only after both are found.
   */
  @NonNull
  public static DialogKillSessionsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogKillSessionsBinding((LinearLayout) rootView, clubName, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
