/*
 * Span lookup for a GridLayoutManager in which the header row (view type 0) fills the whole row,
 * for example 3 of 3 columns, and every other row takes one column.
 */
package com.lorlavik.app.ui.adapter;

import android.support.v7.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    final HeaderRecyclerAdapter adapter;
    final GridLayoutManager gridManager;

    HeaderSpanSizeLookup(HeaderRecyclerAdapter adapter, GridLayoutManager gridManager)
    {
        this.adapter = adapter;
        this.gridManager = gridManager;
    }

    @Override
    public int getSpanSize(int position)
    {
        return this.adapter.getItemViewType(position) == 0 ? this.gridManager.getSpanCount() : 1;
    }
}
