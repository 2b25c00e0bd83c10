/*
 * Binds the dialog_sellplayer layout, which has a RelativeLayout root and twenty-four required
 * children. These are two radio buttons, a radio group, a seek bar, ten text views, a loading
 * spinner, a submit button and eight plain views. Both inflate overloads finish in bind, which
 * finds the children one by one in a fixed order and calls the constructor only once every lookup
 * succeeds. A missing child stops binding at that point with a NullPointerException naming its
 * resource, so a binding either has all fields set or is never created.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogSellplayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout only after all children are
   * found, so a wrong root type shows up as a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton coinsPriceRadio;

  /**
   * faceC through faceNose, and priceIcon, are typed as plain View, so the layout may use any view
   * class for them without bind failing on a cast.
   */
  @NonNull
  public final View faceC;

  @NonNull
  public final View faceEb;

  @NonNull
  public final View faceEye;

  @NonNull
  public final View faceHair;

  @NonNull
  public final View faceHead;

  @NonNull
  public final View faceMouth;

  @NonNull
  public final View faceNose;

  @NonNull
  public final RadioButton gemsPriceRadio;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView maxPrice;

  @NonNull
  public final TextView minPowerToGemPrice;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerOld;

  @NonNull
  public final TextView playerPost;

  @NonNull
  public final TextView playerPower;

  @NonNull
  public final TextView postIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final View priceIcon;

  @NonNull
  public final RadioGroup priceRadioGroup;

  @NonNull
  public final SeekBar priceSeekBar;

  @NonNull
  public final TextView priceTypeLabel;

  @NonNull
  public final AppCompatButton submitSell;

  @NonNull
  public static DialogSellplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container. Use the
    // three-argument form to size it for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. The manual
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sellplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so instances come only from bind, which ensures each argument was
   * found in the layout.
   */
  private DialogSellplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton coinsPriceRadio, @NonNull View faceC, @NonNull View faceEb,
      @NonNull View faceEye, @NonNull View faceHair, @NonNull View faceHead,
      @NonNull View faceMouth, @NonNull View faceNose, @NonNull RadioButton gemsPriceRadio,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView maxPrice,
      @NonNull TextView minPowerToGemPrice, @NonNull TextView minPrice,
      @NonNull TextView playerName, @NonNull TextView playerOld, @NonNull TextView playerPost,
      @NonNull TextView playerPower, @NonNull TextView postIcon, @NonNull TextView price,
      @NonNull View priceIcon, @NonNull RadioGroup priceRadioGroup, @NonNull SeekBar priceSeekBar,
      @NonNull TextView priceTypeLabel, @NonNull AppCompatButton submitSell) {
    this.rootView = rootView;
    this.coinsPriceRadio = coinsPriceRadio;
    this.faceC = faceC;
    this.faceEb = faceEb;
    this.faceEye = faceEye;
    this.faceHair = faceHair;
    this.faceHead = faceHead;
    this.faceMouth = faceMouth;
    this.faceNose = faceNose;
    this.gemsPriceRadio = gemsPriceRadio;
    this.loadingSpinner = loadingSpinner;
    this.maxPrice = maxPrice;
    this.minPowerToGemPrice = minPowerToGemPrice;
    this.minPrice = minPrice;
    this.playerName = playerName;
    this.playerOld = playerOld;
    this.playerPost = playerPost;
    this.playerPower = playerPower;
    this.postIcon = postIcon;
    this.price = price;
    this.priceIcon = priceIcon;
    this.priceRadioGroup = priceRadioGroup;
    this.priceSeekBar = priceSeekBar;
    this.priceTypeLabel = priceTypeLabel;
    this.submitSell = submitSell;
  }

  @NonNull
  public static DialogSellplayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow the constructor's parameter order. For example, if face_head is absent,
    // coinsPriceRadio and the four face views before it are found, and break leaves id as
    // R.id.face_head. The error below then names that resource even if later views are also
    // missing.
    missingId: {
      id = R.id.coinsPriceRadio;
      // findChildViewById is generic, so each typed assignment like this one casts the found view.
      // A child of the wrong class throws ClassCastException here instead of breaking out.
      RadioButton coinsPriceRadio = ViewBindings.findChildViewById(rootView, id);
      if (coinsPriceRadio == null) {
        break missingId;
      }

      id = R.id.face_c;
      View faceC = ViewBindings.findChildViewById(rootView, id);
      if (faceC == null) {
        break missingId;
      }

      id = R.id.face_eb;
      View faceEb = ViewBindings.findChildViewById(rootView, id);
      if (faceEb == null) {
        break missingId;
      }

      id = R.id.face_eye;
      View faceEye = ViewBindings.findChildViewById(rootView, id);
      if (faceEye == null) {
        break missingId;
      }

      id = R.id.face_hair;
      View faceHair = ViewBindings.findChildViewById(rootView, id);
      if (faceHair == null) {
        break missingId;
      }

      id = R.id.face_head;
      View faceHead = ViewBindings.findChildViewById(rootView, id);
      if (faceHead == null) {
        break missingId;
      }

      id = R.id.face_mouth;
      View faceMouth = ViewBindings.findChildViewById(rootView, id);
      if (faceMouth == null) {
        break missingId;
      }

      id = R.id.face_nose;
      View faceNose = ViewBindings.findChildViewById(rootView, id);
      if (faceNose == null) {
        break missingId;
      }

      id = R.id.gemsPriceRadio;
      RadioButton gemsPriceRadio = ViewBindings.findChildViewById(rootView, id);
      if (gemsPriceRadio == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.maxPrice;
      TextView maxPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.minPowerToGemPrice;
      TextView minPowerToGemPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPowerToGemPrice == null) {
        break missingId;
      }

      id = R.id.minPrice;
      TextView minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceIcon;
      View priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.priceRadioGroup;
      RadioGroup priceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceRadioGroup == null) {
        break missingId;
      }

      id = R.id.priceSeekBar;
      SeekBar priceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (priceSeekBar == null) {
        break missingId;
      }

      id = R.id.priceTypeLabel;
      TextView priceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeLabel == null) {
        break missingId;
      }

      id = R.id.submitSell;
      AppCompatButton submitSell = ViewBindings.findChildViewById(rootView, id);
      if (submitSell == null) {
        break missingId;
      }

      // This line is reached only after all twenty-four lookups succeed, so every public field is
      // non-null. The argument order must match the constructor's parameter list, since many
      // neighbouring parameters share a type and a swap would still compile.
      return new DialogSellplayerBinding((RelativeLayout) rootView, coinsPriceRadio, faceC, faceEb,
          faceEye, faceHair, faceHead, faceMouth, faceNose, gemsPriceRadio, loadingSpinner,
          maxPrice, minPowerToGemPrice, minPrice, playerName, playerOld, playerPost, playerPower,
          postIcon, price, priceIcon, priceRadioGroup, priceSeekBar, priceTypeLabel, submitSell);
    }
    // getResourceName gives the id's package:type/entry name, so the message points at the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
