/*
 * Binds the buy_spinner_item layout, a RelativeLayout root holding two TextViews, to typed fields.
 * Both inflate overloads end in bind, and bind can also take a view that is already inflated. In
 * every case bind confirms that both child views exist before it builds the binding object, so its
 * public fields are never null.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class BuySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView postIcon;

  @NonNull
  public final TextView postName;

  @NonNull
  public static BuySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.buy_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BuySpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView postIcon,
      @NonNull TextView postName) {
    this.rootView = rootView;
    this.postIcon = postIcon;
    this.postName = postName;
  }

  @NonNull
  public static BuySpinnerItemBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its ID.
    int id;
    // id always holds the ID that was looked up last, so a break out of this block leaves it
    // naming the missing view. If both views are missing, postIcon is the one reported because it
    // is checked first.
    missingId: {
      id = R.id.postIcon;
      TextView postIcon = ViewBindings.findChildViewById(rootView, id);
      if (postIcon == null) {
        break missingId;
      }

      id = R.id.postName;
      TextView postName = ViewBindings.findChildViewById(rootView, id);
      if (postName == null) {
        break missingId;
      }

      return new BuySpinnerItemBinding((RelativeLayout) rootView, postIcon, postName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
