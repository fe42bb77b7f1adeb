package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.lorlavik.app.R;

/**
 * Runs the same steps as FilterDismissListener. Keep both in step if the reset changes.
 */
class FilterPopupDismissListener2 implements PopupWindow.OnDismissListener {
    final ActivityAskedAndFavor favor;

    FilterPopupDismissListener2(ActivityAskedAndFavor favor) {
        this.favor = favor;
    }

    @Override
    public void onDismiss() {
        this.favor.v_share.setVisibility(View.GONE);
        this.favor.setRightButton(this.favor.getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
    }
}
