/*
 * Shows a language choice screen with an Arabic ("ar") and a Persian ("fa") button. Either one
 * stores the choice through MyApp.setLang, finishes this screen and starts LoadingActivity.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SelectLangActivity extends AppCompatActivity {


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets that library take part in view inflation
        // for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_lang);


        findViewById(R.id.arabicBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("ar");
            }
        });
        findViewById(R.id.persianBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("fa");
            }
        });
    }

    /**
     * Because this activity is finished, pressing back from LoadingActivity does not return to the
     * language choice.
     */
    public void setLocale(String lang) {
        MyApp.setLang(this,lang);
        Intent intent = new Intent(this, LoadingActivity.class);
        finish();
        startActivity(intent);
    }


}
