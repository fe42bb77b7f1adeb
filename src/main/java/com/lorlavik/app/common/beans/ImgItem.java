/*
 * Describes one image by a numeric id, a local path, a URL and an absolute URL, along with a load
 * flag.
 */
package com.lorlavik.app.common.beans;

public class ImgItem {

    private int imgID;
    private String imgPath;
    private String imgUrl;
    private String absImgUrl;
    /**
     * Starts as true, so a new item counts as loaded until setLoadOk(false) is called; the
     * accessors use the names isLoadOk and setLoadOk rather than the field name.
     */
    private boolean isLoadOk = true;

    public int getImgID() {
        return imgID;
    }

    public void setImgID(int imgID) {
        this.imgID = imgID;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isLoadOk() {
        return isLoadOk;
    }

    public void setLoadOk(boolean isLoadOk) {
        this.isLoadOk = isLoadOk;
    }

    public String getAbsImgUrl() {
        return absImgUrl;
    }

    public void setAbsImgUrl(String absImgUrl) {
        this.absImgUrl = absImgUrl;
    }

}
