/*
 * Binds the fragment_no_clan_tab layout, whose root is a RelativeLayout holding two required
 * LinearLayout children, createClan and searchClans. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds both children in order and returns a binding holding them, or
 * throws naming the first one it could not find.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentNoClanTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout createClan;

  @NonNull
  public final LinearLayout searchClans;

  private FragmentNoClanTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout createClan, @NonNull LinearLayout searchClans) {
    this.rootView = rootView;
    this.createClan = createClan;
    this.searchClans = searchClans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoClanTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoClanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_clan_tab, parent, false);
    // The root is never attached during inflation. It is added here only when requested, so parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoClanTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // createClan is searched before searchClans. If both are missing, id still holds
    // R.id.createClan when the break fires, so the message names createClan. Either view being of
    // a type other than LinearLayout makes the cast throw a ClassCastException.
    missingId: {
      id = R.id.createClan;
      LinearLayout createClan = ViewBindings.findChildViewById(rootView, id);
      if (createClan == null) {
        break missingId;
      }

      id = R.id.searchClans;
      LinearLayout searchClans = ViewBindings.findChildViewById(rootView, id);
      if (searchClans == null) {
        break missingId;
      }

      return new FragmentNoClanTabBinding((RelativeLayout) rootView, createClan, searchClans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
