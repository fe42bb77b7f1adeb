/*
 * Click listener for an image's line-break button; it climbs two parents to the image FrameLayout
 * and asks the editor for a text box below that image.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.view.View;
import android.widget.FrameLayout;

class LineBreakClickListener implements View.OnClickListener {
    final RichTextEditor editor;

    LineBreakClickListener(RichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // 换行按钮的上两级是图片布局
        FrameLayout parent = (FrameLayout) v.getParent().getParent();
        editor.insertLineBreakAfter(parent);
    }
}
