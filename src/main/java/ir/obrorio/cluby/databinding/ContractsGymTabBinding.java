/*
 * Inflates contracts_gym_tab and binds the ListView gyms inside a RelativeLayout root. Both
 * inflate overloads call bind, which throws a NullPointerException naming the gyms id if that list
 * is absent, so the gyms field is never null.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ContractsGymTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView gyms;

  private ContractsGymTabBinding(@NonNull RelativeLayout rootView, @NonNull ListView gyms) {
    this.rootView = rootView;
    this.gyms = gyms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractsGymTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractsGymTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contracts_gym_tab, parent, false);
    // parent must be non-null when attachToParent is true. After addView the parent holds the
    // root, while getRoot still returns the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractsGymTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gyms;
      ListView gyms = ViewBindings.findChildViewById(rootView, id);
      if (gyms == null) {
        break missingId;
      }

      return new ContractsGymTabBinding((RelativeLayout) rootView, gyms);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
