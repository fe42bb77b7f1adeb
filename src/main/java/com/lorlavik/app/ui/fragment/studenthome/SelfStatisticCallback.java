/*
 * Parses the statistics response for FragmentSelf and copies the post, collect and attention
 * counts into the fragment's fields. The drawing is left to refreshHandler through message 2, so
 * showCounts runs on that handler's thread, not in this callback.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import com.lorlavik.app.common.beans.jsonreceive.PostAndCollectStatistic;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class SelfStatisticCallback extends ApiLoadListener {
    final FragmentSelf self;

    public SelfStatisticCallback(FragmentSelf fragmentSelf, BaseActivity baseActivity,
                                 boolean showProgress, String tag) {
        super(baseActivity, showProgress, tag);
        self = fragmentSelf;
    }

    @Override
    protected void onSuccess(String result) {
        ResultWithValue<PostAndCollectStatistic> postAndCollectStatisticResultWithValue = ResultWithValue.fromJson(result, PostAndCollectStatistic.class);
        PostAndCollectStatistic postAndCollectStatistic = postAndCollectStatisticResultWithValue.getValue();
        // A null value keeps the previous counts and sends no message.
        if (postAndCollectStatistic != null) {
            self.questionCount = postAndCollectStatistic.getMyPostCount();
            self.favorCount = postAndCollectStatistic.getCollectCount();
            self.attentionCount = postAndCollectStatistic.getAttentionCount();
            self.refreshHandler.sendEmptyMessage(2);
        }
    }
}
