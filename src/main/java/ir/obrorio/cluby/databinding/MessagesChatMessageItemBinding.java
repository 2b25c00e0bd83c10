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

/**
 * A view binding full class for the layout file messages_chat_message_item.xml.
 */
public final class MessagesChatMessageItemBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, while the mine variant uses RelativeLayout. Binding a root from
   * the other layout fails at the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sDate;

  /**
   * Inflates the layout without attaching it to a parent.
   */
  @NonNull
  public static MessagesChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent},
   * which then must not be null.
   */
  @NonNull
  public static MessagesChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns this item's root for bind, not the parent.
    View root = inflater.inflate(R.layout.messages_chat_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private MessagesChatMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView sDate) {
    this.rootView = rootView;
    this.content = content;
    this.sDate = sDate;
  }

  /**
   * Binds the given root view, throwing {@link NullPointerException} if a required child view
   * is missing.
   */
  @NonNull
  public static MessagesChatMessageItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the first missing view's id in {@code id}.
    int id;
    // content is checked before sDate, so if both are missing the message names content.
    missingId: {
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

      // This cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new MessagesChatMessageItemBinding((LinearLayout) rootView, content, sDate);
    }
    // getResourceName gives the name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
