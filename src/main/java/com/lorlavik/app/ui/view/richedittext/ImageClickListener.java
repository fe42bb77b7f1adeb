/*
 * Forwards a tap on an image block to the editor's listener with the block's tag, which must hold
 * an Integer; the listener must already be set.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.view.View;
import android.widget.FrameLayout;

class ImageClickListener implements View.OnClickListener {
    final RichTextEditor editor;
    final FrameLayout imageLayout;

    ImageClickListener(RichTextEditor editor, FrameLayout imageLayout) {
        this.editor = editor;
        this.imageLayout = imageLayout;
    }

    @Override
    public void onClick(View v) {
        editor.changeListener.onImageClicked((Integer) imageLayout.getTag());
    }
}
