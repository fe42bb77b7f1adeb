/*
 * Pull-to-refresh load-more hook that loads the fragment's next page from its current cursor.
 */
package com.lorlavik.app.ui.fragment.dynamic;

class DynamicLoadMoreListener implements com.lorlavik.app.ui.view.pulltorefresh.LoadMoreListener {
  final FragmentDynamic fragment;

  DynamicLoadMoreListener(FragmentDynamic fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    fragment.loadPosts();
  }
}
