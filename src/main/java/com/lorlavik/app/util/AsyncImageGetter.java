package com.lorlavik.app.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.lorlavik.app.common.DisplayScale;
import com.squareup.picasso.Picasso;

/**
 * Handles <img> tags by loading the images in the background with {@link Picasso}
 * and refreshing the {@link TextView} when they are loaded.
 */
public class AsyncImageGetter implements Html.ImageGetter {
	final TextView textView;
	final Resources resources;
	final Picasso picasso;
	float density;

	
	public AsyncImageGetter(TextView textView, Resources resources, Picasso picasso) {
		this.textView = textView;
		this.resources = resources;
		this.picasso = picasso;
		this.density = DisplayScale.scale;
	}
	

	@Override
	public Drawable getDrawable(String source) {
		// Returns an empty placeholder at once; ImageLoadTask fills it later.
		AsyncDrawable drawable = new AsyncDrawable();
		// The task runs on the shared executor, so several images load at the same time.
		new ImageLoadTask(this, source, drawable).executeCompat(ExecutorHolder.getInstance().getExecutor(), new Void[]{null});			
		return drawable;
	}
	    
}
