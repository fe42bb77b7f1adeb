/*
 * Immutable event reporting a page number, a count and a loaded flag, all set together by the
 * single constructor.
 */
package com.lorlavik.app.event.common;

public class PageStateEvent {
	private int page;

	private int count;

	private boolean loaded = false;

	public PageStateEvent(int page, int count, boolean loaded) {
		super();
		this.page = page;
		this.count = count;
		this.loaded = loaded;
	}

	public int getPage() {
		return page;
	}

	public int getCount() {
		return count;
	}

	public boolean isLoaded() {
		return loaded;
	}

}
