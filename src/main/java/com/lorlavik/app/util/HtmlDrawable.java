package com.lorlavik.app.util;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Each {@link HtmlDrawable} starts empty and is populated using an {@link HtmlImageGetter}.
 */
@SuppressWarnings("deprecation")
class HtmlDrawable extends BitmapDrawable {
    /**
     * Stays null until the image getter sets it, and draw does nothing until then.
     */
    protected Drawable delegate;

    public void setDelegate(Drawable drawable){
        this.delegate = drawable;
    }

    @Override
    public void draw(Canvas canvas){
        if(delegate != null){
            delegate.draw(canvas);
        }
    }
}
