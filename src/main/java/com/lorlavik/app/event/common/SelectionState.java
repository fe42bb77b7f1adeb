/*
 * Mutable holder for a selection: an initial position, a current position, a list of selected ids
 * and a limit.
 */
package com.lorlavik.app.event.common;

import java.util.ArrayList;

public class SelectionState {
	/**
	 * -1 is the default for initialPosition, position and limit, kept when the no-argument
	 * constructor is used and no setter runs; selectedIds stays null until setSelectedIds.
	 */
	int initialPosition = -1;
	ArrayList<Integer> selectedIds;
	private int limit = -1;

	public SelectionState() {
	}

	public SelectionState(int initialPosition) {
		this.initialPosition = initialPosition;
	}

	public int getInitialPosition() {
		return initialPosition;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setSelectedIds(ArrayList<Integer> selectedIds) {
		this.selectedIds = selectedIds;
	}

	public int getPosition() {
		return position;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public ArrayList<Integer> getSelectedIds() {
		return selectedIds;
	}

	public int getLimit() {
		return limit;
	}

	public int position = -1;
}
