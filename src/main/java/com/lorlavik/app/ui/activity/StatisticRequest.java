/*
 * Loads per-item statistics for the secondary channel and derives its question total from them. It
 * then sends message 4 so SecondaryChannelHandler shows the count.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.beans.jsonreceive.StatisticResult;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class StatisticRequest extends ApiLoadListener {

    final ActivitySecondaryChannel channel;

    StatisticRequest(ActivitySecondaryChannel channel, BaseActivity activity, boolean showProgress, String tag) {
        super(activity, showProgress, tag);
        this.channel = channel;
    }

    @Override
    protected void onSuccess(String data) {
        List<StatisticResult> results = ResultWithList.fromJson(data, StatisticResult.class).getValue();
        // A null or empty result sets the count to zero but leaves the previous statistics list in
        // place.
        if (results != null && results.size() > 0) {
            channel.statistics = results;
            channel.questionCount = channel.sumPostCounts();
        } else {
            channel.questionCount = 0;
        }
        // Sent on both paths, so the label is refreshed even when the total drops to 0.
        channel.handler.sendEmptyMessage(4);
    }
}
