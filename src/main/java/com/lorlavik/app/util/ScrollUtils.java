/*
 * Scrolls list, grid and scroll views back to the top. List types get an animated scroll by an
 * estimated distance over 500 ms. A delayed task then snaps them to position 0 to correct the
 * estimate. A list more than 20 rows down first jumps to row 20, so the animation stays short.
 */
package com.lorlavik.app.util;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import zrc.widget.ZrcListView;

public class ScrollUtils {
	public static void scrollToTop(View view) {
		if (view == null) {
			return;
		}
		// The ZrcListView test comes first so that type always takes its own path; views of any
		// other type are left alone.
		if (view instanceof ZrcListView) {
			scrollZrcListToTop((ZrcListView) view);
		} else if (view instanceof AbsListView) {
			scrollListViewToTop((AbsListView) view);
		} else if (view instanceof ScrollView) {
			scrollScrollViewToTop((ScrollView) view);
		}
	}
	
	private static void scrollListViewToTop(AbsListView listView) {
		listView.smoothScrollBy(-computeListOffset(listView), 500);
		listView.postDelayed(new ListScrollTask(listView), 500);
	}
	
	private static void scrollScrollViewToTop(ScrollView scrollView) {
		scrollView.smoothScrollTo(0, 0);
	}
	
	private static int computeListOffset(AbsListView listView) {
		int numColumns = 1;
		View firstChild = listView.getChildAt(0);
		if (firstChild == null) {
			return 0;
		}
		if (listView instanceof GridView) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				numColumns = ((GridView)listView).getNumColumns();
			} else {
				numColumns = 4; //SDK低于11，GV全部采用该列数显示
			}
		}
		// Rows above the first visible item. Example with one column: first visible 50 jumps to
		// 20, and with a top of -30 and a row height of 100 the offset is 30 + 21 * 100 = 2130.
		int lastOffset = listView.getFirstVisiblePosition() / numColumns;
		if (lastOffset > 20) {
			listView.setSelection(20 * numColumns);
			lastOffset = 20 * numColumns;
		}
		// Assumes every row has the first child's height.
		int max = -firstChild.getTop() + (numColumns + lastOffset) * firstChild.getHeight();
		return max;
	}

	private static void scrollZrcListToTop(ZrcListView listView) {
		listView.smoothScrollBy(-computeZrcOffset(listView),
				500);
		listView.postDelayed(new ZrcScrollTask(listView), 500);
	}
	
	private static int computeZrcOffset(ZrcListView zrcListView) {
		View firstChild = zrcListView.getChildAt(0);
		if (firstChild == null) {
			return 0;
		}
		int firstPosition = zrcListView.getFirstVisiblePosition();
		if (firstPosition > 20) {
			BaseAdapter adapter = getAdapterOf(zrcListView);
			if (adapter != null) {
				// The adapter is refreshed before the jump. Without a BaseAdapter no jump happens
				// and the full distance is animated.
				adapter.notifyDataSetChanged();
				zrcListView.setSelection(20);
				firstPosition = 20;
			}
		}
		int max = -firstChild.getTop() + (1 + firstPosition)
				* firstChild.getHeight();
		return max;
	}

	static BaseAdapter getAdapterOf(ZrcListView zrcListView) {
		BaseAdapter adapter = null;
		ListAdapter listAdapter = zrcListView.getAdapter();
		if (listAdapter instanceof BaseAdapter) {
			adapter = (BaseAdapter) listAdapter;
		} else if (listAdapter instanceof android.widget.WrapperListAdapter) {
			android.widget.WrapperListAdapter wrapperAdapter = (android.widget.WrapperListAdapter) listAdapter;
			adapter = (BaseAdapter) wrapperAdapter.getWrappedAdapter();
		}
		return adapter;
	}
}
