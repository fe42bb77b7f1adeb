/*
 * A DynamicEditText whose input connection is wrapped in DeletableInputConnection. A soft keyboard
 * deleting one character before the cursor then reaches key listeners as a DEL key event rather
 * than only as a text edit.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.lorlavik.app.ui.view.DynamicEditText;

public class DeletableEditText extends DynamicEditText {
	public DeletableEditText(Context context) {
		super(context);
	}

	public DeletableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DeletableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		return new DeletableInputConnection(this, super.onCreateInputConnection(outAttrs), true);
	}
}
