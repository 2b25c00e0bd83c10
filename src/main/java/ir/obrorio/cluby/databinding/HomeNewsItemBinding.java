/*
 * Gives typed access to the home_news_item layout, a RelativeLayout root with the newsTitle,
 * newsContent and seenCount TextViews. inflate reads the layout and passes the root to bind. bind
 * finds the three children in order and only then calls the private constructor, so each public
 * field is set once and is never null.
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

public final class HomeNewsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView seenCount;

  private HomeNewsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView newsContent,
      @NonNull TextView newsTitle, @NonNull TextView seenCount) {
    this.rootView = rootView;
    this.newsContent = newsContent;
    this.newsTitle = newsTitle;
    this.seenCount = seenCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; the root is added to it below only on
    // request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.newsContent;
      TextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.seenCount;
      TextView seenCount = ViewBindings.findChildViewById(rootView, id);
      if (seenCount == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs the root to be a
      // RelativeLayout.
      return new HomeNewsItemBinding((RelativeLayout) rootView, newsContent, newsTitle, seenCount);
    }
    // getResourceName gives the package:type/entry form of whichever ID failed, for example that
    // of seenCount when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
