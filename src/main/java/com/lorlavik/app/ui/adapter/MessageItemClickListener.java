/*
 * Reports a tap on a message row as onItemSelected with the position captured at construction;
 * nothing happens when the adapter has no listener.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

class MessageItemClickListener implements View.OnClickListener {

	final MessageAdapter messageAdapter;

	final int position;

	MessageItemClickListener(MessageAdapter messageAdapter, int position) {
		this.messageAdapter = messageAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (messageAdapter.listener != null) {
			messageAdapter.listener.onItemSelected(position);
		}
	}

}
