/*
 * Binds the fragment_manage_tab layout, exposing its root LinearLayout, a MyViewPager named
 * ltPager and a TabLayout named manageTabs. The inflate overloads pass the root to bind. bind
 * returns an instance only when both children are found and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class FragmentManageTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyViewPager ltPager;

  @NonNull
  public final TabLayout manageTabs;

  private FragmentManageTabBinding(@NonNull LinearLayout rootView, @NonNull MyViewPager ltPager,
      @NonNull TabLayout manageTabs) {
    this.rootView = rootView;
    this.ltPager = ltPager;
    this.manageTabs = manageTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent. Attaching is
    // then done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ltPager;
      MyViewPager ltPager = ViewBindings.findChildViewById(rootView, id);
      if (ltPager == null) {
        break missingId;
      }

      // The id is manage_tabs in resources while the field is manageTabs. The ltPager lookup runs
      // first, so it is the one reported when both are absent.
      id = R.id.manage_tabs;
      TabLayout manageTabs = ViewBindings.findChildViewById(rootView, id);
      if (manageTabs == null) {
        break missingId;
      }

      return new FragmentManageTabBinding((LinearLayout) rootView, ltPager, manageTabs);
    }
    // id is left on the failed lookup and is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
