/*
 * RecyclerView adapter base that puts an optional header view before a list of items and shifts
 * every item position by one when the header is present. Subclasses create and bind item holders
 * through the two abstract methods. This class builds the header holder, maps layout positions to
 * data indexes and attaches an ItemClickListener when a listener is set. It also makes the header
 * span all columns in grid and staggered-grid layouts.
 */
package com.lorlavik.app.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class HeaderRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private View headerView;
    protected ArrayList<T> items;
    OnItemClickListener listener;

    public void setHeaderView(View headerView)
    {
        this.headerView = headerView;
    }

    /**
     * With a header, layout position 3 maps to data index 2; without one, the position is
     * unchanged.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder)
    {
        int position = holder.getLayoutPosition();
        if (this.headerView != null)
            position--;
        return position;
    }

    @Override
    public int getItemCount()
    {
        // items must be non-null here; for example, 5 items plus a header gives 6 rows.
        return this.headerView == null ? this.items.size() : this.items.size() + 1;
    }

    // view type 0 is the header, 1 a normal item
    @Override
    public int getItemViewType(int position)
    {
        return this.headerView != null && position == 0 ? 0 : 1;
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if ((layoutManager instanceof GridLayoutManager))
        {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            // The full-width header depends on the grid manager already being set when the adapter
            // is attached.
            gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (getItemViewType(position) != 0)
        {
            // The index comes from the holder's layout position, not the position argument.
            int dataPosition = getDataPosition(holder);
            T item = this.items.get(dataPosition);
            onBindItemViewHolder(holder, dataPosition, item);
            // Header rows get no click listener, and each item bind installs a fresh one that
            // captures the current data index and item.
            if (this.listener != null)
                holder.itemView.setOnClickListener(new ItemClickListener(this, dataPosition, item));
        }
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every header holder wraps the same single header View instance.
        return this.headerView != null && viewType == 0 ? new HeaderViewHolder(this.headerView) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // In a staggered grid, the header row at position 0 spans all columns.
        if ((layoutParams != null) && ((layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) && (this.headerView != null) && (holder.getLayoutPosition() == 0))
        {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
            staggeredParams.setFullSpan(true);
        }
    }
}
