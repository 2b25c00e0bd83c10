/*
 * Holds the dialog_joinclan layout's LinearLayout root together with seven required children: two
 * AppCompatButtons, a LinearLayout, a TextView, a ProgressBar, an EditText and a plain View.
 * Inflation goes through inflate, which inflates detached and optionally adds the root to a
 * parent. It then calls bind, the single place where children are resolved by id. Once
 * constructed, every field is final and non-null, so callers can read them without checks.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogJoinclanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsBox;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final EditText messageET;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final View titleIcon;

  @NonNull
  public static DialogJoinclanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinclanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added afterwards, so bind always receives the
    // layout root whether or not attaching is wanted. If attachToParent is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_joinclan, parent, false);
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

  private DialogJoinclanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsBox,
      @NonNull AppCompatButton cancel, @NonNull TextView content,
      @NonNull ProgressBar loadingSpinner, @NonNull EditText messageET,
      @NonNull AppCompatButton submit, @NonNull View titleIcon) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.cancel = cancel;
    this.content = content;
    this.loadingSpinner = loadingSpinner;
    this.messageET = messageET;
    this.submit = submit;
    this.titleIcon = titleIcon;
  }

  /**
   * Lookups run in the fixed order buttonsBox, cancel, content, loadingSpinner, messageET, submit,
   * titleIcon. id always holds the id just tried, so if both cancel and submit are absent the
   * exception names cancel.
   */
  @NonNull
  public static DialogJoinclanBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.buttonsBox;
      LinearLayout buttonsBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBox == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.messageET;
      EditText messageET = ViewBindings.findChildViewById(rootView, id);
      if (messageET == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new DialogJoinclanBinding((LinearLayout) rootView, buttonsBox, cancel, content,
          loadingSpinner, messageET, submit, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
