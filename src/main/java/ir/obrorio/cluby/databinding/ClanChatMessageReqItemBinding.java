/*
 * Binds the clan_chat_message_req_item layout, a LinearLayout root with two AppCompatImageButtons
 * and five TextViews, to public final fields. The inflate overloads inflate the layout and hand
 * the root to bind. bind resolves all seven children by ID in a fixed order. It builds the binding
 * only when every child is found, and otherwise throws naming the first one that is absent.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ClanChatMessageReqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are typed as AppCompatImageButton, so the views with these IDs in the layout must
   * be of that type for the lookups below to return them.
   */
  @NonNull
  public final AppCompatImageButton acceptBtn;

  @NonNull
  public final AppCompatImageButton cancelBtn;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubPoints;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView sDate;

  @NonNull
  public static ClanChatMessageReqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClanChatMessageReqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params suited to it without attaching the
    // view. When attachToParent is true, the view is then added with those params, and parent must
    // not be null.
    View root = inflater.inflate(R.layout.clan_chat_message_req_item, parent, false);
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

  private ClanChatMessageReqItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton acceptBtn, @NonNull AppCompatImageButton cancelBtn,
      @NonNull TextView clubName, @NonNull TextView clubPoints, @NonNull TextView leagueName,
      @NonNull TextView message, @NonNull TextView sDate) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.clubName = clubName;
    this.clubPoints = clubPoints;
    this.leagueName = leagueName;
    this.message = message;
    this.sDate = sDate;
  }

  @NonNull
  public static ClanChatMessageReqItemBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its ID.
    int id;
    // Seven lookups share the single id variable. For example, if acceptBtn through leagueName are
    // found but message is missing, id is R.id.message at the break and sDate is not checked.
    missingId: {
      id = R.id.acceptBtn;
      AppCompatImageButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.clubPoints;
      TextView clubPoints = ViewBindings.findChildViewById(rootView, id);
      if (clubPoints == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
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

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ClanChatMessageReqItemBinding((LinearLayout) rootView, acceptBtn, cancelBtn,
          clubName, clubPoints, leagueName, message, sDate);
    }
    // The thrown NullPointerException carries the full resource name of the missing view, which
    // comes from the id left over from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
