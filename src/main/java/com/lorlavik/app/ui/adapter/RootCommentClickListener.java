/*
 * Forwards a root comment row click, as its position, to the adapter's OnPositionClickListener if
 * one is set.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

class RootCommentClickListener
    implements View.OnClickListener
{
    final RootCommentsAdapter adapter;
    final RootCommentsAdapter.ViewHolder holder;

    RootCommentClickListener(RootCommentsAdapter.ViewHolder holder, RootCommentsAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        // The listener and position are read through the holder at click time, so later updates to
        // the holder are what gets reported.
        if (this.holder.adapter.listener != null)
            this.holder.adapter.listener.onPositionClick(this.holder.position);
    }
}
