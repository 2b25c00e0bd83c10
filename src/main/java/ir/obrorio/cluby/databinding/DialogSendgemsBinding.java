/*
 * Binds the dialog_sendgems layout, holding a button, a count text and a seek bar under a
 * LinearLayout root. inflate passes the inflated root to bind. bind checks the three children in
 * order and throws, naming the first one absent; otherwise it builds the binding.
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

public final class DialogSendgemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton donate;

  @NonNull
  public final TextView donateCount;

  @NonNull
  public final SeekBar donateSeekBar;

  @NonNull
  public static DialogSendgemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendgemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sendgems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so an instance exists only after bind has found all three views.
   */
  private DialogSendgemsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton donate,
      @NonNull TextView donateCount, @NonNull SeekBar donateSeekBar) {
    this.rootView = rootView;
    this.donate = donate;
    this.donateCount = donateCount;
    this.donateSeekBar = donateSeekBar;
  }

  @NonNull
  public static DialogSendgemsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If donate is found but donateCount is not, break leaves id at R.id.donateCount and the
    // exception names that resource. donateSeekBar is then never looked up.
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
      // The generic lookup casts at this assignment, so a donateSeekBar that is not a SeekBar
      // throws ClassCastException instead of breaking out.
      SeekBar donateSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (donateSeekBar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all lookups succeed. Any other root type throws
      // ClassCastException here.
      return new DialogSendgemsBinding((LinearLayout) rootView, donate, donateCount, donateSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
