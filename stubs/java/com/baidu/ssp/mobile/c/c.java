/*
 * Stand-in for the ad service's logger.
 */
package com.baidu.ssp.mobile.c;

import android.util.Log;

public class c {

	public static void a(String message) {
		Log.d("AdService", message);
	}

	public static void c(String message, Throwable error) {
		Log.e("AdService", message, error);
	}
}
