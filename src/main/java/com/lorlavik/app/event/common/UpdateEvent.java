/*
 * Serializable holder for a version update check: current and new version ids and names, update
 * time, update description, download address and whether the update is forced.
 */
package com.lorlavik.app.event.common;

import java.io.Serializable;

/**
 * 此类是对应版本更新的事件传递 封装的数据。
 */
public class UpdateEvent implements Serializable {

	/**
	 * Set explicitly so the serialized form keeps the same identifier across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private long vesionIdNew;

	private String vesionNameNew;

	private long vesionIdNow;

	private String vesionNameNow;

	private String updateTime;

	private String updateContent;

	private String updateUrl;

	/**
	 * There is a getter but no setter, so only the eight-argument constructor can make this true.
	 */
	private boolean forcedUpdate;

	/**
	 * Leaves every field at its Java default: ids 0, strings null and forcedUpdate false.
	 */
	public UpdateEvent() {
		super();
	}

	/**
	 * Arguments come in current-version-then-new-version order, unlike the field order; both pairs
	 * are long and String, so swapping them compiles and silently exchanges the two versions.
	 */
	public UpdateEvent(long vesionIdNow, String vesionNameNow,
			long vesionIdNew, String vesionNameNew, String updateTime,
			String updateContent, String updateUrl, boolean forcedUpdate) {
		super();
		this.vesionIdNow = vesionIdNow;
		this.vesionNameNow = vesionNameNow;
		this.vesionIdNew = vesionIdNew;
		this.vesionNameNew = vesionNameNew;
		this.updateTime = updateTime;
		this.updateContent = updateContent;
		this.updateUrl = updateUrl;
		this.forcedUpdate = forcedUpdate;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public long getVesionIdNew() {
		return vesionIdNew;
	}

	public long getVesionIdNow() {
		return vesionIdNow;
	}

	public String getVesionNameNew() {
		return vesionNameNew;
	}

	public String getVesionNameNow() {
		return vesionNameNow;
	}

	public boolean isForcedUpdate() {
		return forcedUpdate;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public void setVesionIdNew(long vesionIdNew) {
		this.vesionIdNew = vesionIdNew;
	}

	public void setVesionIdNow(long vesionIdNow) {
		this.vesionIdNow = vesionIdNow;
	}

	public void setVesionNameNew(String vesionNameNew) {
		this.vesionNameNew = vesionNameNew;
	}

	public void setVesionNameNow(String vesionNameNow) {
		this.vesionNameNow = vesionNameNow;
	}

}
