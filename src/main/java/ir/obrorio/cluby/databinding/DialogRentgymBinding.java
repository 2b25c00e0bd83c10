/*
 * Inflates or wraps the dialog_rentgym layout and keeps a typed reference to its gyms container.
 * Both inflate overloads inflate the layout detached, optionally add the root to a parent, then
 * pass it to bind. bind looks up the required child and builds the instance, or throws a
 * NullPointerException naming the missing resource.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogRentgymBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gyms;

  @NonNull
  public static DialogRentgymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentgymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater set the root's layout params for
    // that parent without adding it. The add is done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rentgym, parent, false);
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

  private DialogRentgymBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gyms) {
    this.rootView = rootView;
    this.gyms = gyms;
  }

  @NonNull
  public static DialogRentgymBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break out of this block skips the return and lands on the throw, with id still naming the
    // lookup that failed.
    missingId: {
      id = R.id.gyms;
      LinearLayout gyms = ViewBindings.findChildViewById(rootView, id);
      if (gyms == null) {
        break missingId;
      }

      return new DialogRentgymBinding((LinearLayout) rootView, gyms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
