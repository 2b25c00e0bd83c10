package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

/**
 * A view binding full class for the layout file maintabs_item.xml.
 */
public final class MaintabsItemBinding implements ViewBinding {
  /**
   * bind casts the layout root to RelativeLayout, so the layout must keep that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabCaption;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Inflates the layout without attaching it to a parent.
   */
  @NonNull
  public static MaintabsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent},
   * which then must not be null.
   */
  @NonNull
  public static MaintabsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the item root, which bind needs. The parent, when given,
    // is used only for layout params and the later addView.
    View root = inflater.inflate(R.layout.maintabs_item, parent, false);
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

  private MaintabsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabCaption,
      @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.tabCaption = tabCaption;
    this.tabIcon = tabIcon;
  }

  /**
   * Binds the given root view, throwing {@link NullPointerException} if a required child view
   * is missing.
   */
  @NonNull
  public static MaintabsItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the first missing view's id in {@code id}.
    int id;
    // tabCaption is checked before tabIcon, so if both are missing the message names tabCaption.
    missingId: {
      id = R.id.tabCaption;
      TextView tabCaption = ViewBindings.findChildViewById(rootView, id);
      if (tabCaption == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new MaintabsItemBinding((RelativeLayout) rootView, tabCaption, tabIcon);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
