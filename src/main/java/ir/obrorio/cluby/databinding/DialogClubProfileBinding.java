/*
 * Holds typed references to the 24 child views of the club profile dialog layout, whose root is a
 * LinearLayout. Instances come only from bind, which both inflate methods call after inflating
 * R.layout.dialog_club_profile. bind looks up every child by id in a fixed order. It either
 * returns a binding with all fields set or throws an exception naming the first id it could not
 * find. Callers then read the public final fields and use getRoot wherever the whole layout is
 * needed.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.MyViewPager;
import ir.obrorio.cluby.R;

/**
 * Every field is final and set once in the private constructor, so a binding never changes after
 * bind returns and no field is ever null.
 */
public final class DialogClubProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot, which
   * returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id btn_dialog_report. The field name drops the underscores, as profileTabs does
   * for profile_tabs, so search the layout by the id and not by the field name.
   */
  @NonNull
  public final AppCompatImageButton btnDialogReport;

  @NonNull
  public final LinearLayout clanBox;

  @NonNull
  public final TextView clanName;

  @NonNull
  public final CircleImageView clubAvatar;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubPost;

  @NonNull
  public final LinearLayout clubPostCtr;

  @NonNull
  public final TextView drawsCount;

  @NonNull
  public final AppCompatButton follow;

  @NonNull
  public final LinearLayout followersCTR;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final LinearLayout followingsCTR;

  @NonNull
  public final TextView followingsCount;

  @NonNull
  public final AppCompatImageButton friendlyMatchBtn;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView losesCount;

  @NonNull
  public final MyViewPager pPager;

  @NonNull
  public final TextView points;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final AppCompatImageButton privateMessageBtn;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final AppCompatButton unfollow;

  @NonNull
  public final TextView winsCount;

  /**
   * Private, so bind is the only way to build an instance. It receives views that bind has already
   * checked for null and stores them as given. The argument order matches both the field order and
   * the lookup order in bind.
   */
  private DialogClubProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnDialogReport, @NonNull LinearLayout clanBox,
      @NonNull TextView clanName, @NonNull CircleImageView clubAvatar,
      @NonNull TextView clubName, @NonNull TextView clubPost,
      @NonNull LinearLayout clubPostCtr, @NonNull TextView drawsCount,
      @NonNull AppCompatButton follow, @NonNull LinearLayout followersCTR,
      @NonNull TextView followersCount, @NonNull LinearLayout followingsCTR,
      @NonNull TextView followingsCount, @NonNull AppCompatImageButton friendlyMatchBtn,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView losesCount,
      @NonNull MyViewPager pPager, @NonNull TextView points, @NonNull ImageView pointsIcon,
      @NonNull AppCompatImageButton privateMessageBtn, @NonNull LinearLayout profileContainer,
      @NonNull TabLayout profileTabs, @NonNull AppCompatButton unfollow,
      @NonNull TextView winsCount) {
    this.rootView = rootView;
    this.btnDialogReport = btnDialogReport;
    this.clanBox = clanBox;
    this.clanName = clanName;
    this.clubAvatar = clubAvatar;
    this.clubName = clubName;
    this.clubPost = clubPost;
    this.clubPostCtr = clubPostCtr;
    this.drawsCount = drawsCount;
    this.follow = follow;
    this.followersCTR = followersCTR;
    this.followersCount = followersCount;
    this.followingsCTR = followingsCTR;
    this.followingsCount = followingsCount;
    this.friendlyMatchBtn = friendlyMatchBtn;
    this.loadingSpinner = loadingSpinner;
    this.losesCount = losesCount;
    this.pPager = pPager;
    this.points = points;
    this.pointsIcon = pointsIcon;
    this.privateMessageBtn = privateMessageBtn;
    this.profileContainer = profileContainer;
    this.profileTabs = profileTabs;
    this.unfollow = unfollow;
    this.winsCount = winsCount;
  }

  /**
   * Returns the same LinearLayout that bind received, so callers can attach or show it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container exists for the root's layout parameters and nothing
   * is attached; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static DialogClubProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout parameters for the
   * root, and adds the root by hand when attachToParent is true. Inflating with attachToRoot true
   * would return parent instead of the layout's own root. parent must be non-null whenever
   * attachToParent is true, or addView throws.
   */
  @NonNull
  public static DialogClubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_club_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching. When a view comes back null, the break
   * leaves id naming the view that failed, and the code after the block reports it. Lookups stop
   * at the first miss: if clubPost and winsCount were both absent, only clubPost is reported.
   */
  @NonNull
  public static DialogClubProfileBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as the single exit for every miss. A break skips the return and falls
    // through to the throw, while a run with no misses always leaves through the return at its
    // end.
    missingId: {
      id = R.id.btn_dialog_report;
      // findChildViewById is generic, so the assignment casts the result to the declared type. If
      // the id exists but belongs to a view of another class, this line fails with
      // ClassCastException instead of the missing-view error.
      AppCompatImageButton btnDialogReport = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogReport == null) {
        break missingId;
      }

      id = R.id.clanBox;
      LinearLayout clanBox = ViewBindings.findChildViewById(rootView, id);
      if (clanBox == null) {
        break missingId;
      }

      id = R.id.clanName;
      TextView clanName = ViewBindings.findChildViewById(rootView, id);
      if (clanName == null) {
        break missingId;
      }

      id = R.id.clubAvatar;
      CircleImageView clubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clubAvatar == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.clubPost;
      TextView clubPost = ViewBindings.findChildViewById(rootView, id);
      if (clubPost == null) {
        break missingId;
      }

      id = R.id.clubPostCtr;
      LinearLayout clubPostCtr = ViewBindings.findChildViewById(rootView, id);
      if (clubPostCtr == null) {
        break missingId;
      }

      id = R.id.drawsCount;
      TextView drawsCount = ViewBindings.findChildViewById(rootView, id);
      if (drawsCount == null) {
        break missingId;
      }

      id = R.id.follow;
      AppCompatButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followersCTR;
      LinearLayout followersCTR = ViewBindings.findChildViewById(rootView, id);
      if (followersCTR == null) {
        break missingId;
      }

      id = R.id.followersCount;
      TextView followersCount = ViewBindings.findChildViewById(rootView, id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.followingsCTR;
      LinearLayout followingsCTR = ViewBindings.findChildViewById(rootView, id);
      if (followingsCTR == null) {
        break missingId;
      }

      id = R.id.followingsCount;
      TextView followingsCount = ViewBindings.findChildViewById(rootView, id);
      if (followingsCount == null) {
        break missingId;
      }

      id = R.id.friendlyMatchBtn;
      AppCompatImageButton friendlyMatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendlyMatchBtn == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.losesCount;
      TextView losesCount = ViewBindings.findChildViewById(rootView, id);
      if (losesCount == null) {
        break missingId;
      }

      id = R.id.pPager;
      MyViewPager pPager = ViewBindings.findChildViewById(rootView, id);
      if (pPager == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsIcon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.privateMessageBtn;
      AppCompatImageButton privateMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (privateMessageBtn == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_tabs;
      TabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      id = R.id.unfollow;
      AppCompatButton unfollow = ViewBindings.findChildViewById(rootView, id);
      if (unfollow == null) {
        break missingId;
      }

      id = R.id.winsCount;
      TextView winsCount = ViewBindings.findChildViewById(rootView, id);
      if (winsCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root throws
      // ClassCastException here, even after all 24 lookups succeeded.
      return new DialogClubProfileBinding((LinearLayout) rootView, btnDialogReport, clanBox,
          clanName, clubAvatar, clubName, clubPost, clubPostCtr, drawsCount, follow, followersCTR,
          followersCount, followingsCTR, followingsCount, friendlyMatchBtn, loadingSpinner,
          losesCount, pPager, points, pointsIcon, privateMessageBtn, profileContainer, profileTabs,
          unfollow, winsCount);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, so the
    // message shows an entry such as id/clubPost instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
