/*
 * Tapping the popup's root layout dismisses it, which starts PopupDismissListener's fade-out and
 * callback.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.view.View;

class PopupLayoutClickListener implements View.OnClickListener {
    final DynamicPopup popup;

    PopupLayoutClickListener(DynamicPopup dynamicPopup) {
        this.popup = dynamicPopup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
    }
}
