/*
 * Holds typed references to the views of the fragment_mrgoal_tab layout, so callers need no
 * findViewById calls. An instance comes from either inflate overload, which inflates the layout
 * and passes its root to bind, or from calling bind directly on a view that is already inflated.
 * bind finds every required child and the private constructor only stores them. All references are
 * final, so an instance stays tied to the one view tree it was bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentMrgoalTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bonusesContainer;

  @NonNull
  public final TextView club1bonus;

  @NonNull
  public final TextView club2bonus;

  @NonNull
  public final TextView club3bonus;

  @NonNull
  public final TextView noLeagueLabel;

  @NonNull
  public final AppCompatButton otherLeaguesBonuses;

  @NonNull
  public final ListView playersLV;

  private FragmentMrgoalTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bonusesContainer, @NonNull TextView club1bonus,
      @NonNull TextView club2bonus, @NonNull TextView club3bonus, @NonNull TextView noLeagueLabel,
      @NonNull AppCompatButton otherLeaguesBonuses, @NonNull ListView playersLV) {
    this.rootView = rootView;
    this.bonusesContainer = bonusesContainer;
    this.club1bonus = club1bonus;
    this.club2bonus = club2bonus;
    this.club3bonus = club3bonus;
    this.noLeagueLabel = noLeagueLabel;
    this.otherLeaguesBonuses = otherLeaguesBonuses;
    this.playersLV = playersLV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMrgoalTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMrgoalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached but still passes parent, so LayoutInflater can build root layout
    // params that match the parent's type. Attaching is done separately below. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_mrgoal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMrgoalTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. On the first missing child, the break leaves
    // id naming that view, and no later view is searched. For example, if both club2bonus and
    // playersLV are absent, the exception names only club2bonus.
    missingId: {
      id = R.id.bonusesContainer;
      LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.club1bonus;
      TextView club1bonus = ViewBindings.findChildViewById(rootView, id);
      if (club1bonus == null) {
        break missingId;
      }

      id = R.id.club2bonus;
      TextView club2bonus = ViewBindings.findChildViewById(rootView, id);
      if (club2bonus == null) {
        break missingId;
      }

      id = R.id.club3bonus;
      TextView club3bonus = ViewBindings.findChildViewById(rootView, id);
      if (club3bonus == null) {
        break missingId;
      }

      id = R.id.noLeagueLabel;
      TextView noLeagueLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLeagueLabel == null) {
        break missingId;
      }

      id = R.id.otherLeaguesBonuses;
      AppCompatButton otherLeaguesBonuses = ViewBindings.findChildViewById(rootView, id);
      if (otherLeaguesBonuses == null) {
        break missingId;
      }

      id = R.id.playersLV;
      ListView playersLV = ViewBindings.findChildViewById(rootView, id);
      if (playersLV == null) {
        break missingId;
      }

      return new FragmentMrgoalTabBinding((RelativeLayout) rootView, bonusesContainer, club1bonus,
          club2bonus, club3bonus, noLeagueLabel, otherLeaguesBonuses, playersLV);
    }
    // getResourceName returns the full package:type/entry form, ending here in something like
    // id/club2bonus, which gives a readable message. It is reached only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
