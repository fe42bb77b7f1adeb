/*
 * Background job behind AsyncImageGetter. doInBackground fetches the URL through the getter's
 * Picasso, and onPostExecute installs the bitmap as the placeholder's delegate, sizes it by
 * density and makes the TextView lay its text out again.
 */
package com.lorlavik.app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class ImageLoadTask extends AsyncTaskCompat<Void, Void, Bitmap> { 
    final AsyncImageGetter imageGetter;
    final String url;
    final AsyncDrawable drawable;

    ImageLoadTask(AsyncImageGetter imageGetter, String url, AsyncDrawable drawable) {
    	super();
        this.imageGetter = imageGetter;
        this.url = url;
        this.drawable = drawable;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {    	
    	try {
    		return imageGetter.picasso.load(url).get();
		} catch (Exception e) {
			// Any failure yields a null bitmap, which onPostExecute still receives.
			return null;
		}
    }

    @Override  
    protected void onPostExecute(Bitmap bitmap) {  
        try{
	    	BitmapDrawable bitmapDrawable = new BitmapDrawable(imageGetter.resources, bitmap);
			bitmapDrawable.setBounds(0, 0, (int) (bitmapDrawable.getIntrinsicWidth() * imageGetter.density), (int) (bitmapDrawable.getIntrinsicHeight() * imageGetter.density));  
			drawable.setDelegate(bitmapDrawable);
			drawable.setBounds(0, 0, (int) (bitmapDrawable.getIntrinsicWidth() * imageGetter.density), (int) (bitmapDrawable.getIntrinsicHeight() * imageGetter.density));	
			// Setting the same text again makes the TextView measure the new bounds; any exception
			// in this step is swallowed.
			imageGetter.textView.setText(imageGetter.textView.getText());
		} catch (Exception e) {
		}
    }
}
