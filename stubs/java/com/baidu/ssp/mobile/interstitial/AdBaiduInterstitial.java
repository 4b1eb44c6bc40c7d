/*
 * Stand-in for the ad service's interstitial: loading reports a loaded ad at once, and showing it
 * draws nothing.
 */
package com.baidu.ssp.mobile.interstitial;

import android.app.Activity;

public class AdBaiduInterstitial {

	private AdBaiduInterstitialListener listener;

	public AdBaiduInterstitial(Activity activity, String adId) {
	}

	public void setAdListener(AdBaiduInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public void showAd(Activity activity) {
	}
}
