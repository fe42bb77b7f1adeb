/*
 * Immutable event carrying a message and whether it should appear as a dialog or a toast.
 */
package com.lorlavik.app.event.common;

public class MsgShow {

	public enum MsgType {
		Dialog, Toast
	}

	private MsgType type;

	public MsgType getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	private String message;

	public MsgShow(MsgType type, String message) {
		this.type = type;
		this.message = message;
	}

}
