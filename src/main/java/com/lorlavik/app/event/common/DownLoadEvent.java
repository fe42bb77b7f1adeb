/*
 * Immutable event carrying a long value and one of five mileageType stages, both fixed at
 * construction and read through getters.
 */
package com.lorlavik.app.event.common;

public class DownLoadEvent {

	public enum mileageType {
		START, DOWNLOAD, SUCCESS, ERRO, STOP
	}

	private mileageType type;

	private long mileage;

	public long getMileage() {
		return mileage;
	}

	public mileageType getType() {
		return type;
	}

	public DownLoadEvent(long mileage, mileageType type) {
		this.mileage = mileage;
		this.type = type;
	}

}
