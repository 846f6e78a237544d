/*
 * Fetches the config JSON with Retrofit as a raw body, parses it with Gson into AppTimeHandler's
 * static slot, then picks the next screen once, whether the request succeeded, failed or returned
 * data that would not parse. Without both stored consent and a config it opens consent; with
 * splash_ad 1 it opens the promo; otherwise it opens home. No layout is set, and the activity
 * finishes as soon as it has started its successor.
 */
package com.torvavel.coins.diamonds.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.torvavel.coins.diamonds.guide.Model.AppStructureBase;
import com.torvavel.coins.diamonds.guide.Tools.AppTimeHandler;
import com.torvavel.coins.diamonds.guide.retrofit.ApiiInterface;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Launcher. Fetches the remote config into AppTimeHandler, then opens the consent screen, or,
 * once consent was given and a config came, the splash ad or MainActivity.
 */
public class dappsSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getString(R.string.config_url);
        ApiiInterface apiiInterface = new Retrofit.Builder()
                .baseUrl(url.substring(0, url.lastIndexOf('/') + 1))
                .build().create(ApiiInterface.class);
        // Only the raw ResponseBody is requested and parsed by hand below, so the builder needs no
        // converter factory.
        apiiInterface.getAppStructure(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, as for an error status, or JSON that Gson rejects throws into
                    // the empty catch, which leaves AppTimeHandler's config unchanged.
                    AppTimeHandler.appStructureBase = new Gson().fromJson(response.body().string(), AppStructureBase.class);
                } catch (Exception e) {
                }
                // showNextScreen starts activities and finishes this one, so it runs on the UI
                // thread on both the success and the failure path.
                runOnUiThread(() -> showNextScreen());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                runOnUiThread(() -> showNextScreen());
            }
        });
    }

    private void showNextScreen() {
        // AppTest sets this same file and key to true to reach the promo; a missing key reads as
        // false.
        boolean accepted = getSharedPreferences("shareddiff", MODE_PRIVATE).getBoolean("app_conditions", false);
        // A missing config sends the user to consent even after consent was given, since that
        // screen warns when no config is present.
        if (!accepted || AppTimeHandler.appStructureBase == null) {
            startActivity(new Intent(this, dappsTermsActivity.class));
        } else if (AppTimeHandler.appStructureBase.getSplash_ad() == 1) {
            startActivity(new Intent(this, SplashAd.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
