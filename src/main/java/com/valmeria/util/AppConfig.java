package com.valmeria.util;

import android.os.Environment;

import java.io.File;

/**
 * App-wide settings: asset paths, storage folders, server addresses and the reading options that
 * ActivityHelper.init loads from the preferences.
 */
public class AppConfig {

	/** Preferences file of the options, the notice state and the install flag. */
	public static final String PREFS_NAME = "valmeria_config";

	/** Asset folder of the lists, articles and pictures. */
	public static final String CONTENT_DIR = "content";

	public static String mainListFile = CONTENT_DIR + "/subj_main.json";

	public static final String DEFAULT_IMAGE_PATH = CONTENT_DIR + "/default.png";

	/**
	 * A cover falls back to the same picture as other images.
	 */
	public static final String DEFAULT_COVER = DEFAULT_IMAGE_PATH;

	public static boolean useNotice = true;

	/** Added to the 17px base font size of an article: 0, 2, 4 or 6. */
	public static int textSize = 0;

	public static String textColor = "#000000";

	public static String webColor = "#FFFFFF";

	public static String textColorName = "black";

	/**
	 * Read once, when the class loads.
	 */
	public static String storagePath = Environment.getExternalStorageDirectory().getPath();

	public static String appDir = File.separator + "valmeria" + File.separator;

	/**
	 * Built when the class loads, so later changes to storagePath or appDir do not reach it.
	 */
	public static String DOWNLOAD_DIR = storagePath + appDir + "LeisureArticles";

	public static String DOWNLOAD_PATH = DOWNLOAD_DIR + File.separator;

	/** The recommended apps list. */
	public static String recommendUrl = "http://apps.example/json/tuijian/app_json.php";

	/** The one-time install ping. */
	public static String statsUrl = "http://stats.example/install.html";
}
