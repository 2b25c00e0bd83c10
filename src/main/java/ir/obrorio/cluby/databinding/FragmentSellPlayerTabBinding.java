/*
 * Binds the fragment_sell_player_tab layout to four required child views under a RelativeLayout
 * root. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * forSaleCount, notForSaleCount, sellPlayersList and topBox in that order, then builds the object
 * through the private constructor. When any of them is absent, it throws a NullPointerException
 * that names the first missing ID.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentSellPlayerTabBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout must keep a
   * RelativeLayout at its top level or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forSaleCount;

  @NonNull
  public final TextView notForSaleCount;

  @NonNull
  public final ListView sellPlayersList;

  @NonNull
  public final LinearLayout topBox;

  private FragmentSellPlayerTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forSaleCount, @NonNull TextView notForSaleCount,
      @NonNull ListView sellPlayersList, @NonNull LinearLayout topBox) {
    this.rootView = rootView;
    this.forSaleCount = forSaleCount;
    this.notForSaleCount = notForSaleCount;
    this.sellPlayersList = sellPlayersList;
    this.topBox = topBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellPlayerTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching. The root lacks container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellPlayerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only guides layout params, and attaching is done below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sell_player_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellPlayerTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves the first missing view's ID in it. If
    // notForSaleCount and topBox were both missing, the message would name notForSaleCount, and
    // topBox would not be searched.
    missingId: {
      id = R.id.forSaleCount;
      TextView forSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (forSaleCount == null) {
        break missingId;
      }

      id = R.id.notForSaleCount;
      TextView notForSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (notForSaleCount == null) {
        break missingId;
      }

      id = R.id.sellPlayersList;
      ListView sellPlayersList = ViewBindings.findChildViewById(rootView, id);
      if (sellPlayersList == null) {
        break missingId;
      }

      id = R.id.topBox;
      LinearLayout topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, which keeps every field of the returned
      // binding non-null.
      return new FragmentSellPlayerTabBinding((RelativeLayout) rootView, forSaleCount,
          notForSaleCount, sellPlayersList, topBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
