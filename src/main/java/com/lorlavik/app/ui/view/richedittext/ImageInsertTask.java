/*
 * When run, adds a prepared image block to the editor's container at the child index stored when
 * the task was made; the index is not recomputed at run time.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.widget.FrameLayout;

class ImageInsertTask implements Runnable {
    final RichTextEditor editor;
    final FrameLayout imageLayout;
    final int index;

    ImageInsertTask(RichTextEditor editor, FrameLayout imageLayout, int index) {
        this.editor = editor;
        this.imageLayout = imageLayout;
        this.index = index;
    }

    @Override
    public void run() {
        editor.container.addView(imageLayout, index);
    }
}
