/*
 * Wraps the inflated gym-tab layout, whose root is a LinearLayout, and exposes its fourteen named
 * children as final, non-null fields. Callers reach it through either inflate overload, both
 * ending in bind, or call bind on an existing root view. bind checks each child in a fixed order
 * and builds the binding only when all fourteen exist. Otherwise it throws naming the first absent
 * id, so a partly filled binding is never returned.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentGymTabBinding implements ViewBinding {
  /**
   * Private root, returned only through getRoot; the cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clanGymBox;

  @NonNull
  public final LinearLayout expireContainer;

  @NonNull
  public final TextView gymDesc;

  @NonNull
  public final TextView gymExpireRT;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View gymIcon;

  @NonNull
  public final TextView gymInfo0;

  @NonNull
  public final TextView gymInfo1;

  @NonNull
  public final LinearLayout gymInfoContainer;

  @NonNull
  public final TextView gymName;

  @NonNull
  public final TextView gymPlayersPlus;

  @NonNull
  public final AppCompatImageButton helpBtn;

  @NonNull
  public final TextView noGymLabel;

  @NonNull
  public final ListView playersLV;

  @NonNull
  public final AppCompatButton rentGym;

  /**
   * Private, so bind is the only caller, and it passes arguments it has already null-checked.
   */
  private FragmentGymTabBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clanGymBox, @NonNull LinearLayout expireContainer,
      @NonNull TextView gymDesc, @NonNull TextView gymExpireRT, @NonNull View gymIcon,
      @NonNull TextView gymInfo0, @NonNull TextView gymInfo1,
      @NonNull LinearLayout gymInfoContainer, @NonNull TextView gymName,
      @NonNull TextView gymPlayersPlus, @NonNull AppCompatImageButton helpBtn,
      @NonNull TextView noGymLabel, @NonNull ListView playersLV,
      @NonNull AppCompatButton rentGym) {
    this.rootView = rootView;
    this.clanGymBox = clanGymBox;
    this.expireContainer = expireContainer;
    this.gymDesc = gymDesc;
    this.gymExpireRT = gymExpireRT;
    this.gymIcon = gymIcon;
    this.gymInfo0 = gymInfo0;
    this.gymInfo1 = gymInfo1;
    this.gymInfoContainer = gymInfoContainer;
    this.gymName = gymName;
    this.gymPlayersPlus = gymPlayersPlus;
    this.helpBtn = helpBtn;
    this.noGymLabel = noGymLabel;
    this.playersLV = playersLV;
    this.rentGym = rentGym;
  }

  /**
   * Returns the LinearLayout bind received, narrowing the ViewBinding return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentGymTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGymTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attachToRoot false: parent only shapes the layout params, and the returned
    // view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_gym_tab, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires rootView to be a LinearLayout, so a different root type throws
   * ClassCastException, but only after all fourteen lookups have passed.
   */
  @NonNull
  public static FragmentGymTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.clanGymBox;
      RelativeLayout clanGymBox = ViewBindings.findChildViewById(rootView, id);
      if (clanGymBox == null) {
        break missingId;
      }

      id = R.id.expireContainer;
      LinearLayout expireContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireContainer == null) {
        break missingId;
      }

      id = R.id.gymDesc;
      TextView gymDesc = ViewBindings.findChildViewById(rootView, id);
      if (gymDesc == null) {
        break missingId;
      }

      id = R.id.gymExpireRT;
      TextView gymExpireRT = ViewBindings.findChildViewById(rootView, id);
      if (gymExpireRT == null) {
        break missingId;
      }

      id = R.id.gymIcon;
      // The generic lookup adapts to the declared type, so a View variable accepts whatever class
      // is found. The typed lookups instead throw ClassCastException when the widget found under
      // their id has a different class.
      View gymIcon = ViewBindings.findChildViewById(rootView, id);
      if (gymIcon == null) {
        break missingId;
      }

      id = R.id.gymInfo0;
      TextView gymInfo0 = ViewBindings.findChildViewById(rootView, id);
      if (gymInfo0 == null) {
        break missingId;
      }

      id = R.id.gymInfo1;
      TextView gymInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (gymInfo1 == null) {
        break missingId;
      }

      id = R.id.gymInfoContainer;
      LinearLayout gymInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gymInfoContainer == null) {
        break missingId;
      }

      id = R.id.gymName;
      TextView gymName = ViewBindings.findChildViewById(rootView, id);
      if (gymName == null) {
        break missingId;
      }

      id = R.id.gymPlayersPlus;
      TextView gymPlayersPlus = ViewBindings.findChildViewById(rootView, id);
      if (gymPlayersPlus == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      AppCompatImageButton helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.noGymLabel;
      TextView noGymLabel = ViewBindings.findChildViewById(rootView, id);
      if (noGymLabel == null) {
        break missingId;
      }

      id = R.id.playersLV;
      ListView playersLV = ViewBindings.findChildViewById(rootView, id);
      if (playersLV == null) {
        break missingId;
      }

      id = R.id.rentGym;
      AppCompatButton rentGym = ViewBindings.findChildViewById(rootView, id);
      if (rentGym == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so no argument here is null.
      return new FragmentGymTabBinding((LinearLayout) rootView, clanGymBox, expireContainer,
          gymDesc, gymExpireRT, gymIcon, gymInfo0, gymInfo1, gymInfoContainer, gymName,
          gymPlayersPlus, helpBtn, noGymLabel, playersLV, rentGym);
    }
    // For example, if noGymLabel is absent, the first eleven lookups pass and id holds
    // R.id.noGymLabel. Its full resource name then ends the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so callers of either inflate overload see it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
