/*
 * A serializable holder for a resource's title, URL, directory and file name, set through setters
 * or all at once. The four-argument constructor takes title first, then url, directory and
 * fileName, which differs from the field declaration order.
 */
package com.valmeria.model;

import java.io.Serializable;

public class BaseResource implements Serializable{

	private String url, directory, fileName, title;

	public BaseResource() {
	};

	public BaseResource(String title, String url, String directory,
			String fileName) {
		this.title = title;
		this.url = url;
		this.directory = directory;
		this.fileName = fileName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getTitle() {
		return title;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getUrl() {
		return url;
	}

	public String getDirectory() {
		return directory;
	}

	public String getFileName() {
		return fileName;
	}

}
