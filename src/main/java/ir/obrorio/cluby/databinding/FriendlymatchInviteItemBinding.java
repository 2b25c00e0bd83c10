/*
 * Gives typed access to the friendlymatch_invite_item layout. Its RelativeLayout root holds accept
 * and cancel buttons, two TextViews, a nested container, a loading spinner and a waiting
 * LinearLayout. inflate builds the view tree and delegates to bind, which resolves the seven
 * children in declaration order and hands them to the private constructor. bind also accepts a
 * root that already exists.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FriendlymatchInviteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton acceptBtn;

  @NonNull
  public final AppCompatImageButton cancelBtn;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView matchBonus;

  @NonNull
  public final LinearLayout waiting;

  /**
   * Private, so every instance comes through bind after all seven children have been checked.
   */
  private FriendlymatchInviteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton acceptBtn, @NonNull AppCompatImageButton cancelBtn,
      @NonNull TextView clubName, @NonNull RelativeLayout container,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView matchBonus,
      @NonNull LinearLayout waiting) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.clubName = clubName;
    this.container = container;
    this.loadingSpinner = loadingSpinner;
    this.matchBonus = matchBonus;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendlymatchInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendlymatchInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent; an
    // attach, if asked for, follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.friendlymatch_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendlymatchInviteItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the subtrees of the root's direct children and
      // never matches the root itself, so a root that is not a ViewGroup yields null here and
      // acceptBtn is reported as missing.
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

      // The ID container must belong to a view inside the root, not to the root itself, because
      // the lookup skips the root.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.matchBonus;
      TextView matchBonus = ViewBindings.findChildViewById(rootView, id);
      if (matchBonus == null) {
        break missingId;
      }

      id = R.id.waiting;
      LinearLayout waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires a RelativeLayout
      // root.
      return new FriendlymatchInviteItemBinding((RelativeLayout) rootView, acceptBtn, cancelBtn,
          clubName, container, loadingSpinner, matchBonus, waiting);
    }
    // Example: if only waiting is absent, six lookups succeed, id ends as R.id.waiting, and the
    // exception message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
