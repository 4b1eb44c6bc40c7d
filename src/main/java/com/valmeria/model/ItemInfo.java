/*
 * A plain holder for a list item's title, author, summary and cover, with a getter and setter for
 * each and no checks or defaults on any value.
 */
package com.valmeria.model;

public class ItemInfo {

	private String title, author, summary,cover;

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getTitle() {
		return title;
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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
