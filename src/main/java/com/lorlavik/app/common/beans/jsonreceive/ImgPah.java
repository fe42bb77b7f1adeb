/*
 * Holds the two path strings returned for an uploaded image, AbsolutelyPath and Path, each with
 * its own getter and setter.
 */
package com.lorlavik.app.common.beans.jsonreceive;

/**
 * @description: 图片上传
 */
public class ImgPah {
    /**
     * 上传图片处理,得到图片的远程路径
     */
    private String AbsolutelyPath;
    private String Path;

    public String getAbsolutelyPath() {
        return AbsolutelyPath;
    }

    public String getPath() {
        return Path;
    }

    public void setAbsolutelyPath(String _AbsolutelyPath) {
        this.AbsolutelyPath = _AbsolutelyPath;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

}
