/*
 * Holds references to the nine views of the dialog_clan_settings layout, whose outermost view is a
 * ScrollView. They are two buttons inside a button box, a check box and its container, a MEditText
 * with its label, a ProgressBar and a plain View. Inflation ends in bind, which looks up each id
 * in turn. It builds the holder only when all nine are found and otherwise throws, naming the
 * first missing resource.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class DialogClanSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buttonsBox;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final LinearLayout changeCBContainer;

  @NonNull
  public final AppCompatCheckBox joinCB;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final MEditText minPoints;

  @NonNull
  public final TextView minPointsLabel;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Typed as a plain View, so a view of any widget class with this id passes the lookup.
   */
  @NonNull
  public final View titleIcon;

  private DialogClanSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttonsBox, @NonNull AppCompatButton cancel,
      @NonNull LinearLayout changeCBContainer, @NonNull AppCompatCheckBox joinCB,
      @NonNull ProgressBar loadingSpinner, @NonNull MEditText minPoints,
      @NonNull TextView minPointsLabel, @NonNull AppCompatButton submit,
      @NonNull View titleIcon) {
    this.rootView = rootView;
    this.buttonsBox = buttonsBox;
    this.cancel = cancel;
    this.changeCBContainer = changeCBContainer;
    this.joinCB = joinCB;
    this.loadingSpinner = loadingSpinner;
    this.minPoints = minPoints;
    this.minPointsLabel = minPointsLabel;
    this.submit = submit;
    this.titleIcon = titleIcon;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the scrolling root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClanSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is added to it afterwards.
   */
  @NonNull
  public static DialogClanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the ScrollView root rather than
    // parent, so bind receives the right view. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_clan_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClanSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Each failed lookup breaks out of this block before the constructor. That is why a returned
    // binding always has all nine views.
    missingId: {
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

      id = R.id.changeCBContainer;
      LinearLayout changeCBContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeCBContainer == null) {
        break missingId;
      }

      id = R.id.joinCB;
      AppCompatCheckBox joinCB = ViewBindings.findChildViewById(rootView, id);
      if (joinCB == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.minPoints;
      MEditText minPoints = ViewBindings.findChildViewById(rootView, id);
      if (minPoints == null) {
        break missingId;
      }

      id = R.id.minPointsLabel;
      TextView minPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (minPointsLabel == null) {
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

      // The cast requires the layout root to be a ScrollView; another type raises
      // ClassCastException here.
      return new DialogClanSettingsBinding((ScrollView) rootView, buttonsBox, cancel,
          changeCBContainer, joinCB, loadingSpinner, minPoints, minPointsLabel, submit, titleIcon);
    }
    // If minPoints is missing, the five lookups before it succeed and id holds R.id.minPoints. The
    // message then names that resource, ending in id/minPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
