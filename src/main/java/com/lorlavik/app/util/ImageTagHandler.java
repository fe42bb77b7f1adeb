/*
 * Collects the URLs of non-face images as Html.fromHtml reports img tags, tells the listener about
 * each one and makes each such image tappable with an ImageClickSpan.
 */
package com.lorlavik.app.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.ArrayList;

import org.xml.sax.XMLReader;

public class ImageTagHandler implements Html.TagHandler {
    private ArrayList<String> images;
    ImageTagListener listener;

    public ImageTagHandler(ArrayList<String> images, ImageTagListener listener) {
        this.images = images;
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    	if(!tag.toLowerCase().equals("img")) return;
    	
    	int bottomIndex = output.length();
    	// Requires an ImageSpan on the last character of output, and the URL is read from that
    	// span.
    	String imageUrl = output.getSpans(bottomIndex-1, bottomIndex, ImageSpan.class)[0].getSource();
    	
    	// Face images are neither collected nor made clickable.
    	if(FaceImageManager.getInstance().containsFace(imageUrl)) return;
    	images.add(imageUrl);
    	listener.onImageAdded();
    	
    	output.setSpan(new ImageClickSpan(this, imageUrl), bottomIndex-1, bottomIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
