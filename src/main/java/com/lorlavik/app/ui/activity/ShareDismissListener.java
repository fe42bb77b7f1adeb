/*
 * When a secondary channel popup closes, hides v_share. ShareVisibleClickListener makes it visible
 * when it shows the filter popup.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

class ShareDismissListener implements PopupWindow.OnDismissListener {

    final ActivitySecondaryChannel channel;

    ShareDismissListener(ActivitySecondaryChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onDismiss() {
        channel.v_share.setVisibility(View.GONE);// 置为隐藏
    }
}
