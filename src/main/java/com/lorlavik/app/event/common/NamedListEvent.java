/*
 * Mutable event pairing a name with a list of strings; both fields stay null until their setters
 * run.
 */
package com.lorlavik.app.event.common;

import java.util.List;

public class NamedListEvent {
	private String name;
	private List<String> items;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setItems(List<String> items) {
		this.items = items;
	}
	public List<String> getItems() {
		return items;
	}


}
