/*
 * Gives typed access to the fragment_wall_tab layout: a RelativeLayout root with two image
 * buttons, two containers and the wallsLV list. The inflate overloads inflate the layout and pass
 * its root to bind, which resolves all five children in a fixed order before the private
 * constructor stores them. Construction happens only after every lookup succeeds, so callers can
 * use each public field without null checks.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentWallTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton addWall;

  @NonNull
  public final RelativeLayout addWallCTR;

  @NonNull
  public final LinearLayout buttonsCTR;

  @NonNull
  public final AppCompatImageButton helpBtn;

  @NonNull
  public final ListView wallsLV;

  private FragmentWallTabBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton addWall, @NonNull RelativeLayout addWallCTR,
      @NonNull LinearLayout buttonsCTR, @NonNull AppCompatImageButton helpBtn,
      @NonNull ListView wallsLV) {
    this.rootView = rootView;
    this.addWall = addWall;
    this.addWallCTR = addWallCTR;
    this.buttonsCTR = buttonsCTR;
    this.helpBtn = helpBtn;
    this.wallsLV = wallsLV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from the parent
    // without being added yet; the add is done below only when asked for.
    View root = inflater.inflate(R.layout.fragment_wall_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.addWall;
      AppCompatImageButton addWall = ViewBindings.findChildViewById(rootView, id);
      if (addWall == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If addWall is found but addWallCTR is not, the block is
      // left with id still holding R.id.addWallCTR, so that name is reported and the last three
      // IDs are never checked.
      id = R.id.addWallCTR;
      RelativeLayout addWallCTR = ViewBindings.findChildViewById(rootView, id);
      if (addWallCTR == null) {
        break missingId;
      }

      id = R.id.buttonsCTR;
      LinearLayout buttonsCTR = ViewBindings.findChildViewById(rootView, id);
      if (buttonsCTR == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      AppCompatImageButton helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.wallsLV;
      ListView wallsLV = ViewBindings.findChildViewById(rootView, id);
      if (wallsLV == null) {
        break missingId;
      }

      return new FragmentWallTabBinding((RelativeLayout) rootView, addWall, addWallCTR, buttonsCTR,
          helpBtn, wallsLV);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
