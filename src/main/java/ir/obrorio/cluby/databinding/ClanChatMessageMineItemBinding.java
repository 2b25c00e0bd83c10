/*
 * Binds the clan_chat_message_mine_item layout, a RelativeLayout root holding four TextViews and
 * an AppCompatImageView, to typed fields. Both inflate overloads funnel into bind. bind resolves
 * the five children by ID in field order and throws as soon as one is absent. Callers therefore
 * get either a fully populated binding or an exception naming the missing view.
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

public final class ClanChatMessageMineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clanPost;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView messageBoxArrow;

  @NonNull
  public final TextView sDate;

  @NonNull
  public static ClanChatMessageMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClanChatMessageMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, which
    // bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.clan_chat_message_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ClanChatMessageMineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clanPost, @NonNull TextView clubName, @NonNull TextView content,
      @NonNull AppCompatImageView messageBoxArrow, @NonNull TextView sDate) {
    this.rootView = rootView;
    this.clanPost = clanPost;
    this.clubName = clubName;
    this.content = content;
    this.messageBoxArrow = messageBoxArrow;
    this.sDate = sDate;
  }

  @NonNull
  public static ClanChatMessageMineItemBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its ID.
    int id;
    // The checks run in the order clanPost, clubName, content, messageBoxArrow, sDate, and the
    // first absent view ends the search.
    missingId: {
      id = R.id.clanPost;
      TextView clanPost = ViewBindings.findChildViewById(rootView, id);
      if (clanPost == null) {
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

      // The resource ID is messageBox_arrow while the field is messageBoxArrow. An error for this
      // view therefore shows the resource spelling, with the underscore.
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

      // The cast requires the layout root to be a RelativeLayout, since getRoot is typed to return
      // one.
      return new ClanChatMessageMineItemBinding((RelativeLayout) rootView, clanPost, clubName,
          content, messageBoxArrow, sDate);
    }
    // id still holds the ID from the failed step, so this lookup yields the resource name of the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
