/*
 * Binds the dialog_quests layout: a LinearLayout root with two TextView fields, a LinearLayout and
 * a ListView. Both inflate overloads end in bind, which looks up the four children in the order
 * clubName, noItemLabel, profileContainer, questsLV. It throws a NullPointerException naming the
 * first absent id, so a returned binding never has a null field.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogQuestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView noItemLabel;

  @NonNull
  public final LinearLayout profileContainer;

  /**
   * Typed ListView, so callers can set an adapter on it without a cast; a view of another class
   * under this id fails the lookup in bind with ClassCastException.
   */
  @NonNull
  public final ListView questsLV;

  private DialogQuestsBinding(@NonNull LinearLayout rootView, @NonNull TextView clubName,
      @NonNull TextView noItemLabel, @NonNull LinearLayout profileContainer,
      @NonNull ListView questsLV) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.noItemLabel = noItemLabel;
    this.profileContainer = profileContainer;
    this.questsLV = questsLV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quests, parent, false);
    // Attaching requires a non-null parent; the inflater itself is never asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.noItemLabel;
      TextView noItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (noItemLabel == null) {
        break missingId;
      }

      // If clubName and noItemLabel were found but this lookup fails, id holds
      // R.id.profileContainer and the thrown message names profileContainer.
      id = R.id.profileContainer;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.questsLV;
      ListView questsLV = ViewBindings.findChildViewById(rootView, id);
      if (questsLV == null) {
        break missingId;
      }

      // The root cast comes only after the four children were found, so a wrong root type shows up
      // as ClassCastException, not as a missing view.
      return new DialogQuestsBinding((LinearLayout) rootView, clubName, noItemLabel,
          profileContainer, questsLV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
