/*
 * Restores the favourites screen header after the subject filter popup closes, with the same two
 * steps as the filtrate dismiss listener in this package.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.lorlavik.app.R;

/**
 * When the filter popup closes, hides v_share and resets the right button to the filter label and
 * icon.
 */
class FavorSubjectFilterDismissListener implements PopupWindow.OnDismissListener {
    final ActivityAskedAndFavor favor;

    FavorSubjectFilterDismissListener(ActivityAskedAndFavor favor) {
        this.favor = favor;
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, whether the popup closed on a selection, an outside touch or
        // the back key.
        this.favor.v_share.setVisibility(View.GONE);
        this.favor.setRightButton(this.favor.getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
    }
}
