/*
 * PtrListView calls this once per page, and not again until loadMoreComplete is called.
 */
package com.lorlavik.app.ui.view.pulltorefresh;

/**
 * Called when the list is scrolled to its end while loading more is enabled.
 */
public interface LoadMoreListener {
	void onLoadMore();
}
