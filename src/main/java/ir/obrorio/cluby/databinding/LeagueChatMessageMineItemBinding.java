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

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.R;

/**
 * A view binding full class for the layout file league_chat_message_mine_item.xml.
 */
public final class LeagueChatMessageMineItemBinding implements ViewBinding {
  /**
   * Every field is final and set only by the private constructor, which only bind calls after
   * finding each view, so a binding never holds a null child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView clubAvatar;

  @NonNull
  public final TextView clubName;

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
  public static LeagueChatMessageMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent},
   * which then must not be null.
   */
  @NonNull
  public static LeagueChatMessageMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params but still returns the
    // inflated root that bind needs. With true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.league_chat_message_mine_item, parent, false);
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

  private LeagueChatMessageMineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView clubAvatar, @NonNull TextView clubName, @NonNull TextView content,
      @NonNull AppCompatImageView messageBoxArrow, @NonNull TextView sDate) {
    this.rootView = rootView;
    this.clubAvatar = clubAvatar;
    this.clubName = clubName;
    this.content = content;
    this.messageBoxArrow = messageBoxArrow;
    this.sDate = sDate;
  }

  /**
   * Binds the given root view, throwing {@link NullPointerException} if a required child view
   * is missing.
   */
  @NonNull
  public static LeagueChatMessageMineItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the first missing view's id in {@code id}.
    int id;
    // Views are checked in this order, so if several are missing the message names the first one:
    // clubAvatar before sDate.
    missingId: {
      id = R.id.clubAvatar;
      CircleImageView clubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clubAvatar == null) {
        break missingId;
      }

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

      // The layout id messageBox_arrow is exposed as the field messageBoxArrow.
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

      // The cast expects the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new LeagueChatMessageMineItemBinding((RelativeLayout) rootView, clubAvatar, clubName,
          content, messageBoxArrow, sDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
