/*
 * Stand-in for the ad service's splash, so that the splash package compiles; the app shows no
 * splash ad, and this one shows nothing.
 */
package com.baidu.ssp.mobile.splash;

import com.baidu.ssp.mobile.b_2;

import java.lang.ref.WeakReference;

public class AdBaiduSplash {

	WeakReference activityReference;
	b_2 adWhirlManager;
	Object extra;
	AdBaiduSplashListener e = new d(this);

	/** Shows a loaded ad. */
	void a() {
	}

	/** Ends a shown ad. */
	void b() {
	}

	/** Winds the splash down. */
	void c() {
	}
}
