/*
 * Runs the fragment's UI steps on the handler's looper, chosen by msg.what and sent by
 * MessageListCallback and updateMessageStatus. Codes 0 and 3 finish a refresh or page that brought
 * messages, and 1 ends a refresh. Code 4 ends a page load, including an empty one. Code 6 marks an
 * empty first page, 7 carries the received list, and 5 follows a status update. Any other code,
 * such as 2, does nothing.
 */
package com.lorlavik.app.ui.fragment.message;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorlavik.app.ui.base.BaseFragmentActivity;

import java.util.ArrayList;

class MessageHandler extends Handler {
    final FragmentMessage fragment;

    MessageHandler(FragmentMessage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Code 0 follows a non-empty first page. Selection state is reset because the list was
            // rebuilt.
            case 0:
                //refresh
                fragment.adapter.notifyDataSetChanged();
                fragment.tv_delete.setEnabled(false);
                fragment.tv_read.setEnabled(false);
                fragment.allSelected = false;
                fragment.onSelectionChanged();
                fragment.listView.refreshComplete();
                if (fragment.messages != null)
                    ((BaseFragmentActivity) fragment.getActivity()).setRightButton(fragment.editMode ? "取消" : "编辑", 0, true);
                break;
            case 1:
                fragment.listView.onRefreshEnd();
                break;
            case 3:
                //loadMore
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.loadMoreComplete();
                break;
            case 4:
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.loadMoreComplete();
                break;
            case 5:
                fragment.onSelectionChanged();
                fragment.exitEditMode();
                fragment.adapter.notifyDataSetChanged();
                // When deletes have emptied the list, the empty view is shown and the right button
                // is set with an empty label.
                if (fragment.messages == null || fragment.messages.size() == 0) {
                    fragment.showEmptyView();
                    ((BaseFragmentActivity) fragment.getActivity()).setRightButton("", 1, false);
                }
                break;
            case 6:
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.refreshComplete();
                fragment.showEmptyView();
                break;
            case 7:
                ArrayList<com.lorlavik.app.common.beans.jsonreceive.Message> list =
                        (ArrayList<com.lorlavik.app.common.beans.jsonreceive.Message>) msg.obj;
                // The cursor comes from the sent list, which showPage only sends when it is
                // non-empty, so the last index is at least 0.
                fragment.lastMessageId = list.get(list.size() - 1).getId();
                fragment.adapter.notifyDataSetChanged();
                fragment.emptyView.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
        }
    }
}
