/*
 * Drives a sign row's button from countdown messages: while seconds remain it shows them and stays
 * disabled, and at zero it is restored.
 */
package com.lorlavik.app.ui.adapter;

import android.os.Handler;
import android.os.Message;

import com.lorlavik.app.R;

class SignCountdownHandler extends Handler
{
    final SignInfoAdapter.ViewHolder holder;

    SignCountdownHandler(SignInfoAdapter.ViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message message)
    {
        // message.obj carries the remaining seconds
        int remainSecond = ((Integer)message.obj).intValue();
        // For example, obj 5 shows "5s" and marks the holder as counting.
        this.holder.btnSign.setText(remainSecond + "s");
        this.holder.btnSign.setEnabled(false);
        this.holder.counting = true;
        // At 0 the "0s" label is replaced by the sign text, and the button is enabled only if the
        // row's surplus count is above zero.
        if (remainSecond == 0)
        {
            this.holder.counting = false;
            this.holder.btnSign.setText(this.holder.adapter.context.getString(R.string.sign));
            this.holder.btnSign.setEnabled(this.holder.adapter.getSignInfo(this.holder.position).getSurplusSignCount() > 0);
        }
    }
}
