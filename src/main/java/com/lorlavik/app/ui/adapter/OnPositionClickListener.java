/*
 * Callback receiving only the position of a clicked row.
 */
package com.lorlavik.app.ui.adapter;

public abstract interface OnPositionClickListener
{
    public abstract void onPositionClick(int position);
}
