/*
 * Orders RollImage objects by select time, newest first.
 */
package com.lorlavik.app.util;

import com.lorlavik.app.common.beans.RollImage;

import java.util.Comparator;

public class RollImageComparator implements Comparator {
	// 从大到小 时间按
	public int compareBySelectTime(RollImage obj1, RollImage obj2) {
		// Example: times 5 and 9 give 1, so the image with time 9 sorts before the one with 5.
		return (obj2.getSelectTime() > obj1.getSelectTime() ? 1 : (obj2.getSelectTime() < obj1.getSelectTime() ? -1 : 0));
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareBySelectTime((RollImage) obj1, (RollImage) obj2);
	}
}
