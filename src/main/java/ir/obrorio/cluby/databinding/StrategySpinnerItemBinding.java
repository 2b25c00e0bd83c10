/*
 * Exposes the strategy_spinner_item layout's two children, strategyName as a TextView and
 * strtegyIcon as a plain View, through final fields filled by bind. inflate builds the hierarchy
 * and passes its root to bind. bind returns a binding only when both ids are found beneath a
 * RelativeLayout root.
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

public final class StrategySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView strategyName;

  @NonNull
  public final View strtegyIcon;

  private StrategySpinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView strategyName, @NonNull View strtegyIcon) {
    this.rootView = rootView;
    this.strategyName = strategyName;
    this.strtegyIcon = strtegyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation so that the root is what bind receives; true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.strategy_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategySpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.strategyName;
      TextView strategyName = ViewBindings.findChildViewById(rootView, id);
      if (strategyName == null) {
        break missingId;
      }

      id = R.id.strtegyIcon;
      View strtegyIcon = ViewBindings.findChildViewById(rootView, id);
      if (strtegyIcon == null) {
        break missingId;
      }

      // A root other than RelativeLayout fails at this cast. strtegyIcon accepts any view class
      // because its type is View.
      return new StrategySpinnerItemBinding((RelativeLayout) rootView, strategyName, strtegyIcon);
    }
    // If strategyName is missing, strtegyIcon is never looked up and the message names only
    // strategyName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
