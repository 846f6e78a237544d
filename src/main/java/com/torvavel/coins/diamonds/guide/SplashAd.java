/*
 * Shows a full-screen promotional screen whose title, caption, button label, image link, target
 * link and duration all come from AppTimeHandler.appStructureBase, then moves on to MainActivity.
 * A CountDownTimer created in onCreate drives the automatic exit. Skip, back and the timer's own
 * finish each start MainActivity and finish this screen. The install button opens the configured
 * link and stops the timer until onResume starts it again. Every handler shares the one timer, so
 * it must exist before onResume runs, and onCreate creates it first.
 */
package com.torvavel.coins.diamonds.guide;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvavel.coins.diamonds.guide.Tools.AppTimeHandler;

public class SplashAd extends AppCompatActivity {
    Button skip;
    Button install;
    TextView title;
    TextView description;
    ImageView banner;
    ProgressBar imgloader;
    CountDownTimer countDownTimer;
    @Override
    public void onBackPressed() {
        countDownTimer.cancel();
        startActivity(new Intent(SplashAd.this,MainActivity.class));
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the countdown from its full length whenever the screen comes back, including
        // after the install link cancelled it. The running one is cancelled first, so only one runs.
        countDownTimer.cancel();
        countDownTimer.start();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        skip=findViewById(R.id.skipbutton);
        install=findViewById(R.id.installbtn);
        title=findViewById(R.id.titile);
        description=findViewById(R.id.description);
        banner=findViewById(R.id.banner);
        imgloader=findViewById(R.id.imageloader);

        title.setText(AppTimeHandler.appStructureBase.getSplash_ad_title());
        description.setText(AppTimeHandler.appStructureBase.getSplash_ad_caption());
        install.setText(AppTimeHandler.appStructureBase.getSplash_ad_button_text());

        // Both listener callbacks return false, so Glide still applies its own result handling to
        // banner. They only hide the spinner, whether the image arrives or the load fails.
        Glide.with(SplashAd.this).load(AppTimeHandler.appStructureBase.getSplash_ad_image_link()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                imgloader.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imgloader.setVisibility(View.GONE);
                return false;
            }
        }).into(banner);
        // The duration is read as milliseconds with one-second ticks, and onTick does nothing, so
        // only onFinish matters. A value of 5000, for example, leaves the screen after five
        // seconds unless skip, back or install acts first.
        countDownTimer=new CountDownTimer(AppTimeHandler.appStructureBase.getSplash_ad_timer(), 1000) {

            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                startActivity(new Intent(SplashAd.this,MainActivity.class));
                finish();
            }
        }.start();
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                startActivity(new Intent(SplashAd.this,MainActivity.class));
                finish();
            }
        });
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the opened link takes over the screen, cancelling stops the hand-off to
                // MainActivity. Coming back triggers onResume, which restarts the full countdown.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppTimeHandler.appStructureBase.getSplash_ad_button_link())));
                countDownTimer.cancel();
            }
        });
    }
}
