/*
 * Binds the league chat tab layout, whose root is a RelativeLayout, to typed fields for an
 * EditText, a ListView, a TextView, a button and a nested RelativeLayout. inflate builds the view
 * tree and passes its root to bind. bind checks the five IDs in order and throws, naming the first
 * one that is missing. Only a complete set reaches the private constructor.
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

public final class FragmentLeagueChatTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText messageET;

  @NonNull
  public final ListView messagesContainer;

  @NonNull
  public final TextView noLeagueLabel;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final RelativeLayout sendMessageContainer;

  private FragmentLeagueChatTabBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText messageET, @NonNull ListView messagesContainer,
      @NonNull TextView noLeagueLabel, @NonNull AppCompatButton sendBtn,
      @NonNull RelativeLayout sendMessageContainer) {
    this.rootView = rootView;
    this.messageET = messageET;
    this.messagesContainer = messagesContainer;
    this.noLeagueLabel = noLeagueLabel;
    this.sendBtn = sendBtn;
    this.sendMessageContainer = sendMessageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent. Adding
    // to the parent is done separately just below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_league_chat_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueChatTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    // Break-out block: a null lookup jumps past the return to the throw, with id still holding
    // that view's ID. For example, if only sendBtn is absent, the first three lookups pass and the
    // message names sendBtn.
    missingId: {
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

      id = R.id.noLeagueLabel;
      TextView noLeagueLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLeagueLabel == null) {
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

      // The root is cast to RelativeLayout here, so a tree whose top element has another type
      // throws ClassCastException even when all five views were found.
      return new FragmentLeagueChatTabBinding((RelativeLayout) rootView, messageET,
          messagesContainer, noLeagueLabel, sendBtn, sendMessageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
