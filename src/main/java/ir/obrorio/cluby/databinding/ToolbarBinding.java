/*
 * Gives typed access to the toolbar layout. Its RelativeLayout root holds a club name, coin and
 * gem counts, a circular club logo, a messages button and a new-message count. inflate creates the
 * tree, and bind resolves the six children by id in order, throwing on the first one that is
 * missing. The toolbar field is not looked up like the others: it is the root view itself, so
 * toolbar and getRoot() return the same object.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView coinsAmount;

  @NonNull
  public final CircleImageView fclogo;

  @NonNull
  public final TextView gemsAmount;

  @NonNull
  public final AppCompatImageButton messagesBtn;

  @NonNull
  public final TextView newMessages;

  /**
   * Refers to the same object as rootView, as assigned in bind.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView clubName,
      @NonNull TextView coinsAmount, @NonNull CircleImageView fclogo, @NonNull TextView gemsAmount,
      @NonNull AppCompatImageButton messagesBtn, @NonNull TextView newMessages,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.coinsAmount = coinsAmount;
    this.fclogo = fclogo;
    this.gemsAmount = gemsAmount;
    this.messagesBtn = messagesBtn;
    this.newMessages = newMessages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the binding is built on the inflated
    // root whether or not a parent is given; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // findChildViewById searches the views below rootView, which is why the root is handled
    // separately as the toolbar field once all six lookups succeed.
    missingId: {
      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.coinsAmount;
      TextView coinsAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinsAmount == null) {
        break missingId;
      }

      id = R.id.fclogo;
      CircleImageView fclogo = ViewBindings.findChildViewById(rootView, id);
      if (fclogo == null) {
        break missingId;
      }

      id = R.id.gemsAmount;
      TextView gemsAmount = ViewBindings.findChildViewById(rootView, id);
      if (gemsAmount == null) {
        break missingId;
      }

      id = R.id.messagesBtn;
      AppCompatImageButton messagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (messagesBtn == null) {
        break missingId;
      }

      id = R.id.newMessages;
      TextView newMessages = ViewBindings.findChildViewById(rootView, id);
      if (newMessages == null) {
        break missingId;
      }

      // There is no id lookup here, so the toolbar view can never be the one reported missing. A
      // root that is not a RelativeLayout fails with ClassCastException at this cast.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarBinding((RelativeLayout) rootView, clubName, coinsAmount, fclogo, gemsAmount,
          messagesBtn, newMessages, toolbar);
    }
    // For example, if messagesBtn is absent, id equals R.id.messagesBtn here, and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
