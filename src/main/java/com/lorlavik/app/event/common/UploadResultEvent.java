/*
 * Reports the outcome of one image upload, keyed by imgId. The short constructor leaves both url
 * fields null, so only the four-argument form carries the server path.
 */
package com.lorlavik.app.event.common;

/**
 * 图片上传结果：status 1 成功（带服务器路径），2 失败
 */
public class UploadResultEvent {
	private String url;
	private String absUrl;
	private int status;
	private int imgId;

	public UploadResultEvent(int status, int imgId) {
		this.status = status;
		this.imgId = imgId;
	}

	public UploadResultEvent(String url, String absUrl, int status, int imgId) {
		this(status, imgId);
		this.url = url;
		this.absUrl = absUrl;
	}

	public String getUrl() {
		return url;
	}

	public String getAbsUrl() {
		return absUrl;
	}

	public int getStatus() {
		return status;
	}

	public int getImgId() {
		return imgId;
	}
}
