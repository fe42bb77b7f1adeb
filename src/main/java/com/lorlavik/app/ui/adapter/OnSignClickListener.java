/*
 * Callback receiving the position of the row whose sign button was pressed.
 */
package com.lorlavik.app.ui.adapter;

public abstract interface OnSignClickListener
{
    public abstract void onSignClick(int position);
}
