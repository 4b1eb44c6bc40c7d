/*
 * A plain holder for a content page's title, author, cover, description, page name and an untyped
 * chapter list.
 */
package com.valmeria.model;

import com.valmeria.util.AppConfig;

import java.util.List;

public class ContentInfo {

	private String title, author, cover, description, pageName;
	/**
	 * This is a raw List, so callers must cast each chapter element themselves.
	 */
	private List chapters;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setChapters(List chapters) {
		this.chapters = chapters;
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

	public String getCover() {
		return cover;
	}

	/**
	 * An empty cover string is replaced by AppConfig.DEFAULT_COVER; a null argument throws
	 * NullPointerException at the equals call.
	 */
	public void setCover(String cover) {
		if (cover.equals("")) {
			this.cover = AppConfig.DEFAULT_COVER;
		} else {
			this.cover = cover;
		}
	}

	public List getChapters() {
		return chapters;
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
}
