/*
 * Wraps the keyboard's input connection and turns single-character backspaces into DEL key events;
 * other deletions go to the wrapped connection. Soft keyboards may delete through
 * deleteSurroundingText, which never reaches an OnKeyListener, so without this conversion the
 * editor's backspace merging would not run.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class DeletableInputConnection extends InputConnectionWrapper {
    final DeletableEditText editText;

    public DeletableInputConnection(DeletableEditText editText, InputConnection inputConnection, boolean mutable) {
        super(inputConnection,mutable);
        this.editText = editText;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // 删除光标前一个字符时，改为发送DEL按键事件
        if (beforeLength == 1 && afterLength == 0) {
            // 向系统需求两个事件
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            // 其余特殊情况，使用系统默认处理
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only delegates; the synthesized DEL down and up events pass through here to the wrapped
        // connection.
        return super.sendKeyEvent(event);
    }
}
