package com.lorlavik.app.ui.fragment.dynamic;

import android.view.View;

class FadeOutAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final PopupDismissListener owner;

    FadeOutAnimationListener(PopupDismissListener popupDismissListener) {
        this.owner = popupDismissListener;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
    }

    /**
     * Sets the mask to GONE. This is the only place canShow returns to true, so show()
     * stays blocked until onAnimationEnd runs.
     */
    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        this.owner.popup.maskView.setVisibility(View.GONE);
        this.owner.popup.canShow = true;
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
    }
}
