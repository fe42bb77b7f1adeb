/*
 * Pairs a ShapeDrawable with an x and y offset and a color for drawing a date cell. The drawable
 * is fixed at construction, while the offsets and color are mutable and start at 0.
 */
package com.lorlavik.app.ui.view.datepicker.model;

import android.graphics.drawable.ShapeDrawable;

public class DateCellShape {

    private ShapeDrawable drawable;

    private float offsetX;
    private float offsetY;
    private int color;

    public DateCellShape(ShapeDrawable drawable) {
        this.drawable = drawable;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public int getColor() {
        return color;
    }

    public ShapeDrawable getDrawable() {
        return drawable;
    }
}
