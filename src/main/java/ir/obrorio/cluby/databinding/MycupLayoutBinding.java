/*
 * Binds R.layout.mycup_layout, whose root is a ScrollView, to one object exposing eight children:
 * two bonus text views, the cup container, name and status texts, a leave button, a loading
 * spinner and a nextMatches LinearLayout. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by ID in a fixed order and constructs the object only when all
 * eight are present. Callers can therefore use every field without null checks.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class MycupLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, narrowing the View type declared by ViewBinding so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView club1bonus;

  @NonNull
  public final TextView club2bonus;

  @NonNull
  public final RelativeLayout cupContainer;

  @NonNull
  public final TextView cupName;

  @NonNull
  public final TextView cupStatus;

  @NonNull
  public final AppCompatButton leaveCupBtn;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout nextMatches;

  @NonNull
  public static MycupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row comes back detached, and the root's layout_ attributes have no
    // ViewGroup to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root instead of parent, so
    // bind searches the right tree. A true attachToParent needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.mycup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private MycupLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView club1bonus,
      @NonNull TextView club2bonus, @NonNull RelativeLayout cupContainer,
      @NonNull TextView cupName, @NonNull TextView cupStatus, @NonNull AppCompatButton leaveCupBtn,
      @NonNull ProgressBar loadingSpinner, @NonNull LinearLayout nextMatches) {
    this.rootView = rootView;
    this.club1bonus = club1bonus;
    this.club2bonus = club2bonus;
    this.cupContainer = cupContainer;
    this.cupName = cupName;
    this.cupStatus = cupStatus;
    this.leaveCupBtn = leaveCupBtn;
    this.loadingSpinner = loadingSpinner;
    this.nextMatches = nextMatches;
  }

  @NonNull
  public static MycupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so a break always leaves id naming the child that
      // was not found.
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

      id = R.id.cupContainer;
      // The lookup is typed by the assignment. If the view under R.id.cupContainer is not a
      // RelativeLayout, this line throws ClassCastException instead of breaking to the missing-ID
      // message.
      RelativeLayout cupContainer = ViewBindings.findChildViewById(rootView, id);
      if (cupContainer == null) {
        break missingId;
      }

      id = R.id.cupName;
      TextView cupName = ViewBindings.findChildViewById(rootView, id);
      if (cupName == null) {
        break missingId;
      }

      id = R.id.cupStatus;
      TextView cupStatus = ViewBindings.findChildViewById(rootView, id);
      if (cupStatus == null) {
        break missingId;
      }

      id = R.id.leaveCupBtn;
      // The same typing applies here: the child must be an AppCompatButton or a subclass of it.
      AppCompatButton leaveCupBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaveCupBtn == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.nextMatches;
      LinearLayout nextMatches = ViewBindings.findChildViewById(rootView, id);
      if (nextMatches == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed. The cast requires the root to be a
      // ScrollView.
      return new MycupLayoutBinding((ScrollView) rootView, club1bonus, club2bonus, cupContainer,
          cupName, cupStatus, leaveCupBtn, loadingSpinner, nextMatches);
    }
    // getResourceName turns the int ID into package:type/name text for the message, e.g.
    // ir.obrorio.cluby:id/nextMatches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
