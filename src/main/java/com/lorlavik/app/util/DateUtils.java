/*
 * Formats dates for display relative to a corrected current time, and parses date strings.
 */
package com.lorlavik.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorlavik.app.ui.base.ActivityStack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	public static String formatDisplayTime(Date dt, String format) {
		if (dt == null)
			return "";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String displayStr = "";
		Context context = ActivityStack.getInstance().getTopActivity().
				getApplicationContext();
		SharedPreferences sp = PrefsUtil.getPrefs(context, "motk_sp_info",
				Activity.MODE_PRIVATE);

		// TIMEADJUST is an offset in milliseconds added to device time, 0 when missing. Reading it
		// needs a top activity on ActivityStack.
		long timeAdjust = sp.getLong("TIMEADJUST", 0L);
		// 获取设备时间
		Date now = new Date(timeAdjust + (new Date()).getTime());

		Calendar dateCalendar = Calendar.getInstance();
		dateCalendar.setTime(dt);
		Calendar nowCalendar = Calendar.getInstance();
		nowCalendar.setTime(now);
		// The format argument applies only when the years differ. Within the same year the output
		// is MM/dd HH:mm unless a relative label fits.
		if (dateCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
			sdf = new SimpleDateFormat("MM/dd HH:mm");
			if (dateCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)) {
				// The day difference is computed only within the same month, so the last day of
				// one month against the first of the next falls back to MM/dd HH:mm. Differences
				// from -2 to 2 get a label for day before yesterday, yesterday, today, tomorrow or
				// day after tomorrow, followed by HH:mm.
				int day = dateCalendar.get(Calendar.DATE) - nowCalendar.get(Calendar.DATE);
				switch (day) {
				case 0:
					sdf = new SimpleDateFormat("HH:mm");
					displayStr = "今天" + sdf.format(dt);
					break;
				case -1:
					sdf = new SimpleDateFormat("HH:mm");
					displayStr = "昨天" + sdf.format(dt);
					break;
				case -2:
					sdf = new SimpleDateFormat("HH:mm");
					displayStr = "前天" + sdf.format(dt);
					break;
				case 1:
					sdf = new SimpleDateFormat("HH:mm");
					displayStr = "明天" + sdf.format(dt);
					break;
				case 2:
					sdf = new SimpleDateFormat("HH:mm");
					displayStr = "后天" + sdf.format(dt);
					break;
				default:
					displayStr = sdf.format(dt);
					break;
				}
			} else {
				displayStr = sdf.format(dt);
			}
		} else {
			displayStr = sdf.format(dt);
		}
		return displayStr;
	}
	
	public static Date parseDateTime(String time){
		// Expects yyyy-MM-dd HH:mm:ss; text that does not parse yields null.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		Date d = null;
		try {
			d = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		return d;
	}
}
