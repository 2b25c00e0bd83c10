/*
 * Binds the dialog_search layout, exposing a progress bar, a results container, a search button,
 * an MEditText field and a status text. inflate hands the root to bind. bind resolves the five
 * children in a set order, stops at the first one missing and reports it by resource name;
 * otherwise it builds the binding with the root cast to LinearLayout.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class DialogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout results;

  @NonNull
  public final AppCompatImageButton searchBtn;

  @NonNull
  public final MEditText searchET;

  @NonNull
  public final TextView searchStat;

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root itself.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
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

  private DialogSearchBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingSpinner,
      @NonNull LinearLayout results, @NonNull AppCompatImageButton searchBtn,
      @NonNull MEditText searchET, @NonNull TextView searchStat) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.results = results;
    this.searchBtn = searchBtn;
    this.searchET = searchET;
    this.searchStat = searchStat;
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each successful lookup falls through to the next. On the first null, break skips the
    // constructor call and id still holds that view's id.
    missingId: {
      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.results;
      LinearLayout results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      AppCompatImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchET;
      // findChildViewById is generic, so the cast to MEditText happens at this assignment. A
      // searchET of another view class throws ClassCastException here rather than the missing-view
      // error.
      MEditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchStat;
      TextView searchStat = ViewBindings.findChildViewById(rootView, id);
      if (searchStat == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded, so every field of the new
      // binding is non-null.
      return new DialogSearchBinding((LinearLayout) rootView, loadingSpinner, results, searchBtn,
          searchET, searchStat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
