package com.lorlavik.app.ui.fragment.dynamic;

class FadeInAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final DynamicPopup popup;

    FadeInAnimationListener(DynamicPopup dynamicPopup) {
        this.popup = dynamicPopup;
    }

    /**
     * Sets the mask to visibility 0, undoing the 8 set by the DynamicPopup constructor.
     */
    @Override // com.nineoldandroids.animation.Animator.AnimatorListener
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        this.popup.maskView.setVisibility(0);
    }

    @Override // com.nineoldandroids.animation.Animator.AnimatorListener
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
    }

    @Override // com.nineoldandroids.animation.Animator.AnimatorListener
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
    }

    @Override // com.nineoldandroids.animation.Animator.AnimatorListener
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
    }
}
