package com.valmeria.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class ToastUtil {

	/** When back was last pressed on the home screen. */
	private static long lastBackTime;

	public static void show(String message, Activity activity) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The first press only asks; a second press within two seconds finishes the activity.
	 */
	public static void confirmExit(Activity activity) {
		long now = System.currentTimeMillis();
		// lastBackTime starts at 0, so the first press only asks. After a press at 10000 ms, one
		// at 11500 exits; one at 12500 asks again and restarts the window.
		if (now - lastBackTime < 2000) {
			activity.finish();
		} else {
			lastBackTime = now;
			show("再按一次退出程序", activity);
		}
	}

	/**
	 * Offers the text, with the image file when a path is given, to the apps that can send it.
	 */
	public static void share(String text, String imagePath, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (imagePath == null) {
			intent.setType("text/plain");
		} else {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		}
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser is shown every time, with no default app kept.
		activity.startActivity(Intent.createChooser(intent, "分享到"));
	}
}
