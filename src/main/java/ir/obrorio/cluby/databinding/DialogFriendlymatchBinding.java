/*
 * Binds the dialog_friendlymatch layout and its eight required child views to final fields; these
 * include a SeekBar, two buttons and two text views. inflate builds the tree from the layout,
 * attaches it if asked, and hands the root to bind; bind can also take a root inflated elsewhere.
 * Each view is looked up by id in order, and the first one missing aborts with a
 * NullPointerException naming it. Instances therefore only exist with all fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogFriendlymatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain SeekBar reference; no listener or range is set here, so callers configure it after
   * binding.
   */
  @NonNull
  public final SeekBar bonusSeekBar;

  @NonNull
  public final LinearLayout buttonsBox;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView matchBonus;

  @NonNull
  public final TextView matchPrice;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Typed as View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View titleIcon;

  private DialogFriendlymatchBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar bonusSeekBar, @NonNull LinearLayout buttonsBox,
      @NonNull AppCompatButton cancel, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView matchBonus, @NonNull TextView matchPrice, @NonNull AppCompatButton submit,
      @NonNull View titleIcon) {
    this.rootView = rootView;
    this.bonusSeekBar = bonusSeekBar;
    this.buttonsBox = buttonsBox;
    this.cancel = cancel;
    this.loadingSpinner = loadingSpinner;
    this.matchBonus = matchBonus;
    this.matchPrice = matchPrice;
    this.submit = submit;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendlymatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendlymatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_friendlymatch, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendlymatchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order only decides which id is reported: with cancel and titleIcon both absent, id ends as
    // R.id.cancel.
    missingId: {
      id = R.id.bonusSeekBar;
      SeekBar bonusSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bonusSeekBar == null) {
        break missingId;
      }

      id = R.id.buttonsBox;
      LinearLayout buttonsBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBox == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.matchBonus;
      TextView matchBonus = ViewBindings.findChildViewById(rootView, id);
      if (matchBonus == null) {
        break missingId;
      }

      id = R.id.matchPrice;
      TextView matchPrice = ViewBindings.findChildViewById(rootView, id);
      if (matchPrice == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the cast needs the root to be a LinearLayout,
      // or it throws ClassCastException.
      return new DialogFriendlymatchBinding((LinearLayout) rootView, bonusSeekBar, buttonsBox,
          cancel, loadingSpinner, matchBonus, matchPrice, submit, titleIcon);
    }
    // Message example: "Missing required view with ID: ir.obrorio.cluby:id/bonusSeekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
