/*
 * Binds the clan_chat_message_item layout, a LinearLayout root with four TextViews, to public
 * final fields. The two inflate overloads inflate the layout and pass the result to bind. bind
 * finds the children by ID in a fixed order and constructs the binding only when all four exist.
 * The getRoot method returns the same root that bind received.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ClanChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clanPost;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sDate;

  @NonNull
  public static ClanChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClanChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens in the next step, and only
    // when asked, so parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.clan_chat_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ClanChatMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView clanPost,
      @NonNull TextView clubName, @NonNull TextView content, @NonNull TextView sDate) {
    this.rootView = rootView;
    this.clanPost = clanPost;
    this.clubName = clubName;
    this.content = content;
    this.sDate = sDate;
  }

  @NonNull
  public static ClanChatMessageItemBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its ID.
    int id;
    // Take a case where clanPost and clubName are found but content is missing. The break happens
    // with id set to R.id.content, so the message names content, and sDate is never looked up.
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

      id = R.id.sDate;
      TextView sDate = ViewBindings.findChildViewById(rootView, id);
      if (sDate == null) {
        break missingId;
      }

      return new ClanChatMessageItemBinding((LinearLayout) rootView, clanPost, clubName, content,
          sDate);
    }
    // getResourceName returns the full resource name in package:type/entry form, for example one
    // ending in id/content, rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
