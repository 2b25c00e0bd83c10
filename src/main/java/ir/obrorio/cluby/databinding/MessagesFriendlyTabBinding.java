/*
 * Binds the messages_friendly_tab layout: the RelativeLayout root plus an invites ListView and
 * noItemLabel. bind finds both children by ID and returns an object whose fields are fixed for its
 * lifetime. inflate creates the views first and then calls bind.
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

public final class MessagesFriendlyTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView invites;

  @NonNull
  public final TextView noItemLabel;

  @NonNull
  public static MessagesFriendlyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFriendlyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.messages_friendly_tab, parent, false);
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

  private MessagesFriendlyTabBinding(@NonNull RelativeLayout rootView, @NonNull ListView invites,
      @NonNull TextView noItemLabel) {
    this.rootView = rootView;
    this.invites = invites;
    this.noItemLabel = noItemLabel;
  }

  @NonNull
  public static MessagesFriendlyTabBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share one exit, and id tells the code below which one failed, so a missing
    // invites list gives a message ending in id/invites.
    missingId: {
      id = R.id.invites;
      ListView invites = ViewBindings.findChildViewById(rootView, id);
      if (invites == null) {
        break missingId;
      }

      id = R.id.noItemLabel;
      TextView noItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (noItemLabel == null) {
        break missingId;
      }

      // The constructor is private, so every instance comes from this line and holds non-null
      // views.
      return new MessagesFriendlyTabBinding((RelativeLayout) rootView, invites, noItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
