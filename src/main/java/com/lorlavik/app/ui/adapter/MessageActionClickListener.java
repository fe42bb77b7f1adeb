package com.lorlavik.app.ui.adapter;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

/**
 * Action button handler for a swipeable row.
 */
class MessageActionClickListener implements View.OnClickListener {

	final MessageAdapter messageAdapter;

	final int position;

	final SwipeLayout layout;

	MessageActionClickListener(MessageAdapter messageAdapter, int position,
			SwipeLayout layout) {
		this.messageAdapter = messageAdapter;
		this.position = position;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// Nothing is reported when no listener is set, but layout.close() below still runs.
		if (messageAdapter.listener != null) {
			messageAdapter.listener.onItemChanged(position);
		}
		layout.close();
	}

}
