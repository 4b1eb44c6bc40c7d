package com.valmeria.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Loads the saved options, checks the network, and keeps track of the home screen's current panel
 * and its menu item.
 */
public class ActivityHelper {

	/**
	 * These are static, so one current panel and item are kept for the whole process, across calls
	 * and activities.
	 */
	private static View currentPanel;

	private static LinearLayout currentItem;

	/**
	 * Loads the options that the option page saves into AppConfig.
	 */
	public static void init(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences(AppConfig.PREFS_NAME,
				Context.MODE_PRIVATE);
		// The defaults match AppConfig's starting values; a textSize of 0 adds nothing to the 17px
		// base.
		AppConfig.textSize = prefs.getInt("textSize", 0);
		AppConfig.textColor = prefs.getString("textColor", "#000000");
		AppConfig.webColor = prefs.getString("webColor", "#FFFFFF");
		AppConfig.useNotice = prefs.getBoolean("isUseNotice", true);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active.
		return info != null && info.isConnected();
	}

	/**
	 * Shows the panel and marks its menu item, with the item's icon and text, as the current one.
	 */
	public static void highlightMenu(Context context, View panel, LinearLayout item,
			ImageView icon, TextView text) {
		panel.setVisibility(View.VISIBLE);
		item.setSelected(true);
		currentPanel = panel;
		// Kept so the next switchTab can hide this panel and unmark this item.
		currentItem = item;
	}

	/**
	 * Hides the current panel and unmarks its item, then shows the given one.
	 */
	public static void switchTab(Context context, View panel, LinearLayout item,
			ImageView icon, TextView text) {
		// This is null before the first highlight. currentItem is set together with currentPanel,
		// so it is set as well.
		if (currentPanel != null) {
			currentPanel.setVisibility(View.GONE);
			currentItem.setSelected(false);
		}
		highlightMenu(context, panel, item, icon, text);
	}

	/**
	 * With hideOthers, every panel beside the current one is hidden.
	 */
	public static void initMenu(Context context, boolean hideOthers) {
		if (hideOthers && currentPanel != null) {
			// Every panel is taken to be a child of the current panel's parent. Nothing happens
			// before a panel has been shown.
			ViewGroup panels = (ViewGroup) currentPanel.getParent();
			for (int i = 0; i < panels.getChildCount(); i++) {
				if (panels.getChildAt(i) != currentPanel) {
					panels.getChildAt(i).setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * No update server is known, so this tells the installed version.
	 */
	public static void checkVersion(Context context, boolean silent) {
		try {
			String version = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
			Toast.makeText(context, "当前版本为" + version, Toast.LENGTH_SHORT).show();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
