/*
 * Binds the messages_chats_item layout to typed references. inflate builds the tree and passes its
 * root to bind. bind finds four children by ID and keeps them together with the RelativeLayout
 * root, and it can also be called on a row view that already exists.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class MessagesChatsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View chatIcon;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView notSeenMessages;

  @NonNull
  public static MessagesChatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesChatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only uses parent for layout params; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.messages_chats_item, parent, false);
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

  private MessagesChatsItemBinding(@NonNull RelativeLayout rootView, @NonNull View chatIcon,
      @NonNull TextView clubName, @NonNull RelativeLayout container,
      @NonNull TextView notSeenMessages) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.clubName = clubName;
    this.container = container;
    this.notSeenMessages = notSeenMessages;
  }

  @NonNull
  public static MessagesChatsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first child not found, checked
    // in the order chatIcon, clubName, container, notSeenMessages.
    missingId: {
      id = R.id.chatIcon;
      View chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.notSeenMessages;
      TextView notSeenMessages = ViewBindings.findChildViewById(rootView, id);
      if (notSeenMessages == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new MessagesChatsItemBinding((RelativeLayout) rootView, chatIcon, clubName, container,
          notSeenMessages);
    }
    // getResourceName gives the full resource name, so a row missing clubName yields a message
    // ending in id/clubName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
