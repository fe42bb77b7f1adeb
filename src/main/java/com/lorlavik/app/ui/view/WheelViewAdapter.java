/*
 * Declares what a wheel's adapter supplies: a view for each index, an empty view, the item count,
 * and adding and removing a DataSetObserver.
 */
package com.lorlavik.app.ui.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

	public View getItemView(int index, View viewCache, ViewGroup container);

	public View getEmptyView(View viewCache, ViewGroup container);

	public int getItemCount();

	public void registerDataSetObserver(DataSetObserver observer);

	public void unregisterDataSetObserver(DataSetObserver observer);
}
