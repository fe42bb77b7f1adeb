/*
 * Reports a sign-button click to the sign adapter's OnSignClickListener, and does nothing if none
 * is set.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

class SignClickListener
    implements View.OnClickListener
{
    final SignInfoAdapter adapter;
    final SignInfoAdapter.ViewHolder holder;
    final int position;

    SignClickListener(SignInfoAdapter.ViewHolder holder, SignInfoAdapter adapter, int position)
    {
        this.holder = holder;
        this.adapter = adapter;
        // This position is fixed here, unlike the holder's position field, which setPosition can
        // change.
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        if (this.holder.adapter.signClickListener != null)
            this.holder.adapter.signClickListener.onSignClick(this.position);
    }
}
