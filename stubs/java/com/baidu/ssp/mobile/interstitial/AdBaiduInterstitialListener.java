/*
 * Stand-in for the ad service's interstitial callbacks.
 */
package com.baidu.ssp.mobile.interstitial;

public interface AdBaiduInterstitialListener {
	void onAdClick();

	void onAdClosed();

	void onAdFailed();

	void onAdLoaded();

	void onAdPresent();
}
