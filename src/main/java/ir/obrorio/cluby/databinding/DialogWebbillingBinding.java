/*
 * Gives typed access to the four children of the dialog_webbilling layout that have ids: a
 * LinearLayout of buttons, a TextView, a ProgressBar and an AppCompatButton. inflate builds the
 * tree and calls bind, which looks the four up in order. bind either constructs the binding or
 * throws, naming the first absent id. The fields are final and are set once in the private
 * constructor.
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

import ir.obrorio.cluby.R;

public final class DialogWebbillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsBox;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatButton submit;

  private DialogWebbillingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsBox, @NonNull TextView content,
      @NonNull ProgressBar loadingSpinner, @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.content = content;
    this.loadingSpinner = loadingSpinner;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebbillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebbillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_webbilling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebbillingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // For example, if content is absent, buttonsBox is found, id stays R.id.content, and
    // loadingSpinner and submit are never looked up.
    missingId: {
      id = R.id.buttonsBox;
      LinearLayout buttonsBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBox == null) {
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

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DialogWebbillingBinding((LinearLayout) rootView, buttonsBox, content,
          loadingSpinner, submit);
    }
    // Resolves the failing id to its resource name for the message. It throws instead of returning
    // null, so callers never receive a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
