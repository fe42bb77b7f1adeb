/*
 * Records the pre-change text in the edit text's previousText. After each change it runs
 * parseEmojiTags on the live Editable with flag true, then on a SpannableString made from the
 * plain string with flag false.
 */
package com.lorlavik.app.ui.view;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;

class EmojiTextWatcher implements TextWatcher {

	final DynamicEditText editText;

	EmojiTextWatcher(DynamicEditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		editText.parseEmojiTags(s, true);

		String text = s.toString();
		SpannableString spannableString = new SpannableString(text);
		editText.parseEmojiTags(spannableString, false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		editText.previousText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
