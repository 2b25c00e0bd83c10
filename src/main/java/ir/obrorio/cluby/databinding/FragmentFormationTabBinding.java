/*
 * Wraps the inflated formation-tab layout, whose root is a ScrollView, and exposes its seventeen
 * named child views as typed, non-null fields so callers avoid repeated id lookups. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated view straight to bind. bind resolves every child by id in a fixed order and
 * builds the object only when all are present. Otherwise it throws, naming the first absent id.
 * Every field is final, so nothing changes after construction.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentFormationTabBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView. getRoot is the only way to reach it, and the cast in
   * bind is what guarantees the type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton buyEnergyDrinkBtn;

  @NonNull
  public final AppCompatImageButton changePlayerBtn;

  @NonNull
  public final TextView energyPercent;

  @NonNull
  public final RelativeLayout fieldContainer;

  @NonNull
  public final AppCompatImageButton helpBtn;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPost;

  @NonNull
  public final TextView playerPower;

  @NonNull
  public final TextView postIcon;

  @NonNull
  public final RelativeLayout powerContainer;

  @NonNull
  public final AppCompatImageButton resetBtn;

  @NonNull
  public final RelativeLayout sfield;

  @NonNull
  public final Spinner strategySpinner;

  @NonNull
  public final AppCompatButton submitFormationBtn;

  @NonNull
  public final TextView tacticLabel;

  @NonNull
  public final SeekBar tacticSeekBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFormationTabBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton buyEnergyDrinkBtn,
      @NonNull AppCompatImageButton changePlayerBtn, @NonNull TextView energyPercent,
      @NonNull RelativeLayout fieldContainer, @NonNull AppCompatImageButton helpBtn,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView playerName,
      @NonNull TextView playerPost, @NonNull TextView playerPower, @NonNull TextView postIcon,
      @NonNull RelativeLayout powerContainer, @NonNull AppCompatImageButton resetBtn,
      @NonNull RelativeLayout sfield, @NonNull Spinner strategySpinner,
      @NonNull AppCompatButton submitFormationBtn, @NonNull TextView tacticLabel,
      @NonNull SeekBar tacticSeekBar) {
    this.rootView = rootView;
    this.buyEnergyDrinkBtn = buyEnergyDrinkBtn;
    this.changePlayerBtn = changePlayerBtn;
    this.energyPercent = energyPercent;
    this.fieldContainer = fieldContainer;
    this.helpBtn = helpBtn;
    this.loadingSpinner = loadingSpinner;
    this.playerName = playerName;
    this.playerPost = playerPost;
    this.playerPower = playerPower;
    this.postIcon = postIcon;
    this.powerContainer = powerContainer;
    this.resetBtn = resetBtn;
    this.sfield = sfield;
    this.strategySpinner = strategySpinner;
    this.submitFormationBtn = submitFormationBtn;
    this.tacticLabel = tacticLabel;
    this.tacticSeekBar = tacticSeekBar;
  }

  /**
   * Returns the ScrollView that bind was called with, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout is inflated without a parent ViewGroup, so its root gets
   * no layout params from one, and nothing is attached.
   */
  @NonNull
  public static FragmentFormationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static FragmentFormationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent, while parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_formation_tab, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout root that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the layout root itself, because lookups search beneath rootView. The final cast throws
   * ClassCastException if rootView is not a ScrollView.
   */
  @NonNull
  public static FragmentFormationTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.buyEnergyDrinkBtn;
      // Each step sets id before its lookup, so a break always leaves id naming the view just
      // tried, and the order of these checks decides which id is reported when several are absent.
      AppCompatImageButton buyEnergyDrinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyEnergyDrinkBtn == null) {
        break missingId;
      }

      id = R.id.changePlayerBtn;
      AppCompatImageButton changePlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePlayerBtn == null) {
        break missingId;
      }

      id = R.id.energyPercent;
      TextView energyPercent = ViewBindings.findChildViewById(rootView, id);
      if (energyPercent == null) {
        break missingId;
      }

      id = R.id.fieldContainer;
      RelativeLayout fieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldContainer == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      AppCompatImageButton helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerPost;
      TextView playerPost = ViewBindings.findChildViewById(rootView, id);
      if (playerPost == null) {
        break missingId;
      }

      id = R.id.playerPower;
      TextView playerPower = ViewBindings.findChildViewById(rootView, id);
      if (playerPower == null) {
        break missingId;
      }

      id = R.id.postIcon;
      TextView postIcon = ViewBindings.findChildViewById(rootView, id);
      if (postIcon == null) {
        break missingId;
      }

      id = R.id.powerContainer;
      RelativeLayout powerContainer = ViewBindings.findChildViewById(rootView, id);
      if (powerContainer == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      AppCompatImageButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.sfield;
      RelativeLayout sfield = ViewBindings.findChildViewById(rootView, id);
      if (sfield == null) {
        break missingId;
      }

      id = R.id.strategySpinner;
      Spinner strategySpinner = ViewBindings.findChildViewById(rootView, id);
      if (strategySpinner == null) {
        break missingId;
      }

      id = R.id.submitFormationBtn;
      AppCompatButton submitFormationBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitFormationBtn == null) {
        break missingId;
      }

      id = R.id.tacticLabel;
      TextView tacticLabel = ViewBindings.findChildViewById(rootView, id);
      if (tacticLabel == null) {
        break missingId;
      }

      id = R.id.tacticSeekBar;
      SeekBar tacticSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tacticSeekBar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentFormationTabBinding((ScrollView) rootView, buyEnergyDrinkBtn,
          changePlayerBtn, energyPercent, fieldContainer, helpBtn, loadingSpinner, playerName,
          playerPost, playerPower, postIcon, powerContainer, resetBtn, sfield, strategySpinner,
          submitFormationBtn, tacticLabel, tacticSeekBar);
    }
    // For example, if only tacticSeekBar is absent, the first sixteen lookups pass and id holds
    // R.id.tacticSeekBar. getResourceName then turns it into the full package:id/tacticSeekBar
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required id. The exception is unchecked and not caught here,
    // so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
