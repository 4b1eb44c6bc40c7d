/*
 * Interstitial ad callbacks for ContentActivity. The ad is shown on the activity as soon as it
 * finishes loading, and every other event is ignored.
 */
package com.valmeria;

import com.baidu.ssp.mobile.interstitial.AdBaiduInterstitial;
import com.baidu.ssp.mobile.interstitial.AdBaiduInterstitialListener;

class InterstitialListener implements AdBaiduInterstitialListener {

    /**
     * The same instance whose loadAd started the request, so the ad shown is the one that just
     * loaded.
     */
    private final AdBaiduInterstitial interstitialAd;
    final ContentActivity activity;

    InterstitialListener(ContentActivity context, AdBaiduInterstitial interstitialAd) {
        this.activity = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.showAd(activity);
    }

    @Override
    public void onAdPresent() {
    }
}
