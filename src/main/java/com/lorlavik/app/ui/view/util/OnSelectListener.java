/*
 * Callback given the picker's centered text once a scroll settles.
 */
package com.lorlavik.app.ui.view.util;

public interface OnSelectListener
{
	public void onSelect(String text);
}
