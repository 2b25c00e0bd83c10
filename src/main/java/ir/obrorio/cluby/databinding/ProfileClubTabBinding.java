/*
 * Binds R.layout.profile_club_tab, a ScrollView with twenty-one named children, to one object
 * holding a public final field for each. The children include clan box and name, fan count, rank
 * and chance texts, first and second fcup and league containers with their count texts, and a
 * no-award label. They also include shirt background and pattern views, a stadium image and label,
 * a view-clan button and the wallPosts LinearLayout. inflate creates the tree and passes its root
 * to bind, which finds every child by ID in declaration order and throws on the first one absent.
 * The private constructor runs only after all twenty-one are found, so no field is ever null.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ProfileClubTabBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. bind casts the incoming root to that type, so any other
   * root class throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView chance;

  @NonNull
  public final RelativeLayout clanBox;

  @NonNull
  public final TextView clanName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView fansCount;

  /**
   * Each container and its count text are bound by two separate lookups. Both IDs must exist,
   * though bind does not check how the two views are nested.
   */
  @NonNull
  public final LinearLayout fcupFirstContainer;

  @NonNull
  public final TextView fcupFirstCount;

  @NonNull
  public final LinearLayout fcupSecondContainer;

  @NonNull
  public final TextView fcupSecondCount;

  @NonNull
  public final LinearLayout leagueFirstContainer;

  @NonNull
  public final TextView leagueFirstCount;

  @NonNull
  public final LinearLayout leagueSecondContainer;

  @NonNull
  public final TextView leagueSecondCount;

  @NonNull
  public final TextView noAwardLabel;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RelativeLayout shirtBg;

  /**
   * Typed as plain View, so its lookup accepts any view class. The other fields fail with
   * ClassCastException when the layout uses a class that is not the declared one or a subclass.
   */
  @NonNull
  public final View shirtPattern;

  @NonNull
  public final ImageView stadiumImage;

  @NonNull
  public final TextView stadiumLabel;

  @NonNull
  public final AppCompatButton viewClanBtn;

  @NonNull
  public final LinearLayout wallPosts;

  @NonNull
  public static ProfileClubTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree is returned detached, and the inflater ignores the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileClubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the ScrollView itself, not parent, when handed
    // to bind. Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_club_tab, parent, false);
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

  private ProfileClubTabBinding(@NonNull ScrollView rootView, @NonNull TextView chance,
      @NonNull RelativeLayout clanBox, @NonNull TextView clanName,
      @NonNull LinearLayout container, @NonNull TextView fansCount,
      @NonNull LinearLayout fcupFirstContainer, @NonNull TextView fcupFirstCount,
      @NonNull LinearLayout fcupSecondContainer, @NonNull TextView fcupSecondCount,
      @NonNull LinearLayout leagueFirstContainer, @NonNull TextView leagueFirstCount,
      @NonNull LinearLayout leagueSecondContainer, @NonNull TextView leagueSecondCount,
      @NonNull TextView noAwardLabel, @NonNull TextView rank, @NonNull RelativeLayout shirtBg,
      @NonNull View shirtPattern, @NonNull ImageView stadiumImage,
      @NonNull TextView stadiumLabel, @NonNull AppCompatButton viewClanBtn,
      @NonNull LinearLayout wallPosts) {
    this.rootView = rootView;
    this.chance = chance;
    this.clanBox = clanBox;
    this.clanName = clanName;
    this.container = container;
    this.fansCount = fansCount;
    this.fcupFirstContainer = fcupFirstContainer;
    this.fcupFirstCount = fcupFirstCount;
    this.fcupSecondContainer = fcupSecondContainer;
    this.fcupSecondCount = fcupSecondCount;
    this.leagueFirstContainer = leagueFirstContainer;
    this.leagueFirstCount = leagueFirstCount;
    this.leagueSecondContainer = leagueSecondContainer;
    this.leagueSecondCount = leagueSecondCount;
    this.noAwardLabel = noAwardLabel;
    this.rank = rank;
    this.shirtBg = shirtBg;
    this.shirtPattern = shirtPattern;
    this.stadiumImage = stadiumImage;
    this.stadiumLabel = stadiumLabel;
    this.viewClanBtn = viewClanBtn;
    this.wallPosts = wallPosts;
  }

  @NonNull
  public static ProfileClubTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups follow declaration order, which is alphabetical. If stadiumImage is absent, the
      // seventeen earlier lookups have already succeeded, id holds R.id.stadiumImage, and
      // stadiumLabel, viewClanBtn and wallPosts are never searched.
      id = R.id.chance;
      TextView chance = ViewBindings.findChildViewById(rootView, id);
      if (chance == null) {
        break missingId;
      }

      id = R.id.clanBox;
      RelativeLayout clanBox = ViewBindings.findChildViewById(rootView, id);
      if (clanBox == null) {
        break missingId;
      }

      id = R.id.clanName;
      TextView clanName = ViewBindings.findChildViewById(rootView, id);
      if (clanName == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fansCount;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.fcupFirstContainer;
      LinearLayout fcupFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcupFirstContainer == null) {
        break missingId;
      }

      id = R.id.fcupFirstCount;
      TextView fcupFirstCount = ViewBindings.findChildViewById(rootView, id);
      if (fcupFirstCount == null) {
        break missingId;
      }

      id = R.id.fcupSecondContainer;
      LinearLayout fcupSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcupSecondContainer == null) {
        break missingId;
      }

      id = R.id.fcupSecondCount;
      TextView fcupSecondCount = ViewBindings.findChildViewById(rootView, id);
      if (fcupSecondCount == null) {
        break missingId;
      }

      id = R.id.leagueFirstContainer;
      LinearLayout leagueFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (leagueFirstContainer == null) {
        break missingId;
      }

      id = R.id.leagueFirstCount;
      TextView leagueFirstCount = ViewBindings.findChildViewById(rootView, id);
      if (leagueFirstCount == null) {
        break missingId;
      }

      id = R.id.leagueSecondContainer;
      LinearLayout leagueSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (leagueSecondContainer == null) {
        break missingId;
      }

      id = R.id.leagueSecondCount;
      TextView leagueSecondCount = ViewBindings.findChildViewById(rootView, id);
      if (leagueSecondCount == null) {
        break missingId;
      }

      id = R.id.noAwardLabel;
      TextView noAwardLabel = ViewBindings.findChildViewById(rootView, id);
      if (noAwardLabel == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The layout IDs shirt_bg and shirt_pattern use underscores while their fields are
      // camelCase. Searching the layout for the field name will not find them, and a failure
      // message shows the underscore form, for example ir.obrorio.cluby:id/shirt_bg.
      id = R.id.shirt_bg;
      RelativeLayout shirtBg = ViewBindings.findChildViewById(rootView, id);
      if (shirtBg == null) {
        break missingId;
      }

      id = R.id.shirt_pattern;
      View shirtPattern = ViewBindings.findChildViewById(rootView, id);
      if (shirtPattern == null) {
        break missingId;
      }

      id = R.id.stadiumImage;
      ImageView stadiumImage = ViewBindings.findChildViewById(rootView, id);
      if (stadiumImage == null) {
        break missingId;
      }

      id = R.id.stadiumLabel;
      TextView stadiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (stadiumLabel == null) {
        break missingId;
      }

      id = R.id.viewClanBtn;
      AppCompatButton viewClanBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewClanBtn == null) {
        break missingId;
      }

      id = R.id.wallPosts;
      LinearLayout wallPosts = ViewBindings.findChildViewById(rootView, id);
      if (wallPosts == null) {
        break missingId;
      }

      // All twenty-one views were found by this point.
      return new ProfileClubTabBinding((ScrollView) rootView, chance, clanBox, clanName, container,
          fansCount, fcupFirstContainer, fcupFirstCount, fcupSecondContainer, fcupSecondCount,
          leagueFirstContainer, leagueFirstCount, leagueSecondContainer, leagueSecondCount,
          noAwardLabel, rank, shirtBg, shirtPattern, stadiumImage, stadiumLabel, viewClanBtn,
          wallPosts);
    }
    // Resolves the int ID to its package:type/name form, e.g. ir.obrorio.cluby:id/wallPosts, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
