/*
 * Forwards a pull-to-refresh to the fragment's refresh, which reloads the first page with cursor 0
 * and clears the list.
 */
package com.lorlavik.app.ui.fragment.message;

import com.lorlavik.app.ui.view.pulltorefresh.PullRefreshListener;

class RefreshListener implements PullRefreshListener {
    final FragmentMessage fragment;

    RefreshListener(FragmentMessage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
