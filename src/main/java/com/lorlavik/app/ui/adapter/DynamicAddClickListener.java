/*
 * Click listener for a DynamicAddAdapter row that sends the row's path and a text to the adapter's
 * item listener.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

class DynamicAddClickListener
    implements View.OnClickListener
{
    final DynamicAddAdapter adapter;
    final int position;
    final String text;

    DynamicAddClickListener(DynamicAddAdapter adapter, int position, String text)
    {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onClick(View view)
    {
        // The path is read from the adapter's list at click time, while the text was fixed when
        // the listener was built.
        this.adapter.itemListener.onTextItemClick(this.adapter.items.get(this.position).path, this.text);
    }
}
