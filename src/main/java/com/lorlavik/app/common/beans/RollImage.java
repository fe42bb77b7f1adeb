/*
 * Describes one selectable image by an id and a path, and records the time of its last selection
 * change.
 */
package com.lorlavik.app.common.beans;

public class RollImage {
    private int ID;
    private String imgPath;
    private boolean selected = false;
    private long selectTime = 0;

    public RollImage() {

    }

    public RollImage(int ID, String imgPath) {
        this.ID = ID;
        this.imgPath = imgPath;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Stamps the time on every call, deselection included, so selectTime tells when the flag
        // last changed and not when the image was picked.
        this.selectTime = System.currentTimeMillis();
        this.selected = selected;
    }

    public long getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(long selectTime) {
        // Sets the time directly and leaves the selected flag as it is.
        this.selectTime = selectTime;
    }

}
