/*
 * Shows a login form whose email and password go to the server over `loginActivity.socket` as a
 * "login" event, and a phone-based recovery dialog that is offered only when the app language is
 * "fa". Both paths end the same way. A club id and a token are written to the "options"
 * preferences with `showCaseShown` set, and `LoadingActivity` replaces the current activity.
 * Recovery is a three-step exchange: the dialog sends "getPhoneVerifyCode". One
 * "getPhoneVerifyCodeStat" reply fills a details panel and starts a 240-second countdown. One
 * "forgotPassStat" reply lists the matching clubs, and tapping a club logs it in.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ForgotClubModel;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginLogin extends Fragment {
    /**
     * Set in `onCreateView`, so the dialog and the adapter below work only after the view has been
     * created, and the host activity must be a `LoginActivity`.
     */
    LoginActivity loginActivity;


    /**
     * Builds a new dialog on each call. Its views are captured by the socket listeners below, so
     * replies update only this dialog instance.
     */
    private void showForgotPassDialog() {

        Dialog dialog = new Dialog(loginActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_forgot_pass);
        // The dialog cannot be dismissed by back or outside touch, so the cancel button is the
        // only exit, and that button also removes the socket listeners.
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background and shape show through
        // the full-width window set just above.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final View enterPNBox = dialog.findViewById(R.id.enterPNBox);
        final View detailsBox = dialog.findViewById(R.id.detailsBox);
        final View loadingSpinner = dialog.findViewById(R.id.loadingSpinner);
        final EditText phoneEditText = dialog.findViewById(R.id.phoneET);
        final View clubsBox = dialog.findViewById(R.id.clubsBox);
        final TextView pnError = dialog.findViewById(R.id.pnError);

        // At the start only the phone entry box is visible, and each server reply switches which
        // panel is shown.
        pnError.setVisibility(View.GONE);
        clubsBox.setVisibility(View.GONE);
        detailsBox.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.GONE);

        dialog.findViewById(R.id.confirmPN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEditText.getText().toString();
                // Accepts exactly 11 digits starting with "09", e.g. "09123456789", and rejects
                // any other input before anything is sent.
                if (!phone.matches("^09[0-9]{9}$")) {
                    loginActivity.displayToast(0, "شماره موبایل وارد شده صحیح نیست.");
                    return;
                }
                phoneEditText.setEnabled(false);
                // Drops the leading zero, so "09123456789" is sent as "9123456789".
                phone = phone.substring(1);

                // Clears handlers left by an earlier dialog, so a late reply cannot update views
                // that are no longer shown.
                loginActivity.socket.off("getPhoneVerifyCodeStat");
                loginActivity.socket.off("forgotPassStat");

                loginActivity.socket.once("getPhoneVerifyCodeStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {

                        loginActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // A reply that arrives after the dialog was cancelled is ignored.
                                if (!dialog.isShowing()) return;

                                loadingSpinner.setVisibility(View.GONE);
                                enterPNBox.setVisibility(View.GONE);

                                TextView codeTV = detailsBox.findViewById(R.id.codeTV);

                                EditText lineNumberET = detailsBox.findViewById(R.id.lineNumberET);
                                // `args[1]` is shown here and is also the text the copy button
                                // puts on the clipboard. `args[2]` goes to `codeTV`.
                                lineNumberET.setText(String.valueOf(args[1]));

                                ((Button) detailsBox.findViewById(R.id.copyToClipBoard)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClipboardManager clipboard = (ClipboardManager) loginActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("Cluby Number", String.valueOf(args[1]));
                                        clipboard.setPrimaryClip(clip);
                                        loginActivity.displayToast(1, "کپی شد");
                                    }
                                });
                                codeTV.setText(String.valueOf(args[2]));

                                final TextView expireRemaining = detailsBox.findViewById(R.id.expireRemaining);
                                // The countdown start is taken when the reply is handled, not when
                                // the request was sent.
                                final long time = new Date().getTime();

                                // Updates the 240-second expiry countdown once per second
                                final Thread timerThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The thread keeps a reference to itself so the UI-thread
                                        // runnable can stop it by interrupting it.
                                        final Thread thread = Thread.currentThread();
                                        while (true) {
                                            try {
                                                // An interrupt during the sleep throws and ends the
                                                // loop. An interrupt that arrives between sleeps is
                                                // caught by the flag check that follows.
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                                break;
                                            }
                                            if (Thread.currentThread().isInterrupted()) break;

                                            loginActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // The countdown runs only while the fragment is
                                                    // attached, the dialog is open and the details panel
                                                    // is shown. Hiding the panel, for example when the
                                                    // club list arrives, stops the thread through the
                                                    // interrupt at the end.
                                                    if (!isDetached() && isAdded() && dialog.isShowing()&&detailsBox.getVisibility()!=View.GONE) {

                                                        try {
                                                            long timeInMillis = new Date().getTime();
                                                            // Remaining seconds are 240 minus whole seconds
                                                            // elapsed, e.g. 165 s after start gives 75.
                                                            int expireRemainingInSeconds = 240 - (int) ((timeInMillis - time) / 1000);
                                                            // Once time runs out, the details panel is replaced
                                                            // by the error text and the display is clamped to
                                                            // 0:00.
                                                            if (expireRemainingInSeconds < 0) {
                                                                thread.interrupt();
                                                                detailsBox.setVisibility(View.GONE);
                                                                pnError.setVisibility(View.VISIBLE);
                                                                expireRemainingInSeconds = 0;
                                                            }

                                                            String m = String.valueOf(expireRemainingInSeconds / 60);
                                                            // Seconds part is the remainder after whole minutes,
                                                            // e.g. 75 gives m = "1" and s = "15". For 65, s is
                                                            // "5" and is padded to "05", giving "1:05".
                                                            String s = String.valueOf(expireRemainingInSeconds - (expireRemainingInSeconds / 60) * 60);

                                                            if (s.length() == 1) s = "0" + s;
                                                            expireRemaining.setText(m + ":" + s);
                                                            // A successful update returns here, so the interrupt
                                                            // below is reached only when the checks fail or
                                                            // formatting throws.
                                                            return;
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                    thread.interrupt();
                                                }
                                            });

                                        }
                                    }
                                });
                                timerThread.start();
                                detailsBox.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                loginActivity.socket.once("forgotPassStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {

                        loginActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // `args[0]` is expected to be a `JSONArray` of club objects, each
                                // turned into a `ForgotClubModel`.
                                JSONArray clubs = (JSONArray) args[0];

                                detailsBox.setVisibility(View.GONE);
                                // An empty list shows a message in the error field instead of the
                                // club list.
                                if (clubs.length() == 0) {
                                    pnError.setText("هیچ تیمی روی این شماره موبایل ذخیره نشده");
                                    pnError.setVisibility(View.VISIBLE);
                                    return;
                                }

                                clubsBox.setVisibility(View.VISIBLE);
                                final ListView clubsLV = clubsBox.findViewById(R.id.clubsLV);

                                ArrayList<ForgotClubModel> arrayOfForgotClubs = new ArrayList<>(clubs.length());

                                try {
                                    for (int i = 0; i < clubs.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) clubs.get(i);
                                        ForgotClubModel forgotClubModel = new ForgotClubModel(jsonObject);
                                        arrayOfForgotClubs.add(forgotClubModel);
                                    }
                                } catch (JSONException e) {
                                    dialog.dismiss();
                                    return;
                                }
                                ForgotClubsAdapter forgotClubsAdapter = new ForgotClubsAdapter(arrayOfForgotClubs, dialog);
                                clubsLV.setAdapter(forgotClubsAdapter);
                                // The adapter supplies its own click listener, so selecting a row
                                // goes through the adapter's stored dialog and items.
                                clubsLV.setOnItemClickListener(forgotClubsAdapter.onItemClickListener);
                            }
                        });
                    }
                });

                // The listeners are registered before the emit, so a fast reply cannot arrive with
                // no handler attached.
                loginActivity.socket.emit("getPhoneVerifyCode", "forgot", phone);

                loadingSpinner.setVisibility(View.VISIBLE);
                // Hiding the confirm button prevents a second request, and the phone field was
                // already disabled above.
                v.setVisibility(View.GONE);
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginActivity.socket.off("getPhoneVerifyCodeStat");
                loginActivity.socket.off("forgotPassStat");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_login_login, container, false);
        // `getActivity()` is cast directly, so this fragment must be hosted by a `LoginActivity`.
        loginActivity = (LoginActivity) getActivity();

        final EditText emailET = root.findViewById(R.id.emailET), passwordET = root.findViewById(R.id.passwordET);


        final View loadingSpinner = root.findViewById(R.id.loadingSpinner);
        loadingSpinner.setVisibility(View.INVISIBLE);

        root.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View loginButton) {
                loadingSpinner.setVisibility(View.VISIBLE);
                // The button stays disabled until "loginStat" arrives, which keeps a single login
                // request in flight.
                loginButton.setEnabled(false);

                loginActivity.socket.once("loginStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        loginActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The button and spinner are reset only while the fragment is
                                // still attached. The reply itself is handled either way.
                                if (isAdded() && !isDetached()) {
                                    loginButton.setEnabled(true);
                                    loadingSpinner.setVisibility(View.INVISIBLE);
                                }
                                int clubID = (int) args[0];
                                // The server signals rejected credentials with a club id of -1,
                                // and any other value counts as a successful login.
                                if (clubID == -1)
                                    loginActivity.displayToast(0, loginActivity.getString(R.string.credentialsNotValidError));
                                else {
                                    // `commit()` writes synchronously, so the club id and token
                                    // are stored before `LoadingActivity` starts.
                                    loginActivity.getSharedPreferences("options", Context.MODE_PRIVATE).edit().putInt("clubID", (int) args[0]).putString("loginToken", (String) args[1]).putBoolean("showCaseShown", true).commit();
                                    loginActivity.displayToast(1, loginActivity.getString(R.string.welcomeToCluby));

                                    FirebaseAnalytics.getInstance(loginActivity).logEvent("login", null);

                                    Intent intent = new Intent(loginActivity, LoadingActivity.class);
                                    loginActivity.startActivity(intent);
                                    loginActivity.finish();
                                }
                            }
                        });
                    }
                });
                loginActivity.socket.emit("login", emailET.getText().toString(), passwordET.getText().toString());
            }
        });

        final View forgotPassBtn = root.findViewById(R.id.forgotPassBtn);
        // The recovery dialog is wired only for the "fa" language, and for any other language the
        // button is hidden.
        if (MyApp.getLang(loginActivity).equals("fa")) {
            forgotPassBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showForgotPassDialog();
                }
            });
        } else {
            forgotPassBtn.setVisibility(View.GONE);
        }


        return root;
    }

    /**
     * Backs the club list in the recovery dialog and holds that dialog so a selection can close
     * it.
     */
    class ForgotClubsAdapter extends ArrayAdapter<ForgotClubModel> {

        private Dialog dialog;

        public ForgotClubsAdapter(ArrayList<ForgotClubModel> forgotClubs, Dialog dialog) {
            super(loginActivity, R.layout.search_clubs_item, forgotClubs);
            this.dialog = dialog;
        }

        /**
         * Built in a field initializer, but `dialog` is read only on click, by which time the
         * constructor has assigned it.
         */
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Closes the dialog if it is still open, then stores the chosen club's id and
                // token just as a normal login does.
                if (dialog.isShowing()) dialog.dismiss();
                ForgotClubModel forgotClub = getItem(i);
                // `commit()` saves the selection synchronously before `LoadingActivity` is
                // launched and this activity finishes.
                loginActivity.getSharedPreferences("options", Context.MODE_PRIVATE).edit().putInt("clubID", forgotClub.id).putString("loginToken", forgotClub.token).putBoolean("showCaseShown", true).commit();

                loginActivity.displayToast(1, loginActivity.getString(R.string.welcomeToCluby));
                FirebaseAnalytics.getInstance(getContext()).logEvent("forgotLogin", null);

                Intent intent = new Intent(loginActivity, LoadingActivity.class);
                loginActivity.startActivity(intent);
                loginActivity.finish();
            }
        };

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled row view when one is given and inflates a new row only when none
            // exists.
            if (convertView == null)
                convertView = LayoutInflater.from(loginActivity).inflate(R.layout.search_clubs_item, null);

            // Each row shows only the club name, and the id and token are used only on click.
            ForgotClubModel forgotClub = getItem(position);
            ((TextView) convertView.findViewById(R.id.clubName)).setText(forgotClub.name);

            return convertView;
        }
    }
}
