/*
 * Builds a scrolling list of guide entries from two parallel string arrays and, above it, at most
 * one native ad chosen by remote flags. onCreate first picks the ad source: a Google native ad
 * when getNative_google_on_option() is 1, otherwise a Facebook native ad when
 * getNative_fb_on_option() is 1, otherwise both ad containers are hidden. It then pairs titles and
 * bodies into StartBean objects, hands the same list to Caption.setList and to StartAdapter, and
 * attaches the adapter to the RecyclerView. Whichever ad object was created is released in
 * onDestroy.
 */
package com.torvavel.coins.diamonds.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.coins.diamonds.guide.Adapter.StartAdapter;
import com.torvavel.coins.diamonds.guide.Model.StartBean;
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

import java.util.ArrayList;

public class Start extends AppCompatActivity {
    /**
     * Titles. bodies holds the body for the same index, and the loop reads bodies[i] for every index
     * of titles. Both arrays must therefore keep the same order, and bodies must not be shorter.
     */
    public static final String[] titles={"Free Diamonds Guide",
            "Free Fire Guide",
            "Diamonds Giveaway",
            "Tips For Free Diamonds",
            "Tricks For Diamonds",
            "Get Diamonds",
            "Free Coupons for Diamonds",
            "Get DJ Alok",
            "Free Diamonds Generate",
            "Diamonds Counter"};
    /**
     * Every body begins with a newline character, so its text starts on a line of its own below
     * wherever it is placed.
     */
    public static final String[] bodies={
            "\nDiamonds are one of the in-game currencies of Garena Free Fire. Players can use them to obtain the Elite Pass, open crates, purchase characters and pets, acquire gun skins or take part in certain events.However, players have to pay money to obtain diamonds- something which is not possible for every player",
            "\nGarena Free Fire a popular game would not do it enough justice. Judging by the numbers on the Google Play Store, the game has been downloaded over 500,000,000 times. By comparison, both PUBG Mobile and Call of Duty: Mobile have been downloaded over 100,000,000 times. So it was high time we gave the game a shot.You are dropped on an island and it’s up to you to pick a landing spot, find weapons and resources and defeat all other players. Sounds simple right. We assure you, it is NOT!",
            "\nThis is one of the most trusted llyapps on the mobile platform. Users would have to complete short and straightforward surveys to get Google Play Credits, which they can later utilize to purchase the diamonds in Free Fire.",
            "\nDiamonds are one of the in-game currencies in Garena Free Fire. Most of the exclusive items like costumes, bundles, pets, and characters, can be purchased by the players. One can also procure the ‘Elite Pass’ via diamonds.The diamonds aren\'t available for free, and users have to shell out money to attain them, which isn’t a feasible option for everyone. Therefore, many look for ways to obtain the diamonds for free. This article provides you with a step-by-step guide on how to get free diamonds in Garena Free Fire on Android devices.",
            "\nMany Free Fire Players are in search of getting free Diamonds in Free Fire. In Free Fire, there is a wide range of exclusive in-game cosmetics such as skins and costumes. Players have to spend diamonds, to get most of those items. Players can also get Free Diamonds in Free Fire by using the following methods given below. Three simple steps follow it and share the information with your friends on How to get Free Diamonds in Free Fire.",
            "\nGarena Free Fire is mostly known for its gameplay and the amazing character skins that it provides. These character skin are not simply skins but have unique abilities as well. However, in order to get the best skins, players need to purchase via in-game currency. Diamonds are the in-game currency in the game and can be pretty expensive to purchase. However, if you are someone who does not want to purchase them, you can get it for free as well.",
            "\nPlayers who want free skins can keep an eye on obtaining the codes and earn the rewards. You can do so by regularly checking the official social media handles alongside the YouTube channel for any possible giveaways. Once you earn any code coupon, you can follow this simple guide to redeem the rewards.Step 1: Visit the Reward Redemption center of Garena Free Fire.Step 2: Log in with your Free Fire account. One must have either Facebook or Google ID signed in as a Guest account does not work.Step 3: Enter the code and get free rewards in your in-game item vault.",
            "\nMany Users have listened the name of DJ ALOK . Many Youtubers give free diamonds on their youtube channel as giveaway. just go and paticipate if you will be lucky winner you may win free diamonds in free fire. ",
            "\nSo Many of you Have Listen About Many Websites Which Give Free Diamonds.So According to me, All Websites are Fake Dont Believe on Them. They just Take Your Information and also it can access your Private Data.",
            "\nThe gift cards can be used by the players to obtain diamonds in Garena Free Fire. Some of the popular GPT Apps are Easy Rewards and Poll Pay.The players shouldn\'t resort to the usage of illicit applications like unlimited diamond generators as they are illegal. If found guilty, their account will be permanently suspended."
    };
    /**
     * Built once in onCreate with one StartBean per title; the same instance is passed to Caption
     * and to the adapter.
     */
    ArrayList<StartBean> arrayList;
    StartAdapter adapter;
    RecyclerView recyclerView;
    TextView name1;
    Button back;
    FrameLayout googleadViewNative;
    /**
     * Holds the Google native ad currently shown, so a newer load can destroy it and onDestroy can
     * release it. It is null until one loads.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Created only when the Facebook branch is taken; otherwise it stays null, which onDestroy
     * checks before destroying.
     */
    private NativeAd fbnativeAd;
    private NativeAdLayout nativeAdLayout;
    Button introduction;
    @Override
    public void onBackPressed() {
        // Just closes this screen, with no extra navigation; the back button's click listener
        // routes here as well.
        finish();
    }
    @Override
    protected void onDestroy() {
        // Each ad is released only if it was created, because at most one branch in onCreate
        // assigns one of these two fields.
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
        setContentView(R.layout.activity_start);
        googleadViewNative = findViewById(R.id.gooogleadViewNative);
        nativeAdLayout = findViewById(R.id.fbnative_ad_container);
        // The null check on appStructureBase matters: without it the flag read would throw. With
        // it, a missing config falls through to the final else, which hides both containers.
        if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_google_on_option() == 1) {
            // The ad unit id comes from the same remote config as the flag, and this listener
            // fires only once the request made below succeeds.
            AdLoader adLoader = new AdLoader.Builder(this, AppTimeHandler.appStructureBase.getNative_id()).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    googleadViewNative.setVisibility(View.VISIBLE);
                    try {
                        // More than one ad can arrive over the activity's life, so the previous
                        // one is destroyed before the field is overwritten. That way only the
                        // newest ad is kept.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(Start.this).inflate(R.layout.ad_unified, null);
                        AppAdOrganizer.getInstance().loadAdMobNativeAd(unifiedNativeAd, adView);
                        // Clearing first keeps exactly one ad view in the container when a later
                        // ad replaces an earlier one.
                        googleadViewNative.removeAllViews();
                        googleadViewNative.addView(adView);
                    } catch (Exception e) {
                    }
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_fb_on_option() == 1) {
                nativeAdLayout = findViewById(R.id.fbnative_ad_container);
                fbnativeAd = new NativeAd(Start.this, AppTimeHandler.appStructureBase.getFb_native_id());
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
                            // Inflates nothing unless the callback is for the very ad object this
                            // screen created and stored in fbnativeAd.
                            if (fbnativeAd == null || fbnativeAd != ad) {
                                return;
                            }
                            // Inflate Native Ad into Container
                            AppAdOrganizer.getInstance().inflateAd(Start.this, fbnativeAd, nativeAdLayout);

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
                // The listener must be attached through the load config before loadAd, since
                // onAdLoaded is what inflates and reveals the ad container.
                NativeAdBase.NativeLoadAdConfig loadAdConfig = fbnativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
                fbnativeAd.loadAd(loadAdConfig);

            } else {
                // With no ad enabled, both containers are removed from layout with GONE, so they
                // take no space.
                googleadViewNative.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
            }
        }

        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        recyclerView=findViewById(R.id.recyclerview);
        // The list is vertical and not reversed. Nested scrolling is turned off so the list does
        // not scroll on its own inside its parent. Fixed size lets RecyclerView skip measuring
        // itself again when adapter contents change.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        arrayList = new ArrayList<>();
        // Iterates over titles and reads bodies at the same index, giving ten entries in array
        // order, so the first card shows the first title with the first body.
        for (int i=0;i<titles.length;i++){
            StartBean bean=new StartBean(titles[i],bodies[i]);
            arrayList.add(bean);
        }
        // Caption receives the very same list object before the adapter does.
        Caption.setList(arrayList);
        adapter=new StartAdapter(this,arrayList);
        recyclerView.setAdapter(adapter);
    }
        }
