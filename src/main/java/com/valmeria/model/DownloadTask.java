/*
 * Describes one downloadable item and starts its download. startDownload shows a prompt dialog
 * when the URL is null or empty; otherwise it hands this task to a new DownloadManager, whose
 * worker reads the URL back through getUrl.
 */
package com.valmeria.model;

import android.app.AlertDialog;
import android.content.Context;

import com.valmeria.R;
import com.valmeria.download.DownloadManager;

public class DownloadTask {

	private String title, author, type, url;
	/**
	 * Must be set, by the constructor or setContext, before startDownload, since both of its
	 * branches use it; the no-argument constructor leaves it null.
	 */
	private Context context;
	private DownloadManager downloader;

	public DownloadTask(){}
	
	public DownloadTask(Context con){
		context = con;
	}
	
	public String getTitle() {
		return title;
	}

	public void setContext(Context con){
		context = con;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void startDownload() {
		if(url == null || url.equals("")){
			AlertDialog.Builder builder = new AlertDialog.Builder(
					context);
			builder.setTitle(context.getString(R.string.prompt));
			builder.setMessage(context.getString(R.string.no_downUrl));
			builder.setPositiveButton(
					context.getString(R.string.confrim),
					new DismissClickListener()).show();
		}else{
			downloader = new DownloadManager(context, this);
			downloader.start();
		}
	}
}
