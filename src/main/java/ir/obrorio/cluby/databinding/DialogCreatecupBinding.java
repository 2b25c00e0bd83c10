/*
 * Binds the cup creation dialog layout under a LinearLayout root. The layout holds name and
 * password inputs, a join price text and seek bar, two bonus text views, a lock check box with its
 * icon, a loading spinner and a submit button. inflate inflates R.layout.dialog_createcup and
 * passes the root to bind, which resolves the ten views in field order. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find. This class does not link the seek bar to the price text or the check box to the icon; code
 * that uses the binding does that.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class DialogCreatecupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView club1bonus;

  @NonNull
  public final TextView club2bonus;

  @NonNull
  public final MEditText cupName;

  @NonNull
  public final MEditText cupPassword;

  @NonNull
  public final TextView joinPrice;

  @NonNull
  public final SeekBar joinPriceSeekBar;

  /**
   * loadingSpinner and submitCreate use the same ids as the clan dialog. Each binding resolves
   * them only within its own root, so the two dialogs never share views.
   */
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatCheckBox lockCheckBox;

  /**
   * Declared as a plain View, so a view of any class under this id binds without a cast failure;
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View lockIcon;

  @NonNull
  public final AppCompatButton submitCreate;

  /**
   * Private, so bind is the only way to build an instance. Its arguments are views that have
   * already passed the null checks, in field order.
   */
  private DialogCreatecupBinding(@NonNull LinearLayout rootView, @NonNull TextView club1bonus,
      @NonNull TextView club2bonus, @NonNull MEditText cupName, @NonNull MEditText cupPassword,
      @NonNull TextView joinPrice, @NonNull SeekBar joinPriceSeekBar,
      @NonNull ProgressBar loadingSpinner, @NonNull AppCompatCheckBox lockCheckBox,
      @NonNull View lockIcon, @NonNull AppCompatButton submitCreate) {
    this.rootView = rootView;
    this.club1bonus = club1bonus;
    this.club2bonus = club2bonus;
    this.cupName = cupName;
    this.cupPassword = cupPassword;
    this.joinPrice = joinPrice;
    this.joinPriceSeekBar = joinPriceSeekBar;
    this.loadingSpinner = loadingSpinner;
    this.lockCheckBox = lockCheckBox;
    this.lockIcon = lockIcon;
    this.submitCreate = submitCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatecupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. When attachToParent is false, parent may
   * be null and only affects how the root's layout parameters are built.
   */
  @NonNull
  public static DialogCreatecupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_createcup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: if lockIcon is the only missing view, the eight lookups before it succeed and are
   * discarded. id is left as R.id.lockIcon, the message names lockIcon, and submitCreate is never
   * searched.
   */
  @NonNull
  public static DialogCreatecupBinding bind(@NonNull View rootView) {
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

      id = R.id.cupName;
      MEditText cupName = ViewBindings.findChildViewById(rootView, id);
      if (cupName == null) {
        break missingId;
      }

      id = R.id.cupPassword;
      MEditText cupPassword = ViewBindings.findChildViewById(rootView, id);
      if (cupPassword == null) {
        break missingId;
      }

      id = R.id.joinPrice;
      TextView joinPrice = ViewBindings.findChildViewById(rootView, id);
      if (joinPrice == null) {
        break missingId;
      }

      id = R.id.joinPriceSeekBar;
      SeekBar joinPriceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (joinPriceSeekBar == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.lockCheckBox;
      AppCompatCheckBox lockCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lockCheckBox == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      View lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.submitCreate;
      AppCompatButton submitCreate = ViewBindings.findChildViewById(rootView, id);
      if (submitCreate == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root throws ClassCastException
      // here, after all ten lookups have succeeded.
      return new DialogCreatecupBinding((LinearLayout) rootView, club1bonus, club2bonus, cupName,
          cupPassword, joinPrice, joinPriceSeekBar, loadingSpinner, lockCheckBox, lockIcon,
          submitCreate);
    }
    // Converts the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
