/*
 * Binds the league tab layout, a LinearLayout root holding a TabLayout and a MyViewPager, to typed
 * fields. inflate creates the tree without attaching, adds it to the parent only when asked, and
 * then calls bind. bind requires both IDs and throws with the resource name of the first one
 * missing.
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

public final class FragmentLeagueTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout leagueTabs;

  @NonNull
  public final MyViewPager ltPager;

  private FragmentLeagueTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout leagueTabs, @NonNull MyViewPager ltPager) {
    this.rootView = rootView;
    this.leagueTabs = leagueTabs;
    this.ltPager = ltPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_league_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // This ID uses an underscore while the field is camel case. This lookup runs first, so if
      // both views are missing the message names this one.
      id = R.id.league_tabs;
      TabLayout leagueTabs = ViewBindings.findChildViewById(rootView, id);
      if (leagueTabs == null) {
        break missingId;
      }

      id = R.id.ltPager;
      MyViewPager ltPager = ViewBindings.findChildViewById(rootView, id);
      if (ltPager == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is another type, even
      // after both lookups succeed.
      return new FragmentLeagueTabBinding((LinearLayout) rootView, leagueTabs, ltPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
