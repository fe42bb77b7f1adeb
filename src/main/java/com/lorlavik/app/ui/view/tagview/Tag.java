/*
 * Read-only pair; TagListView shows the title and stores the Tag as the view's tag.
 */
package com.lorlavik.app.ui.view.tagview;

/**
 * One tag of a TagListView.
 */
public class Tag {
	private int id;
	private String title;

	public Tag(int id, String title) {
		this.id = id;
		this.title = title;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
