/*
 * Turns an inflated sell_players_item hierarchy into a binding object with one typed field per
 * looked-up child, ten in all. inflate creates the views under an optional parent and delegates to
 * bind. bind checks each id in alphabetical order beneath the root and throws on the first absent
 * one, so only a complete set reaches the private constructor. The fields are final references to
 * live views, so listeners and text set through them act on that item's views.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class SellPlayersItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerOld;

  @NonNull
  public final TextView playerPower;

  @NonNull
  public final TextView postIcon;

  @NonNull
  public final RelativeLayout powerContainer;

  @NonNull
  public final AppCompatButton propsBtn;

  @NonNull
  public final AppCompatImageButton removeBtn;

  @NonNull
  public final AppCompatImageButton sellBtn;

  /**
   * Parameter order must match the call in bind. cancelBtn and propsBtn are both AppCompatButton,
   * removeBtn and sellBtn are both AppCompatImageButton, and four TextViews sit side by side, so a
   * swap compiles silently.
   */
  private SellPlayersItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView playerName, @NonNull TextView playerOld, @NonNull TextView playerPower,
      @NonNull TextView postIcon, @NonNull RelativeLayout powerContainer,
      @NonNull AppCompatButton propsBtn, @NonNull AppCompatImageButton removeBtn,
      @NonNull AppCompatImageButton sellBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.loadingSpinner = loadingSpinner;
    this.playerName = playerName;
    this.playerOld = playerOld;
    this.playerPower = playerPower;
    this.postIcon = postIcon;
    this.powerContainer = powerContainer;
    this.propsBtn = propsBtn;
    this.removeBtn = removeBtn;
    this.sellBtn = sellBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellPlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellPlayersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root instead of the parent. The parent
    // still shapes the root's layout parameters, and addView below performs the attach when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.sell_players_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellPlayersItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // The assignment casts the generic lookup result, so a cancelBtn id on a view that isn't an
      // AppCompatButton throws ClassCastException here rather than the missing-view error.
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.playerOld;
      TextView playerOld = ViewBindings.findChildViewById(rootView, id);
      if (playerOld == null) {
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

      id = R.id.propsBtn;
      AppCompatButton propsBtn = ViewBindings.findChildViewById(rootView, id);
      if (propsBtn == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      AppCompatImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.sellBtn;
      AppCompatImageButton sellBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellBtn == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast fails after all ten lookups have
      // succeeded.
      return new SellPlayersItemBinding((RelativeLayout) rootView, cancelBtn, loadingSpinner,
          playerName, playerOld, playerPower, postIcon, powerContainer, propsBtn, removeBtn,
          sellBtn);
    }
    // For example, if removeBtn and sellBtn are both absent, the break comes at removeBtn, so only
    // its full package:type/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
