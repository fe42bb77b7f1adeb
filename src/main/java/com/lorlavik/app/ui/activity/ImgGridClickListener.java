package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.R;

/**
 * Serves the buttons of ActivityDyImgGrid: a click on the rl_left view goes back, and a click on
 * any other view it is set on calls onConfirm.
 */
class ImgGridClickListener implements View.OnClickListener {
    final ActivityDyImgGrid grid;

    ImgGridClickListener(ActivityDyImgGrid activityDyImgGrid) {
        this.grid = activityDyImgGrid;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_left) {
            this.grid.onBackPressed();
        } else {
            this.grid.onConfirm();
        }
    }
}
