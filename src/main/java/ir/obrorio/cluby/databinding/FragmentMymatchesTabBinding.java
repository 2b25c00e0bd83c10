/*
 * Binds the fragment_mymatches_tab layout, whose single required child is the MyMatchesLV list.
 * The inflate overloads inflate the layout and hand the root to bind. bind finds the list and
 * wraps it with the root, or throws when the list is absent.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentMymatchesTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView MyMatchesLV;

  private FragmentMymatchesTabBinding(@NonNull LinearLayout rootView,
      @NonNull ListView MyMatchesLV) {
    this.rootView = rootView;
    // The field keeps the capitalized name of its layout ID, as every field here does.
    this.MyMatchesLV = MyMatchesLV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMymatchesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMymatchesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create matching layout params while the root stays
    // detached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mymatches_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMymatchesTabBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break can only leave id equal to R.id.MyMatchesLV. The cast below
    // also requires the layout root to be a LinearLayout.
    missingId: {
      id = R.id.MyMatchesLV;
      ListView MyMatchesLV = ViewBindings.findChildViewById(rootView, id);
      if (MyMatchesLV == null) {
        break missingId;
      }

      return new FragmentMymatchesTabBinding((LinearLayout) rootView, MyMatchesLV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
