package com.lorlavik.app.ui.view.richedittext;

import android.view.View;
import android.widget.FrameLayout;

class DeleteClickListener implements View.OnClickListener {
    final RichTextEditor editor;

    DeleteClickListener(RichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // 删除按钮的上两级是图片布局
        FrameLayout parent = (FrameLayout) v.getParent().getParent();
        // Removal reports onImageRemoved and merges the text boxes that were on either side.
        editor.removeItem(parent);
    }
}
