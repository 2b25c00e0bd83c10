/*
 * Binds the fragment_search_clans_tab layout to thirteen typed, final child references plus its
 * LinearLayout root. Five of the children are MEditText views imported from the app's own package.
 * The inflate overloads inflate the layout and end in bind. bind finds the children in a fixed
 * order and builds the object only when all are present, so every field of a returned instance is
 * non-null. The first ID that cannot be found is reported by name in a NullPointerException.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class FragmentSearchClansTabBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clanName and the four min/max fields are declared as MEditText. A view with one of these IDs
   * that is not an MEditText makes bind throw a ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final MEditText clanName;

  @NonNull
  public final ListView clanSearchResults;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final MEditText maxClubs;

  @NonNull
  public final MEditText maxPoints;

  @NonNull
  public final MEditText minClubs;

  @NonNull
  public final MEditText minPoints;

  @NonNull
  public final CheckBox onlyShow;

  @NonNull
  public final AppCompatButton searchBtn;

  /**
   * Declared as plain View, so bind accepts a view of any class with this ID. Callers get only the
   * View API without a cast.
   */
  @NonNull
  public final View searchIcon;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final TextView searchStat;

  @NonNull
  public final AppCompatImageButton topClansBtn;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that each
   * argument was found.
   */
  private FragmentSearchClansTabBinding(@NonNull LinearLayout rootView,
      @NonNull MEditText clanName, @NonNull ListView clanSearchResults,
      @NonNull ProgressBar loadingSpinner, @NonNull MEditText maxClubs,
      @NonNull MEditText maxPoints, @NonNull MEditText minClubs, @NonNull MEditText minPoints,
      @NonNull CheckBox onlyShow, @NonNull AppCompatButton searchBtn, @NonNull View searchIcon,
      @NonNull TextView searchLabel, @NonNull TextView searchStat,
      @NonNull AppCompatImageButton topClansBtn) {
    this.rootView = rootView;
    this.clanName = clanName;
    this.clanSearchResults = clanSearchResults;
    this.loadingSpinner = loadingSpinner;
    this.maxClubs = maxClubs;
    this.maxPoints = maxPoints;
    this.minClubs = minClubs;
    this.minPoints = minPoints;
    this.onlyShow = onlyShow;
    this.searchBtn = searchBtn;
    this.searchIcon = searchIcon;
    this.searchLabel = searchLabel;
    this.searchStat = searchStat;
    this.topClansBtn = topClansBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchClansTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchClansTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for building layout params, because inflation never attaches. Attaching
    // is done by the addView call below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search_clans_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchClansTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order runs from clanName through topClansBtn. Each step writes its ID into id
    // first, so a break leaves id at the first missing view and skips the rest. For example, if
    // searchBtn and topClansBtn are both absent, the lookups from clanName to onlyShow succeed,
    // and the message names searchBtn.
    missingId: {
      id = R.id.clanName;
      MEditText clanName = ViewBindings.findChildViewById(rootView, id);
      if (clanName == null) {
        break missingId;
      }

      id = R.id.clanSearchResults;
      ListView clanSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (clanSearchResults == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.maxClubs;
      MEditText maxClubs = ViewBindings.findChildViewById(rootView, id);
      if (maxClubs == null) {
        break missingId;
      }

      id = R.id.maxPoints;
      MEditText maxPoints = ViewBindings.findChildViewById(rootView, id);
      if (maxPoints == null) {
        break missingId;
      }

      id = R.id.minClubs;
      MEditText minClubs = ViewBindings.findChildViewById(rootView, id);
      if (minClubs == null) {
        break missingId;
      }

      id = R.id.minPoints;
      MEditText minPoints = ViewBindings.findChildViewById(rootView, id);
      if (minPoints == null) {
        break missingId;
      }

      id = R.id.onlyShow;
      CheckBox onlyShow = ViewBindings.findChildViewById(rootView, id);
      if (onlyShow == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      AppCompatButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      View searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLabel;
      TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.searchStat;
      TextView searchStat = ViewBindings.findChildViewById(rootView, id);
      if (searchStat == null) {
        break missingId;
      }

      id = R.id.topClansBtn;
      AppCompatImageButton topClansBtn = ViewBindings.findChildViewById(rootView, id);
      if (topClansBtn == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null views.
      return new FragmentSearchClansTabBinding((LinearLayout) rootView, clanName, clanSearchResults,
          loadingSpinner, maxClubs, maxPoints, minClubs, minPoints, onlyShow, searchBtn, searchIcon,
          searchLabel, searchStat, topClansBtn);
    }
    // Converts the failing numeric ID into its package:type/entry resource name, so the exception
    // text shows which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
