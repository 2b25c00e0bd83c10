/*
 * Binds the fragment_login_language layout, exposing its root LinearLayout and two buttons,
 * createBtn and loginBtn, as typed fields. The inflate overloads produce the root and pass it to
 * bind. bind either returns an instance holding both buttons or throws a NullPointerException
 * naming the first absent one.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentLoginLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton createBtn;

  @NonNull
  public final AppCompatButton loginBtn;

  private FragmentLoginLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton createBtn, @NonNull AppCompatButton loginBtn) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, so the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run createBtn then loginBtn, so when both are missing the exception names createBtn.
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

      // Casting requires the bound view to be a LinearLayout; otherwise ClassCastException is
      // thrown even after both buttons were found.
      return new FragmentLoginLanguageBinding((LinearLayout) rootView, createBtn, loginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
