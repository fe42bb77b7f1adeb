/*
 * Clickable span over one image character that hands its URL to the owning ImageTagHandler's
 * listener when tapped.
 */
package com.lorlavik.app.util;

import android.text.style.ClickableSpan;
import android.view.View;

class ImageClickSpan extends ClickableSpan {
	final ImageTagHandler outer;
	private String url;
	
    public ImageClickSpan(ImageTagHandler imageTagHandler, String url) {
    	super();
        this.outer = imageTagHandler;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        outer.listener.onImageClicked(url);
    }
}
