/*
 * Maps the wall_item layout, a RelativeLayout with five text views, onto typed fields. Either
 * inflate overload creates the layout and passes its root to bind. bind finds each text view by id
 * in a fixed order and builds the binding once all are present; otherwise it throws with the name
 * of the first missing id. Callers use the public fields and getRoot.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class WallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView sDate;

  @NonNull
  public final TextView title;

  @NonNull
  public static WallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so attachToParent set to true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.wall_item, parent, false);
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

  private WallItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView clubName,
      @NonNull TextView content, @NonNull TextView leagueName, @NonNull TextView sDate,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.content = content;
    this.leagueName = leagueName;
    this.sDate = sDate;
    this.title = title;
  }

  @NonNull
  public static WallItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With title missing but the other four present, all four lookups pass and id ends as
    // R.id.title, so that name goes into the message.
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

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.sDate;
      TextView sDate = ViewBindings.findChildViewById(rootView, id);
      if (sDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new WallItemBinding((RelativeLayout) rootView, clubName, content, leagueName, sDate,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
