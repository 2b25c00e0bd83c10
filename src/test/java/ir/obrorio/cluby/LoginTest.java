/*
 * Exercises the language screen and the login screens, reaching the login hub the way the app
 * does. A LoadingActivity with no stored token takes the native path, and the LoginActivity is
 * built from the intent it started. shown settles pending work before it reads the fragment
 * container, and assertOpened checks both the next started activity and that the source is
 * finishing. The recovery and codeShown helpers run the phone recovery dialog through a code
 * request, an empty club list and a club pick, and the two recovery tests share them. Tests reset
 * any static MyApp flag they change in finally blocks.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/** The language screen and the login screens, reached as the program reaches them. */
public class LoginTest extends GameTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("options", Context.MODE_PRIVATE);
    }

    /** No saved token: the native start connects and opens the login hub. */
    private LoginActivity loginScreen() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        load(loading, "native");
        // Builds the login screen from the intent the loading screen started, as the app launches
        // it.
        return Robolectric.buildActivity(LoginActivity.class, nextStarted(loading)).setup().get();
    }

    private static Fragment shown(LoginActivity login) throws InterruptedException {
        // Settling first lets pending fragment changes land before the container is read, since
        // fragment transactions apply asynchronously.
        settle();
        return login.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void assertOpened(Class<?> expected, Activity from) throws InterruptedException {
        assertEquals(expected.getName(), nextStarted(from).getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void languageButtons() throws Exception {
        SelectLangActivity lang = Robolectric.buildActivity(SelectLangActivity.class).setup().get();
        // Persian stores no "lang" key while changeLangAvailable is false.
        lang.findViewById(R.id.persianBtn).performClick();
        assertOpened(LoadingActivity.class, lang);
        assertFalse(prefs().contains("lang"));
        // This is a static flag, and the finally block restores it so other tests keep the
        // default.
        MyApp.changeLangAvailable = true;
        try {
            lang = Robolectric.buildActivity(SelectLangActivity.class).setup().get();
            lang.findViewById(R.id.arabicBtn).performClick();
            assertOpened(LoadingActivity.class, lang);
            // With the flag on, Arabic is stored as "ar".
            assertEquals("ar", prefs().getString("lang", null));
        } finally {
            MyApp.changeLangAvailable = false;
        }
    }

    @Test
    public void loginHub() throws Exception {
        // No socket yet: back to the loading screen, which makes one.
        assertOpened(LoadingActivity.class, Robolectric.buildActivity(LoginActivity.class).setup().get());

        LoginActivity login = loginScreen();
        assertTrue(shown(login) instanceof LoginSelect);
        // The language button stays hidden while changeLangAvailable is false.
        assertEquals(View.GONE, login.findViewById(R.id.changeLangBtn).getVisibility());
        login.gotoLogin();
        assertTrue(shown(login) instanceof LoginLogin);
        login.gotoCreate();
        assertTrue(shown(login) instanceof LoginCreate);
        // Back from the create form returns to the select fragment rather than the login form, and
        // it does not close the activity.
        login.onBackPressed();
        assertTrue(shown(login) instanceof LoginSelect);
        assertFalse(login.isFinishing());

        // Losing the server connection sends the hub back to loading with the connection-lost
        // toast.
        server.stop();
        assertOpened(LoadingActivity.class, login);
        assertEquals(login.getString(R.string.connectionLostError), toast());

        MyApp.changeLangAvailable = true;
        try {
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.changeLangBtn).performClick();
            // The language screen opens for a result, and an OK result finishes the hub.
            Intent lang = shadowOf(login).getNextStartedActivityForResult().intent;
            assertEquals(SelectLangActivity.class.getName(), lang.getComponent().getClassName());
            shadowOf(login).receiveResult(lang, Activity.RESULT_OK, null);
            assertTrue(login.isFinishing());
        } finally {
            MyApp.changeLangAvailable = false;
        }
    }

    @Test
    public void startScreenButtons() throws Exception {
        LoginActivity login = loginScreen();
        // Terms open a dialog, which is dismissed before the next button is pressed.
        login.findViewById(R.id.termsBtn).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.dismiss();
        // On the start screen the login button opens the phone recovery dialog, recognised by its
        // phone field.
        login.findViewById(R.id.loginBtn).performClick();
        Dialog recovery = ShadowDialog.getLatestDialog();
        assertTrue(recovery.isShowing());
        assertNotNull(recovery.findViewById(R.id.phoneET));
        recovery.findViewById(R.id.cancel).performClick();
        assertFalse(recovery.isShowing());
        login.findViewById(R.id.createBtn).performClick();
        assertTrue(shown(login) instanceof LoginCreate);
    }

    /** The recovery dialog that open() shows, end to end. */
    private void recovery(LoginActivity login, Runnable open) throws Exception {
        // Every code request gets 1, the line number "3000123" and the code 4567.
        server.answer("getPhoneVerifyCode", "getPhoneVerifyCodeStat", 1, "3000123", 4567);
        open.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phoneET)).setText("0912345678");
        // A ten-digit number is refused locally with a toast and sends no request.
        dialog.findViewById(R.id.confirmPN).performClick();
        assertEquals("شماره موبایل وارد شده صحیح نیست.", toast());
        // Settling gives any request that might have gone out time to reach the server before the
        // check.
        settle();
        assertTrue(server.sent("getPhoneVerifyCode").isEmpty());

        codeShown(dialog);
        dialog.findViewById(R.id.copyToClipBoard).performClick();
        // The copy button puts the line number on the clipboard, not the code.
        assertEquals("3000123", ((ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // An empty club list shows the no-team error and keeps the club list hidden.
        server.push("forgotPassStat", new JSONArray());
        waitFor(() -> dialog.findViewById(R.id.pnError).getVisibility() == View.VISIBLE);
        assertEquals("هیچ تیمی روی این شماره موبایل ذخیره نشده", ((TextView) dialog.findViewById(R.id.pnError)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.clubsBox).getVisibility());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        // Reopening gives a new dialog, which needs its own code before a list can arrive.
        open.run();
        Dialog again = ShadowDialog.getLatestDialog();
        codeShown(again);
        // The list holds one club, and picking it stores that club's id and token.
        server.push("forgotPassStat", new JSONArray().put(new JSONObject().put("id", 5).put("name", "Old Club").put("token", "tok-5")));
        waitFor(() -> again.findViewById(R.id.clubsBox).getVisibility() == View.VISIBLE);
        ListView clubs = (ListView) again.findViewById(R.id.clubsLV);
        View row = clubs.getAdapter().getView(0, null, clubs);
        assertEquals("Old Club", text(row, R.id.clubName));
        clubs.performItemClick(row, 0, 0);
        assertFalse(again.isShowing());
        assertEquals(5, prefs().getInt("clubID", 0));
        assertEquals("tok-5", prefs().getString("loginToken", null));
        // A pick also sets showCaseShown.
        assertTrue(prefs().getBoolean("showCaseShown", false));
        assertEquals(login.getString(R.string.welcomeToCluby), toast());
        assertOpened(LoadingActivity.class, login);
    }

    private void codeShown(Dialog dialog) throws Exception {
        // Counting the earlier requests first lets get(before) pick out the request this call
        // sends, because recovery runs the dialog twice.
        int before = server.sent("getPhoneVerifyCode").size();
        ((EditText) dialog.findViewById(R.id.phoneET)).setText("09123456789");
        dialog.findViewById(R.id.confirmPN).performClick();
        TextView code = (TextView) dialog.findViewById(R.id.codeTV);
        // The code comes back from the server asynchronously, so the helper waits for it.
        waitFor(() -> code.getText().toString().equals("4567"));
        // The eleven-digit "09123456789" is sent as "9123456789" with its leading zero dropped,
        // after "forgot".
        assertEquals(Arrays.asList("forgot", "9123456789"), Arrays.asList(server.sent("getPhoneVerifyCode").get(before)));
        assertEquals("3000123", text(dialog.findViewById(R.id.detailsBox), R.id.lineNumberET));
        assertEquals(View.GONE, dialog.findViewById(R.id.enterPNBox).getVisibility());
        TextView remaining = (TextView) dialog.findViewById(R.id.expireRemaining);
        // Waits until the countdown reads between 3:50 and 3:59.
        waitFor(() -> remaining.getText().toString().matches("3:5\\d"));
    }

    @Test
    public void phoneRecoveryFromTheStartScreen() throws Exception {
        LoginActivity login = loginScreen();
        recovery(login, () -> login.findViewById(R.id.loginBtn).performClick());
    }

    @Test
    public void phoneRecoveryFromTheLoginScreen() throws Exception {
        LoginActivity login = loginScreen();
        login.gotoLogin();
        // Settling applies the switch to the login fragment so that its forgot button can be
        // found.
        shown(login);
        recovery(login, () -> login.findViewById(R.id.forgotPassBtn).performClick());
    }

    @Test
    public void emailLogin() throws Exception {
        // Only the password "right" succeeds, with club 12 and token "tok-12"; any other password
        // gets -1.
        server.answer("login", "loginStat", request -> "right".equals(request[1]) ? new Object[]{12, "tok-12"} : new Object[]{-1});
        LoginActivity login = loginScreen();
        login.gotoLogin();
        shown(login);
        View loginBtn = login.findViewById(R.id.loginBtn);
        ((EditText) login.findViewById(R.id.emailET)).setText("me@example.org");
        ((EditText) login.findViewById(R.id.passwordET)).setText("wrong");
        loginBtn.performClick();
        // The button is disabled while a request is pending, and the failure reply enables it
        // again.
        assertFalse(loginBtn.isEnabled());
        waitFor(loginBtn::isEnabled);
        assertEquals(login.getString(R.string.credentialsNotValidError), toast());
        assertFalse(prefs().contains("loginToken"));

        ((EditText) login.findViewById(R.id.passwordET)).setText("right");
        loginBtn.performClick();
        assertOpened(LoadingActivity.class, login);
        // Index 1 is the second request, the one with the right password.
        assertEquals(Arrays.asList("me@example.org", "right"), Arrays.asList(server.sent("login").get(1)));
        assertEquals(12, prefs().getInt("clubID", 0));
        assertEquals("tok-12", prefs().getString("loginToken", null));
        assertEquals(login.getString(R.string.welcomeToCluby), toast());
    }

    private LoginCreate createScreen(LoginActivity login) throws Exception {
        login.findViewById(R.id.createBtn).performClick();
        return (LoginCreate) shown(login);
    }

    @Test
    public void createClubForm() throws Exception {
        // Every create request is refused with -1, so this test checks only the form's own rules
        // and the arguments sent.
        server.answer("createClub", "createClubStat", -1);
        LoginActivity login = loginScreen();
        createScreen(login);
        // Opening the form submits nothing.
        assertEquals(null, toast());
        assertTrue(server.sent("createClub").isEmpty());

        EditText name = (EditText) login.findViewById(R.id.clubName);
        name.setText("abc");
        login.findViewById(R.id.submitCreate).performClick();
        // "abc" has three characters, below the name minimum, so the form refuses it without
        // sending a request.
        assertEquals(login.getString(R.string.clubNameMinCharsError), toast());
        settle();
        assertTrue(server.sent("createClub").isEmpty());

        android.widget.CheckBox guest = (android.widget.CheckBox) login.findViewById(R.id.guestNameCheckBox);
        // Checking guest disables the name field and hides the naming help, and unchecking
        // restores both and leaves "Guest" in the field.
        guest.setChecked(true);
        assertFalse(name.isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.chooseNameHelp).getVisibility());
        guest.setChecked(false);
        assertTrue(name.isEnabled());
        assertEquals("Guest", name.getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.chooseNameHelp).getVisibility());

        // A checked box sends the bare prefix, whatever the field holds.
        name.setText("Guest FC");
        guest.setChecked(true);
        login.findViewById(R.id.submitCreate).performClick();
        waitFor(() -> server.sent("createClub").size() == 1);
        assertEquals("Guest", server.sent("createClub").get(0)[0]);
    }

    @Test
    public void createClub() throws Exception {
        // Each poll takes the next reply, so the first three submits get -1, -2 and -3 and the
        // fourth succeeds with club 7.
        Deque<Object[]> replies = new ArrayDeque<>(Arrays.asList(new Object[]{-1}, new Object[]{-2}, new Object[]{-3}, new Object[]{7, "tok-7"}));
        server.answer("createClub", "createClubStat", request -> replies.poll());
        LoginActivity login = loginScreen();
        createScreen(login);
        ((EditText) login.findViewById(R.id.clubName)).setText("  My   Club ");
        View submit = login.findViewById(R.id.submitCreate);
        // The loop order ties -1 to the name-taken error, -2 to the name-language error and -3 to
        // the club-limit error.
        for (int error : new int[]{R.string.clubNameAlreadyTaken, R.string.clubNameLangError, R.string.maxCreateClubReachedError}) {
            submit.performClick();
            // The button is disabled while the request waits and enabled again once the error
            // arrives.
            assertFalse(submit.isEnabled());
            waitFor(() -> login.getString(error).equals(toast()));
            assertTrue(submit.isEnabled());
        }
        // None of the error replies stored a token.
        assertFalse(prefs().contains("loginToken"));
        submit.performClick();
        assertOpened(LoadingActivity.class, login);
        Object[] sent = server.sent("createClub").get(0);
        // "  My   Club " is sent trimmed, with its inner run of spaces collapsed to one, as "My
        // Club".
        assertEquals("My Club", sent[0]);
        // The fourth request field holds "main".
        assertEquals("main", sent[3]);
        assertEquals(7, prefs().getInt("clubID", 0));
        assertEquals("tok-7", prefs().getString("loginToken", null));
        assertEquals(login.getString(R.string.welcomeToCluby), toast());
    }
}
