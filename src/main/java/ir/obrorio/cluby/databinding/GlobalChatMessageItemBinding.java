/*
 * Gives typed access to the global_chat_message_item layout, a LinearLayout root with four
 * TextViews: clubName, content, sDate and time. inflate reads the layout and sends the root to
 * bind. bind resolves the four children in that order and builds the instance through the private
 * constructor only when none is missing.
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

public final class GlobalChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sDate;

  @NonNull
  public final TextView time;

  private GlobalChatMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clubName, @NonNull TextView content, @NonNull TextView sDate,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.content = content;
    this.sDate = sDate;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; the attach below runs only when
    // attachToParent is true and needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.global_chat_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalChatMessageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. The label and the
    // String missingId below share a name but live in separate namespaces, so they do not clash.
    missingId: {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs a LinearLayout root.
      return new GlobalChatMessageItemBinding((LinearLayout) rootView, clubName, content, sDate,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
