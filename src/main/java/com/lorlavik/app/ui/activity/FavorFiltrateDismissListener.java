/*
 * Restores the favourites screen header when its filtrate popup is dismissed, reaching into the
 * activity's package-private v_share view and setRightButton.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.lorlavik.app.R;

/**
 * Runs the same steps as FavorSubjectFilterDismissListener. Keep both in step if the reset changes.
 */
class FavorFiltrateDismissListener implements PopupWindow.OnDismissListener {
    final ActivityAskedAndFavor favor;

    FavorFiltrateDismissListener(ActivityAskedAndFavor favor) {
        this.favor = favor;
    }

    @Override
    public void onDismiss() {
        // Both steps run on every dismiss, whatever closed the popup.
        this.favor.v_share.setVisibility(View.GONE);
        this.favor.setRightButton(this.favor.getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
    }
}
