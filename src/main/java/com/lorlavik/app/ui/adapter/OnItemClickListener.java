/*
 * Callback receiving a clicked row's data index and its item.
 */
package com.lorlavik.app.ui.adapter;

public abstract interface OnItemClickListener<T>
{
    public abstract void onItemClick(int position, T item);
}
