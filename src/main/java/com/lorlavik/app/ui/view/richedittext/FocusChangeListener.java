/*
 * When a text box gains focus, makes it the editor's lastFocusEdit, caps its length against a
 * shared 2000-character budget and reports its tag through onFaceOpened.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

class FocusChangeListener implements View.OnFocusChangeListener {
    final RichTextEditor editor;

    FocusChangeListener(RichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editor.lastFocusEdit = (EditText) v;
            // The box may keep its own text plus what is left of the budget: textCount 1500 and a
            // 100-character box give a limit of 600.
            int max = 2000 - editor.textCount + editor.lastFocusEdit.length();
            InputFilter[] inputFilters = { new InputFilter.LengthFilter(max)};
            editor.lastFocusEdit.setFilters(inputFilters);
            int index = (Integer) editor.lastFocusEdit.getTag();
            editor.changeListener.onFaceOpened(index);
        }
    }
}
