/*
 * Dismiss listener for DynamicPopup's window: it fades the mask out over 300 ms, and
 * FadeOutAnimationListener then hides the mask and allows show() again. After that it notifies the
 * optional DismissCallback.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.widget.PopupWindow;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final DynamicPopup popup;

    PopupDismissListener(DynamicPopup dynamicPopup) {
        this.popup = dynamicPopup;
    }

    @Override
    public void onDismiss() {
        if (this.popup.maskView != null) {
            YoYo.with(Techniques.FadeOut).duration(300L).withListener(new FadeOutAnimationListener(this)).playOn(this.popup.maskView);
        }
        // This runs at once, before the fade has finished.
        if (this.popup.dismissListener != null) {
            this.popup.dismissListener.onDismiss();
        }
    }
}
