/*
 * Key listener set on each editor text box that asks RichTextEditor to join the box with the item
 * above it when DEL goes down.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class BackspaceKeyListener implements View.OnKeyListener {
    final RichTextEditor editor;

    BackspaceKeyListener(RichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if(event.getKeyCode() == KeyEvent.KEYCODE_DEL){
                EditText editText = (EditText) v;
                editor.mergeWithPrevious(editText);
            }
        }

        // Returning false leaves the key to the EditText, so ordinary character deletion still
        // happens.
        return false;
    }
}
