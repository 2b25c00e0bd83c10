/*
 * Binds the fragment_login_select layout, exposing the root LinearLayout, two AppCompatButtons and
 * the TextView termsBtn as typed fields. Inflating routes through bind, which returns a complete
 * instance or throws a NullPointerException naming the first id it cannot find.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentLoginSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton createBtn;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final TextView termsBtn;

  private FragmentLoginSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton createBtn, @NonNull AppCompatButton loginBtn,
      @NonNull TextView termsBtn) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.loginBtn = loginBtn;
    this.termsBtn = termsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requests no attach so the layout root, not parent, comes back for bind. Attaching afterwards
    // with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run createBtn, loginBtn, termsBtn. If loginBtn and termsBtn are both missing, only
    // loginBtn is reported because the break skips the rest.
    missingId: {
      id = R.id.createBtn;
      AppCompatButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.termsBtn;
      TextView termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentLoginSelectBinding((LinearLayout) rootView, createBtn, loginBtn, termsBtn);
    }
    // Converts the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
