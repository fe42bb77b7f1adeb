/*
 * Clickable text span that reports its row position to an ItemListener's onItemSelected and does
 * nothing when no listener is set. It draws with the default link styling, minus the underline.
 */
package com.lorlavik.app.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorlavik.app.common.net.ItemListener;

class LinkClickSpan extends ClickableSpan {

	final MessageAdapter messageAdapter;

	int position = 0;
	ItemListener listener;

	public LinkClickSpan(MessageAdapter adapter, ItemListener listener,
			int position) {
		this.messageAdapter = adapter;
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(View widget) {
		if (listener != null) {
			listener.onItemSelected(position);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Runs after super, so only the underline is removed from the inherited style.
		ds.setUnderlineText(false);
	}
}
