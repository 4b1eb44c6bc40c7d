/*
 * Stand-in for the ad service's ad manager, so that the splash package compiles: it fetches no ad,
 * so d() has none.
 */
package com.baidu.ssp.mobile;

import java.lang.ref.WeakReference;

public class b_2 {

	public b_2(WeakReference context, String adId) {
	}

	/** Fetches the ad settings. */
	public void h() {
	}

	/** The fetched ad, or null. */
	public Object d() {
		return null;
	}

	/** Winds the manager down. */
	public void j() {
	}
}
