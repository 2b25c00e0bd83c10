/*
 * Runs the main game screen once a session's team data is loaded. It builds six tabbed pages and a
 * toolbar showing coins, gems, new messages and finished quests, and it opens modal dialogs for
 * match details, player profiles and quests. Server events arrive through listeners on the socket
 * held by the application object; most handlers move to the UI thread, change the shared teamData
 * and then refresh the toolbar or a tab. Every long-lived listener is registered with off before
 * on, so a recreated activity does not stack handlers, while single request replies use once. A
 * lost connection or an expired session clears the team data and returns the user to
 * LoadingActivity.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ChatModel;
import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.MatchEvent;
import ir.obrorio.cluby.models.MatchModel;
import ir.obrorio.cluby.models.MessageModel;
import ir.obrorio.cluby.models.PlayerModel;
import ir.obrorio.cluby.models.QuestModel;
import ir.obrorio.cluby.models.TeamData;
import ir.myket.billingclient.IabHelper;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameActivity extends AppCompatActivity {

    /**
     * Application object, cast in onCreate. It supplies the socket, teamData and sessionExpire,
     * and it is asked to clear the team data or to reconnect.
     */
    MyApp app;
    /**
     * Shared socket copied from app in onCreate. Every server listener in this activity is
     * registered on it, and every request is emitted through it.
     */
    Socket socket;
    /**
     * The same object as app.teamData when onCreate ran. Socket handlers and the quest adapter
     * change its fields in place and then refresh the views.
     */
    TeamData teamData;
    ViewPager viewPager;
    /**
     * Home tab instance that this activity calls directly: Inc and assetsUpdated call updateTD,
     * billing setup calls restorePendingPurchases, friendly-match replies call updateMatches and
     * request code 111 calls clubAvatarResult.
     */
    HomeTab homeTab = new HomeTab();
    /**
     * Tab fragments created once with the activity and returned by MainPagerAdapter.getItem at
     * positions 4, 2, 3, 1 and 0 respectively.
     */
    LeagueTab leagueTab = new LeagueTab();
    FriendlyCupTab friendlyCupTab = new FriendlyCupTab();
    ManageTab manageTab = new ManageTab();
    ClanTab clanTab = new ClanTab();
    TransfersTab transfersTab = new TransfersTab();
    /**
     * Created only on the first launch, when the showCaseShown preference is still false.
     */
    ShowCaseManager showCase;
    /**
     * Toolbar views looked up in onCreate. They are written only by updateToolbar, except
     * finishedQuestsText, which updateFinishedQuests writes.
     */
    TextView coinsText;
    TextView gemsText;
    TextView newMessagesText;
    TextView finishedQuestsText;
    DisplayMetrics displayMetrics;
    /**
     * Groups digits in threes with the default locale's separator, so 1234567 is shown as
     * 1,234,567. The same formatter is reused for prices, rewards and injury percentages.
     */
    DecimalFormat numberFormat = new DecimalFormat("###,###,###,###");
    /**
     * Helper built from teamData.gameConfig after the null check in onCreate.
     */
    G gameUtils;
    /**
     * Set by onActivityResult. The next onRestart clears it and skips its session-expiry check
     * once.
     */
    boolean activityResultReceived = false;
    // In-App Purchases
    boolean billingReady = false;
    /**
     * Created in onCreate. onDestroy disposes of it and sets it to null.
     */
    IabHelper billingHelper;
    /**
     * Read by the disconnect handler. While it is true, a disconnect only records
     * disconnectedWhilePurchasing and no reconnect or logout happens.
     */
    public boolean Purchasing = false;
    /**
     * Set by the disconnect handler when the connection drops while Purchasing is true. It is
     * reset to false on the next disconnect that happens when no purchase is running.
     */
    public boolean disconnectedWhilePurchasing = false;
    // Network Warning
    private View networkErrorBadge;
    // DpToPx Util
    private float DpPxFactor;
    /**
     * Created only when the matching preference is missing in onCreate. This is why onDestroy
     * unregisters each one only if it is non-null.
     */
    private BroadcastReceiver metrixReceiver, advertIdReceiver;

    /**
     * Converts density-independent pixels with the screen density read in onCreate. With a density
     * of 2.0, DpToPx(5) is 10 and DpToPx(6.2f) rounds 12.4 to 12. It must not be called before
     * onCreate sets DpPxFactor.
     */
    public int DpToPx(float dp) {
        return Math.round(dp * DpPxFactor);
    }

    String marketName() {
        return getString(R.string.marketname_cafebazaar);
    }

    /**
     * Finds the badge on the first call and keeps it. The badge fades in, and a fade-out is posted
     * 3000 ms later; each call posts its own fade-out, so the badge hides three seconds after the
     * latest call.
     */
    private void showNetworkError() {
        if (networkErrorBadge == null) networkErrorBadge = findViewById(R.id.networkError);
        networkErrorBadge.animate().alpha(1f).start();
        networkErrorBadge.postDelayed(new Runnable() {
            @Override
            public void run() {
                networkErrorBadge.animate().alpha(0f).start();
            }
        }, 3000);
    }

    /**
     * Spends currency locally when the balance covers it: type 0 is coins and type 1 is gems. On
     * success it subtracts the amount, refreshes the toolbar and home tab, and returns true. When
     * the balance is too small, it shows an error toast and returns false without changing
     * anything. For example, with 500 coins, Cost(0, 600) returns false and Cost(0, 500) leaves 0
     * coins. Any other type returns false with no toast.
     */
    public boolean Cost(int type, int amount) {
        switch (type) {
            case 0:
                if (teamData.Coins >= amount) {
                    teamData.Coins -= amount;
                    assetsUpdated();
                    return true;
                }
                // Toast type 0 picks the first entries of displayToast's background and icon
                // arrays.
                displayToast(0, getString(R.string.notEnoughCoins));
                break;
            case 1:
                if (teamData.Gems >= amount) {
                    teamData.Gems -= amount;
                    assetsUpdated();
                    return true;
                }
                displayToast(0, getString(R.string.notEnoughGems));
                break;
        }
        return false;
    }

    /**
     * Adds an amount to coins (type 0) or gems (type 1) with no upper-bound check. Any other type
     * returns at once, so the toolbar and the home tab are not refreshed.
     */
    public void Inc(int type, int amount) {
        switch (type) {
            case 0:
                teamData.Coins += amount;
                break;
            case 1:
                teamData.Gems += amount;
                break;
            default:
                return;
        }
        updateToolbar();
        homeTab.updateTD();
    }

    /**
     * Called after teamData.Coins or teamData.Gems changes. It keeps the toolbar and the home
     * tab's team display showing the same values.
     */
    public void assetsUpdated() {
        updateToolbar();
        homeTab.updateTD();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The value "none" means no language has been chosen. In that case the base context is
        // left as it is; otherwise it is wrapped for the saved language.
        String lang = MyApp.getLang(newBase);
        if (!lang.equals("none")) newBase = MyContextWrapper.wrap(newBase, lang);
        // Wrapping with ViewPump comes last, on top of the language wrapper, so view inflation in
        // this activity goes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Opens the clan dialog fragment and passes the clan id under the argument key "cid".
     */
    public void displayClanProfile(int cid) {
        clanDialogFragment cfrag = new clanDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        cfrag.setArguments(bundle);
        cfrag.show(getSupportFragmentManager(), "");
    }

    /**
     * Shows a match dialog at once with a loading spinner, then fills it from the server's
     * getMatchStat reply. Club names, ids and scores come from the model. Avatars, the extra event
     * data and player names come from the reply. Played matches show the score, goal and injury
     * timelines for each half, optional extra-time halves, optional formations and optional
     * penalties. Unplayed matches hide the whole matchData section.
     */
    public void displayMatch(MatchModel model) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_match);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View matchContainer = dialog.findViewById(R.id.matchContainer);
        final View loadingSpinner = dialog.findViewById(R.id.loadingSpinner);
        // The content stays hidden until the reply has been applied. This happens even if parsing
        // fails part-way, so a broken reply shows whatever was filled before the error.
        matchContainer.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.VISIBLE);
        // Sends the match type and id. The single reply is handled by the once listener below, so
        // every call to this method asks for and handles exactly one getMatchStat packet.
        socket.emit("getMatch", model.getMatchType(), model.getID());
        socket.once("getMatchStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the user closed the dialog before the reply arrived, the reply is
                        // dropped and no views are touched.
                        if (!dialog.isShowing()) return;
                        final JSONObject matchInfo = (JSONObject) args[0];
                        try {
                            // Indexed directly by the match type: 0 uses the league icon, 1 the
                            // trophy and 2 the handshake.
                            final int[] typeIcons = {R.drawable.league, R.drawable.trophy_2_icon, R.drawable.handshake};
                            matchContainer.findViewById(R.id.typeIcon).setBackgroundDrawable(getResources().getDrawable(typeIcons[model.getMatchType()]));
                            TextView C1_Name = matchContainer.findViewById(R.id.C1_Name);
                            TextView C2_Name = matchContainer.findViewById(R.id.C2_Name);
                            C1_Name.setText(model.getClub1().getCName());
                            C2_Name.setText(model.getClub2().getCName());
                            ImageView C1_Avatar = matchContainer.findViewById(R.id.C1_Avatar);
                            ImageView C2_Avatar = matchContainer.findViewById(R.id.C2_Avatar);
                            C1_Avatar.setImageBitmap(G.parseAvatarBitmap(matchInfo.getString("avatar1"), GameActivity.this));
                            C2_Avatar.setImageBitmap(G.parseAvatarBitmap(matchInfo.getString("avatar2"), GameActivity.this));
                            // Each name and avatar carries its club id as a tag.
                            // displayProfileOnClickListener reads the tag to open that club's
                            // profile.
                            C1_Name.setTag(model.getClub1().getID());
                            C2_Name.setTag(model.getClub2().getID());
                            C1_Avatar.setTag(model.getClub1().getID());
                            C2_Avatar.setTag(model.getClub2().getID());
                            C1_Name.setOnClickListener(displayProfileOnClickListener);
                            C2_Name.setOnClickListener(displayProfileOnClickListener);
                            C1_Avatar.setOnClickListener(displayProfileOnClickListener);
                            C2_Avatar.setOnClickListener(displayProfileOnClickListener);
                            TextView matchDesc = matchContainer.findViewById(R.id.matchDesc);
                            String matchDescText = model.getDateString(GameActivity.this);
                            // Appends a per-type suffix to the date text. Type 1 also hides both
                            // club labels, and type 2 formats the friendly-match bonus into its
                            // string, for example 15000 becomes "15,000".
                            if (model.getMatchType() == 0)
                                matchDescText += getString(R.string.matchTypePrefix_League);
                            else if (model.getMatchType() == 1) {
                                matchDescText += getString(R.string.matchTypePrefix_Cup);
                                matchContainer.findViewById(R.id.c1label).setVisibility(View.GONE);
                                matchContainer.findViewById(R.id.c2label).setVisibility(View.GONE);
                            } else if (model.getMatchType() == 2)
                                matchDescText += getString(R.string.matchTypePrefix_Friendly, numberFormat.format(model.getBonus()));
                            matchDesc.setText(matchDescText);
                            TextView club0_goals = matchContainer.findViewById(R.id.club0_goals);
                            TextView club1_goals = matchContainer.findViewById(R.id.club1_goals);
                            // INVISIBLE rather than GONE keeps the score boxes' space in the
                            // layout when the match has not been played.
                            club0_goals.setVisibility(model.isPlayed() ? View.VISIBLE : View.INVISIBLE);
                            club1_goals.setVisibility(model.isPlayed() ? View.VISIBLE : View.INVISIBLE);
                            if (model.isPlayed()) {
                                matchContainer.findViewById(R.id.notPlayedLabel).setVisibility(View.GONE);
                                club0_goals.setText(String.valueOf(model.getClub1Goals()));
                                club1_goals.setText(String.valueOf(model.getClub2Goals()));
                                // Compares regular-time goals. A 2–1 gives club 1 the win
                                // background and club 2 the lose background, and equal scores give
                                // both the draw background.
                                if (model.getClub1Goals() > model.getClub2Goals()) {
                                    club0_goals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_win));
                                    club1_goals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_lose));
                                } else if (model.getClub2Goals() > model.getClub1Goals()) {
                                    club1_goals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_win));
                                    club0_goals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_lose));
                                } else {
                                    club0_goals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_draw));
                                    club1_goals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_draw));
                                }
                                // Reading the code below: elements 0 and 1 are added minutes for
                                // each half, 2 and 3 are club 1 and club 2 goals per period, 4 and
                                // 5 are the two formations, and 6 and 7 are club 1 and club 2
                                // injuries per period.
                                JSONArray extra = matchInfo.getJSONArray("extra");
                                // Formations exist only when the array has more than four
                                // elements. Otherwise both formation buttons are hidden.
                                if (extra.length() > 4) {
                                    final JSONArray formation1 = extra.getJSONArray(4), formation2 = extra.getJSONArray(5);
                                    matchContainer.findViewById(R.id.club1formation).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Eleven points with the first one fixed. Each later
                                            // point takes the next x,y pair from the flat
                                            // formation array [x1, y1, x2, y2, ...], so a 20-value
                                            // array fills points 1 to 10. Points not covered by
                                            // the array stay at 0,0.
                                            int[][] formationPoints = new int[11][2];
                                            // first point is fixed at the bottom centre of the field
                                            formationPoints[0][0] = 50;
                                            formationPoints[0][1] = 0;
                                            try {
                                                // Steps by two, reading one pair per point. A parse
                                                // error stops the loop and leaves the remaining
                                                // points at 0,0, but the dialog is still shown.
                                                for (int i = 0; i < formation1.length(); i += 2) {
                                                    formationPoints[i / 2 + 1][0] = formation1.getInt(i);
                                                    formationPoints[i / 2 + 1][1] = formation1.getInt(i + 1);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            Dialog dialog = new Dialog(GameActivity.this);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setContentView(R.layout.dialog_match_formation);
                                            RelativeLayout field = dialog.findViewById(R.id.field);
                                            LayoutInflater inflater = LayoutInflater.from(GameActivity.this);
                                            // points are placed as percentages inside the field's margins
                                            int fieldLeft = (int) (DpToPx(220) * 4.8859935E-2f), fieldTop = (int) (DpToPx(329.6f) * 5.4347824E-2f),
                                                    fieldWidth = (int) (DpToPx(220) * 0.9543974f) - fieldLeft, fieldHeight = (int) (DpToPx(329.6f) * 0.9478261f) - fieldTop;
                                            for (int i = 0; i < formationPoints.length; i++) {
                                                View point = inflater.inflate(R.layout.match_formation_point, field, false);
                                                field.addView(point);
                                                // The x percentage maps left to right. The y
                                                // percentage is inverted (100 - y), so y = 0 sits at
                                                // the bottom. With the numbers above, point (50,0)
                                                // lands at x = 21+199-10 = 210 and y = 35+589-10 =
                                                // 614. The 5 dp shift moves each marker up and to
                                                // the left.
                                                point.setX(fieldLeft + fieldWidth * formationPoints[i][0] / 100f - DpToPx(5));
                                                point.setY(fieldTop + fieldHeight * (100 - formationPoints[i][1]) / 100f - DpToPx(5));
                                            }
                                            dialog.show();
                                        }
                                    });
                                    matchContainer.findViewById(R.id.club2formation).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            int[][] formationPoints = new int[11][2];
                                            // first point is fixed at the bottom centre of the field
                                            formationPoints[0][0] = 50;
                                            formationPoints[0][1] = 0;
                                            try {
                                                for (int i = 0; i < formation2.length(); i += 2) {
                                                    formationPoints[i / 2 + 1][0] = formation2.getInt(i);
                                                    formationPoints[i / 2 + 1][1] = formation2.getInt(i + 1);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            Dialog dialog = new Dialog(GameActivity.this);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setContentView(R.layout.dialog_match_formation);
                                            RelativeLayout field = dialog.findViewById(R.id.field);
                                            LayoutInflater inflater = LayoutInflater.from(GameActivity.this);
                                            // points are placed as percentages inside the field's margins
                                            int fieldLeft = (int) (DpToPx(220) * 4.8859935E-2f), fieldTop = (int) (DpToPx(329.6f) * 5.4347824E-2f),
                                                    fieldWidth = (int) (DpToPx(220) * 0.9543974f) - fieldLeft, fieldHeight = (int) (DpToPx(329.6f) * 0.9478261f) - fieldTop;
                                            for (int i = 0; i < formationPoints.length; i++) {
                                                View point = inflater.inflate(R.layout.match_formation_point, field, false);
                                                field.addView(point);
                                                point.setX(fieldLeft + fieldWidth * formationPoints[i][0] / 100f - DpToPx(5));
                                                point.setY(fieldTop + fieldHeight * (100 - formationPoints[i][1]) / 100f - DpToPx(5));
                                            }
                                            dialog.show();
                                        }
                                    });
                                } else {
                                    // Matches without formation data keep their score and events
                                    // but show no formation buttons.
                                    matchContainer.findViewById(R.id.club1formation).setVisibility(View.GONE);
                                    matchContainer.findViewById(R.id.club2formation).setVisibility(View.GONE);
                                }
                                // Each club's event array holds one goal list per period. Index 0
                                // is the first half and 1 the second half, with 2 and 3 read only
                                // for extra time.
                                JSONArray c1events = extra.getJSONArray(2), c2events = extra.getJSONArray(3);
                                JSONArray half1_c1goals = c1events.getJSONArray(0), half2_c1goals = c1events.getJSONArray(1);
                                JSONArray half1_c2goals = c2events.getJSONArray(0), half2_c2goals = c2events.getJSONArray(1);

                                ArrayList<MatchEvent> half1Arr = new ArrayList<>();

                                // Walks both clubs' lists as one range: indices below the club 1
                                // count read club 1 goals (club 0), and the rest read club 2 goals
                                // (club 1) at an offset. With 2 and 3 goals, i runs 0–4, and i = 3
                                // reads club 2's entry 1.
                                for (int i = 0; i < half1_c1goals.length() + half1_c2goals.length(); i++) {
                                    if (i < half1_c1goals.length()) {
                                        JSONArray c1goal = half1_c1goals.getJSONArray(i);
                                        // Entry element 1 then element 0 are passed to
                                        // MatchEvent.Goal, in that order, after the club index.
                                        half1Arr.add(new MatchEvent.Goal(0, c1goal.getInt(1), c1goal.getInt(0)));
                                    } else {
                                        JSONArray c2goal = half1_c2goals.getJSONArray(i - half1_c1goals.length());
                                        half1Arr.add(new MatchEvent.Goal(1, c2goal.getInt(1), c2goal.getInt(0)));
                                    }
                                }

                                ArrayList<MatchEvent> half2Arr = new ArrayList<>();

                                for (int i = 0; i < half2_c1goals.length() + half2_c2goals.length(); i++) {
                                    if (i < half2_c1goals.length()) {
                                        JSONArray c1goal = half2_c1goals.getJSONArray(i);
                                        half2Arr.add(new MatchEvent.Goal(0, c1goal.getInt(1), c1goal.getInt(0)));
                                    } else {
                                        JSONArray c2goal = half2_c2goals.getJSONArray(i - half2_c1goals.length());
                                        half2Arr.add(new MatchEvent.Goal(1, c2goal.getInt(1), c2goal.getInt(0)));
                                    }
                                }
                                // Injury data is present only when extra has more than six
                                // elements. Injuries are appended after goals in the same per-half
                                // lists.
                                if (extra.length() > 6) {
                                    JSONArray half1injuries = extra.getJSONArray(6), half2injuries = extra.getJSONArray(7);
                                    JSONArray half1_c1injuries = half1injuries.getJSONArray(0), half2_c1injuries = half1injuries.getJSONArray(1);
                                    JSONArray half1_c2injuries = half2injuries.getJSONArray(0), half2_c2injuries = half2injuries.getJSONArray(1);

                                    for (int i = 0; i < half1_c1injuries.length() + half1_c2injuries.length(); i++) {
                                        if (i < half1_c1injuries.length()) {
                                            JSONArray c1injury = half1_c1injuries.getJSONArray(i);
                                            // Injury entries pass element 2, then 0, then 1 to
                                            // MatchEvent.Injury after the club index.
                                            half1Arr.add(new MatchEvent.Injury(0, c1injury.getInt(2), c1injury.getInt(0), c1injury.getInt(1)));
                                        } else {
                                            JSONArray c2injury = half1_c2injuries.getJSONArray(i - half1_c1injuries.length());
                                            half1Arr.add(new MatchEvent.Injury(1, c2injury.getInt(2), c2injury.getInt(0), c2injury.getInt(1)));
                                        }
                                    }

                                    for (int i = 0; i < half2_c1injuries.length() + half2_c2injuries.length(); i++) {
                                        if (i < half2_c1injuries.length()) {
                                            JSONArray c1injury = half2_c1injuries.getJSONArray(i);
                                            half2Arr.add(new MatchEvent.Injury(0, c1injury.getInt(2), c1injury.getInt(0), c1injury.getInt(1)));
                                        } else {
                                            JSONArray c2injury = half2_c2injuries.getJSONArray(i - half2_c1injuries.length());
                                            half2Arr.add(new MatchEvent.Injury(1, c2injury.getInt(2), c2injury.getInt(0), c2injury.getInt(1)));
                                        }
                                    }
                                }
                                half1Arr.trimToSize();
                                half2Arr.trimToSize();
                                // Orders each half by minute. Collections.sort is stable, so
                                // events in the same minute keep their insertion order: club 1
                                // goals, club 2 goals, club 1 injuries, then club 2 injuries.
                                Collections.sort(half1Arr, new Comparator<MatchEvent>() {
                                    @Override
                                    public int compare(MatchEvent o1, MatchEvent o2) {
                                        return o1.minute - o2.minute;
                                    }
                                });
                                Collections.sort(half2Arr, new Comparator<MatchEvent>() {
                                    @Override
                                    public int compare(MatchEvent o1, MatchEvent o2) {
                                        return o1.minute - o2.minute;
                                    }
                                });
                                TextView half1Extra = matchContainer.findViewById(R.id.half1Extra), half2Extra = matchContainer.findViewById(R.id.half2Extra);
                                // The added-time labels come from extra elements 0 and 1. A value
                                // of 3 is shown as "+3".
                                half1Extra.setText("+" + extra.getInt(0));
                                half2Extra.setText("+" + extra.getInt(1));
                                ViewGroup events_container;
                                View item_view;
                                LayoutInflater inflater = LayoutInflater.from(GameActivity.this);
                                // Pairs of [playerId, name] used to name each event's player.
                                // Every event scans the whole array.
                                final JSONArray playerNames = matchInfo.getJSONArray("playerNames");
                                // The layout's first child is removed only when there are events
                                // to add, so an empty half keeps its original first child.
                                if (half1Arr.size() != 0) {
                                    events_container = (LinearLayout) matchContainer.findViewById(R.id.half1Events);
                                    events_container.removeViewAt(0);
                                    for (int i = 0; i < half1Arr.size(); i++) {
                                        // Goal events use the goal row layout, and any other type
                                        // uses the injury row layout. Both layouts have a minute
                                        // text, two player names and two icons.
                                        item_view = inflater.inflate(half1Arr.get(i).type == MatchEvent.EventType.GOAL ? R.layout.match_goals_item : R.layout.match_injuries_item, events_container, false);
                                        ((TextView) item_view.findViewById(R.id.goalMinute)).setText(half1Arr.get(i).minute + "'");
                                        TextView player1Name = item_view.findViewById(R.id.player1Name), player2Name = item_view.findViewById(R.id.player2Name);
                                        // Club 0 events fill the left side and hide the right icon
                                        // and name. Injury rows also show the injury value as a
                                        // percentage on the left, for example 40 becomes "40%".
                                        // The else branch mirrors this for club 1.
                                        if (half1Arr.get(i).club == 0) {
                                            item_view.findViewById(R.id.icon_2).setVisibility(View.GONE);
                                            player2Name.setVisibility(View.INVISIBLE);
                                            if (half1Arr.get(i).type == MatchEvent.EventType.Injury) {
                                                item_view.findViewById(R.id.player2Injury).setVisibility(View.GONE);
                                                ((TextView) item_view.findViewById(R.id.player1Injury)).setText(numberFormat.format(half1Arr.get(i).injury) + "%");
                                            }
                                            int playerID = half1Arr.get(i).playerId;
                                            // Used when no playerNames entry has this event's
                                            // player id.
                                            String playerName = getString(R.string.kickedOut);
                                            for (int j = 0; j < playerNames.length(); j++) {
                                                if (playerNames.getJSONArray(j).getInt(0) == playerID) {
                                                    playerName = playerNames.getJSONArray(j).getString(1);
                                                    break;
                                                }
                                            }
                                            player1Name.setText(playerName);
                                        } else {
                                            item_view.findViewById(R.id.icon_1).setVisibility(View.GONE);
                                            player1Name.setVisibility(View.INVISIBLE);
                                            if (half1Arr.get(i).type == MatchEvent.EventType.Injury) {
                                                item_view.findViewById(R.id.player1Injury).setVisibility(View.GONE);
                                                ((TextView) item_view.findViewById(R.id.player2Injury)).setText(numberFormat.format(half1Arr.get(i).injury) + "%");
                                            }
                                            int playerID = half1Arr.get(i).playerId;
                                            String playerName = getString(R.string.kickedOut);
                                            for (int j = 0; j < playerNames.length(); j++) {
                                                if (playerNames.getJSONArray(j).getInt(0) == playerID) {
                                                    playerName = playerNames.getJSONArray(j).getString(1);
                                                    break;
                                                }
                                            }
                                            player2Name.setText(playerName);
                                        }
                                        events_container.addView(item_view);
                                    }
                                }
                                // The second half is built the same way into half2Events.
                                if (half2Arr.size() != 0) {
                                    events_container = (LinearLayout) matchContainer.findViewById(R.id.half2Events);
                                    events_container.removeViewAt(0);
                                    for (int i = 0; i < half2Arr.size(); i++) {
                                        item_view = inflater.inflate(half2Arr.get(i).type == MatchEvent.EventType.GOAL ? R.layout.match_goals_item : R.layout.match_injuries_item, events_container, false);
                                        ((TextView) item_view.findViewById(R.id.goalMinute)).setText(half2Arr.get(i).minute + "'");
                                        TextView player1Name = item_view.findViewById(R.id.player1Name), player2Name = item_view.findViewById(R.id.player2Name);
                                        if (half2Arr.get(i).club == 0) {
                                            item_view.findViewById(R.id.icon_2).setVisibility(View.GONE);
                                            player2Name.setVisibility(View.INVISIBLE);
                                            if (half2Arr.get(i).type == MatchEvent.EventType.Injury) {
                                                item_view.findViewById(R.id.player2Injury).setVisibility(View.GONE);
                                                ((TextView) item_view.findViewById(R.id.player1Injury)).setText(numberFormat.format(half2Arr.get(i).injury) + "%");
                                            }
                                            int playerID = half2Arr.get(i).playerId;
                                            String playerName = getString(R.string.kickedOut);
                                            for (int j = 0; j < playerNames.length(); j++) {
                                                if (playerNames.getJSONArray(j).getInt(0) == playerID) {
                                                    playerName = playerNames.getJSONArray(j).getString(1);
                                                    break;
                                                }
                                            }
                                            player1Name.setText(playerName);
                                        } else {
                                            item_view.findViewById(R.id.icon_1).setVisibility(View.GONE);
                                            player1Name.setVisibility(View.INVISIBLE);
                                            if (half2Arr.get(i).type == MatchEvent.EventType.Injury) {
                                                item_view.findViewById(R.id.player1Injury).setVisibility(View.GONE);
                                                ((TextView) item_view.findViewById(R.id.player2Injury)).setText(numberFormat.format(half2Arr.get(i).injury) + "%");
                                            }
                                            int playerID = half2Arr.get(i).playerId;
                                            String playerName = getString(R.string.kickedOut);
                                            for (int j = 0; j < playerNames.length(); j++) {
                                                if (playerNames.getJSONArray(j).getInt(0) == playerID) {
                                                    playerName = playerNames.getJSONArray(j).getString(1);
                                                    break;
                                                }
                                            }
                                            player2Name.setText(playerName);
                                        }
                                        events_container.addView(item_view);
                                    }
                                }
                                // Extra-time periods exist only when club 1's event array has more
                                // than two lists. Both clubs' lists 2 and 3 are then read as the
                                // two extra-time halves.
                                if (c1events.length() > 2) {
                                    JSONArray et1_c1goals = c1events.getJSONArray(2), et2_c1goals = c1events.getJSONArray(3);
                                    JSONArray et1_c2goals = c2events.getJSONArray(2), et2_c2goals = c2events.getJSONArray(3);

                                    ArrayList<MatchEvent> et1Arr = new ArrayList<>();

                                    for (int i = 0; i < et1_c1goals.length() + et1_c2goals.length(); i++) {
                                        if (i < et1_c1goals.length()) {
                                            JSONArray c1goal = et1_c1goals.getJSONArray(i);
                                            et1Arr.add(new MatchEvent.Goal(0, c1goal.getInt(1), c1goal.getInt(0)));
                                        } else {
                                            JSONArray c2goal = et1_c2goals.getJSONArray(i - et1_c1goals.length());
                                            et1Arr.add(new MatchEvent.Goal(1, c2goal.getInt(1), c2goal.getInt(0)));
                                        }
                                    }

                                    ArrayList<MatchEvent> et2Arr = new ArrayList<>();

                                    for (int i = 0; i < et2_c1goals.length() + et2_c2goals.length(); i++) {
                                        if (i < et2_c1goals.length()) {
                                            JSONArray c1goal = et2_c1goals.getJSONArray(i);
                                            et2Arr.add(new MatchEvent.Goal(0, c1goal.getInt(1), c1goal.getInt(0)));
                                        } else {
                                            JSONArray c2goal = et2_c2goals.getJSONArray(i - et2_c1goals.length());
                                            et2Arr.add(new MatchEvent.Goal(1, c2goal.getInt(1), c2goal.getInt(0)));
                                        }
                                    }
                                    // Extra-time injuries are read from indices 2 and 3 of the
                                    // same per-club injury arrays used for regular time.
                                    if (extra.length() > 6) {
                                        JSONArray half1et = extra.getJSONArray(6), half2et = extra.getJSONArray(7);
                                        JSONArray et1_c1injuries = half1et.getJSONArray(2), et2_c1injuries = half1et.getJSONArray(3);
                                        JSONArray et1_c2injuries = half2et.getJSONArray(2), et2_c2injuries = half2et.getJSONArray(3);

                                        for (int i = 0; i < et1_c1injuries.length() + et1_c2injuries.length(); i++) {
                                            if (i < et1_c1injuries.length()) {
                                                JSONArray c1injury = et1_c1injuries.getJSONArray(i);
                                                et1Arr.add(new MatchEvent.Injury(0, c1injury.getInt(2), c1injury.getInt(0), c1injury.getInt(1)));
                                            } else {
                                                JSONArray c2injury = et1_c2injuries.getJSONArray(i - et1_c1injuries.length());
                                                et1Arr.add(new MatchEvent.Injury(1, c2injury.getInt(2), c2injury.getInt(0), c2injury.getInt(1)));
                                            }
                                        }

                                        for (int i = 0; i < et2_c1injuries.length() + et2_c2injuries.length(); i++) {
                                            if (i < et2_c1injuries.length()) {
                                                JSONArray c1injury = et2_c1injuries.getJSONArray(i);
                                                et2Arr.add(new MatchEvent.Injury(0, c1injury.getInt(2), c1injury.getInt(0), c1injury.getInt(1)));
                                            } else {
                                                JSONArray c2injury = et2_c2injuries.getJSONArray(i - et2_c1injuries.length());
                                                et2Arr.add(new MatchEvent.Injury(1, c2injury.getInt(2), c2injury.getInt(0), c2injury.getInt(1)));
                                            }
                                        }
                                    }
                                    et1Arr.trimToSize();
                                    et2Arr.trimToSize();
                                    Collections.sort(et1Arr, new Comparator<MatchEvent>() {
                                        @Override
                                        public int compare(MatchEvent o1, MatchEvent o2) {
                                            return o1.minute - o2.minute;
                                        }
                                    });
                                    Collections.sort(et2Arr, new Comparator<MatchEvent>() {
                                        @Override
                                        public int compare(MatchEvent o1, MatchEvent o2) {
                                            return o1.minute - o2.minute;
                                        }
                                    });
                                    // The extra-time halves are rendered with the same rules as
                                    // regular time into et1Events and et2Events.
                                    if (et1Arr.size() != 0) {
                                        events_container = (LinearLayout) matchContainer.findViewById(R.id.et1Events);
                                        events_container.removeViewAt(0);
                                        for (int i = 0; i < et1Arr.size(); i++) {
                                            item_view = inflater.inflate(et1Arr.get(i).type == MatchEvent.EventType.GOAL ? R.layout.match_goals_item : R.layout.match_injuries_item, events_container, false);
                                            ((TextView) item_view.findViewById(R.id.goalMinute)).setText(et1Arr.get(i).minute + "'");
                                            TextView player1Name = item_view.findViewById(R.id.player1Name), player2Name = item_view.findViewById(R.id.player2Name);
                                            if (et1Arr.get(i).club == 0) {
                                                item_view.findViewById(R.id.icon_2).setVisibility(View.GONE);
                                                player2Name.setVisibility(View.INVISIBLE);
                                                if (et1Arr.get(i).type == MatchEvent.EventType.Injury) {
                                                    item_view.findViewById(R.id.player2Injury).setVisibility(View.GONE);
                                                    ((TextView) item_view.findViewById(R.id.player1Injury)).setText(numberFormat.format(et1Arr.get(i).injury) + "%");
                                                }
                                                int playerID = et1Arr.get(i).playerId;
                                                String playerName = getString(R.string.kickedOut);
                                                for (int j = 0; j < playerNames.length(); j++) {
                                                    if (playerNames.getJSONArray(j).getInt(0) == playerID) {
                                                        playerName = playerNames.getJSONArray(j).getString(1);
                                                        break;
                                                    }
                                                }
                                                player1Name.setText(playerName);
                                            } else {
                                                item_view.findViewById(R.id.icon_1).setVisibility(View.GONE);
                                                player1Name.setVisibility(View.INVISIBLE);
                                                if (et1Arr.get(i).type == MatchEvent.EventType.Injury) {
                                                    item_view.findViewById(R.id.player1Injury).setVisibility(View.GONE);
                                                    ((TextView) item_view.findViewById(R.id.player2Injury)).setText(numberFormat.format(et1Arr.get(i).injury) + "%");
                                                }
                                                int playerID = et1Arr.get(i).playerId;
                                                String playerName = getString(R.string.kickedOut);
                                                for (int j = 0; j < playerNames.length(); j++) {
                                                    if (playerNames.getJSONArray(j).getInt(0) == playerID) {
                                                        playerName = playerNames.getJSONArray(j).getString(1);
                                                        break;
                                                    }
                                                }
                                                player2Name.setText(playerName);
                                            }
                                            events_container.addView(item_view);
                                        }
                                    }
                                    if (et2Arr.size() != 0) {
                                        events_container = (LinearLayout) matchContainer.findViewById(R.id.et2Events);
                                        events_container.removeViewAt(0);
                                        for (int i = 0; i < et2Arr.size(); i++) {
                                            item_view = inflater.inflate(et2Arr.get(i).type == MatchEvent.EventType.GOAL ? R.layout.match_goals_item : R.layout.match_injuries_item, events_container, false);
                                            ((TextView) item_view.findViewById(R.id.goalMinute)).setText(et2Arr.get(i).minute + "'");
                                            TextView player1Name = item_view.findViewById(R.id.player1Name), player2Name = item_view.findViewById(R.id.player2Name);
                                            if (et2Arr.get(i).club == 0) {
                                                item_view.findViewById(R.id.icon_2).setVisibility(View.GONE);
                                                player2Name.setVisibility(View.INVISIBLE);
                                                if (et2Arr.get(i).type == MatchEvent.EventType.Injury) {
                                                    item_view.findViewById(R.id.player2Injury).setVisibility(View.GONE);
                                                    ((TextView) item_view.findViewById(R.id.player1Injury)).setText(numberFormat.format(et2Arr.get(i).injury) + "%");
                                                }
                                                int playerID = et2Arr.get(i).playerId;
                                                String playerName = getString(R.string.kickedOut);
                                                for (int j = 0; j < playerNames.length(); j++) {
                                                    if (playerNames.getJSONArray(j).getInt(0) == playerID) {
                                                        playerName = playerNames.getJSONArray(j).getString(1);
                                                        break;
                                                    }
                                                }
                                                player1Name.setText(playerName);
                                            } else {
                                                item_view.findViewById(R.id.icon_1).setVisibility(View.GONE);
                                                player1Name.setVisibility(View.INVISIBLE);
                                                if (et2Arr.get(i).type == MatchEvent.EventType.Injury) {
                                                    item_view.findViewById(R.id.player1Injury).setVisibility(View.GONE);
                                                    ((TextView) item_view.findViewById(R.id.player2Injury)).setText(numberFormat.format(et2Arr.get(i).injury) + "%");
                                                }
                                                int playerID = et2Arr.get(i).playerId;
                                                String playerName = getString(R.string.kickedOut);
                                                for (int j = 0; j < playerNames.length(); j++) {
                                                    if (playerNames.getJSONArray(j).getInt(0) == playerID) {
                                                        playerName = playerNames.getJSONArray(j).getString(1);
                                                        break;
                                                    }
                                                }
                                                player2Name.setText(playerName);
                                            }
                                            events_container.addView(item_view);
                                        }
                                    }
                                } else {
                                    // With no extra time, both extra-time sections are removed
                                    // from the layout.
                                    matchContainer.findViewById(R.id.et1Container).setVisibility(View.GONE);
                                    matchContainer.findViewById(R.id.et2Container).setVisibility(View.GONE);
                                }
                                // The shoot-out score is shown only when the model reports
                                // penalties. Otherwise the penalties section is hidden.
                                if (model.hasPenalties()) {
                                    TextView club0pgoals = matchContainer.findViewById(R.id.club0_pgoals), club1pgoals = matchContainer.findViewById(R.id.club1_pgoals);
                                    club0pgoals.setText(String.valueOf(model.getClub1PGoals()));
                                    club1pgoals.setText(String.valueOf(model.getClub2PGoals()));
                                    if (model.getClub1PGoals() > model.getClub2PGoals()) {
                                        club0pgoals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_win));
                                        club1pgoals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_lose));
                                    } else {
                                        club1pgoals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_win));
                                        club0pgoals.setBackgroundDrawable(getResources().getDrawable(R.drawable.goals_bg_lose));
                                    }
                                } else matchContainer.findViewById(R.id.penaltiesContainer).setVisibility(View.GONE);
                            } else matchContainer.findViewById(R.id.matchData).setVisibility(View.GONE);
                        } catch (JSONException e) {
                            // Any missing key or wrong type stops the filling here, and the dialog
                            // still reveals what was already set.
                            e.printStackTrace();
                        }
                        matchContainer.setVisibility(View.VISIBLE);
                        loadingSpinner.setVisibility(View.GONE);
                    }
                });
            }
        });
        // The dialog is shown right after the request. This is why the reply handler checks
        // isShowing before touching views.
        dialog.show();
    }

    /** Loads a drawable from the app's assets and closes the stream. */
    Drawable assetDrawable(String path) throws IOException {
        InputStream in = getAssets().open(path);
        try {
            return Drawable.createFromStream(in, null);
        } finally {
            in.close();
        }
    }

    /**
     * Builds a player card from the model alone, with no server call. It shows the face layers,
     * the post badge, the stats with their sum, age, club and, when the player is for sale, the
     * price. isMyClub replaces the model's club name with this team's name.
     */
    public void displayPlayerProfile(PlayerModel playerModel, boolean isMyClub) {
        int[] postIcons = {R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw};
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_player_profile);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            // Face holds seven indices for the head, c, eye, mouth, nose, hair and eb asset
            // folders, loaded in that order. An IOException stops loading at that layer, and later
            // layers keep the layout's background.
            dialog.findViewById(R.id.face_head).setBackgroundDrawable(assetDrawable("playersFace/head/" + playerModel.Face[0] + ".png"));
            dialog.findViewById(R.id.face_c).setBackgroundDrawable(assetDrawable("playersFace/c/" + playerModel.Face[1] + ".png"));
            dialog.findViewById(R.id.face_eye).setBackgroundDrawable(assetDrawable("playersFace/eye/" + playerModel.Face[2] + ".png"));
            dialog.findViewById(R.id.face_mouth).setBackgroundDrawable(assetDrawable("playersFace/mouth/" + playerModel.Face[3] + ".png"));
            dialog.findViewById(R.id.face_nose).setBackgroundDrawable(assetDrawable("playersFace/nose/" + playerModel.Face[4] + ".png"));
            dialog.findViewById(R.id.face_hair).setBackgroundDrawable(assetDrawable("playersFace/hair/" + playerModel.Face[5] + ".png"));
            dialog.findViewById(R.id.face_eb).setBackgroundDrawable(assetDrawable("playersFace/eb/" + playerModel.Face[6] + ".png"));
        } catch (IOException e) {
        }
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.playerName)).setText(playerModel.getName());
        String postChar = "";
        int postIndex = 0;
        TextView postIcon = dialog.findViewById(R.id.postIcon);
        // Posts 0 to 9 fall into four groups: 0 GK, 1–3 DF, 4–6 MD and 7–9 FW. postIndex picks the
        // badge drawable. Any other post keeps index 0 with empty text, but the playersPosts
        // lookup below still uses the raw post value.
        switch (playerModel.getPost()) {
            case 0:
                postChar = "GK";
                postIndex = 0;
                break;
            case 1:
            case 2:
            case 3:
                postChar = "DF";
                postIndex = 1;
                break;
            case 4:
            case 5:
            case 6:
                postChar = "MD";
                postIndex = 2;
                break;
            case 7:
            case 8:
            case 9:
                postChar = "FW";
                postIndex = 3;
                break;
            default:
                break;
        }
        // The DF badge gets a slightly larger left padding (6.2 dp against 5 dp). With a density
        // of 2.0 that is 12 px against 10 px.
        postIcon.setPadding(postIndex == 1 ? DpToPx(6.2f) : DpToPx(5), DpToPx(5), 0, 0);
        postIcon.setBackgroundDrawable(getResources().getDrawable(postIcons[postIndex]));
        postIcon.setText(postChar);
        postIcon.setTypeface(Typeface.DEFAULT_BOLD);
        ((TextView) dialog.findViewById(R.id.playerPost)).setText(getResources().getStringArray(R.array.playersPosts)[playerModel.getPost()]);
        ((TextView) dialog.findViewById(R.id.playerPower)).setText(String.valueOf(playerModel.Params.Sum()));
        ((TextView) dialog.findViewById(R.id.playerOld)).setText(getString(R.string.playerAgePrefix) + playerModel.getOld());
        ((TextView) dialog.findViewById(R.id.playerClub)).setText(isMyClub ? teamData.getFCName() : playerModel.getClubName());

        TextView speedParam = dialog.findViewById(R.id.speedParam), controlParam = dialog.findViewById(R.id.controlParam), passParam = dialog.findViewById(R.id.passParam),
                flexParam = dialog.findViewById(R.id.flexParam), strengthParam = dialog.findViewById(R.id.strengthParam), techParam = dialog.findViewById(R.id.techniqueParam),
                shootParam = dialog.findViewById(R.id.shootParam);

        speedParam.setText(String.valueOf(playerModel.Params.Speed));
        controlParam.setText(String.valueOf(playerModel.Params.Control));
        passParam.setText(String.valueOf(playerModel.Params.Pass));
        flexParam.setText(String.valueOf(playerModel.Params.Flexibility));
        strengthParam.setText(String.valueOf(playerModel.Params.Strength));
        techParam.setText(String.valueOf(playerModel.Params.Technique));
        shootParam.setText(String.valueOf(playerModel.Params.Shoot));

        // getPrice returns the currency in element 0 (0 shows the coin icon, anything else the
        // diamond) and the amount in element 1. Players not for sale hide the whole sell section.
        if (playerModel.isForSale()) {
            ((TextView) dialog.findViewById(R.id.sellInfo)).setText(R.string.playerAvailableToBuy);
            ((TextView) dialog.findViewById(R.id.playerPrice)).setText(numberFormat.format(playerModel.getPrice()[1]));
            dialog.findViewById(R.id.priceIcon).setBackgroundResource(playerModel.getPrice()[0] == 0 ? R.drawable.coin_1 : R.drawable.diamond_1);
        } else dialog.findViewById(R.id.sellDetails).setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Club id 0 is ignored and no dialog opens. Any other id is passed to the profile fragment
     * under "cid".
     */
    public void displayProfile(int cid) {
        if (cid == 0) return;
        profileDialogFragment pfrag = new profileDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        pfrag.setArguments(bundle);
        pfrag.show(getSupportFragmentManager(), "");
    }

    /**
     * Shared by the match dialog's names and avatars. It expects an Integer tag holding the club
     * id, as set in displayMatch.
     */
    public View.OnClickListener displayProfileOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            displayProfile((Integer) v.getTag());
        }
    };

    /**
     * Type indexes two parallel three-element arrays, so only 0, 1 and 2 are valid. In this class,
     * 0 is used for failures, 1 for successes and 2 for notices. The custom layout is shown as a
     * long toast.
     */
    public void displayToast(int type, String text) {
        int[] bgResources = {R.drawable.toast_error_bg, R.drawable.toast_success_bg, R.drawable.toast_alert_bg};
        int[] iconResources = {R.drawable.cancel, R.drawable.ok_2, R.drawable.bell};
        View layout = getLayoutInflater().inflate(R.layout.mtoast, findViewById(R.id.toast_layout_root));
        layout.setBackgroundDrawable(getResources().getDrawable(bgResources[type]));
        ((TextView) layout.findViewById(R.id.text)).setText(text);
        ((ImageView) layout.findViewById(R.id.icon)).setImageResource(iconResources[type]);
        // The application context is used, so the toast is not tied to this activity's window.
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Every result sets activityResultReceived before dispatch. Request code 111 goes to the home
     * tab's avatar handler unless that tab is detached, and any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityResultReceived = true;
        switch (requestCode) {
            case 111:
                if (!homeTab.isDetached()) homeTab.clubAvatarResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String lang = MyApp.getLang(this);
        if (!lang.equals("none")) MyContextWrapper.wrap(this, lang);
    }

    /**
     * Sets up the screen from app.teamData. If there is none, it hands over to LoadingActivity at
     * once. Otherwise it starts billing, fills the toolbar and quests button, builds the pager and
     * tabs, and installs the socket listeners. It also sends stored device identifiers, registers
     * analytics properties and runs the one-time showcase.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        app = (MyApp) getApplicationContext();
        socket = app.Socket;
        teamData = app.teamData;

        // Without loaded team data nothing below can run, since almost every step reads teamData.
        // The activity finishes and returns before touching the socket.
        if (teamData == null) {
            startActivity(new Intent(this, LoadingActivity.class));
            finish();
            return;
        }

        gameUtils = new G(teamData.gameConfig);

        // In-App Purchases
        billingHelper = new IabHelper(getApplicationContext(), "YOUR_MYKET_RSA_PUBLIC_KEY");
        // Setup is asynchronous. The callback records readiness and, only on success, asks the
        // home tab to restore pending purchases; a failure message is logged to Crashlytics.
        // Exceptions thrown while starting are recorded rather than passed on.
        try {
            billingHelper.startSetup(result -> {
                billingReady = result.isSuccess();
                if (billingReady) {
                    homeTab.restorePendingPurchases();
                } else {
                    FirebaseCrashlytics.getInstance().log(result.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // DpPxFactor is set here, so DpToPx gives wrong sizes before this line.
        displayMetrics = getResources().getDisplayMetrics();
        DpPxFactor = displayMetrics.density;

        coinsText = findViewById(R.id.coinsAmount);
        gemsText = findViewById(R.id.gemsAmount);
        newMessagesText = findViewById(R.id.newMessages);

        // Runs after the three toolbar views are found, so the first refresh shows the loaded
        // balances and the message count.
        updateToolbar();

        ((TextView) findViewById(R.id.clubName)).setText(teamData.getFCName());
        ((ImageView) findViewById(R.id.fclogo)).setImageBitmap(teamData.getAvatar());

        findViewById(R.id.messagesBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new messagesDialogFragment().show(getSupportFragmentManager(), "");
            }
        });

        View questsBtn = findViewById(R.id.questsBtn);
        finishedQuestsText = findViewById(R.id.finishedQuests);
        // The button only shakes and opens the quests dialog when quests existed at creation. With
        // none, both the button and its counter are hidden for this activity's lifetime.
        if (teamData.quests.size() > 0) {
            final Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            shake.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting the animation when it ends makes the shake repeat forever.
                    shake.start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            questsBtn.startAnimation(shake);
            questsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQuestsDialog();
                }
            });
        } else {
            questsBtn.setVisibility(View.GONE);
            finishedQuestsText.setVisibility(View.GONE);
        }
        // Sets the finished-quests badge from the current list. When the list is empty the count
        // is 0, so the badge stays hidden.
        updateFinishedQuests();

        viewPager = findViewById(R.id.vpPager);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainPagerAdapter);
        // A limit of 5 with six pages keeps every tab's fragment alive whichever page is shown.
        viewPager.setOffscreenPageLimit(5);
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Custom tab views are set after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter and would replace views set earlier.
        for (int i = 0; i < mainPagerAdapter.getCount(); i++) tabLayout.getTabAt(i).setCustomView(mainPagerAdapter.getTabView(i));
        // Opens on the last tab, position 5 in the adapter's order.
        tabLayout.getTabAt(5).select();

        // Each setter removes its event's old listener before adding one, so calling them again
        // does not duplicate handling.
        setPrivateMessageListener();
        setFriendlyMatchPacketListener();
        setClubyMessagesListener();

        // A previous handler, from this activity or another, is removed so that only this screen
        // reacts to disconnects.
        socket.off("disconnect");
        socket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A drop during a purchase is only recorded. The purchase flow keeps the
                        // session, and no reconnect or logout happens from this event.
                        if (Purchasing) {
                            disconnectedWhilePurchasing = true;
                            return;
                        }
                        Purchasing = false;
                        disconnectedWhilePurchasing = false;
                        // Current Unix time in seconds, compared with app.sessionExpire. When the
                        // session has expired or the team data is gone, the user is sent to
                        // LoadingActivity with an error toast instead of reconnecting.
                        int now = (int) (new Date().getTime() / 1000);
                        if (app.teamData == null || now >= app.sessionExpire) {
                            displayToast(0, getString(R.string.connectionLostError));
                            app.clearTeamData();
                            Intent intent = new Intent(GameActivity.this, LoadingActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        // With a valid session the badge flashes and a reconnect is attempted.
                        // Only the failure callback clears the data and returns to
                        // LoadingActivity, on the UI thread because it may be called from
                        // elsewhere.
                        showNetworkError();
                        app.tryReconnect(new ReconnectFailedHandler() {
                            @Override
                            public void Failed() {
                                GameActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        app.clearTeamData();
                                        Intent intent = new Intent(GameActivity.this, LoadingActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });

        // A stored FCM token is re-sent to the server on every creation of this screen.
        SharedPreferences fcmPrefs = getSharedPreferences("FCM_data", MODE_PRIVATE);
        if (fcmPrefs.getString("token", null) != null) socket.emit("FCM_Token", fcmPrefs.getString("token", ""));
        SharedPreferences preferences = getSharedPreferences("options", MODE_PRIVATE);
        // When the metrixUserId preference is missing, a local broadcast receiver waits for the
        // value and emits it when it arrives. The same pattern is used for advertId below, and
        // both receivers are unregistered in onDestroy.
        if (preferences.getString("metrixUserId", null) != null)
            socket.emit("metrixUserId", preferences.getString("metrixUserId", ""));
        else {
            IntentFilter filter = new IntentFilter("metrixUserId");
            metrixReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    socket.emit("metrixUserId", intent.getStringExtra("metrixUserId"));
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(metrixReceiver, filter);
        }
        if (preferences.getString("advertId", null) != null)
            socket.emit("advertId", preferences.getString("advertId", ""));
        else {
            IntentFilter filter = new IntentFilter("advertId");
            advertIdReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    socket.emit("advertId", intent.getStringExtra("advertId"));
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(advertIdReceiver, filter);
        }

        // Subscribes to a push topic named after the language, for example "clubs_en" for language
        // en.
        FirebaseMessaging.getInstance().subscribeToTopic("clubs_" + MyApp.getLang(this));
        FirebaseAnalytics.getInstance(this).setUserProperty("lang", MyApp.getLang(this));
        // Tags analytics with the league division, or "No League" when the team has none. Division
        // 3 becomes "DV 3".
        FirebaseAnalytics.getInstance(this).setUserProperty("leagueDV", !teamData.hasLeague() ? "No League" : "DV " + teamData.getLeagueDV());
        SharedPreferences preferences1 = getSharedPreferences("options", MODE_PRIVATE);
        // The flag is saved before the showcase is built, so the tour runs at most once even if
        // building it fails. Tab indices 4, 0 and 3 are the League, Transfers and Manage pages in
        // MainPagerAdapter's order.
        if(!preferences1.getBoolean("showCaseShown", false)){
            preferences1.edit().putBoolean("showCaseShown", true).apply();
            showCase = new ShowCaseManager(this);
            try {
                showCase.setQuestsButton(questsBtn);
                showCase.setLeagueTab(tabLayout.getTabAt(4).view);
                showCase.setTransferTab(tabLayout.getTabAt(0).view);
                showCase.setManageTab(tabLayout.getTabAt(3).view);
            } catch (Exception e) {
            }
        }
        socket.off("quests");
        socket.on("quests", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    // This runs on the socket thread. The new list is sorted first and only then
                    // put into teamData.quests.
                    JSONArray quests_json = (JSONArray) args[0];
                    // args[0] is the full quest list as a JSON array. Each object becomes a
                    // QuestModel.
                    ArrayList<QuestModel> questModels = new ArrayList<>(quests_json.length());
                    for (int i = 0; i < quests_json.length(); i++) {
                        JSONObject quest_json = quests_json.getJSONObject(i);
                        questModels.add(new QuestModel(quest_json));
                    }
                    // finished quests first, then by id
                    Collections.sort(questModels, new Comparator<QuestModel>() {
                        @Override
                        public int compare(QuestModel o1, QuestModel o2) {
                            // Done quests come before unfinished ones, then ids ascend. For quests
                            // (id 5, done), (id 2, not done) and (id 9, done), the order is 5, 9,
                            // 2.
                            if (o1.isDone() != o2.isDone()) return o1.isDone() ? -1 : 1;
                            return o1.id - o2.id;
                        }
                    });
                    teamData.quests = questModels;
                    // args[1] tells whether a quest was just finished. Only then are the notice
                    // toast and the badge update posted to the UI thread; otherwise the new list
                    // is stored silently.
                    if ((Boolean) args[1]) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                displayToast(2, getString(R.string.questDoneMessage));
                                updateFinishedQuests();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        socket.off("showMessage");
        socket.on("showMessage", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // args[0] is the toast type index (0–2) and args[1] the text.
                        displayToast((Integer) args[0], (String) (args[1]));
                    }
                });
            }
        });

        socket.off("updateAssetsStat");
        socket.on("updateAssetsStat", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The handler can run after teamData has been lost. In that case the
                        // update is skipped.
                        if (teamData == null) return;
                        try {
                            // The packet carries [coins, gems]. Both replace the local balances
                            // outright and then refresh the views.
                            JSONArray set = (JSONArray) args[0];
                            teamData.Coins = set.getInt(0);
                            teamData.Gems = set.getInt(1);
                            assetsUpdated();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Undoes what onCreate registered: it unregisters each broadcast receiver that was created and
     * disposes of the billing helper. Disposal errors are only printed, and the helper is set to
     * null either way.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (metrixReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(metrixReceiver);
        if (advertIdReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(advertIdReceiver);
        if (billingHelper != null) {
            try {
                billingHelper.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            billingHelper = null;
        }
    }

    /**
     * When returning to this screen, the session expiry is checked unless an activity result was
     * just delivered; that one restart consumes the flag. With an expired session the data is
     * cleared and the user is sent to LoadingActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (activityResultReceived) {
            activityResultReceived = false;
            return;
        }
        int now = (int) (new Date().getTime() / 1000);
        if (now > app.sessionExpire) {
            app.clearTeamData();

            Intent intent = new Intent(this, LoadingActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the server for current balances on every resume. Values arriving on
        // updateAssetsStat are applied by the handler set in onCreate.
        socket.emit("updateAssets");
        String lang = MyApp.getLang(this);
        if (!lang.equals("none")) MyContextWrapper.wrap(this, lang);
    }

    /**
     * Each clubyMessage packet becomes a message at the front of ClubyMessages. The unread count
     * goes up by one and is shown in the toolbar with a notice toast.
     */
    public void setClubyMessagesListener() {
        socket.off("clubyMessage");
        socket.on("clubyMessage", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                GameActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageModel message = new MessageModel(GameActivity.this, (JSONObject) args[0]);
                        teamData.ClubyMessages.add(0, message);
                        teamData.newMessages++;
                        updateToolbar();
                        displayToast(2, getString(R.string.newMessage));
                    }
                });
            }
        });
    }

    /**
     * Handles two packet shapes. A JSONObject first argument is a new incoming invite, stored
     * newest first. Otherwise the packet answers an invite from friendlyMatchInvites matched by
     * message id: a rejection shows an error, and an acceptance adds a scheduled match to
     * ClubMatches. Either way the answered invite is then removed.
     */
    public void setFriendlyMatchPacketListener() {
        socket.off("friendlyMatch");
        socket.on("friendlyMatch", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                GameActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (args[0] instanceof JSONObject) {
                            MessageModel message = new MessageModel(GameActivity.this, (JSONObject) args[0], false);
                            teamData.friendlyMatchInvites.add(0, message);
                            teamData.newMessages++;
                            updateToolbar();
                            displayToast(2, getString(R.string.newFriendlyMatchInvite));
                        } else {
                            // reply to an invite sent by this club
                            MessageModel model = null;
                            // args[1] is the invite's message id, compared with getMID. args[0]
                            // equal to 0 means rejection; any other value means acceptance.
                            for (MessageModel invite : teamData.friendlyMatchInvites)
                                if (invite.getMID() == (int) args[1]) {
                                    model = invite;
                                    if ((int) args[0] == 0)
                                        displayToast(0, getString(R.string.yourFriendlyMatchInviteRejected));
                                    else {
                                        ClubModel c1, c2;
                                        // args[2] decides the side. When it is true this club is
                                        // club 1 and the invited club is club 2; otherwise the
                                        // order is reversed.
                                        if ((Boolean) args[2]) {
                                            c1 = new ClubModel(teamData.getFCID(), teamData.getFCName());
                                            c2 = model.getClub();
                                        } else {
                                            c1 = model.getClub();
                                            c2 = new ClubModel(teamData.getFCID(), teamData.getFCName());
                                        }
                                        // args[4] and args[3] go to the MatchModel constructor in
                                        // that order, with the invite's bonus.
                                        teamData.ClubMatches.add(new MatchModel((int) args[4], c1, c2, (int) args[3], model.getBonus()));
                                        // New matches are appended and then the whole list is
                                        // re-sorted with G's time comparator, so updateMatches
                                        // sees the list in order.
                                        Collections.sort(teamData.ClubMatches, new G.matchListTimeComparator());
                                        homeTab.updateMatches();
                                        displayToast(1, getString(R.string.yourFriendlyMatchInviteAccepted));
                                    }
                                    break;
                                }
                            // The invite is removed after the loop has ended, because removing it
                            // inside the for-each loop would change the list during iteration.
                            if (model != null) teamData.friendlyMatchInvites.remove(model);
                        }
                    }
                });
            }
        });
    }

    /**
     * Keeps private chats in most-recent-first order. A message from a club that already has a
     * chat moves that chat to index 0 with the message appended; otherwise a new chat is created
     * at the front.
     */
    public void setPrivateMessageListener() {
        socket.off("privateMessage");
        socket.on("privateMessage", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageModel message = new MessageModel(GameActivity.this, (JSONObject) args[0], false);
                        ChatModel chat = null;
                        // Chats are matched by the sending club's id, so each club has at most one
                        // ChatModel in the list.
                        for (ChatModel _chat : teamData.privateChats)
                            if (_chat.getClub().getID() == message.getClub().getID()) {
                                chat = _chat;
                                break;
                            }
                        if (chat == null) chat = new ChatModel(message.getClub());
                        else teamData.privateChats.remove(chat);
                        chat.messages.add(message);
                        teamData.privateChats.add(0, chat);
                        teamData.newMessages++;
                        updateToolbar();
                        displayToast(2, getString(R.string.newMessage));
                    }
                });
            }
        });
    }

    /**
     * Shows at most the first four quests, which, given the sort order, are finished ones first.
     * With no quests, the empty label stays and no adapter is set.
     */
    public void showQuestsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_quests);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (teamData.quests.size() != 0) {
            dialog.findViewById(R.id.noItemLabel).setVisibility(View.GONE);
            ListView questsLV = dialog.findViewById(R.id.questsLV);
            // Caps the count at four. With 2 quests all 2 are shown, and with 7 quests only
            // indices 0–3 are shown.
            int count = teamData.quests.size() < 4 ? teamData.quests.size() : 4;
            // The adapter works on a sublist of a clone, so its own add and remove calls change
            // the clone and never teamData.quests. The adapter's claim handler therefore removes
            // the claimed quest from teamData.quests separately.
            QuestsAdapter adapter = new QuestsAdapter(((ArrayList<QuestModel>) teamData.quests.clone()).subList(0, count));
            questsLV.setAdapter(adapter);

        }
        dialog.show();
    }

    /**
     * Counts done quests on every call, with no cache. A count of 0 hides the badge, and any other
     * count is shown as a number.
     */
    public void updateFinishedQuests() {
        int count = 0;
        for (int i = 0; i < teamData.quests.size(); i++) if (teamData.quests.get(i).isDone()) count++;
        if (count > 0) {
            finishedQuestsText.setText(String.valueOf(count));
            finishedQuestsText.setVisibility(View.VISIBLE);
        } else finishedQuestsText.setVisibility(View.GONE);
    }

    /**
     * A NullPointerException from any of these lines is swallowed, so callers never fail here; the
     * toolbar keeps whatever it held before the failing line.
     */
    public void updateToolbar() {
        try {
            coinsText.setText(numberFormat.format(teamData.Coins));
            gemsText.setText(numberFormat.format(teamData.Gems));
            // A zero unread count hides the badge with INVISIBLE, which keeps its space in the
            // toolbar.
            if (teamData.newMessages != 0) {
                newMessagesText.setVisibility(View.VISIBLE);
                newMessagesText.setText(String.valueOf(teamData.newMessages));
            } else newMessagesText.setVisibility(View.INVISIBLE);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Maps the six pager positions to fragments, and titles and icons to the tab views. The titles
     * and icons arrays are parallel, and getCount follows the length of titles.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * Resolved with getString when the adapter is constructed, so it must be built after the
         * activity has its context, as onCreate does.
         */
        String[] titles = {getString(R.string.mainTabs_Transfers), getString(R.string.mainTabs_Clan), getString(R.string.mainTabs_FriendlyCup),
                getString(R.string.mainTabs_Manage), getString(R.string.mainTabs_League), getString(R.string.mainTabs_myClub)};
        int[] icons = {R.drawable.change_1, R.drawable.shield, R.drawable.trophy_1, R.drawable.ball_1, R.drawable.league, R.drawable.arena};

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Positions 0 to 4 return the fragments the activity already holds, and position 5 creates
         * a new FirstTab each time it is asked. Positions outside 0 to 5 return null.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 4:
                    return leagueTab;
                case 3:
                    return manageTab;
                case 5:
                    return new FirstTab();
                case 1:
                    return clanTab;
                case 2:
                    return friendlyCupTab;
                case 0:
                    return transfersTab;
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Inflates a tab view with no parent. The layout's own size is used once TabLayout
         * attaches it as a custom view.
         */
        public View getTabView(int position) {
            View v = LayoutInflater.from(GameActivity.this).inflate(R.layout.maintabs_item, null);
            ((ImageView) v.findViewById(R.id.tabIcon)).setImageResource(icons[position]);
            ((TextView) v.findViewById(R.id.tabCaption)).setText(titles[position]);
            return v;
        }
    }

    /**
     * List adapter for the quests dialog. Rows for finished quests show a claim button; unfinished
     * rows show progress as "current / total".
     */
    class QuestsAdapter extends ArrayAdapter<QuestModel> {
        private List<QuestModel> quests;

        public QuestsAdapter(List<QuestModel> quests) {
            super(GameActivity.this, R.layout.quest_item, quests);
            this.quests = quests;
        }

        /**
         * Shared by every row of this adapter, so only one reward claim can be in progress at a
         * time. It turns true again only when the claim reply arrives.
         */
        boolean isEnabled = true;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one, but every visibility and text is set again
            // below, so nothing is left over from an earlier quest.
            if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.quest_item, null);
            final QuestModel item = getItem(position);
            ((TextView) convertView.findViewById(R.id.title)).setText(item.title);
            ((TextView) convertView.findViewById(R.id.awardValue)).setText(numberFormat.format(item.award_value));
            // Award type 0 shows the coin icon, and any other value shows the diamond.
            convertView.findViewById(R.id.awardIcon).setBackgroundResource(item.award_type == 0 ? R.drawable.coin_1 : R.drawable.diamond_1);
            final View loadingSpinner = convertView.findViewById(R.id.loadingSpinner);
            loadingSpinner.setVisibility(View.GONE);
            View getAwardBtn = convertView.findViewById(R.id.getAwardBtn);
            TextView progressText = convertView.findViewById(R.id.progress);
            // Finished quests hide the progress text and show the claim button, and unfinished
            // quests do the opposite.
            progressText.setVisibility(item.isDone() ? View.GONE : View.VISIBLE);
            getAwardBtn.setVisibility(item.isDone() ? View.VISIBLE : View.GONE);
            if (item.isDone()) {
                getAwardBtn.setTag(position);
                getAwardBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Guards against taps while a claim is pending. The button is then
                        // replaced by the spinner until the server replies.
                        if (!isEnabled) return;
                        isEnabled = false;
                        v.setVisibility(View.GONE);
                        loadingSpinner.setVisibility(View.VISIBLE);
                        socket.emit("getQuestAward", item.id);
                        // Listens for a single reply per claim. The reply's arguments are not
                        // read; its arrival alone triggers the crediting.
                        socket.once("getQuestAwardStat", new Emitter.Listener() {
                            @Override
                            public void call(Object... args) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Removes the claimed quest from the adapter and from the
                                        // team's list. When more than three quests remain, index 3
                                        // is added so the dialog keeps four rows; with six quests,
                                        // claiming one leaves five, and the quest now at index 3
                                        // joins the list.
                                        remove(item);
                                        teamData.quests.remove(item);
                                        if (teamData.quests.size() > 3) add(teamData.quests.get(3));
                                        isEnabled = true;
                                        // The reward is credited locally through Inc, which
                                        // updates the toolbar and home tab; the badge and a
                                        // success toast follow.
                                        Inc(item.award_type, item.award_value);
                                        teamData.quests.remove(item);
                                        notifyDataSetChanged();
                                        updateFinishedQuests();
                                        displayToast(1, getString(R.string.awardGetSuccess));
                                    }
                                });
                            }
                        });
                    }
                });
            } else
                progressText.setText(numberFormat.format(item.progress) + " / " + numberFormat.format(item.finish_progress));
            ((TextView) convertView.findViewById(R.id.desc)).setText(item.desc);
            return convertView;
        }
    }

    /**
     * Touch listener for a scrollable view nested in another scrolling parent. It stops the direct
     * parent from taking the gesture while a finger is down.
     */
    static class ViewNestedScrolling implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On touch-down the parent is told not to intercept, so the gesture stays with
                    // this view. On touch-up interception is allowed again.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // The event is always passed to the view's own handler and reported as consumed, so no
            // other listener sees it.
            v.onTouchEvent(event);
            return true;
        }
    }
}
