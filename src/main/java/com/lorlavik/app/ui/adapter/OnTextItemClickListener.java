/*
 * Callback receiving a clicked entry's path together with its text.
 */
package com.lorlavik.app.ui.adapter;

public abstract interface OnTextItemClickListener
{
    public abstract void onTextItemClick(String path, String text);
}
