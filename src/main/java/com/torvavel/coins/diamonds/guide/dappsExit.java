/*
 * Presents an exit confirmation screen with a native ad slot, yes and no buttons, and a
 * four-column grid that BeanAdapter fills from AppTimeHandler.appStructureBase. The ad logic
 * mirrors the guide list screen but is gated by the _on_home flags: Google first, then Facebook,
 * otherwise both containers are hidden. onDestroy releases whichever ad object exists. Yes closes
 * the activity held in MainActivity.localActivity as well as this one, while no closes only this
 * screen.
 */
package com.torvavel.coins.diamonds.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.coins.diamonds.guide.Adapter.BeanAdapter;
import com.torvavel.coins.diamonds.guide.Tools.AppAdOrganizer;
import com.torvavel.coins.diamonds.guide.Tools.AppTimeHandler;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class dappsExit extends AppCompatActivity {
    Button yes;
    Button no;
    FrameLayout googleadViewNative;
    private UnifiedNativeAd nativeAd;
    private NativeAd fbnativeAd;
    private NativeAdLayout nativeAdLayout;
    RecyclerView recyclerView;
    @Override
    public void onBackPressed() {
        finish();
        // Both finish() and the default back handling close this activity; the yes button reuses
        // this method to leave.
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (fbnativeAd != null) {
            fbnativeAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        recyclerView = findViewById(R.id.recycleview22);
        // Four columns per row. The adapter is built with the application context rather than this
        // activity, and it receives the shared config object even if that object is null.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        BeanAdapter recyclerAdapter = new BeanAdapter(AppTimeHandler.appStructureBase,getApplicationContext());

        recyclerView.setAdapter(recyclerAdapter);
        googleadViewNative = findViewById(R.id.gooogleadViewNative);
        nativeAdLayout = findViewById(R.id.fbnative_ad_container);
        // Uses the home-screen flags, not the option flags read by the guide list, so ads on this
        // screen are configured separately. A null config skips both branches and hides the
        // containers.
        if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_google_on_home() == 1) {
            AdLoader adLoader = new AdLoader.Builder(this, AppTimeHandler.appStructureBase.getNative_id()).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The container is revealed as soon as an ad arrives, before the ad view is
                    // inflated into it.
                    googleadViewNative.setVisibility(View.VISIBLE);
                    try {
                        // Any earlier Google ad is destroyed before it is replaced, so onDestroy
                        // only has the latest one to release.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(dappsExit.this).inflate(R.layout.ad_unified, null);
                        AppAdOrganizer.getInstance().loadAdMobNativeAd(unifiedNativeAd, adView);
                        googleadViewNative.removeAllViews();
                        googleadViewNative.addView(adView);
                    } catch (Exception e) {
                    }
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_fb_on_home() == 1) {
                nativeAdLayout = findViewById(R.id.fbnative_ad_container);
                fbnativeAd = new NativeAd(dappsExit.this,AppTimeHandler.appStructureBase.getFb_native_id());
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        try {
                            // Only the ad this screen created and stored is inflated; a callback
                            // for any other Ad object is ignored.
                            if (fbnativeAd == null || fbnativeAd != ad) {
                                return;
                            }
                            // Inflate Native Ad into Container
                            AppAdOrganizer.getInstance().inflateAd(dappsExit.this, fbnativeAd, nativeAdLayout);

                            nativeAdLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                NativeAdBase.NativeLoadAdConfig loadAdConfig = fbnativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
                fbnativeAd.loadAd(loadAdConfig);
            } else {
                // Hidden with GONE so the empty ad area takes no room in the layout.
                googleadViewNative.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
            }
        }

        yes=findViewById(R.id.yes);
        no=findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is finished through its static reference first, so once this screen
                // closes that activity is not left to return to. This requires localActivity to be
                // set before this screen opens.
                MainActivity.localActivity.finish();
                onBackPressed();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and leaves MainActivity.localActivity untouched.
                finish();
            }
        });
    }
}
