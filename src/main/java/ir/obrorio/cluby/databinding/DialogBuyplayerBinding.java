/*
 * Binds the dialog_buyplayer layout, whose root is a RelativeLayout, to twenty-seven typed final
 * fields. These are mostly TextViews, plus seven plain View fields fed from the face_* ids, a
 * ProgressBar and an AppCompatButton. inflate creates the tree and passes it to bind. bind looks
 * up each id in turn and calls the private constructor only once all twenty-seven are non-null. A
 * missing view makes bind throw a NullPointerException naming the first absent id, so a caller
 * never receives a partly filled binding.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogBuyplayerBinding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it typed as RelativeLayout, so callers that position or add
   * views relative to it need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clubContainer;

  @NonNull
  public final TextView controlParam;

  /**
   * faceC through faceNose are typed only as View, so callers get no widget-specific methods
   * without a cast. bind fills them from ids written with underscores, face_c through face_nose,
   * while the fields use camelCase.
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
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView passParam;

  @NonNull
  public final TextView playerClub;

  @NonNull
  public final TextView playerEnergy;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerOld;

  @NonNull
  public final TextView playerPost;

  @NonNull
  public final TextView playerPower;

  /**
   * postIcon and priceIcon differ in type: postIcon is bound as a TextView, while priceIcon is a
   * plain View.
   */
  @NonNull
  public final TextView postIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final View priceIcon;

  @NonNull
  public final TextView priceTypeLabel;

  @NonNull
  public final TextView shootParam;

  @NonNull
  public final TextView speedParam;

  @NonNull
  public final TextView strengthParam;

  @NonNull
  public final AppCompatButton submitBuy;

  @NonNull
  public final TextView techniqueParam;

  /**
   * Only bind calls this, after all twenty-seven lookups returned non-null views. The argument
   * order must match the order bind passes them, since many parameters share the TextView type and
   * a swap would still compile.
   */
  private DialogBuyplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clubContainer, @NonNull TextView controlParam, @NonNull View faceC,
      @NonNull View faceEb, @NonNull View faceEye, @NonNull View faceHair, @NonNull View faceHead,
      @NonNull View faceMouth, @NonNull View faceNose, @NonNull TextView flexParam,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView passParam,
      @NonNull TextView playerClub, @NonNull TextView playerEnergy, @NonNull TextView playerName,
      @NonNull TextView playerOld, @NonNull TextView playerPost, @NonNull TextView playerPower,
      @NonNull TextView postIcon, @NonNull TextView price, @NonNull View priceIcon,
      @NonNull TextView priceTypeLabel, @NonNull TextView shootParam, @NonNull TextView speedParam,
      @NonNull TextView strengthParam, @NonNull AppCompatButton submitBuy,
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
    this.loadingSpinner = loadingSpinner;
    this.passParam = passParam;
    this.playerClub = playerClub;
    this.playerEnergy = playerEnergy;
    this.playerName = playerName;
    this.playerOld = playerOld;
    this.playerPost = playerPost;
    this.playerPower = playerPower;
    this.postIcon = postIcon;
    this.price = price;
    this.priceIcon = priceIcon;
    this.priceTypeLabel = priceTypeLabel;
    this.shootParam = shootParam;
    this.speedParam = speedParam;
    this.strengthParam = strengthParam;
    this.submitBuy = submitBuy;
    this.techniqueParam = techniqueParam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so no container supplies LayoutParams for the root; the
    // caller attaches the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still shapes the root's LayoutParams,
    // and attaching is done below, so bind receives the RelativeLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_buyplayer, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException; the
      // @Nullable parent only works together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyplayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is fixed. If only face_eye is missing, the lookups for clubContainer,
      // controlParam, face_c and face_eb succeed, id is left at R.id.face_eye, and the twenty-two
      // later ids are never searched.
      id = R.id.clubContainer;
      // The view found is assigned straight to the declared type. A view of another class carrying
      // this id would fail with ClassCastException at this assignment, not with the missing-view
      // message.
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

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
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

      id = R.id.playerEnergy;
      TextView playerEnergy = ViewBindings.findChildViewById(rootView, id);
      if (playerEnergy == null) {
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

      id = R.id.priceTypeLabel;
      TextView priceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeLabel == null) {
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

      id = R.id.submitBuy;
      AppCompatButton submitBuy = ViewBindings.findChildViewById(rootView, id);
      if (submitBuy == null) {
        break missingId;
      }

      id = R.id.techniqueParam;
      TextView techniqueParam = ViewBindings.findChildViewById(rootView, id);
      if (techniqueParam == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root throws
      // ClassCastException here after all the child lookups have succeeded.
      return new DialogBuyplayerBinding((RelativeLayout) rootView, clubContainer, controlParam,
          faceC, faceEb, faceEye, faceHair, faceHead, faceMouth, faceNose, flexParam,
          loadingSpinner, passParam, playerClub, playerEnergy, playerName, playerOld, playerPost,
          playerPower, postIcon, price, priceIcon, priceTypeLabel, shootParam, speedParam,
          strengthParam, submitBuy, techniqueParam);
    }
    // getResourceName gives the id's package:type/entry name, so a missing face_eye yields a
    // message ending in ":id/face_eye", which points to the exact layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
