/*
 * Gives typed access to the global_chat_message_mine_item layout, a RelativeLayout root with four
 * TextViews and an arrow image. Its children match those of GlobalChatMessageItemBinding plus
 * messageBoxArrow, but the root type differs, so the two bindings cannot be swapped. inflate reads
 * the layout and routes the root through bind. bind resolves the five children in order and calls
 * the private constructor only after all are found.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class GlobalChatMessageMineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView messageBoxArrow;

  @NonNull
  public final TextView sDate;

  @NonNull
  public final TextView time;

  private GlobalChatMessageMineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clubName, @NonNull TextView content,
      @NonNull AppCompatImageView messageBoxArrow, @NonNull TextView sDate, @NonNull TextView time) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.content = content;
    this.messageBoxArrow = messageBoxArrow;
    this.sDate = sDate;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalChatMessageMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalChatMessageMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is a separate step and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.global_chat_message_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalChatMessageMineItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The layout ID is messageBox_arrow while the field is messageBoxArrow; renaming the ID in
      // the layout requires changing this reference too.
      id = R.id.messageBox_arrow;
      AppCompatImageView messageBoxArrow = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxArrow == null) {
        break missingId;
      }

      id = R.id.sDate;
      TextView sDate = ViewBindings.findChildViewById(rootView, id);
      if (sDate == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Only reached with all five children found; the cast requires the root to be a
      // RelativeLayout.
      return new GlobalChatMessageMineItemBinding((RelativeLayout) rootView, clubName, content,
          messageBoxArrow, sDate, time);
    }
    // If messageBox_arrow is missing, id holds that ID when the block exits, and sDate and time
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
