/*
 * Binds the dialog_joinfcup layout, whose LinearLayout root holds twelve required children: five
 * TextViews, a GridView, two ProgressBars, an AppCompatButton, an EditText, a plain View and a
 * LinearLayout. Control runs from inflate into bind, which resolves the twelve ids in order. bind
 * either returns a fully populated binding or throws for the first child that is absent. bind and
 * the private constructor change no view; they only store references to views that already exist.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogJoinfcupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView club1bonus;

  @NonNull
  public final TextView club2bonus;

  @NonNull
  public final GridView clubsGV;

  @NonNull
  public final ProgressBar clubsLoadingSpinner;

  @NonNull
  public final TextView cupDV;

  @NonNull
  public final TextView cupName;

  @NonNull
  public final AppCompatButton joinCupBtn;

  @NonNull
  public final EditText joinPassword;

  @NonNull
  public final TextView joinPrice;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View lockIcon;

  @NonNull
  public final LinearLayout passwordBox;

  @NonNull
  public static DialogJoinfcupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinfcupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root, not parent, which is what bind
    // needs; parent still supplies layout params. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_joinfcup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogJoinfcupBinding(@NonNull LinearLayout rootView, @NonNull TextView club1bonus,
      @NonNull TextView club2bonus, @NonNull GridView clubsGV,
      @NonNull ProgressBar clubsLoadingSpinner, @NonNull TextView cupDV, @NonNull TextView cupName,
      @NonNull AppCompatButton joinCupBtn, @NonNull EditText joinPassword,
      @NonNull TextView joinPrice, @NonNull ProgressBar loadingSpinner, @NonNull View lockIcon,
      @NonNull LinearLayout passwordBox) {
    this.rootView = rootView;
    this.club1bonus = club1bonus;
    this.club2bonus = club2bonus;
    this.clubsGV = clubsGV;
    this.clubsLoadingSpinner = clubsLoadingSpinner;
    this.cupDV = cupDV;
    this.cupName = cupName;
    this.joinCupBtn = joinCupBtn;
    this.joinPassword = joinPassword;
    this.joinPrice = joinPrice;
    this.loadingSpinner = loadingSpinner;
    this.lockIcon = lockIcon;
    this.passwordBox = passwordBox;
  }

  /**
   * Twelve lookups run in field order, and each one overwrites id before its search, so the value
   * left in id when a break fires is exactly the missing child's. For example, with joinPassword
   * absent, the seven earlier lookups succeed. The message then names joinPassword in the
   * package:type/entry form that getResourceName returns.
   */
  @NonNull
  public static DialogJoinfcupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.club1bonus;
      TextView club1bonus = ViewBindings.findChildViewById(rootView, id);
      if (club1bonus == null) {
        break missingId;
      }

      id = R.id.club2bonus;
      TextView club2bonus = ViewBindings.findChildViewById(rootView, id);
      if (club2bonus == null) {
        break missingId;
      }

      id = R.id.clubsGV;
      GridView clubsGV = ViewBindings.findChildViewById(rootView, id);
      if (clubsGV == null) {
        break missingId;
      }

      id = R.id.clubsLoadingSpinner;
      ProgressBar clubsLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clubsLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.cupDV;
      TextView cupDV = ViewBindings.findChildViewById(rootView, id);
      if (cupDV == null) {
        break missingId;
      }

      id = R.id.cupName;
      TextView cupName = ViewBindings.findChildViewById(rootView, id);
      if (cupName == null) {
        break missingId;
      }

      id = R.id.joinCupBtn;
      AppCompatButton joinCupBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinCupBtn == null) {
        break missingId;
      }

      id = R.id.joinPassword;
      EditText joinPassword = ViewBindings.findChildViewById(rootView, id);
      if (joinPassword == null) {
        break missingId;
      }

      id = R.id.joinPrice;
      TextView joinPrice = ViewBindings.findChildViewById(rootView, id);
      if (joinPrice == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      View lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.passwordBox;
      LinearLayout passwordBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordBox == null) {
        break missingId;
      }

      // The cast is the last check. A root that has all twelve children but is not a LinearLayout
      // throws ClassCastException here instead of the NullPointerException below.
      return new DialogJoinfcupBinding((LinearLayout) rootView, club1bonus, club2bonus, clubsGV,
          clubsLoadingSpinner, cupDV, cupName, joinCupBtn, joinPassword, joinPrice, loadingSpinner,
          lockIcon, passwordBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
