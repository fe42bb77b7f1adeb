/*
 * Holder that only wraps the header view supplied to HeaderRecyclerAdapter.
 */
package com.lorlavik.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderViewHolder extends RecyclerView.ViewHolder
{
    public HeaderViewHolder(View view)
    {
        super(view);
    }
}
