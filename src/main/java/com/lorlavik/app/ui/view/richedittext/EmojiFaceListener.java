/*
 * Links one DynamicEditText's callbacks to shared fields on RichTextEditor. Each edit first stores
 * the box's text and length there. afterTextChanged then adds the length change to textCount,
 * passes the box to filterEmoji and reports the new total.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.text.Editable;

import com.lorlavik.app.ui.view.DynamicEditText;
import com.lorlavik.app.ui.view.OnTextChangeListener;

/**
 * Keeps the editor's total text count and refuses typed emoji: the box goes back to the text it
 * had before the edit.
 */
class EmojiFaceListener implements OnTextChangeListener {
    final RichTextEditor editor;
    final DynamicEditText editText;

    EmojiFaceListener(RichTextEditor editor, DynamicEditText editText) {
        this.editor = editor;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // These fields live on the editor, so each box's listener overwrites them before its own
        // edit.
        editor.pendingText = s.toString();
        editor.lastTextLength = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count is taken before filtering; resetting the box runs this listener again with
        // the opposite difference.
        editor.textCount += s.length() - editor.lastTextLength;
        editor.lastTextLength = s.length();
        editor.filterEmoji(s, editText);
        // The count is kept even when no listener is set.
        if (editor.changeListener != null) {
            editor.changeListener.onTextCountChanged(editor.textCount);
        }
    }
}
