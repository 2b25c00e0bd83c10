/*
 * Binds the dialog_chat layout's RelativeLayout root to four fields: an EditText, a ListView, an
 * AppCompatButton and an inner RelativeLayout. inflate builds the tree and passes it to bind. bind
 * returns a binding only when all four ids are found and otherwise throws a NullPointerException
 * naming the first one that is not.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText messageET;

  @NonNull
  public final ListView messagesContainer;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final RelativeLayout sendMessageContainer;

  private DialogChatBinding(@NonNull RelativeLayout rootView, @NonNull EditText messageET,
      @NonNull ListView messagesContainer, @NonNull AppCompatButton sendBtn,
      @NonNull RelativeLayout sendMessageContainer) {
    this.rootView = rootView;
    this.messageET = messageET;
    this.messagesContainer = messagesContainer;
    this.sendBtn = sendBtn;
    this.sendMessageContainer = sendMessageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies LayoutParams; attaching happens below, and bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_chat, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If messageET and messagesContainer exist but sendBtn does not, the break leaves id at
      // R.id.sendBtn and sendMessageContainer is never searched.
      id = R.id.messageET;
      EditText messageET = ViewBindings.findChildViewById(rootView, id);
      if (messageET == null) {
        break missingId;
      }

      id = R.id.messagesContainer;
      ListView messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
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

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogChatBinding((RelativeLayout) rootView, messageET, messagesContainer, sendBtn,
          sendMessageContainer);
    }
    // The message ends in the id's resource name, for example ":id/sendBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
