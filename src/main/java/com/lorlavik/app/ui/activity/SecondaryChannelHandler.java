/*
 * Runs on a supplied looper. For message 4 it writes the channel's question total into its count
 * label, using the question_total_count format string. Other codes go straight to the base
 * Handler.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorlavik.app.R;

class SecondaryChannelHandler extends Handler {

    final ActivitySecondaryChannel channel;

    SecondaryChannelHandler(ActivitySecondaryChannel channel, Looper looper) {
        super(looper);
        this.channel = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                // StatisticRequest sets questionCount before it sends code 4, so the label shows
                // the latest total.
                String countStr1 = String.format(channel.getResources().getString(R.string.question_total_count),
                        channel.questionCount);
                channel.tv_question_count.setText(countStr1);

                break;
        }
        super.handleMessage(msg);
    }
}
