/*
 * Holds direct references to the four views of the dialog_clan_donate layout: a button, two
 * TextViews and a SeekBar under a LinearLayout root. Both inflate overloads end in bind, which can
 * also take a root inflated elsewhere. bind looks up each view by id and builds the holder only
 * when all four are found, so an instance never carries a null view.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogClanDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton donate;

  @NonNull
  public final TextView donateCount;

  @NonNull
  public final SeekBar donateSeekBar;

  @NonNull
  public final TextView remainingCount;

  /**
   * Private, so bind is the only way to create an instance, and every field comes from a
   * successful lookup.
   */
  private DialogClanDonateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton donate,
      @NonNull TextView donateCount, @NonNull SeekBar donateSeekBar,
      @NonNull TextView remainingCount) {
    this.rootView = rootView;
    this.donate = donate;
    this.donateCount = donateCount;
    this.donateSeekBar = donateSeekBar;
    this.remainingCount = remainingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClanDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated view is added to it
   * through addView.
   */
  @NonNull
  public static DialogClanDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent. It still returns the layout's own root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_clan_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClanDonateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.donate;
      AppCompatButton donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.donateCount;
      TextView donateCount = ViewBindings.findChildViewById(rootView, id);
      if (donateCount == null) {
        break missingId;
      }

      id = R.id.donateSeekBar;
      SeekBar donateSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (donateSeekBar == null) {
        break missingId;
      }

      id = R.id.remainingCount;
      TextView remainingCount = ViewBindings.findChildViewById(rootView, id);
      if (remainingCount == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a LinearLayout; any other root type
      // raises ClassCastException here.
      return new DialogClanDonateBinding((LinearLayout) rootView, donate, donateCount, donateSeekBar,
          remainingCount);
    }
    // id still holds the failed lookup. For example, if donateSeekBar is absent after donate and
    // donateCount were found, the message ends in that view's resource name, such as
    // id/donateSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
