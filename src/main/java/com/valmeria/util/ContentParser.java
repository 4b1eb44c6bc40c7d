package com.valmeria.util;

import com.valmeria.model.BaseResource;
import com.valmeria.model.ContentInfo;
import com.valmeria.model.DownloadTask;
import com.valmeria.model.ItemInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the JSON of the assets and of the recommend server into model objects. Empty or broken
 * text gives an empty list or an empty ContentInfo, and an absent string field gives "".
 */
public class ContentParser {

	/**
	 * The main list: title, img (the cell picture, kept in author), file (the category's list,
	 * kept in summary) and count (kept in cover).
	 */
	public static List parseCategories(String text) {
		// Broken or null text gives an empty array, so the loop does not run.
		JSONArray array = toArray(text);
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			ItemInfo item = new ItemInfo();
			item.setTitle(json.optString("title"));
			item.setAuthor(json.optString("img"));
			item.setSummary(json.optString("file"));
			// The count is kept as text, as read.
			item.setCover(json.optString("count"));
			list.add(item);
		}
		return list;
	}

	/**
	 * A category's list, also the chapters of an article: title, author (kept in url), img (kept
	 * in directory) and file.
	 */
	public static List parseTitles(String text) {
		return parseTitles(toArray(text));
	}

	private static List parseTitles(JSONArray array) {
		List list = new ArrayList();
		// The null check is for chapters: optJSONArray gives null when the field is absent or is
		// not an array.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			list.add(new BaseResource(json.optString("title"), json.optString("author"),
					json.optString("img"), json.optString("file")));
		}
		return list;
	}

	/**
	 * An article: title, author, cover, pageName, content (kept in description) and chapters.
	 */
	public static ContentInfo parseContent(String text) {
		JSONObject json;
		try {
			// Catching every Exception also turns null text into an empty article, whatever the
			// parser throws for it.
			json = new JSONObject(text);
		} catch (Exception e) {
			json = new JSONObject();
		}
		ContentInfo info = new ContentInfo();
		info.setTitle(json.optString("title"));
		info.setAuthor(json.optString("author"));
		info.setCover(json.optString("cover"));
		info.setPageName(json.optString("pageName"));
		info.setDescription(json.optString("content"));
		// Missing chapters give an empty list, never null.
		info.setChapters(parseTitles(json.optJSONArray("chapters")));
		return info;
	}

	/**
	 * The recommend server's list: title, description (kept in author), icon (kept in type) and
	 * url, the download link.
	 */
	public static List parseRecommends(String text) {
		JSONArray array = toArray(text);
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			DownloadTask task = new DownloadTask();
			task.setTitle(json.optString("title"));
			task.setAuthor(json.optString("description"));
			task.setType(json.optString("icon"));
			task.setUrl(json.optString("url"));
			list.add(task);
		}
		return list;
	}

	private static JSONArray toArray(String text) {
		try {
			return new JSONArray(text);
		} catch (Exception e) {
			// This is the same catch-all as in parseContent: any failure becomes an empty array.
			return new JSONArray();
		}
	}
}
