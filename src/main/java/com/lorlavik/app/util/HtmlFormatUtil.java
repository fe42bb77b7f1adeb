/*
 * Turns an HTML fragment into a numbered inline list item by unwrapping <div> and <p>, joining
 * paragraphs with <br/> and turning tables into image tags.
 */
package com.lorlavik.app.util;

public class HtmlFormatUtil {
	private static String formatHtmlContent(String source)
	{
		String result = TextUtil.normalizeWhitespace(source);
		// Attributes on <p> are dropped first so the joins can match: "<p>a</p><p>b</p>" becomes
		// "<p>a<br/>b</p>", as does a run of &nbsp; between paragraphs.
		result = result.replaceAll("<p.*?>", "<p>").replaceAll("</p><p>", "<br/>").replaceAll("</p>[&nbsp;]+<p>", "<br/>");
		result = TextUtil.convertTablesToImages(result);
		
		// Cuts the leading "<p>" and everything from the last "</p>" on, so "<p>a<br/>b</p>" ends
		// as "a<br/>b".
		if(result.startsWith("<p>") && (result.endsWith("</p>") || result.endsWith("</p>&nbsp;&nbsp;"))) {
			result = result.substring(3, result.lastIndexOf("</p>"));
		}
		
		return result;
	}
	
	public static String formatListItem(String source, int index) {
		if(source == null) return "";
		
		if(source.startsWith("<div>")) {
			source = source.substring(5, source.length());
		}
		
		if(source.endsWith("</div>")) {
			source = source.substring(0, source.length() - 6);
		}
		
		int number = index + 1;
		source = formatHtmlContent(source);
		
		// index is zero-based, so index 0 puts "1.&nbsp;" before the content.
		return number + ".&nbsp;" + source;
	}
}
