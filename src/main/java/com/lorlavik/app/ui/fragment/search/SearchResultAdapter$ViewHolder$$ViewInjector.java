/*
 * Binds a search result row's text view into its ViewHolder, and findRequiredView fails if the row
 * layout lacks that id.
 */
package com.lorlavik.app.ui.fragment.search;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class SearchResultAdapter$ViewHolder$$ViewInjector<T extends SearchResultAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.tv_item_search = finder.castView(finder.findRequiredView(source, R.id.tv_item_search, "field 'tv_item_search'"), R.id.tv_item_search, "field 'tv_item_search'");
  }

  /**
   * Called to drop the holder's text view reference.
   */
  @Override public void reset(T target) {
    target.tv_item_search = null;
  }
}
