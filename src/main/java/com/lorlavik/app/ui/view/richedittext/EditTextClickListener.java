/*
 * Click listener for editor text boxes that reports the tag of the last focused box, not of the
 * clicked view, to onFaceOpened.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.view.View;

class EditTextClickListener implements View.OnClickListener {
    final RichTextEditor editor;

    EditTextClickListener(RichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.changeListener.onFaceOpened((Integer) editor.lastFocusEdit.getTag());
    }
}
