/*
 * Animator listener that DynamicPopup.show passes to YoYo for the mask fade-in; only the start
 * callback acts, and the end, cancel and repeat callbacks are empty.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.view.View;

class FadeInAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final DynamicPopup popup;

    FadeInAnimationListener(DynamicPopup dynamicPopup) {
        this.popup = dynamicPopup;
    }

    /**
     * Makes the mask VISIBLE, undoing the GONE set by the DynamicPopup constructor.
     */
    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        this.popup.maskView.setVisibility(View.VISIBLE);
    }

    /**
     * canShow is not reset here; that waits for the fade-out end.
     */
    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
    }
}
