/*
 * Club-creation form inside LoginActivity: the user types a name or ticks the guest box.
 * submitCreate validates the name, locks the form and emits createClub on the activity's socket. A
 * one-shot createClubStat reply either reports an error code by toast, or saves the new clubID and
 * login token to the options preferences and restarts at LoadingActivity, whose loadClub then logs
 * in with them.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.socket.emitter.Emitter;

public class LoginCreate extends Fragment {
    private EditText clubNameET;
    private CheckBox guestNameCheckBox;
    private View loadingSpinner;
    private View submitCreateBtn;
    private LoginActivity loginActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login_create, container, false);
        loginActivity = (LoginActivity) getActivity();

        clubNameET = root.findViewById(R.id.clubName);
        final View chooseNameHelp = root.findViewById(R.id.chooseNameHelp);
        loadingSpinner = root.findViewById(R.id.loadingSpinner);
        guestNameCheckBox = root.findViewById(R.id.guestNameCheckBox);

        loadingSpinner.setVisibility(View.INVISIBLE);
        chooseNameHelp.setVisibility(View.GONE);

        // Ticking the box disables the name field and hides the help. Unticking resets the field
        // to the guest prefix text and shows the help, replacing any typed name.
        guestNameCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b)
                    clubNameET.setText(R.string.guestClubNamePrefix);
                clubNameET.setEnabled(!b);
                chooseNameHelp.setVisibility(b ? View.GONE : View.VISIBLE);
            }
        });

        submitCreateBtn = root.findViewById(R.id.submitCreate);
        submitCreateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCreate();
            }
        });
        return root;
    }

    /**
     * Validation reads the field even when the guest box is ticked, though the guest prefix is
     * what gets sent then. For example, "  ab   c " collapses to "ab c", four characters, and is
     * rejected.
     */
    private void submitCreate() {
        // Text equal to the guest prefix is exempt from the five-character minimum. The count uses
        // the text as trimmed and collapsed below.
        if (!clubNameET.getText().toString().equals(loginActivity.getString(R.string.guestClubNamePrefix)) &&
                clubNameET.getText().toString().trim().replaceAll(" +", " ").length() < 5) {
            loginActivity.displayToast(0, loginActivity.getString(R.string.clubNameMinCharsError));
            return;
        }

        loadingSpinner.setVisibility(View.VISIBLE);
        clubNameET.setEnabled(false);
        submitCreateBtn.setEnabled(false);

        // The field is rewritten with the normalized text, so the name sent matches what passed
        // validation.
        clubNameET.setText(clubNameET.getText().toString().trim().replaceAll(" +", " "));
        String android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        String custom_version_tag = "";
        try {
            ApplicationInfo app = loginActivity.getPackageManager()
                    .getApplicationInfo(loginActivity.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            // The apk_tag manifest meta-data is sent with the request; if the package lookup
            // fails, the tag stays empty.
            custom_version_tag = bundle.getString("apk_tag");
        } catch (PackageManager.NameNotFoundException ignored) { }

        String clubName = (guestNameCheckBox.isChecked()) ? loginActivity.getString(R.string.guestClubNamePrefix) : clubNameET.getText().toString();

        // Arguments in order: club name, null, ANDROID_ID and the tag; the reply handler is
        // registered right after the emit.
        loginActivity.socket.emit("createClub", clubName, null, android_id, custom_version_tag);
        loginActivity.socket.once("createClubStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                loginActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be gone by the time the reply arrives. Its views are
                        // restored only while it is attached, but the result is still handled
                        // through the activity.
                        if (isAdded() && !isDetached()) {
                            loadingSpinner.setVisibility(View.INVISIBLE);
                            clubNameET.setEnabled(!guestNameCheckBox.isChecked());
                            submitCreateBtn.setEnabled(true);
                        }

                        // Negative codes are errors: -1, -2 and -3 each get their own toast, and
                        // other negatives return silently. Otherwise args[0] is the new clubID and
                        // args[1] the token.
                        if ((Integer) args[0] < 0) {
                            if ((Integer) args[0] == -1)
                                loginActivity.displayToast(0, loginActivity.getString(R.string.clubNameAlreadyTaken));
                            else if ((Integer) args[0] == -2)
                                loginActivity.displayToast(0, loginActivity.getString(R.string.clubNameLangError));
                            else if ((Integer) args[0] == -3)
                                loginActivity.displayToast(0, loginActivity.getString(R.string.maxCreateClubReachedError));
                            return;
                        }

                        // commit writes synchronously, so the LoadingActivity started below reads
                        // both values.
                        loginActivity.getSharedPreferences("options", Context.MODE_PRIVATE)
                                .edit()
                                .putInt("clubID", (Integer) args[0])
                                .putString("loginToken", (String) args[1])
                                .commit();

                        FirebaseAnalytics.getInstance(loginActivity).logEvent("create_club", null);

                        loginActivity.displayToast(1, loginActivity.getString(R.string.welcomeToCluby));
                        // LoadingActivity finds the saved token and logs the new club in through
                        // loadClub.
                        Intent intent = new Intent(loginActivity, LoadingActivity.class);
                        loginActivity.finish();
                        loginActivity.startActivity(intent);
                    }
                });
            }
        });
    }
}
