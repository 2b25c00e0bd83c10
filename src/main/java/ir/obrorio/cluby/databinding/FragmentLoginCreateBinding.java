/*
 * Binds the fragment_login_create layout so its root LinearLayout and five child views become
 * typed final fields. Both inflate overloads end in bind. bind looks each child up by id and
 * builds the instance through the private constructor when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class FragmentLoginCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chooseNameHelp;

  @NonNull
  public final MEditText clubName;

  @NonNull
  public final AppCompatCheckBox guestNameCheckBox;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatButton submitCreate;

  private FragmentLoginCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chooseNameHelp, @NonNull MEditText clubName,
      @NonNull AppCompatCheckBox guestNameCheckBox, @NonNull ProgressBar loadingSpinner,
      @NonNull AppCompatButton submitCreate) {
    this.rootView = rootView;
    this.chooseNameHelp = chooseNameHelp;
    this.clubName = clubName;
    this.guestNameCheckBox = guestNameCheckBox;
    this.loadingSpinner = loadingSpinner;
    this.submitCreate = submitCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than parent, while parent still supplies layout params. The root is then added by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every step sets id before searching, so breaking out leaves id on the view that failed. For
    // example, if guestNameCheckBox is absent, the later lookups are skipped and id still equals
    // R.id.guestNameCheckBox.
    missingId: {
      id = R.id.chooseNameHelp;
      RelativeLayout chooseNameHelp = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameHelp == null) {
        break missingId;
      }

      id = R.id.clubName;
      MEditText clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.guestNameCheckBox;
      AppCompatCheckBox guestNameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (guestNameCheckBox == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.submitCreate;
      AppCompatButton submitCreate = ViewBindings.findChildViewById(rootView, id);
      if (submitCreate == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout; any other root type throws
      // ClassCastException even when all five children exist.
      return new FragmentLoginCreateBinding((LinearLayout) rootView, chooseNameHelp, clubName,
          guestNameCheckBox, loadingSpinner, submitCreate);
    }
    // Turns the integer id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
