// Stand-in for the Google Mobile Ads SDK, which cannot be had here: a plain ad whose texts come
// from the ad unit id that loaded it.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public String getHeadline() { return "Ad " + adUnitId; }
    public String getBody() { return "Native ad of unit " + adUnitId; }
    public String getCallToAction() { return "Open"; }

    public void destroy() {
    }
}
