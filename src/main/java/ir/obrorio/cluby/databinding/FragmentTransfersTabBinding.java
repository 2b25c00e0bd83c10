/*
 * Gives typed access to the views of the fragment_transfers_tab layout, whose root is a
 * LinearLayout holding tfPager and transfersTabLayout. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up each required child and passes them to the private
 * constructor, and it may also be called on a root view inflated elsewhere. An instance exists
 * only after every lookup succeeds, so its public fields are set once and are never null.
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

import com.google.android.material.tabs.TabLayout;

import ir.obrorio.cluby.MyViewPager;
import ir.obrorio.cluby.R;

public final class FragmentTransfersTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyViewPager tfPager;

  @NonNull
  public final TabLayout transfersTabLayout;

  private FragmentTransfersTabBinding(@NonNull LinearLayout rootView, @NonNull MyViewPager tfPager,
      @NonNull TabLayout transfersTabLayout) {
    this.rootView = rootView;
    this.tfPager = tfPager;
    this.transfersTabLayout = transfersTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransfersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransfersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_transfers_tab, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a non-null parent, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransfersTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tfPager;
      MyViewPager tfPager = ViewBindings.findChildViewById(rootView, id);
      if (tfPager == null) {
        break missingId;
      }

      id = R.id.transfersTabLayout;
      TabLayout transfersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (transfersTabLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTransfersTabBinding((LinearLayout) rootView, tfPager, transfersTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
