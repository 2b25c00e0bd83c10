/*
 * Binds the messages_cluby_item layout to typed fields: a RelativeLayout root with chatIcon,
 * container and the two labels notSeenMessages and title. bind finds all four by ID and builds the
 * object only when each one exists; inflate creates the tree first and then calls bind.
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

public final class MessagesClubyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View chatIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView notSeenMessages;

  @NonNull
  public final TextView title;

  @NonNull
  public static MessagesClubyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesClubyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies parent's layout params without adding the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.messages_cluby_item, parent, false);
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

  private MessagesClubyItemBinding(@NonNull RelativeLayout rootView, @NonNull View chatIcon,
      @NonNull RelativeLayout container, @NonNull TextView notSeenMessages,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.container = container;
    this.notSeenMessages = notSeenMessages;
    this.title = title;
  }

  @NonNull
  public static MessagesClubyItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup. Because id was set just before that
    // lookup, the message names that view, for example title when only title is absent.
    missingId: {
      id = R.id.chatIcon;
      // chatIcon is kept as a plain View, so any view class with that ID is accepted. The later
      // TextView and RelativeLayout assignments cast the result and throw ClassCastException if
      // the view is of another class.
      View chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MessagesClubyItemBinding((RelativeLayout) rootView, chatIcon, container,
          notSeenMessages, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
