package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.obrorio.cluby.R;

/**
 * A view binding class for the layout file match_formation_point.xml, which has no bound
 * child views.
 */
public final class MatchFormationPointBinding implements ViewBinding {
  /**
   * This is typed as a plain View, so the layout root may be any view class and bind needs no
   * cast.
   */
  @NonNull
  private final View rootView;

  private MatchFormationPointBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   */
  @NonNull
  public static MatchFormationPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent},
   * which then must not be null.
   */
  @NonNull
  public static MatchFormationPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There are no child views to look up, so bind only wraps this root.
    View root = inflater.inflate(R.layout.match_formation_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view, throwing {@link NullPointerException} if it is null.
   */
  @NonNull
  public static MatchFormationPointBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. This check turns a null root into a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MatchFormationPointBinding(rootView);
  }
}
