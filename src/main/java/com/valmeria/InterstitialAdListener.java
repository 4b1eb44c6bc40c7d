/*
 * Ad callback that shows the interstitial on the given activity as soon as it has loaded; the
 * present, click, failure and close events are ignored.
 */
package com.valmeria;

import com.baidu.ssp.mobile.interstitial.AdBaiduInterstitial;
import com.baidu.ssp.mobile.interstitial.AdBaiduInterstitialListener;

class InterstitialAdListener implements AdBaiduInterstitialListener {
    final MainActivity activity;
    private final AdBaiduInterstitial interstitial;

    InterstitialAdListener(MainActivity activity, AdBaiduInterstitial interstitial) {
        this.activity = activity;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdPresent() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {
        // Holding the interstitial lets this callback show the same ad object whose load it
        // reports.
        interstitial.showAd(activity);
    }
}
