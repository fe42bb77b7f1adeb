/*
 * Reads every external image from MediaStore, newest first by date_added, and adds each one to the
 * grid adapter. After each image it posts message 0, so ImgGridHandler redraws the grid as images
 * arrive. The cursor is closed when done; a null cursor leaves the grid unchanged.
 */
package com.lorlavik.app.ui.activity;

import android.database.Cursor;
import android.provider.MediaStore;

import com.lorlavik.app.common.beans.RollImage;

class RollImageLoader implements Runnable {

    final ActivityDyImgGrid grid;

    RollImageLoader(ActivityDyImgGrid activityDyImgGrid) {
        this.grid = activityDyImgGrid;
    }

    @Override
    public void run() {
        // Load external images, newest first, and refresh the grid after each one
        Cursor query = MediaStore.Images.Media.query(this.grid.getApplicationContext().getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, "date_added DESC");
        if (query != null) {
            int count = query.getCount();
            for (int i = 0; i < count; i++) {
                query.moveToPosition(i);
                // Only the first two columns are read, as an int and a string, to build each
                // RollImage.
                RollImage rollImage = new RollImage(query.getInt(0), query.getString(1));
                this.grid.adapter.addImage(rollImage);
                this.grid.handler.sendEmptyMessage(0);
            }
            query.close();
        }
    }
}
