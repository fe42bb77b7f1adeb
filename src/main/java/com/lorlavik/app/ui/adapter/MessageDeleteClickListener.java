/*
 * Opens a confirmation dialog when a message row's delete action is tapped. It keeps the adapter,
 * swipe layout and position for the two button listeners, which read them through this object.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import com.lorlavik.app.ui.view.DialogBuilder;
import com.daimajia.swipe.SwipeLayout;

class MessageDeleteClickListener implements View.OnClickListener {

	final MessageAdapter messageAdapter;

	final SwipeLayout layout;

	final int position;

	MessageDeleteClickListener(MessageAdapter messageAdapter, SwipeLayout layout, int position) {
		this.messageAdapter = messageAdapter;
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DialogBuilder builder = new DialogBuilder(messageAdapter.context);
		// The positive button carries the "取消" (cancel) label and only closes the dialog, while
		// the negative "确认" (confirm) button reports the removal.
		builder.setMessage("确认删除本条消息吗?").setPositiveButton("取消", new DeleteCancelListener(this))
				.setNegativeButton("确认", new DeleteConfirmListener(this));
		builder.create().show();
	}

}
