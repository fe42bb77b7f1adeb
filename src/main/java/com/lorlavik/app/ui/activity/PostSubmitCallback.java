/*
 * Callback for submitting a new post. On success it reads the new post id and stores it on the
 * post. It then announces the post and a count change on the default EventBus, and finally sends
 * the id to the screen's handler as message 1, which NewQuestionHandler turns into navigation and
 * finishing.
 */
package com.lorlavik.app.ui.activity;

import android.os.Message;

import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.event.common.CountChangeEvent;
import com.lorlavik.app.event.common.PostActionEvent;
import com.lorlavik.app.ui.base.BaseActivity;

import de.greenrobot.event.EventBus;

class PostSubmitCallback extends ApiLoadListener {
    final ActivityNewQuestion host;
    final Post post;

    PostSubmitCallback(ActivityNewQuestion host, BaseActivity context, boolean showProgress, String tag, Post post) {
        super(context, showProgress, tag);
        this.host = host;
        this.post = post;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        // Whenever onEnd runs, PostActionEvent(true) follows the base end handling, whether or not
        // the request succeeded.
        super.onEnd();
        EventBus.getDefault().post(new PostActionEvent(true));
    }

    @Override
    protected void onSuccess(String result) {
        ResultWithValue resultWithValue = ResultWithValue.fromJson(result, Integer.class);
        // The value must be present in a successful response, since a null here would throw at
        // intValue.
        Integer postId = (Integer) resultWithValue.getValue();
        Message message = new Message();
        message.what = 1;
        message.arg1 = postId.intValue();
        post.setId(postId.intValue());
        EventBus.getDefault().post(new PostActionEvent(post, host.commentType));
        EventBus.getDefault().post(new CountChangeEvent(
                2, true));
        // The handler message is sent after both events are posted, so the finish is queued only
        // once listeners have been notified.
        host.handler.sendMessage(message);
    }
}
