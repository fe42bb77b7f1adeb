/*
 * PtrListView calls this from startRefresh, at most once until refreshComplete.
 */
package com.lorlavik.app.ui.view.pulltorefresh;

/**
 * Called when the list is pulled down far enough, or a refresh is started in code.
 */
public interface PullRefreshListener {
	void onRefresh();
}
