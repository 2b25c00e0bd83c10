/*
 * Binds the messages_cluby_tab layout: the RelativeLayout root, a ListView named messages and
 * noItemLabel. inflate builds the tree and hands it to bind. bind can also be used on its own with
 * an existing view, and it either fills all three fields or throws.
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

public final class MessagesClubyTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView messages;

  @NonNull
  public final TextView noItemLabel;

  @NonNull
  public static MessagesClubyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesClubyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the addView below is what attaches the view when
    // that is asked for.
    View root = inflater.inflate(R.layout.messages_cluby_tab, parent, false);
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

  private MessagesClubyTabBinding(@NonNull RelativeLayout rootView, @NonNull ListView messages,
      @NonNull TextView noItemLabel) {
    this.rootView = rootView;
    this.messages = messages;
    this.noItemLabel = noItemLabel;
  }

  @NonNull
  public static MessagesClubyTabBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being looked up, so if messages is missing the exception names messages,
    // and noItemLabel is never searched.
    missingId: {
      id = R.id.messages;
      ListView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.noItemLabel;
      TextView noItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (noItemLabel == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws.
      return new MessagesClubyTabBinding((RelativeLayout) rootView, messages, noItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
