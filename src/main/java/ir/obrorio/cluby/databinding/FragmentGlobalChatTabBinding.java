/*
 * Wraps the inflated global-chat layout, whose root is a RelativeLayout, and exposes its six named
 * children as final, non-null fields. Both inflate overloads end in bind, which looks every child
 * up by id. It builds the object when all six are found and otherwise throws with the first
 * missing id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

/**
 * Instances come only from bind through the private constructor, so every public field is
 * guaranteed non-null once a binding exists.
 */
public final class FragmentGlobalChatTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText messageET;

  @NonNull
  public final ListView messagesContainer;

  @NonNull
  public final TextView noMessageLabel;

  @NonNull
  public final TextView roomNumber;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final RelativeLayout sendMessageContainer;

  private FragmentGlobalChatTabBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText messageET, @NonNull ListView messagesContainer,
      @NonNull TextView noMessageLabel, @NonNull TextView roomNumber, @NonNull AppCompatButton sendBtn,
      @NonNull RelativeLayout sendMessageContainer) {
    this.rootView = rootView;
    this.messageET = messageET;
    this.messagesContainer = messagesContainer;
    this.noMessageLabel = noMessageLabel;
    this.roomNumber = roomNumber;
    this.sendBtn = sendBtn;
    this.sendMessageContainer = sendMessageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not parent. A
    // given parent only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_global_chat_tab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root, since children are searched beneath it. The final cast to
   * RelativeLayout throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentGlobalChatTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.messageET;
      // Lookups run in field order and stop at the first null, so only one missing id is ever
      // reported even when several are absent.
      EditText messageET = ViewBindings.findChildViewById(rootView, id);
      if (messageET == null) {
        break missingId;
      }

      id = R.id.messagesContainer;
      ListView messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.noMessageLabel;
      TextView noMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (noMessageLabel == null) {
        break missingId;
      }

      id = R.id.roomNumber;
      TextView roomNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomNumber == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sendMessageContainer;
      RelativeLayout sendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageContainer == null) {
        break missingId;
      }

      // Only reached once all six lookups returned views.
      return new FragmentGlobalChatTabBinding((RelativeLayout) rootView, messageET,
          messagesContainer, noMessageLabel, roomNumber, sendBtn, sendMessageContainer);
    }
    // With messageET missing, the very first check breaks out, id is R.id.messageET, and the
    // thrown message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
