package com.lorlavik.app.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

/**
 * Stored in the row's tag so recycled rows skip the view lookup.
 */
class SearchResultAdapter$ViewHolder {
  final SearchResultAdapter adapter;

  @InjectView(R.id.tv_item_search) TextView tv_item_search;

  public SearchResultAdapter$ViewHolder(SearchResultAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
}
