/*
 * Inflates cupclubspair and binds nine required views under a LinearLayout root. For each of two
 * clubs, indexed 0 and 1, it binds a CircleImageView avatar and three text views, plus the
 * LinearLayout matchContainer. Both inflate overloads lead to bind, which checks each id in turn
 * and calls the private constructor only after all are found, so no field is ever null.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.R;

public final class CupclubspairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView club0Av;

  @NonNull
  public final TextView club0Goals;

  @NonNull
  public final TextView club0Name;

  @NonNull
  public final TextView club0Pgoals;

  @NonNull
  public final CircleImageView club1Av;

  @NonNull
  public final TextView club1Goals;

  @NonNull
  public final TextView club1Name;

  @NonNull
  public final TextView club1Pgoals;

  @NonNull
  public final LinearLayout matchContainer;

  /**
   * The parameters follow the order in which bind finds the views. bind is the only caller, so
   * this list and its argument list there must stay in step.
   */
  private CupclubspairBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView club0Av,
      @NonNull TextView club0Goals, @NonNull TextView club0Name, @NonNull TextView club0Pgoals,
      @NonNull CircleImageView club1Av, @NonNull TextView club1Goals, @NonNull TextView club1Name,
      @NonNull TextView club1Pgoals, @NonNull LinearLayout matchContainer) {
    this.rootView = rootView;
    this.club0Av = club0Av;
    this.club0Goals = club0Goals;
    this.club0Name = club0Name;
    this.club0Pgoals = club0Pgoals;
    this.club1Av = club1Av;
    this.club1Goals = club1Goals;
    this.club1Name = club1Name;
    this.club1Pgoals = club1Pgoals;
    this.matchContainer = matchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CupclubspairBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CupclubspairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not the parent,
    // which bind requires; attaching is done by the addView below when asked.
    View root = inflater.inflate(R.layout.cupclubspair, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CupclubspairBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried with the club0 views first, then the club1 views, then matchContainer. If
    // several are missing, only the first in that order is reported. For example, with club0_name
    // and club1_av both absent, the message names club0_name.
    missingId: {
      // Resource ids use underscores, such as club0_av, while fields use camelCase, such as
      // club0Av. Renaming an id in the layout changes the R constant referenced here.
      id = R.id.club0_av;
      CircleImageView club0Av = ViewBindings.findChildViewById(rootView, id);
      if (club0Av == null) {
        break missingId;
      }

      id = R.id.club0_goals;
      TextView club0Goals = ViewBindings.findChildViewById(rootView, id);
      if (club0Goals == null) {
        break missingId;
      }

      id = R.id.club0_name;
      TextView club0Name = ViewBindings.findChildViewById(rootView, id);
      if (club0Name == null) {
        break missingId;
      }

      id = R.id.club0_pgoals;
      TextView club0Pgoals = ViewBindings.findChildViewById(rootView, id);
      if (club0Pgoals == null) {
        break missingId;
      }

      id = R.id.club1_av;
      CircleImageView club1Av = ViewBindings.findChildViewById(rootView, id);
      if (club1Av == null) {
        break missingId;
      }

      id = R.id.club1_goals;
      TextView club1Goals = ViewBindings.findChildViewById(rootView, id);
      if (club1Goals == null) {
        break missingId;
      }

      id = R.id.club1_name;
      TextView club1Name = ViewBindings.findChildViewById(rootView, id);
      if (club1Name == null) {
        break missingId;
      }

      id = R.id.club1_pgoals;
      TextView club1Pgoals = ViewBindings.findChildViewById(rootView, id);
      if (club1Pgoals == null) {
        break missingId;
      }

      id = R.id.matchContainer;
      LinearLayout matchContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // all nine lookups succeed.
      return new CupclubspairBinding((LinearLayout) rootView, club0Av, club0Goals, club0Name,
          club0Pgoals, club1Av, club1Goals, club1Name, club1Pgoals, matchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
