/*
 * Text helpers: server-adjusted clock time, table and HTML rewriting, thumbnail paths, update-info
 * XML parsing and simple string checks. getCurrentTime and setTimeAdjust share a TIMEADJUST offset
 * stored through PrefsUtil, and both touch it only when ActivityStack has a top activity.
 */
package com.lorlavik.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import com.lorlavik.app.ui.base.ActivityStack;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TextUtil {
	public static String getCurrentTime() {
		long timeAdjust = 0;
		
		Activity topActivity = ActivityStack.getInstance().getTopActivity();
		if(topActivity != null) {
			SharedPreferences sp = PrefsUtil.getPrefs(topActivity.getApplicationContext(), "motk_sp_info", Context.MODE_PRIVATE);
			timeAdjust = sp.getLong("TIMEADJUST", 0);
		}
		
		// Adds the saved server-minus-device offset in milliseconds; without a top activity the
		// offset is 0 and device time is used.
		long serverTimestamp = new Date().getTime() + timeAdjust;		
		Date serverTime = new Date(serverTimestamp);
		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The result is GMT+8 wall time whatever zone the device uses.
		df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		
		return df.format(serverTime);
	}	
	
	public static String convertTablesToImages(String s) {
		String result = s;
		
		// Only one outer <div> pair is removed, and only where it starts or ends the string.
		if (result.startsWith("<div>")) {
			result = result.substring(5, result.length());
		}
		if (result.endsWith("</div>")) {
			result = result.substring(0, result.length() - 6);
		}
		
		// Non-greedy, so adjacent tables match one by one; "." does not cross line breaks, so a
		// table spanning lines is left unchanged.
		String regex = "<table.+?</table>";
		
		Pattern p = Pattern.compile(regex);
		
		Matcher m = p.matcher(result);
		
		// The conversion lets the table text sit inside src="..." without closing the attribute
		// early.
		while (m.find()) {
			//把table中的 斜杠（/） 和 双引号（"） 分别转换成 反斜杠（\） 和 单引号（'）
			String tempString = m.group().replaceAll("/", "\\\\").replaceAll("\"", "'");
			// String.replace swaps every copy of this table text, while the matcher keeps scanning
			// the original string.
			result = result.replace(m.group(), "<img src=\"" + tempString + "\"/>");
		}
		
		return result;
	}
	
	public static String getThumbnailPath(String originalPath, int thumbnailSize) {
		String thumbnailPath = originalPath;
		if (originalPath != null && originalPath.trim().length() != 0) {
			//找到最后一个点的位置
			int pos = originalPath.lastIndexOf(".");
			//以点为分界，点之前的部分
			String remain = pos > 0 ? originalPath.substring(0, pos) : originalPath;
			//点及点之后的部分
			String end = pos > 0 ? originalPath.substring(pos, originalPath.length()) : "";
			// "a/b.jpg" with size 2 gives "a/b-72.jpg"; other sizes return the path unchanged, and
			// with no dot past index 0 the suffix goes at the end.
			switch (thumbnailSize) {
			case 1:
				thumbnailPath = remain + "-48" + end;
				break;
			case 2:
				thumbnailPath = remain + "-72" + end;
				break;
			case 3:
				thumbnailPath = remain + "-128" + end;
				break;
			case 4:
				thumbnailPath = remain + "-180" + end;
				break;
				
			default:break;					
			}
		}
		
		return thumbnailPath;
	}
	
	public static String stripHtml(String html, int topNum) {
		if (html == null || html.trim().equals("")) {
			return "";
		}
		
		// Named entities of one to ten letters such as &nbsp; go first and numeric ones stay; then
		// tags go, then any leftover ( ) / < > characters, even in plain text.
		String regEx_special = "\\&[a-zA-Z]{1,10};";
		String regEx_html = "<[^>]*>";
		String regEx_brackets = "[(/>)<]";
		
		String simpleText = html.replaceAll(regEx_special, "");
		simpleText = simpleText.replaceAll(regEx_html, "");
		simpleText = simpleText.replaceAll(regEx_brackets, "");
		// "<p>a&nbsp;b</p>" with topNum 1 becomes "ab", then "a......".
		return simpleText.length() > topNum ? simpleText.substring(0, topNum) + "......" : simpleText;
	}


	public static Map<String, String> parseUpdateInfo(String s) {
		Map<String, String> versionInfo = new HashMap<String, String>();
		XmlPullParser xmlPullParser = Xml.newPullParser();
		try {
			xmlPullParser.setInput(new StringReader(s));
			int eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					// Every data start tag writes the same keys, so the last one wins, and absent
					// attributes are stored as null.
					if (xmlPullParser.getName().equals("data")) {
						versionInfo.put("VERSIONCODENEW", xmlPullParser.getAttributeValue(null, "versionCode"));
						versionInfo.put("VERSIONNAMENEW", xmlPullParser.getAttributeValue(null, "versionname"));
						
						versionInfo.put("UPDATETIME", xmlPullParser.getAttributeValue(null, "updatetime"));
						versionInfo.put("UPDATECONTENT", xmlPullParser.getAttributeValue(null, "updatecontent"));
						
						String updateUrl = xmlPullParser.getAttributeValue(null, "apppath_RYyunxt");
						if(updateUrl == null || updateUrl.equals("")) {
							updateUrl = xmlPullParser.getAttributeValue(null, "apppath");
						}
						
						versionInfo.put("UPDATEURL", updateUrl);
						versionInfo.put("FORCEDUPDATE", xmlPullParser.getAttributeValue(null, "forcedupdate"));
					}
				}
				xmlPullParser.next();
				eventType = xmlPullParser.getEventType();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// After a parse or read error, the entries gathered so far are returned.
		return versionInfo;
	}
	
	public static void setTimeAdjust(String timestamp) {
		// Server time minus device time in ms: a server 10 s ahead stores 10000, which
		// getCurrentTime later adds back.
		long timeAdjust = new Date(timestamp).getTime() - new Date().getTime();
		
		Activity topActivity = ActivityStack.getInstance().getTopActivity();
		if(topActivity != null) {
			SharedPreferences sp = PrefsUtil.getPrefs(topActivity.getApplicationContext(), "motk_sp_info", Context.MODE_PRIVATE);
			PrefsUtil.putLong(sp, "TIMEADJUST", timeAdjust);
		}
	}
	
	public static boolean isValidPassword(String s) {
		// Length 6 to 18 inclusive, counted in UTF-16 chars.
		return s != null && s.length() >= 6 && s.length() <= 18;
	}
	
	public static boolean containsMultiByte(String s) {
		boolean containsMultiByte = false;
		try {
			int byteLen = s.getBytes("UTF-8").length;
			// "abc" is 3 bytes for 3 chars, so false; "é" is 2 bytes for 1 char, so true.
			containsMultiByte = byteLen != s.length();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return containsMultiByte;
	}
	
	public static boolean isBlank(String s) {
		// Only spaces are removed, so "\t" is not blank.
		return s == null || s.replace(" ", "").equals("");
	}
	
	public static String normalizeWhitespace(String s) {
		// Trimmed first so whitespace at the edges is dropped instead of becoming &nbsp;.
		String rv = s.trim();
		// Each tab, CR or LF becomes two &nbsp;. A literal backslash, together with any s letters
		// after it, is replaced the same way.
		return rv.replaceAll("\\\\s*|\\t|\\r|\\n", "&nbsp;&nbsp;");
	}
	
}
