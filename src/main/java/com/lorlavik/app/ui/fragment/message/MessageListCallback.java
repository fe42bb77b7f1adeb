package com.lorlavik.app.ui.fragment.message;

import com.lorlavik.app.common.beans.jsonreceive.Message;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

/**
 * messageId is the message id cursor. 0 marks a refresh, and anything else a later page.
 */
class MessageListCallback extends ApiLoadListener {
    final int messageId;
    final FragmentMessage fragment;

    MessageListCallback(FragmentMessage fragment, BaseActivity activity, boolean showDialog, String tag, int messageId) {
        super(activity, showDialog, tag);
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Reports the end with code 1 for a refresh or 4 for a later page, on success or not.
        fragment.handler.sendEmptyMessage(messageId == 0 ? 1 : 4);
    }

    @Override
    protected void onSuccess(final String content) {
        // The list the adapter shows is changed on the main thread only.
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                showPage(content);
            }
        });
    }

    final void showPage(String content) {
        if (messageId == 0) {
            // Cleared before parsing, so an empty refresh leaves an empty list.
            fragment.messages.clear();
        }
        List<Message> tempList = ResultWithList.fromJson(content, Message.class).getValue();
        if (tempList == null || tempList.size() == 0) {
            fragment.handler.sendEmptyMessage(messageId == 0 ? 6 : 4);
        } else {
            fragment.messages.addAll(tempList);
            android.os.Message msg = android.os.Message.obtain();
            msg.obj = tempList;
            msg.what = 7;
            fragment.handler.sendMessage(msg);
            fragment.lastMessageId = tempList.get(tempList.size() - 1).getId();
            // A full page of 10 lets the list load more, and a shorter page ends paging. For
            // 23 messages that gives pages of 10, 10 and 3, then load more is disabled.
            if (tempList.size() == 10) {
                fragment.listView.setLoadMoreEnable(true);
            } else {
                fragment.listView.setLoadMoreEnable(false);
            }
            fragment.handler.sendEmptyMessage(messageId == 0 ? 0 : 3);
        }
    }
}
