/*
 * Mutable event holding one string, which stays null until setText is called.
 */
package com.lorlavik.app.event.common;

public class TextEvent {

	private String text;

	public TextEvent() {
		super();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
