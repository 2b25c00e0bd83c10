/*
 * Holds typed references to every view with an id that the dialog_train layout needs, so callers
 * reach them as fields instead of searching by id. The two inflate overloads build the view tree
 * from R.layout.dialog_train and hand its root to bind. bind finds each required child, stops at
 * the first one that is absent, and calls the private constructor only when none is missing. An
 * instance therefore exists only when all twenty-nine children were found under a RelativeLayout
 * root, and its fields are final and never change after construction.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogTrainBinding implements ViewBinding {
  /**
   * Root of the tree, kept private so callers reach it only through getRoot, which returns it
   * already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clanGymBox;

  @NonNull
  public final AppCompatButton doTrain;

  /**
   * The seven face_* children are typed only as View, so anything beyond View methods needs a cast
   * at the call site.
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
  public final TextView gymDesc;

  @NonNull
  public final TextView gymParamsPlus;

  /**
   * The five level spinners, like the five param spinners below, are separate fields bound to
   * their own ids. Nothing groups them, so code that walks them as a series must name each one.
   */
  @NonNull
  public final Spinner level1Spinner;

  @NonNull
  public final Spinner level2Spinner;

  @NonNull
  public final Spinner level3Spinner;

  @NonNull
  public final Spinner level4Spinner;

  @NonNull
  public final Spinner level5Spinner;

  /**
   * Despite the name, this is a ProgressBar rather than a Spinner, matching the type bind expects
   * for R.id.loadingSpinner.
   */
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final Spinner param1Spinner;

  @NonNull
  public final Spinner param2Spinner;

  @NonNull
  public final Spinner param3Spinner;

  @NonNull
  public final Spinner param4Spinner;

  @NonNull
  public final Spinner param5Spinner;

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
  public final TextView priceTypeLabel;

  @NonNull
  public final TextView trainPrice;

  private DialogTrainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clanGymBox,
      @NonNull AppCompatButton doTrain, @NonNull View faceC, @NonNull View faceEb,
      @NonNull View faceEye, @NonNull View faceHair, @NonNull View faceHead,
      @NonNull View faceMouth, @NonNull View faceNose, @NonNull TextView gymDesc,
      @NonNull TextView gymParamsPlus, @NonNull Spinner level1Spinner,
      @NonNull Spinner level2Spinner, @NonNull Spinner level3Spinner,
      @NonNull Spinner level4Spinner, @NonNull Spinner level5Spinner,
      @NonNull ProgressBar loadingSpinner, @NonNull Spinner param1Spinner,
      @NonNull Spinner param2Spinner, @NonNull Spinner param3Spinner,
      @NonNull Spinner param4Spinner, @NonNull Spinner param5Spinner,
      @NonNull TextView playerName, @NonNull TextView playerOld, @NonNull TextView playerPost,
      @NonNull TextView playerPower, @NonNull TextView postIcon, @NonNull TextView priceTypeLabel,
      @NonNull TextView trainPrice) {
    this.rootView = rootView;
    this.clanGymBox = clanGymBox;
    this.doTrain = doTrain;
    this.faceC = faceC;
    this.faceEb = faceEb;
    this.faceEye = faceEye;
    this.faceHair = faceHair;
    this.faceHead = faceHead;
    this.faceMouth = faceMouth;
    this.faceNose = faceNose;
    this.gymDesc = gymDesc;
    this.gymParamsPlus = gymParamsPlus;
    this.level1Spinner = level1Spinner;
    this.level2Spinner = level2Spinner;
    this.level3Spinner = level3Spinner;
    this.level4Spinner = level4Spinner;
    this.level5Spinner = level5Spinner;
    this.loadingSpinner = loadingSpinner;
    this.param1Spinner = param1Spinner;
    this.param2Spinner = param2Spinner;
    this.param3Spinner = param3Spinner;
    this.param4Spinner = param4Spinner;
    this.param5Spinner = param5Spinner;
    this.playerName = playerName;
    this.playerOld = playerOld;
    this.playerPost = playerPost;
    this.playerPower = playerPower;
    this.postIcon = postIcon;
    this.priceTypeLabel = priceTypeLabel;
    this.trainPrice = trainPrice;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static DialogTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root instead of the parent,
    // while a given parent still supplies the layout params. The root is attached by hand
    // afterwards, so bind always receives the dialog's root.
    View root = inflater.inflate(R.layout.dialog_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView in a fixed order and builds the binding only when
   * none is absent. rootView must be a RelativeLayout, since it is cast to one in the constructor
   * call.
   */
  @NonNull
  public static DialogTrainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // The return at the end of this block is the only exit other than a break, so the code after
    // the block runs only when a view was missing.
    missingId: {
      id = R.id.clanGymBox;
      // findChildViewById searches the descendants of rootView for the id and gives null when none
      // matches, which is what each check below tests.
      RelativeLayout clanGymBox = ViewBindings.findChildViewById(rootView, id);
      if (clanGymBox == null) {
        break missingId;
      }

      id = R.id.doTrain;
      AppCompatButton doTrain = ViewBindings.findChildViewById(rootView, id);
      if (doTrain == null) {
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

      // For example, if face_eye is absent, the checks for clanGymBox through face_eb pass, id is
      // left as R.id.face_eye, and the break skips the remaining twenty-four lookups.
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

      id = R.id.gymDesc;
      TextView gymDesc = ViewBindings.findChildViewById(rootView, id);
      if (gymDesc == null) {
        break missingId;
      }

      id = R.id.gymParamsPlus;
      TextView gymParamsPlus = ViewBindings.findChildViewById(rootView, id);
      if (gymParamsPlus == null) {
        break missingId;
      }

      id = R.id.level1Spinner;
      Spinner level1Spinner = ViewBindings.findChildViewById(rootView, id);
      if (level1Spinner == null) {
        break missingId;
      }

      id = R.id.level2Spinner;
      Spinner level2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (level2Spinner == null) {
        break missingId;
      }

      id = R.id.level3Spinner;
      Spinner level3Spinner = ViewBindings.findChildViewById(rootView, id);
      if (level3Spinner == null) {
        break missingId;
      }

      id = R.id.level4Spinner;
      Spinner level4Spinner = ViewBindings.findChildViewById(rootView, id);
      if (level4Spinner == null) {
        break missingId;
      }

      id = R.id.level5Spinner;
      Spinner level5Spinner = ViewBindings.findChildViewById(rootView, id);
      if (level5Spinner == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.param1Spinner;
      Spinner param1Spinner = ViewBindings.findChildViewById(rootView, id);
      if (param1Spinner == null) {
        break missingId;
      }

      id = R.id.param2Spinner;
      Spinner param2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (param2Spinner == null) {
        break missingId;
      }

      id = R.id.param3Spinner;
      Spinner param3Spinner = ViewBindings.findChildViewById(rootView, id);
      if (param3Spinner == null) {
        break missingId;
      }

      id = R.id.param4Spinner;
      Spinner param4Spinner = ViewBindings.findChildViewById(rootView, id);
      if (param4Spinner == null) {
        break missingId;
      }

      id = R.id.param5Spinner;
      Spinner param5Spinner = ViewBindings.findChildViewById(rootView, id);
      if (param5Spinner == null) {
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

      id = R.id.priceTypeLabel;
      TextView priceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeLabel == null) {
        break missingId;
      }

      id = R.id.trainPrice;
      TextView trainPrice = ViewBindings.findChildViewById(rootView, id);
      if (trainPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogTrainBinding((RelativeLayout) rootView, clanGymBox, doTrain, faceC, faceEb,
          faceEye, faceHair, faceHead, faceMouth, faceNose, gymDesc, gymParamsPlus, level1Spinner,
          level2Spinner, level3Spinner, level4Spinner, level5Spinner, loadingSpinner, param1Spinner,
          param2Spinner, param3Spinner, param4Spinner, param5Spinner, playerName, playerOld,
          playerPost, playerPower, postIcon, priceTypeLabel, trainPrice);
    }
    // getResourceName turns the id left by the failed check into its full resource name, so the
    // message names the missing view, such as one ending in id/face_eye for the case above. Only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract of bind and of
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
