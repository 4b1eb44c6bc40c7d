package com.baidu.ssp.mobile.interstitial;

/**
 * Stand-in for the ad service's interstitial callbacks.
 */
public interface AdBaiduInterstitialListener {
	void onAdClick();

	void onAdClosed();

	void onAdFailed();

	void onAdLoaded();

	void onAdPresent();
}
