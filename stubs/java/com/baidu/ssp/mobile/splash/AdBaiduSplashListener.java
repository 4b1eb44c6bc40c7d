/*
 * Stand-in for the ad service's splash callbacks, so that the splash package compiles.
 */
package com.baidu.ssp.mobile.splash;

public interface AdBaiduSplashListener {
	void onAdClick();

	void onAdClose();

	void onAdFailed();

	void onAdLoaded();
}
