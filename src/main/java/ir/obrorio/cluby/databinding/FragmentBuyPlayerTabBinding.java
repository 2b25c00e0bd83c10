/*
 * Binds the fragment_buy_player_tab layout, a LinearLayout root, to fifteen final view fields: a
 * results list, a loading ProgressBar, five MEditText inputs, a Spinner, a search button, labels
 * and icons. The two inflate overloads hand the new root to bind, which walks the IDs in
 * declaration order. It stops at the first ID it cannot find and throws a NullPointerException
 * naming it. Only when all fifteen are found does it call the private constructor. Once built, the
 * fields never change, and getRoot exposes the root for a fragment or container to display.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.MEditText;
import ir.obrorio.cluby.R;

public final class FragmentBuyPlayerTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView buySearchResults;

  /**
   * coinIcon, gemIcon and searchIcon are typed as plain View, so their layout elements can be of
   * any View class.
   */
  @NonNull
  public final View coinIcon;

  @NonNull
  public final View gemIcon;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final MEditText maxAge;

  @NonNull
  public final MEditText maxCoins;

  @NonNull
  public final MEditText maxGems;

  @NonNull
  public final MEditText minPower;

  @NonNull
  public final MEditText playerName;

  @NonNull
  public final TextView playerPostLabel;

  @NonNull
  public final Spinner postSpinner;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final View searchIcon;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final TextView searchStat;

  @NonNull
  public static FragmentBuyPlayerTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyPlayerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate returns the layout root for bind. Attaching is
    // done by hand below, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_buy_player_tab, parent, false);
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

  private FragmentBuyPlayerTabBinding(@NonNull LinearLayout rootView,
      @NonNull ListView buySearchResults, @NonNull View coinIcon, @NonNull View gemIcon,
      @NonNull ProgressBar loadingSpinner, @NonNull MEditText maxAge, @NonNull MEditText maxCoins,
      @NonNull MEditText maxGems, @NonNull MEditText minPower, @NonNull MEditText playerName,
      @NonNull TextView playerPostLabel, @NonNull Spinner postSpinner,
      @NonNull AppCompatButton searchBtn, @NonNull View searchIcon, @NonNull TextView searchLabel,
      @NonNull TextView searchStat) {
    this.rootView = rootView;
    this.buySearchResults = buySearchResults;
    this.coinIcon = coinIcon;
    this.gemIcon = gemIcon;
    this.loadingSpinner = loadingSpinner;
    this.maxAge = maxAge;
    this.maxCoins = maxCoins;
    this.maxGems = maxGems;
    this.minPower = minPower;
    this.playerName = playerName;
    this.playerPostLabel = playerPostLabel;
    this.postSpinner = postSpinner;
    this.searchBtn = searchBtn;
    this.searchIcon = searchIcon;
    this.searchLabel = searchLabel;
    this.searchStat = searchStat;
  }

  @NonNull
  public static FragmentBuyPlayerTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup, so when a lookup returns null and breaks out, id
    // still names that view. For example, with buySearchResults present but coinIcon absent, id
    // ends as R.id.coinIcon.
    missingId: {
      id = R.id.buySearchResults;
      ListView buySearchResults = ViewBindings.findChildViewById(rootView, id);
      if (buySearchResults == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      View coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.gemIcon;
      View gemIcon = ViewBindings.findChildViewById(rootView, id);
      if (gemIcon == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      // The lookup's generic return is typed by this assignment, so a loadingSpinner element that
      // is not a ProgressBar fails with ClassCastException here rather than returning null.
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.maxAge;
      MEditText maxAge = ViewBindings.findChildViewById(rootView, id);
      if (maxAge == null) {
        break missingId;
      }

      id = R.id.maxCoins;
      MEditText maxCoins = ViewBindings.findChildViewById(rootView, id);
      if (maxCoins == null) {
        break missingId;
      }

      id = R.id.maxGems;
      MEditText maxGems = ViewBindings.findChildViewById(rootView, id);
      if (maxGems == null) {
        break missingId;
      }

      id = R.id.minPower;
      MEditText minPower = ViewBindings.findChildViewById(rootView, id);
      if (minPower == null) {
        break missingId;
      }

      id = R.id.playerName;
      MEditText playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerPostLabel;
      TextView playerPostLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerPostLabel == null) {
        break missingId;
      }

      id = R.id.postSpinner;
      Spinner postSpinner = ViewBindings.findChildViewById(rootView, id);
      if (postSpinner == null) {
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

      // All fifteen views were found; the cast requires rootView to be a LinearLayout.
      return new FragmentBuyPlayerTabBinding((LinearLayout) rootView, buySearchResults, coinIcon,
          gemIcon, loadingSpinner, maxAge, maxCoins, maxGems, minPower, playerName,
          playerPostLabel, postSpinner, searchBtn, searchIcon, searchLabel, searchStat);
    }
    // getResourceName gives the package:type/name form, e.g. ir.obrorio.cluby:id/searchStat, so the
    // message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to handle
    // it, and a layout lacking any of these IDs fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
