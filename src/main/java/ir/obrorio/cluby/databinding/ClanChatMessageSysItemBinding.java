/*
 * Binds the clan_chat_message_sys_item layout, a LinearLayout root with three TextViews, to typed
 * fields. Both inflate overloads return whatever bind produces from the inflated root. bind checks
 * the children by ID and returns a binding only when all three exist.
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

public final class ClanChatMessageSysItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView sDate;

  @NonNull
  public static ClanChatMessageSysItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated view is left detached and its layout params are not
    // fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClanChatMessageSysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns this layout's root rather than the
    // parent, which keeps the value passed to bind the same in both overloads.
    View root = inflater.inflate(R.layout.clan_chat_message_sys_item, parent, false);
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

  private ClanChatMessageSysItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clubName, @NonNull TextView message, @NonNull TextView sDate) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.message = message;
    this.sDate = sDate;
  }

  @NonNull
  public static ClanChatMessageSysItemBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its ID.
    int id;
    // The checks run in the order clubName, message, sDate. If message is missing, the break
    // leaves id equal to R.id.message and sDate is skipped.
    missingId: {
      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sDate;
      TextView sDate = ViewBindings.findChildViewById(rootView, id);
      if (sDate == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout, matching the type that getRoot
      // returns.
      return new ClanChatMessageSysItemBinding((LinearLayout) rootView, clubName, message, sDate);
    }
    // getResourceName turns the leftover id into a readable name in package:type/entry form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
