package com.valmeria.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.valmeria.download.NetworkUtil;

import java.io.File;

public class FileUtil {

	/**
	 * Downloads the picture off the UI thread, then shows it in the view.
	 */
	public static void loadImage(final String url, final ImageView view) {
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = NetworkUtil.downloadBitmap(url);
				// A failed download leaves the view's current picture.
				if (bitmap != null) {
					// Views may only be touched on the UI thread, so the bitmap is posted there.
					view.post(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Hands a downloaded package to the installer.
	 */
	public static void openFile(File file, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed when context is not an Activity, which cannot start an activity without a new
		// task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Deletes the file, or the folder with all it holds.
	 */
	public static void deleteFiles(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFiles(child);
			}
		}
		// Children go first, since a folder must be empty to be deleted. listFiles gives null for
		// a plain file, which ends the recursion.
		file.delete();
	}
}
