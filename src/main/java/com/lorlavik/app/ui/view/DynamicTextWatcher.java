/*
 * Watches a DynamicEditText: it records the text before each change in previousText, re-parses
 * emoji tags in the edited text afterwards with flag true, and forwards all three callbacks to
 * faceListener when one is set.
 */
package com.lorlavik.app.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

class DynamicTextWatcher implements TextWatcher {

	final DynamicEditText editText;

	DynamicTextWatcher(DynamicEditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Parsing runs before the listener hears of the change.
		editText.parseEmojiTags(s, true);
		if (editText.faceListener != null) {
			editText.faceListener.afterTextChanged(s);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		editText.previousText = s.toString();

		if (editText.faceListener != null) {
			editText.faceListener.beforeTextChanged(s, start, count, after);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (editText.faceListener != null) {
			editText.faceListener.onTextChanged(s, start, before, count);
		}
	}

}
