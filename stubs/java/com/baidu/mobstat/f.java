/*
 * Stand-in for the statistics service: it records nothing and sends nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class f {

	/** The app's start, with its market channel. */
	public static void a(Context context, String channel, boolean withExceptions) {
	}

	/** A screen comes into view. */
	public static void a(Context context) {
	}

	/** A screen leaves view. */
	public static void b(Context context) {
	}
}
