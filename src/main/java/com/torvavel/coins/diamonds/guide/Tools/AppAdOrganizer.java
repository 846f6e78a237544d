/*
 * Copies a loaded native ad's headline, body and call-to-action texts into the app's ad layouts,
 * with one method for each ad network. The methods hang off a lazily created shared instance that
 * keeps no state of its own. The AdMob path fills a UnifiedNativeAdView that is already on screen.
 * The Facebook path inflates native_ad_layout into the given container, replacing whatever it
 * held.
 */
package com.torvavel.coins.diamonds.guide.Tools;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.torvavel.coins.diamonds.guide.R;

/**
 * Fills the native ad views of both ad networks from a loaded ad.
 */
public class AppAdOrganizer {
    private static AppAdOrganizer instance;

    public static AppAdOrganizer getInstance() {
        if (instance == null) {
            instance = new AppAdOrganizer();
        }
        return instance;
    }

    public void loadAdMobNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The asset views are registered on adView before their texts are set, and setNativeAd
        // comes last, once they are filled.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    public void inflateAd(Activity activity, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // attachToRoot is false because the view is added by hand right after the old contents are
        // cleared, so repeated loads do not stack ads.
        View adView = LayoutInflater.from(activity).inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(nativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBodyText());
        ((Button) adView.findViewById(R.id.native_ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        MediaView mediaView = adView.findViewById(R.id.native_ad_media);
        // Ties clicks on the inflated view and its media view to this ad.
        nativeAd.registerViewForInteraction(adView, mediaView);
    }
}
