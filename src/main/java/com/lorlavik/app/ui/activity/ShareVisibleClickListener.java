/*
 * Opens the secondary channel's filter popup on click and shows v_share with it.
 * ShareDismissListener hides v_share again when the popup closes.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

class ShareVisibleClickListener implements View.OnClickListener {

    final ActivitySecondaryChannel channel;

    ShareVisibleClickListener(ActivitySecondaryChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        channel.showFiltratePopup();//显示筛选框
        channel.v_share.setVisibility(View.VISIBLE);// 置为可见
    }
}
