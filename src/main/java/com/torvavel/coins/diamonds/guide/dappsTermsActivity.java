/*
 * Shows the privacy and terms acceptance screen and records a date string three days ahead. On
 * Accept it saves a consent flag and moves to the next screen. The policy text is built only when
 * both links in AppTimeHandler.appStructureBase are present and non-empty; otherwise a toast is
 * shown. showNextScreen then goes to SplashAd when getSplash_ad() is 1 and to MainActivity
 * otherwise.
 */
package com.torvavel.coins.diamonds.guide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvavel.coins.diamonds.guide.Tools.AppTimeHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class dappsTermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        try {
            Date today_date = new Date();
            // The date is taken in the fixed GMT-06:00 zone, and the month is made one-based
            // because Calendar.MONTH counts from zero. For month index 2 and day 10 this yields
            // month 3 and day 13, stored as 3/13/ followed by the year under "time" in the isRated
            // preferences.
            Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone("GMT-06:00"));
            rightNow.setTime(today_date);
            int year = rightNow.get(Calendar.YEAR);
            int month = rightNow.get(Calendar.MONTH) + 1;

            int day = rightNow.get(Calendar.DAY_OF_MONTH);
            day = day + 3;
            String date = month + "/" + day + "/" + year;
            SharedPreferences pref_time = getSharedPreferences("isRated", MODE_PRIVATE);
            pref_time.edit().putString("time", date).apply();

            TextView tv_terms_conds = findViewById(R.id.tv_terms_conds);
            // LinkMovementMethod lets taps on the anchors built by Html.fromHtml open their links.
            tv_terms_conds.setClickable(true);
            tv_terms_conds.setMovementMethod(LinkMovementMethod.getInstance());

            if (AppTimeHandler.appStructureBase != null &&
                    AppTimeHandler.appStructureBase.getPrivacy_link() != null &&
                    !AppTimeHandler.appStructureBase.getPrivacy_link().equals("") &&
                    AppTimeHandler.appStructureBase.getTerm_link() != null &&
                    !AppTimeHandler.appStructureBase.getTerm_link().equals("")) {

                // The &amp; renders as a plain ampersand once passed through Html.fromHtml.
                String text = "By Clicking on Accept Button you will accept " +
                        "<a href='" + AppTimeHandler.appStructureBase.getPrivacy_link() + "'> Privacy Policy </a>" +
                        ", <a href='" + AppTimeHandler.appStructureBase.getTerm_link() + "'> Terms &amp; Conditions </a>";

                tv_terms_conds.setText(Html.fromHtml(text));
            } else {
                try {
                    String msg = getString(R.string.app_bug_txt);
                    Toast.makeText(dappsTermsActivity.this, msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            Button btnAccept = findViewById(R.id.btnAccept);
            btnAccept.setOnClickListener(v -> {
                // Acceptance is stored as app_conditions = true in the shareddiff preferences
                // before navigation. The write uses apply, so it finishes in the background.
                SharedPreferences pref = getSharedPreferences("shareddiff", MODE_PRIVATE);
                pref.edit().putBoolean("app_conditions", true).apply();
                showNextScreen();
            });

        } catch (Exception e) {

        }
    }

    private void showNextScreen() {
        try {

            // If appStructureBase is null this throws, and the catch keeps the user on this screen
            // with a long toast instead of navigating.
            if (AppTimeHandler.appStructureBase.getSplash_ad() == 1) {
                startActivity(new Intent(this, SplashAd.class));
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } catch (Exception e) {
            try {
                String msg = getString(R.string.app_bug_txt);
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            } catch (Exception e2) {

            }
        }
    }
}
