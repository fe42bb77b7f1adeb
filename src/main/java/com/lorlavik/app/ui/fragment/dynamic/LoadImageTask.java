/*
 * Background task that turns the fragment's imageUrl into a Bitmap and puts it on the fragment's
 * image view. doInBackground delegates to loadBitmap, which decodes inline data or fetches the URL
 * through Picasso, and onPostExecute hands the result to showBitmap.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.graphics.Bitmap;

import com.lorlavik.app.util.AsyncTaskCompat;

class LoadImageTask extends AsyncTaskCompat<Void, Void, Bitmap> {
    final FragmentImgPlay play;

    LoadImageTask(FragmentImgPlay fragmentImgPlay) {
        this.play = fragmentImgPlay;
    }

    protected void showBitmap(Bitmap bitmap) {
        this.play.image.setImageBitmap(bitmap);
    }

    protected Bitmap loadBitmap(Void... params) {
        Bitmap bitmap = null;
        try {
            // inline "data:" URIs carry the image as base64 after the comma
            if (this.play.imageUrl.startsWith("data")) {
                bitmap = FragmentImgPlay.decodeBase64Image(this.play.imageUrl.split(",")[1]);
            } else {
                bitmap = this.play.picasso.load(this.play.imageUrl).get();
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }
}
