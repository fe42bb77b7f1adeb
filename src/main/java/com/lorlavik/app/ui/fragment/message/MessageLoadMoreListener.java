/*
 * Forwards the list view's load-more request to the fragment's loadMore, which asks for the page
 * after lastMessageId.
 */
package com.lorlavik.app.ui.fragment.message;

import com.lorlavik.app.ui.view.pulltorefresh.LoadMoreListener;

class MessageLoadMoreListener implements LoadMoreListener {
    final FragmentMessage fragment;

    MessageLoadMoreListener(FragmentMessage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMore();
    }
}
