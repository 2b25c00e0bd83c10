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

/**
 * A view binding full class for the layout file messages_chat_message_mine_item.xml.
 */
public final class MessagesChatMessageMineItemBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout root must stay that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView messageBoxArrow;

  @NonNull
  public final TextView sDate;

  /**
   * Inflates the layout without attaching it to a parent.
   */
  @NonNull
  public static MessagesChatMessageMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent},
   * which then must not be null.
   */
  @NonNull
  public static MessagesChatMessageMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the item root that bind needs, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.messages_chat_message_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private MessagesChatMessageMineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull AppCompatImageView messageBoxArrow,
      @NonNull TextView sDate) {
    this.rootView = rootView;
    this.content = content;
    this.messageBoxArrow = messageBoxArrow;
    this.sDate = sDate;
  }

  /**
   * Binds the given root view, throwing {@link NullPointerException} if a required child view
   * is missing.
   */
  @NonNull
  public static MessagesChatMessageMineItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the first missing view's id in {@code id}.
    int id;
    // The order is content, messageBox_arrow, sDate. If several are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The id messageBox_arrow is exposed as the field messageBoxArrow.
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

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new MessagesChatMessageMineItemBinding((RelativeLayout) rootView, content,
          messageBoxArrow, sDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
