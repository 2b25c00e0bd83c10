/*
 * Binds the views of the dialog_player_profile layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through an inflate overload or
 * passes an already inflated tree to bind. Both paths end in bind, which looks up every required
 * child in a fixed order and hands all of them to the private constructor. If any child is absent,
 * bind throws a NullPointerException that names the first missing id in that order, so a returned
 * binding always holds a non-null reference to each of its views.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

/**
 * Holds references only and sets no text, listeners or visibility, so the views are filled by the
 * code that uses the binding.
 */
public final class DialogPlayerProfileBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the passed root to that type; it is reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clubContainer;

  @NonNull
  public final TextView controlParam;

  /**
   * The seven face fields are plain View references, so without a cast callers get only View
   * methods on them.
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
  public final TextView flexParam;

  @NonNull
  public final TextView passParam;

  @NonNull
  public final TextView playerClub;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerOld;

  @NonNull
  public final TextView playerPost;

  @NonNull
  public final TextView playerPower;

  @NonNull
  public final TextView playerPrice;

  @NonNull
  public final TextView postIcon;

  @NonNull
  public final RelativeLayout priceBox;

  @NonNull
  public final View priceIcon;

  @NonNull
  public final TextView priceTypeLabel;

  @NonNull
  public final LinearLayout sellDetails;

  @NonNull
  public final TextView sellInfo;

  @NonNull
  public final TextView shootParam;

  @NonNull
  public final TextView speedParam;

  @NonNull
  public final TextView strengthParam;

  @NonNull
  public final TextView techniqueParam;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores each reference.
   */
  private DialogPlayerProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clubContainer, @NonNull TextView controlParam, @NonNull View faceC,
      @NonNull View faceEb, @NonNull View faceEye, @NonNull View faceHair, @NonNull View faceHead,
      @NonNull View faceMouth, @NonNull View faceNose, @NonNull TextView flexParam,
      @NonNull TextView passParam, @NonNull TextView playerClub, @NonNull TextView playerName,
      @NonNull TextView playerOld, @NonNull TextView playerPost, @NonNull TextView playerPower,
      @NonNull TextView playerPrice, @NonNull TextView postIcon, @NonNull RelativeLayout priceBox,
      @NonNull View priceIcon, @NonNull TextView priceTypeLabel,
      @NonNull LinearLayout sellDetails, @NonNull TextView sellInfo, @NonNull TextView shootParam,
      @NonNull TextView speedParam, @NonNull TextView strengthParam,
      @NonNull TextView techniqueParam) {
    this.rootView = rootView;
    this.clubContainer = clubContainer;
    this.controlParam = controlParam;
    this.faceC = faceC;
    this.faceEb = faceEb;
    this.faceEye = faceEye;
    this.faceHair = faceHair;
    this.faceHead = faceHead;
    this.faceMouth = faceMouth;
    this.faceNose = faceNose;
    this.flexParam = flexParam;
    this.passParam = passParam;
    this.playerClub = playerClub;
    this.playerName = playerName;
    this.playerOld = playerOld;
    this.playerPost = playerPost;
    this.playerPower = playerPower;
    this.playerPrice = playerPrice;
    this.postIcon = postIcon;
    this.priceBox = priceBox;
    this.priceIcon = priceIcon;
    this.priceTypeLabel = priceTypeLabel;
    this.sellDetails = sellDetails;
    this.sellInfo = sellInfo;
    this.shootParam = shootParam;
    this.speedParam = speedParam;
    this.strengthParam = strengthParam;
    this.techniqueParam = techniqueParam;
  }

  /**
   * Returns the same stored root on every call; every public field is found beneath this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and the result is attached nowhere.
   */
  @NonNull
  public static DialogPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params
    // for the root, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_player_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view still ends up added to parent before
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose ids match this layout, but rootView must really be a
   * RelativeLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogPlayerProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    // The block has no normal exit: either the return at its end runs, or a break sends control to
    // the error path just after it.
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the one that failed;
      // for example, if face_eye is absent, clubContainer through faceEb are found, id is
      // R.id.face_eye, and the message names face_eye.
      id = R.id.clubContainer;
      // The lookup searches below rootView and yields null when nothing has this id; its generic
      // result is checked against the declared type, so a view of another class with this id
      // throws ClassCastException instead of returning null.
      LinearLayout clubContainer = ViewBindings.findChildViewById(rootView, id);
      if (clubContainer == null) {
        break missingId;
      }

      id = R.id.controlParam;
      TextView controlParam = ViewBindings.findChildViewById(rootView, id);
      if (controlParam == null) {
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

      id = R.id.flexParam;
      TextView flexParam = ViewBindings.findChildViewById(rootView, id);
      if (flexParam == null) {
        break missingId;
      }

      id = R.id.passParam;
      TextView passParam = ViewBindings.findChildViewById(rootView, id);
      if (passParam == null) {
        break missingId;
      }

      id = R.id.playerClub;
      TextView playerClub = ViewBindings.findChildViewById(rootView, id);
      if (playerClub == null) {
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

      id = R.id.playerPrice;
      TextView playerPrice = ViewBindings.findChildViewById(rootView, id);
      if (playerPrice == null) {
        break missingId;
      }

      id = R.id.postIcon;
      TextView postIcon = ViewBindings.findChildViewById(rootView, id);
      if (postIcon == null) {
        break missingId;
      }

      id = R.id.priceBox;
      RelativeLayout priceBox = ViewBindings.findChildViewById(rootView, id);
      if (priceBox == null) {
        break missingId;
      }

      id = R.id.priceIcon;
      View priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.priceTypeLabel;
      TextView priceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeLabel == null) {
        break missingId;
      }

      id = R.id.sellDetails;
      LinearLayout sellDetails = ViewBindings.findChildViewById(rootView, id);
      if (sellDetails == null) {
        break missingId;
      }

      id = R.id.sellInfo;
      TextView sellInfo = ViewBindings.findChildViewById(rootView, id);
      if (sellInfo == null) {
        break missingId;
      }

      id = R.id.shootParam;
      TextView shootParam = ViewBindings.findChildViewById(rootView, id);
      if (shootParam == null) {
        break missingId;
      }

      id = R.id.speedParam;
      TextView speedParam = ViewBindings.findChildViewById(rootView, id);
      if (speedParam == null) {
        break missingId;
      }

      id = R.id.strengthParam;
      TextView strengthParam = ViewBindings.findChildViewById(rootView, id);
      if (strengthParam == null) {
        break missingId;
      }

      // Last of the 27 required lookups; reaching the return below means each one found a view.
      id = R.id.techniqueParam;
      TextView techniqueParam = ViewBindings.findChildViewById(rootView, id);
      if (techniqueParam == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type is reported
      // as ClassCastException, not as a missing view.
      return new DialogPlayerProfileBinding((RelativeLayout) rootView, clubContainer,
          controlParam, faceC, faceEb, faceEye, faceHair, faceHead, faceMouth, faceNose,
          flexParam, passParam, playerClub, playerName, playerOld, playerPost, playerPower,
          playerPrice, postIcon, priceBox, priceIcon, priceTypeLabel, sellDetails, sellInfo,
          shootParam, speedParam, strengthParam, techniqueParam);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code guarding against a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
