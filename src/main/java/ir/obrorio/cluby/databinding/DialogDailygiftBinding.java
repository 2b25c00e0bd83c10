/*
 * Binds the views of the dialog_dailygift layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also take a tree inflated elsewhere: it finds each of the eleven required child
 * views by id and only then calls the private constructor. A missing view makes bind throw a
 * NullPointerException naming its id, so a binding object only exists when all fields are set. The
 * instance has no other state and does not change after construction.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogDailygiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, whose return type is
   * narrowed to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton gift1btn;

  @NonNull
  public final AppCompatButton gift2btn;

  @NonNull
  public final AppCompatButton gift3btn;

  @NonNull
  public final TextView giftAmount;

  @NonNull
  public final LinearLayout giftContainer;

  /**
   * Held as a plain View, so only View-level calls are available on it without a cast.
   */
  @NonNull
  public final View giftType;

  @NonNull
  public final ProgressBar loadingSpinner1;

  @NonNull
  public final ProgressBar loadingSpinner2;

  @NonNull
  public final ProgressBar loadingSpinner3;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogDailygiftBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton gift1btn,
      @NonNull AppCompatButton gift2btn, @NonNull AppCompatButton gift3btn,
      @NonNull TextView giftAmount, @NonNull LinearLayout giftContainer, @NonNull View giftType,
      @NonNull ProgressBar loadingSpinner1, @NonNull ProgressBar loadingSpinner2,
      @NonNull ProgressBar loadingSpinner3, @NonNull LinearLayout selectContainer,
      @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.gift1btn = gift1btn;
    this.gift2btn = gift2btn;
    this.gift3btn = gift3btn;
    this.giftAmount = giftAmount;
    this.giftContainer = giftContainer;
    this.giftType = giftType;
    this.loadingSpinner1 = loadingSpinner1;
    this.loadingSpinner2 = loadingSpinner2;
    this.loadingSpinner3 = loadingSpinner3;
    this.selectContainer = selectContainer;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailygiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailygiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent is used only so the inflater can create
    // layout params for the root, and the next step does any attaching.
    View root = inflater.inflate(R.layout.dialog_dailygift, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is invoked on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogDailygiftBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null; if gift2btn and submit were both
    // missing, id would hold R.id.gift2btn and only that name reaches the message.
    missingId: {
      id = R.id.gift1btn;
      AppCompatButton gift1btn = ViewBindings.findChildViewById(rootView, id);
      if (gift1btn == null) {
        break missingId;
      }

      id = R.id.gift2btn;
      AppCompatButton gift2btn = ViewBindings.findChildViewById(rootView, id);
      if (gift2btn == null) {
        break missingId;
      }

      id = R.id.gift3btn;
      AppCompatButton gift3btn = ViewBindings.findChildViewById(rootView, id);
      if (gift3btn == null) {
        break missingId;
      }

      id = R.id.giftAmount;
      TextView giftAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftAmount == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.giftType;
      View giftType = ViewBindings.findChildViewById(rootView, id);
      if (giftType == null) {
        break missingId;
      }

      id = R.id.loadingSpinner1;
      ProgressBar loadingSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner1 == null) {
        break missingId;
      }

      id = R.id.loadingSpinner2;
      ProgressBar loadingSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner2 == null) {
        break missingId;
      }

      id = R.id.loadingSpinner3;
      ProgressBar loadingSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner3 == null) {
        break missingId;
      }

      id = R.id.selectContainer;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogDailygiftBinding((LinearLayout) rootView, gift1btn, gift2btn, gift3btn,
          giftAmount, giftContainer, giftType, loadingSpinner1, loadingSpinner2, loadingSpinner3,
          selectContainer, submit);
    }
    // getResourceName gives the package-qualified name, so the message reads e.g. "Missing
    // required view with ID: ir.obrorio.cluby:id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a return, so a partly filled binding is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
