/*
 * Link span handed to HtmlSpanTask by DynamicAdapter that draws text in the class title color with
 * no underline.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.lorlavik.app.R;

class NoUnderlineSpan extends UnderlineSpan {

	final DynamicAdapter adapter;

	public NoUnderlineSpan(DynamicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Applied after super so the color and the disabled underline override what UnderlineSpan
		// sets.
		ds.setColor(adapter.context.getResources().getColor(R.color.class_title_color));
		ds.setUnderlineText(false);
	}
}
