/*
 * Opens each dialog of the home tab on a game screen from GameTest.startGame and checks both what
 * it sends to the test GameServer and how it reacts to the answers. Answers are set up before the
 * screen starts, mostly through HomeTabTest.late with a function of the request's arguments, so
 * one answer can hand out different pages, codes or empty lists from call to call. Checks first
 * wait with waitFor for the expected state, then often call settle, so that counts of sent
 * requests also prove that no further request went out.
 */
package ir.obrorio.cluby;

import static ir.obrorio.cluby.HomeTabTest.dialog;
import static ir.obrorio.cluby.HomeTabTest.home;
import static ir.obrorio.cluby.HomeTabTest.late;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** The home tab's dialogs: rankings, top leagues, club search, settings, phone and sessions. */
public class HomeDialogsTest extends GameTest {

    /**
     * The dialog's decor view serves as the root that GameTest.text searches for a TextView.
     */
    private static View view(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * Builds count rows with ids first to first+count-1; keys gives the names of the id, name and
     * score fields, since each ranking uses its own field names. Each score is 1000 minus the id,
     * and every avatar is "0". Example: clubs(200, 14, ...) gives ids 200 to 213 with scores 800
     * down to 787.
     */
    private static JSONArray clubs(int first, int count, String... keys) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = first; i < first + count; i++) {
            JSONObject row = new JSONObject().put(keys[0], i).put(keys[1], "Club " + i).put(keys[2], 1000 - i).put("avatar", "0");
            rows.put(row);
        }
        return rows;
    }

    @Test
    public void giftChanceRankingPagesUntilAShortOrEmptyPage() throws Exception {
        AtomicBoolean empty = new AtomicBoolean();
        // The page number is the request's first argument: page 0 gets 14 clubs from id 200, any
        // other page 3 clubs from id 214, and after empty is set every page is an empty array.
        server.answer("getTopChances", "getTopChancesStat", late(request -> new Object[]{
                empty.get() ? new JSONArray() : (Integer) request[0] == 0 ? clubs(200, 14, "cid", "cname", "score") : clubs(214, 3, "cid", "cname", "score")}));
        GameActivity game = startGame(team());
        home(game).findViewById(R.id.giftChanceBtn).performClick();
        Dialog chances = dialog();
        // The chance line is the string prefix followed by 3 formatted with the game's
        // numberFormat.
        assertEquals(game.getString(R.string.yourGiftChancePrefix) + game.numberFormat.format(3), text(view(chances), R.id.chanceTV));
        ListView list = chances.findViewById(R.id.topChancesLV);
        waitFor(() -> list.getAdapter().getCount() == 14);
        assertEquals(0, server.sent("getTopChances").get(0)[0]);
        assertEquals(View.GONE, chances.findViewById(R.id.loadingLabel).getVisibility());
        // Row 13 is club 200+13, and its rank is its position plus one, so "14".
        View row = list.getAdapter().getView(13, null, list); // the end of the list: the next page
        assertEquals("Club 213", text(row, R.id.clubName));
        assertEquals("14", text(row, R.id.rank));
        // The second request asks for page 1 and adds its 3 rows, 14 + 3 = 17.
        waitFor(() -> list.getAdapter().getCount() == 17);
        assertEquals(1, server.sent("getTopChances").get(1)[0]);
        list.getAdapter().getView(16, null, list); // a short page was the last one
        settle();
        // Still two requests: a page shorter than 14 rows stops further loading.
        assertEquals(2, server.sent("getTopChances").size());
        assertEquals(17, list.getAdapter().getCount());

        // Position 2 holds club 202, so the profile request carries 202.
        list.performItemClick(null, 2, 0);
        waitFor(() -> server.sent("getClubProfile").size() == 1);
        assertEquals(202, server.sent("getClubProfile").get(0)[0]);

        // With empty set, the reopened dialog gets no rows and must show the noRank label instead
        // of a list.
        empty.set(true);
        chances.dismiss();
        home(game).findViewById(R.id.giftChanceBtn).performClick();
        Dialog none = dialog();
        waitFor(() -> none.findViewById(R.id.noRankLabel).getVisibility() == View.VISIBLE);
        ListView noneList = none.findViewById(R.id.topChancesLV);
        assertEquals(0, noneList.getAdapter().getCount());
    }

    /**
     * Returns the first child fragment of the dialog fragment that is an instance of the type, or
     * null when there is none yet.
     */
    private static Fragment tab(Fragment dialog, Class<?> type) {
        for (Fragment f : dialog.getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return f;
        return null;
    }

    @Test
    public void topLeaguesDialogListsFansClubsAndTheThreeLeagues() throws Exception {
        // Fan clubs: one page of 5 clubs, ids 300 to 304, whose fans are 1000 minus the id.
        server.answer("getTopFanClubs", "getTopFanClubsStat", late(request -> new Object[]{clubs(300, 5, "id", "name", "fans")}));
        // Top clubs: page p gets 14 clubs from id 400 + 14p for p 0 and 1, and an empty page from
        // p 2 on.
        server.answer("getTopClubs", "getTopClubsStat", late(request -> new Object[]{clubs(400 + 14 * (Integer) request[0], (Integer) request[0] < 2 ? 14 : 0, "id", "name", "points")}));
        // Each league gets its own answer name, getTopLeague0Stat to getTopLeague2Stat, with 4
        // clubs of id 500 + 10i + c; each lambda keeps the array built in its own loop round.
        for (int i = 0; i < 3; i++) {
            JSONArray league = new JSONArray();
            for (int c = 0; c < 4; c++)
                league.put(new JSONObject().put("id", 500 + 10 * i + c).put("name", "L" + i + " club " + c).put("lscore", 9 - c)
                        .put("goalsdiff", 3 - c).put("matchescount", 3).put("avatar", "0").put("rise", 1).put("fall", 1));
            server.answer("getTopLeague", "getTopLeague" + i + "Stat", late(request -> new Object[]{league}));
        }
        GameActivity game = startGame(team());
        home(game).findViewById(R.id.topLeaguesBtn).performClick();
        // The top leagues dialog is a fragment in the home tab's child fragment manager, so the
        // wait ends once that manager holds exactly one.
        waitFor(() -> game.homeTab.getChildFragmentManager().getFragments().size() == 1);
        Fragment top = game.homeTab.getChildFragmentManager().getFragments().get(0);
        assertTrue(top instanceof TopLeaguesDialogFragment);
        ViewPager pager = top.getView().findViewById(R.id.tPager);
        // The pager opens on item 4, not on its first page.
        assertEquals(4, pager.getCurrentItem());
        // All three league tables must be stored in teamData before the three requests are
        // counted.
        waitFor(() -> game.teamData.getTopLeagues()[0] != null && game.teamData.getTopLeagues()[1] != null && game.teamData.getTopLeagues()[2] != null);
        waitFor(() -> server.sent("getTopLeague").size() == 3);
        Fragment premier = null;
        for (Fragment f : top.getChildFragmentManager().getFragments())
            if (f instanceof TopLeagueTab && f.getArguments().getInt("index") == 0) premier = f;
        ListView table = premier.getView().findViewById(R.id.clubLeagueTable);
        waitFor(() -> table.getAdapter() != null && table.getAdapter().getCount() == 4);
        assertEquals("L0 club 0", text(table.getAdapter().getView(0, null, table), R.id.clubName));
        table.performItemClick(null, 1, 0);
        waitFor(() -> server.sent("getClubProfile").size() == 1);
        assertEquals(501, server.sent("getClubProfile").get(0)[0]);

        ListView best = tab(top, TopClubsTab.class).getView().findViewById(R.id.topClubsLV);
        waitFor(() -> best.getAdapter().getCount() == 14);
        // Drawing row 13, the last of 14, asks for page 1 and grows the list to 28.
        best.getAdapter().getView(13, null, best);
        waitFor(() -> best.getAdapter().getCount() == 28);
        assertEquals(1, server.sent("getTopClubs").get(1)[0]);
        // the next page is empty: drawing the last rows again asks for no more
        TopClubsTab bestTab = (TopClubsTab) tab(top, TopClubsTab.class);
        best.getAdapter().getView(27, null, best);
        // Drawing row 27 asks for page 2, which is empty; waiting for the loading flag to drop
        // makes sure that answer has been handled.
        waitFor(() -> server.sent("getTopClubs").size() == 3 && !bestTab.loading);
        // After the empty page, drawing the last row again must send no fourth request.
        best.getAdapter().getView(27, null, best);
        settle();
        assertEquals(3, server.sent("getTopClubs").size());

        pager.setCurrentItem(0);
        // The fan clubs tab's view exists only once the pager has moved to item 0, so the wait
        // covers both the fragment and its view.
        waitFor(() -> tab(top, TopFanClubsTab.class) != null && tab(top, TopFanClubsTab.class).getView() != null);
        ListView fans = tab(top, TopFanClubsTab.class).getView().findViewById(R.id.topClubsLV);
        waitFor(() -> fans.getAdapter().getCount() == 5);
        // Club 300 has 1000 - 300 = 700 fans, shown through the game's numberFormat.
        assertEquals(game.numberFormat.format(1000 - 300), text(fans.getAdapter().getView(0, null, fans), R.id.points));
        fans.getAdapter().getView(4, null, fans); // a short page ends the paging
        settle();
        assertEquals(1, server.sent("getTopFanClubs").size());

        ((TopLeaguesDialogFragment) top).dismiss();
        home(game).findViewById(R.id.topLeaguesBtn).performClick();
        settle();
        // Reopening the dialog sends no new league requests: the three tables are taken from
        // teamData.
        assertEquals(3, server.sent("getTopLeague").size()); // the leagues come from the cache
    }

    @Test
    public void clubSearchRefusesEmptyTextAndListsResults() throws Exception {
        // Only the text "Lions" finds a club (2, Red Lions); any other text gets an empty array.
        server.answer("searchClubs", "searchClubsStat", late(request -> new Object[]{"Lions".equals(request[0])
                ? new JSONArray().put(new JSONObject().put("id", 2).put("name", "Red Lions")) : new JSONArray()}));
        GameActivity game = startGame(team());
        home(game).findViewById(R.id.searchBtn).performClick();
        Dialog search = dialog();
        // Empty text is refused with the noSearchText toast before any request, which the count of
        // one below confirms.
        search.findViewById(R.id.searchBtn).performClick();
        assertEquals(game.getString(R.string.noSearchText), toast());
        ((EditText) search.findViewById(R.id.searchET)).setText("Lions");
        search.findViewById(R.id.searchBtn).performClick();
        LinearLayout results = search.findViewById(R.id.results);
        waitFor(() -> results.getChildCount() == 1);
        assertEquals(1, server.sent("searchClubs").size());
        assertEquals("Red Lions", text(results.getChildAt(0), R.id.clubName));
        results.getChildAt(0).performClick();
        waitFor(() -> server.sent("getClubProfile").size() == 1);
        assertEquals(2, server.sent("getClubProfile").get(0)[0]);

        ((EditText) search.findViewById(R.id.searchET)).setText("zzz");
        search.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> search.findViewById(R.id.searchStat).getVisibility() == View.VISIBLE);
        assertEquals(game.getString(R.string.noClubsFound), text(view(search), R.id.searchStat));
        assertEquals(0, results.getChildCount());
    }

    private Dialog openSettings(GameActivity game) {
        home(game).findViewById(R.id.settingsBtn).performClick();
        return dialog();
    }

    @Test
    public void settingsSendNameAvatarAndShirtThenReload() throws Exception {
        // Each submit consumes the next code in order: -1 gives clubNameAlreadyTaken, -5 gives
        // change_name_banned filled with "3 days", and 1 is success.
        int[] codes = {-1, -5, 1};
        AtomicInteger n = new AtomicInteger();
        server.answer("changeSettings", "changeSettingsStat", late(request -> new Object[]{codes[n.getAndIncrement()], "3 days"}));
        GameActivity game = startGame(team());
        Dialog settings = openSettings(game);
        // The e-mail field is filled from the team data.
        assertEquals("me@example.org", text(view(settings), R.id.emailET));
        settings.findViewById(R.id.submit).performClick(); // "fa" saves by phone only: e-mail and password refused
        assertTrue(toast().startsWith("خطا"));
        ((EditText) settings.findViewById(R.id.emailET)).setText("");
        ((EditText) settings.findViewById(R.id.passwordET)).setText("");
        ((CheckBox) settings.findViewById(R.id.changeNameCB)).setChecked(true);
        ((EditText) settings.findViewById(R.id.clubName)).setText("  New   Name ");
        // One click on nextPattern leads to the value 1 sent at index 6, and the two spinner
        // choices to 3 and 5 at indexes 4 and 5.
        settings.findViewById(R.id.nextPattern).performClick();
        ((Spinner) settings.findViewById(R.id.shirt_bg_color)).setSelection(3);
        ((Spinner) settings.findViewById(R.id.shirt_pattern_color)).setSelection(5);
        // A 150×150 bitmap returned through the picker result stands for the chosen avatar.
        Bitmap avatar = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        settings.findViewById(R.id.pickAvatar).performClick();
        Intent pick = shadowOf(game).getNextStartedActivityForResult().intent;
        assertSame(pick, shadowOf(game).getNextStartedActivity());
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Request code 111 with result -1, Activity.RESULT_OK, and the bitmap under "data" is what
        // the picked image arrives as.
        game.onActivityResult(111, -1, new Intent().putExtra("data", avatar));
        assertSame(avatar, ((BitmapDrawable) ((ImageView) settings.findViewById(R.id.clubAvatar)).getDrawable()).getBitmap());
        settings.findViewById(R.id.submit).performClick();
        waitFor(() -> game.getString(R.string.clubNameAlreadyTaken).equals(toast()));
        Object[] sent = server.sent("changeSettings").get(0);
        // "  New   Name " is sent trimmed and with inner spaces collapsed.
        assertEquals("New Name", sent[0]);
        // The avatar is sent as the JPEG bytes of the bitmap at quality 100.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        assertArrayEquals(jpeg.toByteArray(), (byte[]) sent[1]);
        // The cleared e-mail and password are sent as empty strings.
        assertEquals("", sent[2]);
        assertEquals("", sent[3]);
        assertEquals(3, sent[4]);
        assertEquals(5, sent[5]);
        assertEquals(1, sent[6]);

        // The second and third submits reuse the same filled form, getting codes -5 and 1.
        settings.findViewById(R.id.submit).performClick();
        waitFor(() -> game.getString(R.string.change_name_banned, "3 days").equals(toast()));
        settings.findViewById(R.id.submit).performClick();
        // Success restarts LoadingActivity, shows the success toast, hides the spinner and clears
        // the application's teamData.
        assertEquals(LoadingActivity.class.getName(), nextStarted(game).getComponent().getClassName());
        assertEquals(game.getString(R.string.settingsSubmitSuccess), toast());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.loadingSpinner).getVisibility());
        assertNull(app.teamData);
    }

    @Test
    public void renameNeedsFiveLettersANonGuestNameAndItsPrice() throws Exception {
        GameActivity game = startGame(team());
        Dialog settings = openSettings(game);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.changeNamePrice).getVisibility());
        ((EditText) settings.findViewById(R.id.emailET)).setText("");
        ((EditText) settings.findViewById(R.id.passwordET)).setText("");
        ((CheckBox) settings.findViewById(R.id.changeNameCB)).setChecked(true);
        EditText name = settings.findViewById(R.id.clubName);
        // "Abc" is only three letters, below the five-letter minimum.
        name.setText("Abc");
        settings.findViewById(R.id.submit).performClick();
        assertEquals(game.getString(R.string.clubNameMinCharsError), toast());
        // A name starting with the guest prefix is refused even when it is long enough.
        name.setText(game.getString(R.string.guestClubNamePrefix) + "77");
        settings.findViewById(R.id.submit).performClick();
        assertEquals(game.getString(R.string.nameStartsWithGuestError), toast());
        name.setText("Other Name");
        // With 9 gems the rename is refused for balance, so its price is more than 9.
        game.teamData.Gems = 9;
        settings.findViewById(R.id.submit).performClick();
        assertEquals(game.getString(R.string.balanceNotEnoughForChangeName), toast());
        settle();
        // Every refusal happens before sending: no changeSettings request was made.
        assertTrue(server.sent("changeSettings").isEmpty());
    }

    @Test
    public void guestRenamesForFreeAndMaySwitchToTheWebVersion() throws Exception {
        JSONObject t = team();
        // A guest team: guest name, no gems, no e-mail or password.
        t.put("name", "Guest123").put("gems", 0).put("email", "").put("password", "");
        GameActivity game = startGame(t);
        Dialog settings = openSettings(game);
        // A guest's rename is free, so the price is hidden, the rename box is already checked and
        // the e-mail field is gone.
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.changeNamePrice).getVisibility());
        assertTrue(((CheckBox) settings.findViewById(R.id.changeNameCB)).isChecked());
        assertEquals(View.GONE, settings.findViewById(R.id.emailET).getVisibility());
        ((EditText) settings.findViewById(R.id.clubName)).setText("Real Name");
        settings.findViewById(R.id.submit).performClick();
        waitFor(() -> server.sent("changeSettings").size() == 1);
        assertEquals("Real Name", server.sent("changeSettings").get(0)[0]);
        // No avatar was picked, so index 1 of the request is null.
        assertNull(server.sent("changeSettings").get(0)[1]);

        // Switching versions saves "web" as selected_version, restarts LoadingActivity and closes
        // the settings dialog.
        settings.findViewById(R.id.switchToNewVersion).performClick();
        assertEquals(LoadingActivity.class.getName(), nextStarted(game).getComponent().getClassName());
        assertEquals("web", app.getSharedPreferences("options", Context.MODE_PRIVATE).getString("selected_version", null));
        assertFalse(settings.isShowing());
    }

    @Test
    public void phoneRegistrationSendsTheNumberAndSavesIt() throws Exception {
        // The phone code answer is fixed: status 1, line number "30001234" and code 4567.
        server.answer("getPhoneVerifyCode", "getPhoneVerifyCodeStat", 1, "30001234", 4567);
        GameActivity game = startGame(team());
        Dialog settings = openSettings(game);
        settings.findViewById(R.id.setPhoneBtn).performClick();
        Dialog phone = dialog();
        EditText number = phone.findViewById(R.id.phoneET);
        // A number without the leading 0 is refused with a toast and no request.
        number.setText("9121234567");
        phone.findViewById(R.id.confirmPN).performClick();
        assertEquals("شماره موبایل وارد شده صحیح نیست.", toast());
        number.setText("09121234567");
        phone.findViewById(R.id.confirmPN).performClick();
        waitFor(() -> phone.findViewById(R.id.detailsBox).getVisibility() == View.VISIBLE);
        assertEquals(1, server.sent("getPhoneVerifyCode").size());
        assertEquals("set", server.sent("getPhoneVerifyCode").get(0)[0]);
        // The accepted number "09121234567" is sent with the "set" action and without its leading
        // 0.
        assertEquals("9121234567", server.sent("getPhoneVerifyCode").get(0)[1]);
        assertEquals("30001234", text(view(phone), R.id.lineNumberET));
        assertEquals("4567", text(view(phone), R.id.codeTV));
        // The expiry countdown must read between 3:50 and 3:59 when checked.
        waitFor(() -> text(view(phone), R.id.expireRemaining).matches("3:5\\d"));

        // A pushed phoneSetStat with status 1 stores the number, closes the phone dialog, shows
        // the number in settings, hides the set-phone button and shows the end-sessions button.
        server.push("phoneSetStat", 1, "9121234567");
        waitFor(() -> "9121234567".equals(game.teamData.mobile));
        assertFalse(phone.isShowing());
        assertEquals("9121234567", text(view(settings), R.id.phoneNum));
        assertEquals(View.GONE, settings.findViewById(R.id.setPhoneBtn).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.killSessionsBtn).getVisibility());
    }

    @Test
    public void phoneCodeErrorAndCancelStopListening() throws Exception {
        // Status -1 for the code request must show the pnError view.
        server.answer("getPhoneVerifyCode", "getPhoneVerifyCodeStat", -1);
        GameActivity game = startGame(team());
        openSettings(game).findViewById(R.id.setPhoneBtn).performClick();
        Dialog phone = dialog();
        ((EditText) phone.findViewById(R.id.phoneET)).setText("09121234567");
        phone.findViewById(R.id.confirmPN).performClick();
        waitFor(() -> phone.findViewById(R.id.pnError).getVisibility() == View.VISIBLE);
        phone.findViewById(R.id.cancel).performClick();
        assertFalse(phone.isShowing());
        // After cancel, a pushed phoneSetStat must no longer change the team's mobile.
        server.push("phoneSetStat", 1, "9121234567");
        settle();
        assertNull(game.teamData.mobile);
    }

    @Test
    public void endingAllSessionsDropsTheLogin() throws Exception {
        server.answer("killSessions", "killSessionsRes", late(request -> new Object[]{1}));
        JSONObject t = team();
        // With a mobile number saved, settings hide the set-phone button and offer ending all
        // sessions.
        t.put("mobile", "9121234567");
        GameActivity game = startGame(t);
        Dialog settings = openSettings(game);
        assertEquals(View.GONE, settings.findViewById(R.id.setPhoneBtn).getVisibility());
        // The end-sessions button closes settings and opens a confirm dialog, whose submit sends
        // killSessions.
        settings.findViewById(R.id.killSessionsBtn).performClick();
        assertFalse(settings.isShowing());
        dialog().findViewById(R.id.submit).performClick();
        assertEquals(LoadingActivity.class.getName(), nextStarted(game).getComponent().getClassName());
        assertEquals(1, server.sent("killSessions").size());
        // Answer 1 removes the saved login token and club id, clears teamData and restarts
        // LoadingActivity.
        assertFalse(app.getSharedPreferences("options", Context.MODE_PRIVATE).contains("loginToken"));
        assertFalse(app.getSharedPreferences("options", Context.MODE_PRIVATE).contains("clubID"));
        assertNull(app.teamData);
    }
}
