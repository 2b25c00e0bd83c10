/*
 * Hosts the login flow's fragments in fragment_container over the shared MyApp socket. It starts
 * with LoginSelect, and gotoCreate and gotoLogin push LoginCreate or LoginLogin onto the back
 * stack. Without a socket it defers to LoadingActivity, and on a socket disconnect it shows an
 * error toast and returns there. It also offers language selection when allowed and provides the
 * custom toast that fragments use for feedback.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import ir.metrix.Metrix;
import ir.metrix.UserIdListener;

public class LoginActivity extends AppCompatActivity {
    /**
     * Set by gotoCreate to the most recently pushed LoginCreate.
     */
    LoginCreate loginCreateFragment;
    /**
     * Shared MyApp socket, read in onCreate; fragments emit through it.
     */
    Socket socket;

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = MyApp.getLang(newBase);
        if (!lang.equals("none"))
            newBase = MyContextWrapper.wrap(newBase, lang);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * type indexes both arrays in parallel: 0 error, 1 success, 2 alert. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void displayToast(int type, String str) {
        int[] toastBackgrounds = {
                R.drawable.toast_error_bg,
                R.drawable.toast_success_bg,
                R.drawable.toast_alert_bg
        };
        int[] toastIcons = {
                R.drawable.cancel,
                R.drawable.ok_2,
                R.drawable.bell
        };

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.mtoast,
                (ViewGroup) findViewById(R.id.toast_layout_root));

        layout.setBackgroundDrawable(getResources().getDrawable(toastBackgrounds[type]));
        TextView text = layout.findViewById(R.id.text);
        text.setText(str);
        ImageView icon = layout.findViewById(R.id.icon);
        icon.setImageResource(toastIcons[type]);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Each call adds one back stack entry, and onBackPressed pops all of them at once.
     */
    public void gotoCreate() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        loginCreateFragment = new LoginCreate();
        fragmentTransaction.replace(R.id.fragment_container, loginCreateFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void gotoLogin() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LoginLogin loginFragment = new LoginLogin();
        fragmentTransaction.replace(R.id.fragment_container, loginFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 is the request code used for the language picker opened from changeLangBtn; an OK
        // result finishes this activity.
        if (requestCode == 120 && resultCode == RESULT_OK)
            finish();
    }

    @Override
    public void onBackPressed() {
        // Pops back to the first entry inclusive, so back from any depth returns straight to the
        // selection fragment rather than going one step back.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager manager = getSupportFragmentManager();
            manager.popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        socket = ((MyApp)getApplicationContext()).Socket;

        // On recreation the fragment manager restores the fragments, so the selection fragment
        // below is added only on first creation.

        if (socket == null) {
            Intent intent = new Intent(this, LoadingActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        Metrix.setUserIdListener(new UserIdListener() {
            @Override
            public void onUserIdReceived(String uniqueId) { }
        });

        if (savedInstanceState == null) {
            LoginSelect selectFragment = new LoginSelect();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, selectFragment)
                    .commit();
        }

        // off before once replaces any earlier disconnect handler on the shared socket, so a drop
        // shows one toast and starts one LoadingActivity.
        socket.off("disconnect");
        socket.once("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        displayToast(0, getString(R.string.connectionLostError));
                        Intent intent = new Intent(LoginActivity.this, LoadingActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });

        // The button works only when MyApp.changeLangAvailable is set; otherwise it is removed
        // from the layout.
        if (MyApp.changeLangAvailable) {
            findViewById(R.id.changeLangBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(LoginActivity.this, SelectLangActivity.class);
                    startActivityForResult(intent, 120);
                }
            });
            ((Button)findViewById(R.id.changeLangBtn)).setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            findViewById(R.id.changeLangBtn).setVisibility(View.GONE);
        }
    }
}
