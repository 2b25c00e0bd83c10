/*
 * Binds the fragment_ltable_tab layout, whose root is a ScrollView, and exposes eighteen
 * descendant views as typed final fields: four LinearLayouts, one AppCompatButton and thirteen
 * TextViews. Both inflate overloads pass the inflated root to bind, which resolves all eighteen
 * ids one after another and only then builds the instance. If any lookup fails, bind stops there
 * and throws a NullPointerException whose message names that id. A layout edit that drops or
 * renames one of these views therefore fails on the first bind rather than leaving a null field to
 * be hit later.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class FragmentLtableTabBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the LinearLayout roots of the login bindings, so getRoot returns a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bonuses2Container;

  @NonNull
  public final LinearLayout bonusesContainer;

  @NonNull
  public final TextView club1bonus;

  @NonNull
  public final TextView club1bonusGems;

  @NonNull
  public final TextView club2bonus;

  @NonNull
  public final TextView club2bonusGems;

  @NonNull
  public final TextView club3bonus;

  @NonNull
  public final TextView club3bonusGems;

  @NonNull
  public final TextView drawBonus;

  @NonNull
  public final TextView drawsCount;

  @NonNull
  public final LinearLayout leagueTable;

  @NonNull
  public final TextView leagueTitle;

  @NonNull
  public final TextView losesCount;

  @NonNull
  public final TextView noLeagueLabel;

  @NonNull
  public final AppCompatButton otherLeaguesBonuses;

  @NonNull
  public final LinearLayout tableHelpBox;

  @NonNull
  public final TextView winBonus;

  @NonNull
  public final TextView winsCount;

  /**
   * Many parameters share the TextView type, so a reordered argument in bind would still compile
   * but put the wrong view in a field. The argument order there must match this parameter list.
   */
  private FragmentLtableTabBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bonuses2Container, @NonNull LinearLayout bonusesContainer,
      @NonNull TextView club1bonus, @NonNull TextView club1bonusGems, @NonNull TextView club2bonus,
      @NonNull TextView club2bonusGems, @NonNull TextView club3bonus,
      @NonNull TextView club3bonusGems, @NonNull TextView drawBonus, @NonNull TextView drawsCount,
      @NonNull LinearLayout leagueTable, @NonNull TextView leagueTitle,
      @NonNull TextView losesCount, @NonNull TextView noLeagueLabel,
      @NonNull AppCompatButton otherLeaguesBonuses, @NonNull LinearLayout tableHelpBox,
      @NonNull TextView winBonus, @NonNull TextView winsCount) {
    this.rootView = rootView;
    this.bonuses2Container = bonuses2Container;
    this.bonusesContainer = bonusesContainer;
    this.club1bonus = club1bonus;
    this.club1bonusGems = club1bonusGems;
    this.club2bonus = club2bonus;
    this.club2bonusGems = club2bonusGems;
    this.club3bonus = club3bonus;
    this.club3bonusGems = club3bonusGems;
    this.drawBonus = drawBonus;
    this.drawsCount = drawsCount;
    this.leagueTable = leagueTable;
    this.leagueTitle = leagueTitle;
    this.losesCount = losesCount;
    this.noLeagueLabel = noLeagueLabel;
    this.otherLeaguesBonuses = otherLeaguesBonuses;
    this.tableHelpBox = tableHelpBox;
    this.winBonus = winBonus;
    this.winsCount = winsCount;
  }

  /**
   * Returns the same ScrollView that bind received, meeting ViewBinding's getRoot with a narrower
   * return type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLtableTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLtableTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the ScrollView root itself instead of parent,
    // which bind requires. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_ltable_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLtableTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow the alphabetical order of field names, so the first missing view in that
    // order is the one reported. For example, with club2bonus and winsCount both absent, the
    // exception names club2bonus.
    missingId: {
      id = R.id.bonuses2Container;
      LinearLayout bonuses2Container = ViewBindings.findChildViewById(rootView, id);
      if (bonuses2Container == null) {
        break missingId;
      }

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

      id = R.id.club1bonusGems;
      TextView club1bonusGems = ViewBindings.findChildViewById(rootView, id);
      if (club1bonusGems == null) {
        break missingId;
      }

      id = R.id.club2bonus;
      TextView club2bonus = ViewBindings.findChildViewById(rootView, id);
      if (club2bonus == null) {
        break missingId;
      }

      id = R.id.club2bonusGems;
      TextView club2bonusGems = ViewBindings.findChildViewById(rootView, id);
      if (club2bonusGems == null) {
        break missingId;
      }

      id = R.id.club3bonus;
      TextView club3bonus = ViewBindings.findChildViewById(rootView, id);
      if (club3bonus == null) {
        break missingId;
      }

      id = R.id.club3bonusGems;
      TextView club3bonusGems = ViewBindings.findChildViewById(rootView, id);
      if (club3bonusGems == null) {
        break missingId;
      }

      id = R.id.drawBonus;
      TextView drawBonus = ViewBindings.findChildViewById(rootView, id);
      if (drawBonus == null) {
        break missingId;
      }

      id = R.id.drawsCount;
      TextView drawsCount = ViewBindings.findChildViewById(rootView, id);
      if (drawsCount == null) {
        break missingId;
      }

      // The id is written league_table in resources and maps to the camel-case field leagueTable.
      id = R.id.league_table;
      LinearLayout leagueTable = ViewBindings.findChildViewById(rootView, id);
      if (leagueTable == null) {
        break missingId;
      }

      id = R.id.leagueTitle;
      TextView leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      id = R.id.losesCount;
      TextView losesCount = ViewBindings.findChildViewById(rootView, id);
      if (losesCount == null) {
        break missingId;
      }

      id = R.id.noLeagueLabel;
      TextView noLeagueLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLeagueLabel == null) {
        break missingId;
      }

      // findChildViewById is generic, so the view with this id must really be an AppCompatButton;
      // a different widget type throws ClassCastException on assignment.
      id = R.id.otherLeaguesBonuses;
      AppCompatButton otherLeaguesBonuses = ViewBindings.findChildViewById(rootView, id);
      if (otherLeaguesBonuses == null) {
        break missingId;
      }

      id = R.id.tableHelpBox;
      LinearLayout tableHelpBox = ViewBindings.findChildViewById(rootView, id);
      if (tableHelpBox == null) {
        break missingId;
      }

      id = R.id.winBonus;
      TextView winBonus = ViewBindings.findChildViewById(rootView, id);
      if (winBonus == null) {
        break missingId;
      }

      id = R.id.winsCount;
      TextView winsCount = ViewBindings.findChildViewById(rootView, id);
      if (winsCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast then requires the bound
      // view to be a ScrollView, or ClassCastException is thrown.
      return new FragmentLtableTabBinding((ScrollView) rootView, bonuses2Container, bonusesContainer,
          club1bonus, club1bonusGems, club2bonus, club2bonusGems, club3bonus, club3bonusGems,
          drawBonus, drawsCount, leagueTable, leagueTitle, losesCount, noLeagueLabel,
          otherLeaguesBonuses, tableHelpBox, winBonus, winsCount);
    }
    // After a break, id holds the failing lookup's id, and getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
