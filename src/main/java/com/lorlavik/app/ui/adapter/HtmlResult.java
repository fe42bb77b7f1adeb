/*
 * Carries a built comment text and its source text, used as the tag, to the UI thread.
 */
package com.lorlavik.app.ui.adapter;

import android.text.SpannableString;

class HtmlResult {

	final QuestionDetailAdapter adapter;

	SpannableString text;
	Object tag;

	HtmlResult(QuestionDetailAdapter adapter) {
		this.adapter = adapter;
	}

}
