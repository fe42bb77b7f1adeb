/*
 * The same three callbacks as TextWatcher; DynamicTextWatcher forwards each one to an
 * implementation held in faceListener.
 */
package com.lorlavik.app.ui.view;

import android.text.Editable;

public interface OnTextChangeListener {
	public void afterTextChanged(Editable s);

	public void beforeTextChanged(CharSequence s, int start, int count, int after);

	public void onTextChanged(CharSequence s, int start, int before, int count);
}
