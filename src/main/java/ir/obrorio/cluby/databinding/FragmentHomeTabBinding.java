/*
 * Holds typed references to every view the home tab layout needs, built from either a fresh
 * inflation or an already inflated view. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required ID in a fixed order, stops at
 * the first one it cannot find, and throws with that resource's name. When every lookup succeeds,
 * bind hands all found views to the private constructor, so an instance exists only with every
 * field set. The next-match item is wrapped in its own binding rather than kept as a plain view.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.MyViewPager;
import ir.obrorio.cluby.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentHomeTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the inflated root to ScrollView, so
   * the layout's outermost element must be a ScrollView or bind fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton buyBtn;

  @NonNull
  public final CircleImageView clubAvatar;

  @NonNull
  public final TextView clubLeague;

  @NonNull
  public final ListView clubMatches;

  @NonNull
  public final LinearLayout clubMatchesContainer;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ListView followedMatches;

  @NonNull
  public final LinearLayout followedMatchesContainer;

  @NonNull
  public final TextView followednoMatchLabel;

  @NonNull
  public final TextView gems;

  @NonNull
  public final AppCompatImageButton giftChanceBtn;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout myketLeagueInfoBox;

  @NonNull
  public final RelativeLayout myketLeagueLanding;

  @NonNull
  public final AppCompatButton myketLeagueLeaderBoard;

  @NonNull
  public final ProgressBar myketLeagueLoading;

  @NonNull
  public final LinearLayout myketLeagueRegisterBox;

  @NonNull
  public final TextView myketLeagueScore;

  @NonNull
  public final CircleIndicator newsIndicator;

  @NonNull
  public final MyViewPager newsPager;

  /**
   * Unlike the other fields, this is a whole binding for an included item layout, built in bind
   * from the view found under the nextMatch ID. That item's own views are reached through this
   * object.
   */
  @NonNull
  public final ProfileMatchesItemBinding nextMatch;

  @NonNull
  public final LinearLayout nextMatchBadge;

  @NonNull
  public final TextView noMatchLabel;

  @NonNull
  public final TextView noNextMatchLabel;

  @NonNull
  public final TextView points;

  @NonNull
  public final AppCompatImageButton pointsHelp;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final AppCompatButton registerMyketLeague;

  @NonNull
  public final AppCompatImageButton searchBtn;

  @NonNull
  public final AppCompatImageButton settingsBtn;

  @NonNull
  public final MyViewPager stadiumsPager;

  @NonNull
  public final RelativeLayout telegramChannelBox;

  @NonNull
  public final AppCompatButton telegramChannelBtn;

  @NonNull
  public final AppCompatImageButton topLeaguesBtn;

  /**
   * Private, so bind is the only way to create an instance. It stores its arguments unchanged and
   * checks nothing, relying on bind to have rejected any missing view before calling it.
   */
  private FragmentHomeTabBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton buyBtn, @NonNull CircleImageView clubAvatar,
      @NonNull TextView clubLeague, @NonNull ListView clubMatches,
      @NonNull LinearLayout clubMatchesContainer, @NonNull TextView clubName,
      @NonNull TextView coins, @NonNull ListView followedMatches,
      @NonNull LinearLayout followedMatchesContainer, @NonNull TextView followednoMatchLabel,
      @NonNull TextView gems, @NonNull AppCompatImageButton giftChanceBtn,
      @NonNull CircleIndicator indicator, @NonNull LinearLayout myketLeagueInfoBox,
      @NonNull RelativeLayout myketLeagueLanding, @NonNull AppCompatButton myketLeagueLeaderBoard,
      @NonNull ProgressBar myketLeagueLoading, @NonNull LinearLayout myketLeagueRegisterBox,
      @NonNull TextView myketLeagueScore, @NonNull CircleIndicator newsIndicator,
      @NonNull MyViewPager newsPager, @NonNull ProfileMatchesItemBinding nextMatch,
      @NonNull LinearLayout nextMatchBadge, @NonNull TextView noMatchLabel,
      @NonNull TextView noNextMatchLabel, @NonNull TextView points,
      @NonNull AppCompatImageButton pointsHelp, @NonNull ImageView pointsIcon,
      @NonNull AppCompatButton registerMyketLeague, @NonNull AppCompatImageButton searchBtn,
      @NonNull AppCompatImageButton settingsBtn, @NonNull MyViewPager stadiumsPager,
      @NonNull RelativeLayout telegramChannelBox, @NonNull AppCompatButton telegramChannelBtn,
      @NonNull AppCompatImageButton topLeaguesBtn) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.clubAvatar = clubAvatar;
    this.clubLeague = clubLeague;
    this.clubMatches = clubMatches;
    this.clubMatchesContainer = clubMatchesContainer;
    this.clubName = clubName;
    this.coins = coins;
    this.followedMatches = followedMatches;
    this.followedMatchesContainer = followedMatchesContainer;
    this.followednoMatchLabel = followednoMatchLabel;
    this.gems = gems;
    this.giftChanceBtn = giftChanceBtn;
    this.indicator = indicator;
    this.myketLeagueInfoBox = myketLeagueInfoBox;
    this.myketLeagueLanding = myketLeagueLanding;
    this.myketLeagueLeaderBoard = myketLeagueLeaderBoard;
    this.myketLeagueLoading = myketLeagueLoading;
    this.myketLeagueRegisterBox = myketLeagueRegisterBox;
    this.myketLeagueScore = myketLeagueScore;
    this.newsIndicator = newsIndicator;
    this.newsPager = newsPager;
    this.nextMatch = nextMatch;
    this.nextMatchBadge = nextMatchBadge;
    this.noMatchLabel = noMatchLabel;
    this.noNextMatchLabel = noNextMatchLabel;
    this.points = points;
    this.pointsHelp = pointsHelp;
    this.pointsIcon = pointsIcon;
    this.registerMyketLeague = registerMyketLeague;
    this.searchBtn = searchBtn;
    this.settingsBtn = settingsBtn;
    this.stadiumsPager = stadiumsPager;
    this.telegramChannelBox = telegramChannelBox;
    this.telegramChannelBtn = telegramChannelBtn;
    this.topLeaguesBtn = topLeaguesBtn;
  }

  /**
   * Returns the view bind received, cast to ScrollView; every public field was found below it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the root element's layout_
   * attributes from the layout file are ignored.
   */
  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with NullPointerException at addView,
   * so a parent is required whenever attaching is asked for.
   */
  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when a parent is given, so the parent only
    // supplies layout parameters. Passing true would make inflate return the parent instead of
    // this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    // Attaching happens after inflation and before bind, so the views are already in the parent
    // when the lookups run. A missing view still throws after the root has been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree was built from this layout, not only ones returned by inflate.
   * Each ID is searched below rootView, and every lookup must succeed.
   */
  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out to the throw below, while
    // success returns from inside the block. The code after the block therefore runs only on
    // failure.
    missingId: {
      // Lookups run in the order written, so when several views are absent only the first is
      // reported. For example, if both buyBtn and gems are missing, id still equals R.id.buyBtn at
      // the break and the message names buyBtn.
      id = R.id.buyBtn;
      AppCompatImageButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.clubAvatar;
      CircleImageView clubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clubAvatar == null) {
        break missingId;
      }

      id = R.id.clubLeague;
      TextView clubLeague = ViewBindings.findChildViewById(rootView, id);
      if (clubLeague == null) {
        break missingId;
      }

      id = R.id.clubMatches;
      ListView clubMatches = ViewBindings.findChildViewById(rootView, id);
      if (clubMatches == null) {
        break missingId;
      }

      id = R.id.clubMatchesContainer;
      LinearLayout clubMatchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (clubMatchesContainer == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.followedMatches;
      ListView followedMatches = ViewBindings.findChildViewById(rootView, id);
      if (followedMatches == null) {
        break missingId;
      }

      id = R.id.followedMatchesContainer;
      LinearLayout followedMatchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (followedMatchesContainer == null) {
        break missingId;
      }

      id = R.id.followednoMatchLabel;
      TextView followednoMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (followednoMatchLabel == null) {
        break missingId;
      }

      id = R.id.gems;
      TextView gems = ViewBindings.findChildViewById(rootView, id);
      if (gems == null) {
        break missingId;
      }

      id = R.id.giftChanceBtn;
      AppCompatImageButton giftChanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftChanceBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This ID uses underscores while the field is camel case, so the layout file must be
      // searched for the underscore spelling. The same holds for the register box and score IDs
      // below.
      id = R.id.myketLeague_info_box;
      LinearLayout myketLeagueInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (myketLeagueInfoBox == null) {
        break missingId;
      }

      id = R.id.myketLeagueLanding;
      RelativeLayout myketLeagueLanding = ViewBindings.findChildViewById(rootView, id);
      if (myketLeagueLanding == null) {
        break missingId;
      }

      id = R.id.myketLeagueLeaderBoard;
      AppCompatButton myketLeagueLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (myketLeagueLeaderBoard == null) {
        break missingId;
      }

      id = R.id.myketLeagueLoading;
      ProgressBar myketLeagueLoading = ViewBindings.findChildViewById(rootView, id);
      if (myketLeagueLoading == null) {
        break missingId;
      }

      id = R.id.myketLeague_register_box;
      LinearLayout myketLeagueRegisterBox = ViewBindings.findChildViewById(rootView, id);
      if (myketLeagueRegisterBox == null) {
        break missingId;
      }

      id = R.id.myketLeague_score;
      TextView myketLeagueScore = ViewBindings.findChildViewById(rootView, id);
      if (myketLeagueScore == null) {
        break missingId;
      }

      id = R.id.newsIndicator;
      CircleIndicator newsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newsIndicator == null) {
        break missingId;
      }

      id = R.id.newsPager;
      MyViewPager newsPager = ViewBindings.findChildViewById(rootView, id);
      if (newsPager == null) {
        break missingId;
      }

      // Looked up as a plain View because the ID belongs to an included layout, whose views are
      // read through that layout's own binding class.
      id = R.id.nextMatch;
      View nextMatch = ViewBindings.findChildViewById(rootView, id);
      if (nextMatch == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view. The
      // nested fields are reached later through the nextMatch field.
      ProfileMatchesItemBinding binding_nextMatch = ProfileMatchesItemBinding.bind(nextMatch);

      id = R.id.nextMatchBadge;
      LinearLayout nextMatchBadge = ViewBindings.findChildViewById(rootView, id);
      if (nextMatchBadge == null) {
        break missingId;
      }

      id = R.id.noMatchLabel;
      TextView noMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (noMatchLabel == null) {
        break missingId;
      }

      id = R.id.noNextMatchLabel;
      TextView noNextMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (noNextMatchLabel == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsHelp;
      AppCompatImageButton pointsHelp = ViewBindings.findChildViewById(rootView, id);
      if (pointsHelp == null) {
        break missingId;
      }

      id = R.id.pointsIcon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.registerMyketLeague;
      AppCompatButton registerMyketLeague = ViewBindings.findChildViewById(rootView, id);
      if (registerMyketLeague == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      AppCompatImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      AppCompatImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.stadiumsPager;
      MyViewPager stadiumsPager = ViewBindings.findChildViewById(rootView, id);
      if (stadiumsPager == null) {
        break missingId;
      }

      id = R.id.telegramChannelBox;
      RelativeLayout telegramChannelBox = ViewBindings.findChildViewById(rootView, id);
      if (telegramChannelBox == null) {
        break missingId;
      }

      id = R.id.telegramChannelBtn;
      AppCompatButton telegramChannelBtn = ViewBindings.findChildViewById(rootView, id);
      if (telegramChannelBtn == null) {
        break missingId;
      }

      // Last of the required lookups; reaching the return below means none of them came back null.
      id = R.id.topLeaguesBtn;
      AppCompatImageButton topLeaguesBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLeaguesBtn == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, so a root of another type passes every
      // lookup and then throws ClassCastException. Argument order must match the constructor's
      // parameter list exactly, since several neighbours share a type and a swap would still
      // compile.
      return new FragmentHomeTabBinding((ScrollView) rootView, buyBtn, clubAvatar, clubLeague,
          clubMatches, clubMatchesContainer, clubName, coins, followedMatches,
          followedMatchesContainer, followednoMatchLabel, gems, giftChanceBtn, indicator,
          myketLeagueInfoBox, myketLeagueLanding, myketLeagueLeaderBoard, myketLeagueLoading,
          myketLeagueRegisterBox, myketLeagueScore, newsIndicator, newsPager, binding_nextMatch,
          nextMatchBadge, noMatchLabel, noNextMatchLabel, points, pointsHelp, pointsIcon,
          registerMyketLeague, searchBtn, settingsBtn, stadiumsPager, telegramChannelBox,
          telegramChannelBtn, topLeaguesBtn);
    }
    // Reached only by a break, when id holds the failing ID. getResourceName gives its full
    // resource name so the message identifies the view, and it throws Resources.NotFoundException
    // instead if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; callers get either every view or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
