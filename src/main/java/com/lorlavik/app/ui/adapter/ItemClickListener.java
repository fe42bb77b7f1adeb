/*
 * Forwards a row click to the adapter's listener, passing the data index and item captured at bind
 * time.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

class ItemClickListener
    implements View.OnClickListener
{
    final HeaderRecyclerAdapter adapter;
    final Object item;
    final int position;

    ItemClickListener(HeaderRecyclerAdapter adapter, int position, Object item)
    {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        // The listener is checked for null only when this object is attached, not here.
        this.adapter.listener.onItemClick(this.position, this.item);
    }
}
