/*
 * Gives typed access to the views of the quest_item layout. Both inflate overloads create the
 * hierarchy and hand its root to bind, which resolves each of the eight child ids beneath that
 * root and then either builds a fully populated binding or throws. The constructor is private and
 * only bind calls it, so no instance exists with a missing view. The public final fields refer to
 * the live views, so changes made through them act on the displayed item.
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

public final class QuestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View awardIcon;

  @NonNull
  public final TextView awardValue;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatButton getAwardBtn;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  private QuestItemBinding(@NonNull LinearLayout rootView, @NonNull View awardIcon,
      @NonNull TextView awardValue, @NonNull TextView desc, @NonNull AppCompatButton getAwardBtn,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView progress, @NonNull TextView title,
      @NonNull LinearLayout titleBox) {
    this.rootView = rootView;
    this.awardIcon = awardIcon;
    this.awardValue = awardValue;
    this.desc = desc;
    this.getAwardBtn = getAwardBtn;
    this.loadingSpinner = loadingSpinner;
    this.progress = progress;
    this.title = title;
    this.titleBox = titleBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout attributes become parameters suited to that
    // container. Attaching stays false because inflate would otherwise return the parent instead
    // of the root that bind needs. With attachToParent true the parent must not be null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.quest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so if several views are absent only the
      // first is reported, for example awardIcon before desc.
      id = R.id.awardIcon;
      View awardIcon = ViewBindings.findChildViewById(rootView, id);
      if (awardIcon == null) {
        break missingId;
      }

      id = R.id.awardValue;
      TextView awardValue = ViewBindings.findChildViewById(rootView, id);
      if (awardValue == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.getAwardBtn;
      AppCompatButton getAwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (getAwardBtn == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBox;
      LinearLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      // The cast demands that the root itself be a LinearLayout; otherwise a ClassCastException
      // follows even when every lookup succeeded.
      return new QuestItemBinding((LinearLayout) rootView, awardIcon, awardValue, desc,
          getAwardBtn, loadingSpinner, progress, title, titleBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
