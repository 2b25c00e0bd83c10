/*
 * Binds the messages_chats_tab layout: a RelativeLayout root holding the chats ListView and the
 * noItemLabel text view. inflate creates the tree and delegates to bind, which finds both children
 * by ID and wraps them with the root. A missing child ends in a NullPointerException that names
 * its ID.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class MessagesChatsTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView chats;

  @NonNull
  public final TextView noItemLabel;

  @NonNull
  public static MessagesChatsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesChatsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is added to parent afterwards but
    // before bind runs, so a failing bind leaves it attached.
    View root = inflater.inflate(R.layout.messages_chats_tab, parent, false);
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

  /**
   * Private, so the only instances come from bind, after both lookups have returned non-null.
   */
  private MessagesChatsTabBinding(@NonNull RelativeLayout rootView, @NonNull ListView chats,
      @NonNull TextView noItemLabel) {
    this.rootView = rootView;
    this.chats = chats;
    this.noItemLabel = noItemLabel;
  }

  @NonNull
  public static MessagesChatsTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chats first, then noItemLabel; id always holds the one being tried, and the
    // error message reports it.
    missingId: {
      id = R.id.chats;
      ListView chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      id = R.id.noItemLabel;
      TextView noItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (noItemLabel == null) {
        break missingId;
      }

      return new MessagesChatsTabBinding((RelativeLayout) rootView, chats, noItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
