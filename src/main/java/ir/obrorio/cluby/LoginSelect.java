/*
 * Fragment for the login screen with buttons to create a club, to log in and to read the terms.
 * For the "fa" language the login button opens a recovery dialog instead of the normal login. The
 * dialog checks a phone number, sends it over the activity's socket and waits for two replies. The
 * first reply fills in a number and a code, with a four-minute countdown run by a background
 * thread. The second lists the clubs tied to that phone, and picking one stores its id and token
 * and restarts the app through LoadingActivity.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class LoginSelect extends Fragment {

    /**
     * Set in onCreateView from getActivity(). Every dialog, socket call and toast here goes
     * through it, so the dialogs can only open after the view is created.
     */
    LoginActivity loginActivity;


    /**
     * Builds and shows the recovery dialog. Three panels (phone entry, details with countdown,
     * club list) are switched by visibility as the flow advances, and the spinner shows while the
     * first reply is awaited.
     */
    private void showForgotPassDialog() {
        //dialog packing
        final Dialog dialog = new Dialog(loginActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_forgot_pass);
        // Back and outside touches don't close it. Until a club is picked, the cancel button is
        // the only way out, and it also removes the socket listeners.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        final View enterPNBox = dialog.findViewById(R.id.enterPNBox);
        final View detailsBox = dialog.findViewById(R.id.detailsBox);
        final View loadingSpinner = dialog.findViewById(R.id.loadingSpinner);
        final EditText phoneET = dialog.findViewById(R.id.phoneET);
        final View clubsBox = dialog.findViewById(R.id.clubsBox);
        final TextView pnError = dialog.findViewById(R.id.pnError);

        //initial UI status
        pnError.setVisibility(View.GONE);
        clubsBox.setVisibility(View.GONE);
        detailsBox.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.GONE);


        dialog.findViewById(R.id.confirmPN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                //validation
                String pn = phoneET.getText().toString();
                // Requires exactly 11 digits starting with 09. Anything else shows a toast and
                // leaves the field editable for another try.
                if(!pn.matches("^09[0-9]{9}$")){
                    loginActivity.displayToast(0, "شماره موبایل وارد شده صحیح نیست.");
                    return;
                }
                phoneET.setEnabled(false);
                // Drops the leading zero, so the 11-character input becomes the 10 digits,
                // starting with 9, that are sent.
                pn = pn.substring(1);

                // Removes listeners left over from an earlier request before registering new ones,
                // so one reply never runs two handlers.
                loginActivity.socket.off("getPhoneVerifyCodeStat");
                loginActivity.socket.off("forgotPassStat");

                // First reply: args[1] is shown in the line field and can be copied, and args[2]
                // is shown as the code. The handler swaps the phone panel for the details panel
                // and starts the countdown.
                loginActivity.socket.once("getPhoneVerifyCodeStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        loginActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply can arrive after the dialog has closed, and is then
                                // ignored.
                                if(!dialog.isShowing())
                                    return;
                                loadingSpinner.setVisibility(View.GONE);
                                enterPNBox.setVisibility(View.GONE);


                                //initial dialog UI
                                TextView codeTV = detailsBox.findViewById(R.id.codeTV);
                                EditText lineNumberET = detailsBox.findViewById(R.id.lineNumberET);
                                lineNumberET.setText(String.valueOf(args[1]));
                                Button copy = detailsBox.findViewById(R.id.copyToClipBoard);
                                copy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClipboardManager clipboardManager = (ClipboardManager) loginActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("Cluby Number", String.valueOf(args[1]));
                                        clipboardManager.setPrimaryClip(clipData);
                                        loginActivity.displayToast(1, "کپی شد");
                                    }
                                });

                                codeTV.setText(String.valueOf(args[2]));
                                final TextView expireRemaining = detailsBox.findViewById(R.id.expireRemaining);

                                //setup expiration thread
                                final long init = new Date().getTime();
                                // Background ticker that posts one UI update per second until it
                                // is interrupted. thsRef is the ticker thread itself, so the
                                // posted runnable can stop it from the main thread.
                                final Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Thread thsRef = Thread.currentThread();
                                        try {
                                            for (;;) {
                                                // An interrupt during the sleep throws
                                                // InterruptedException, which is caught below and
                                                // ends the loop. An interrupt between sleeps is
                                                // caught by the isInterrupted check.
                                                Thread.sleep(1000);
                                                if (Thread.currentThread().isInterrupted()) {
                                                    break;
                                                }
                                                loginActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Stops ticking once the fragment is detached, the
                                                        // dialog has closed or the details panel is hidden.
                                                        // The club-list reply hides that panel.
                                                        if (isDetached() || !isAdded() || !dialog.isShowing() || detailsBox.getVisibility() == View.GONE) {
                                                            thsRef.interrupt();
                                                            return;
                                                        }
                                                        try {
                                                            // Seconds left of a 240-second window counted from
                                                            // when the details were shown. After 75 seconds this
                                                            // is 165, displayed as 2:45.
                                                            int remaining = 240 - (int) ((new Date().getTime() - init) / 1000);
                                                            // On expiry the details are hidden, the error view
                                                            // is shown with whatever text it holds, and 0:00 is
                                                            // displayed.
                                                            if (remaining < 0) {
                                                                thsRef.interrupt();
                                                                detailsBox.setVisibility(View.GONE);
                                                                pnError.setVisibility(View.VISIBLE);
                                                                remaining = 0;
                                                            }
                                                            String minute = String.valueOf(remaining / 60);
                                                            String second = String.valueOf(remaining - (remaining / 60) * 60);
                                                            // Pads the seconds to two digits, so 5 seconds left
                                                            // shows 0:05 rather than 0:5.
                                                            if(second.length() == 1)
                                                                second = "0" + second;
                                                            expireRemaining.setText(minute + ":" + second);
                                                        } catch (Exception e) {
                                                            thsRef.interrupt();
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                thread.start();
                                // The panel shows right after the thread starts, but the time text
                                // is only filled in by the first tick, a second later.
                                detailsBox.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });

                // Second reply: args[0] is a JSONArray of clubs for this phone. Hiding the details
                // panel also ends the countdown, and then either an error or the club list is
                // shown.
                loginActivity.socket.once("forgotPassStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        loginActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final JSONArray result = (JSONArray) args[0];
                                detailsBox.setVisibility(View.GONE);
                                // With an empty list, the error text is set and the club list
                                // stays hidden.
                                if(result.length() == 0){
                                    pnError.setText("هیچ تیمی روی این شماره موبایل ذخیره نشده");
                                    pnError.setVisibility(View.VISIBLE);
                                    return;
                                }
                                clubsBox.setVisibility(View.VISIBLE);
                                ListView clubsListView = clubsBox.findViewById(R.id.clubsLV);
                                ArrayList<ForgotClubModel> clubs = new ArrayList<ForgotClubModel>(result.length());
                                try {
                                    for (int i = 0; i < result.length(); i++) {
                                        clubs.add(new ForgotClubModel((JSONObject) result.get(i)));
                                    }
                                } catch (JSONException e) {
                                    dialog.dismiss();
                                    return;
                                }

                                ForgotClubsAdapter adapter = new ForgotClubsAdapter(clubs, dialog);
                                clubsListView.setAdapter(adapter);
                                // The adapter's own listener handles the pick, since the adapter
                                // holds the dialog it must dismiss.
                                clubsListView.setOnItemClickListener(adapter.itemClickListener);
                            }
                        });
                    }
                });

                // Sent only after both listeners are registered, so neither reply can be missed.
                // The confirm button then hides itself, which together with the disabled field
                // stops a second send.
                loginActivity.socket.emit("getPhoneVerifyCode", "forgot", pn);
                loadingSpinner.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
            }
        });


        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any pending reply handlers, so a late club-list reply cannot change panels
                // of a dialog that has closed.
                loginActivity.socket.off("getPhoneVerifyCodeStat");
                loginActivity.socket.off("forgotPassStat");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the static terms layout in a full-width dialog with no title. Unlike the recovery
     * dialog, it can be cancelled normally.
     */
    private void showTermsDialog(){
        final Dialog textDialog = new Dialog(loginActivity);
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(R.layout.dialog_terms);
        textDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        textDialog.show();
    }

    /**
     * Lists each club returned for the phone by name, and logs into the one that is picked.
     */
    class ForgotClubsAdapter extends ArrayAdapter<ForgotClubModel>{

        private Dialog dialog;
        public ForgotClubsAdapter(ArrayList<ForgotClubModel> clubs, Dialog dialog) {
            super(loginActivity, R.layout.search_clubs_item, clubs);
            this.dialog = dialog;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = convertView;
            // Reuses a recycled row when one is given and inflates a new one only otherwise.
            if (result == null) {
                result = LayoutInflater.from(loginActivity).inflate(R.layout.search_clubs_item, null);
            }

            //get team's info model
            ForgotClubModel club = getItem(position);

            //show the club's name in the row
            ((TextView) result.findViewById(R.id.clubName)).setText(club.name);

            return result;
        }

        /**
         * Closes the dialog, saves the picked club's id and token as the login and marks the
         * showcase as seen. commit writes synchronously, so the values are stored before a
         * forgotLogin analytics event is logged, LoadingActivity starts and the login activity
         * finishes.
         */
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(dialog.isShowing())
                    dialog.dismiss();

                ForgotClubModel club = getItem(position);
                //save login data
                loginActivity.getSharedPreferences("options", Context.MODE_PRIVATE).edit()
                        .putInt("clubID", club.id)
                        .putString("loginToken", club.token)
                        .putBoolean("showCaseShown", true)
                        .commit();

                //alerting user
                loginActivity.displayToast(1, loginActivity.getString(R.string.welcomeToCluby));

                FirebaseAnalytics.getInstance(ForgotClubsAdapter.this.getContext()).logEvent("forgotLogin", null);

                Intent restart = new Intent(loginActivity, LoadingActivity.class);
                loginActivity.startActivity(restart);
                loginActivity.finish();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View result =  inflater.inflate(R.layout.fragment_login_select, container, false);
        // Must be set before any listener below runs, since all of them use it.
        loginActivity = (LoginActivity) getActivity();
        result.findViewById(R.id.createBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginActivity.gotoCreate();

            }
        });

        result.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "fa" the login button leads to phone recovery. Other languages go to the
                // regular login screen.
                if(MyApp.getLang(loginActivity).equals("fa"))
                    showForgotPassDialog();
                else
                    loginActivity.gotoLogin();
            }
        });

        // The terms button works only for "fa" and is hidden for other languages.
        if(MyApp.getLang(loginActivity).equals("fa")){
            result.findViewById(R.id.termsBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTermsDialog();
                }
            });
        }else{
            result.findViewById(R.id.termsBtn).setVisibility(View.GONE);
        }

        return result;
    }


}
