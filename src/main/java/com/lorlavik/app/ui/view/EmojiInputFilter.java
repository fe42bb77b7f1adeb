/*
 * Input filter that replaces typed text with a bracketed code tag when the app has a drawable
 * named emoji_ followed by that code.
 */
package com.lorlavik.app.ui.view;

import android.text.InputFilter;
import android.text.Spanned;

import com.lorlavik.app.ui.view.richedittext.RichTextEditor;

class EmojiInputFilter implements InputFilter {

	final DynamicEditText editText;

	EmojiInputFilter(DynamicEditText editText) {
		this.editText = editText;
	}

	
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String converted = null;
		String code = RichTextEditor.toHexCodePoints(source.toString().getBytes());
		try {
			int id = editText.getContext().getResources().getIdentifier("emoji_" + code, "drawable", editText.getContext().getPackageName());
			if (id != 0) {
				converted = "[" + code + "]";
			}
		} catch (Exception e) {}
		// Null tells the framework to keep the source as typed, which happens when no drawable
		// matches or the lookup throws.
		return converted;
	}

}
