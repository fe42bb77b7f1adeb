/*
 * Notifies the grid adapter on the given Looper's thread for every message, whatever its code;
 * RollImageLoader posts one message per added image.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ImgGridHandler extends Handler {
    final ActivityDyImgGrid grid;

    ImgGridHandler(ActivityDyImgGrid activityDyImgGrid, Looper looper) {
        super(looper);
        this.grid = activityDyImgGrid;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.grid.adapter.notifyDataSetChanged();
    }
}
