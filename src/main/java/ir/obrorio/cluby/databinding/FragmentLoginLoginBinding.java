/*
 * Binds the fragment_login_login layout: a root LinearLayout holding two MEditText fields, two
 * buttons and a ProgressBar, each kept as a final field. The inflate overloads yield the root and
 * delegate to bind. bind resolves the five ids in alphabetical order of field name and either
 * builds the instance or throws a NullPointerException naming the first id it cannot resolve.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class FragmentLoginLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MEditText emailET;

  @NonNull
  public final AppCompatButton forgotPassBtn;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final MEditText passwordET;

  private FragmentLoginLoginBinding(@NonNull LinearLayout rootView, @NonNull MEditText emailET,
      @NonNull AppCompatButton forgotPassBtn, @NonNull ProgressBar loadingSpinner,
      @NonNull AppCompatButton loginBtn, @NonNull MEditText passwordET) {
    this.rootView = rootView;
    this.emailET = emailET;
    this.forgotPassBtn = forgotPassBtn;
    this.loadingSpinner = loadingSpinner;
    this.loginBtn = loginBtn;
    this.passwordET = passwordET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself, which bind needs.
    // Attaching, when requested, is then done with addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_login_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The break target sits after the block, so reaching the return means every view found below
    // is non-null. For example, with passwordET absent the four earlier lookups succeed and the
    // message names passwordET.
    missingId: {
      id = R.id.emailET;
      MEditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.forgotPassBtn;
      AppCompatButton forgotPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassBtn == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passwordET;
      MEditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      return new FragmentLoginLoginBinding((LinearLayout) rootView, emailET, forgotPassBtn,
          loadingSpinner, loginBtn, passwordET);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
