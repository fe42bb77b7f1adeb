/*
 * Pull-to-refresh hook that resets the fragment's post cursor to zero, so the load fetches the
 * first page.
 */
package com.lorlavik.app.ui.fragment.dynamic;

class DynamicRefreshListener implements com.lorlavik.app.ui.view.pulltorefresh.PullRefreshListener {
  final FragmentDynamic fragment;

  DynamicRefreshListener(FragmentDynamic fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.lastPostId = 0;
    fragment.loadPosts();
  }
}
