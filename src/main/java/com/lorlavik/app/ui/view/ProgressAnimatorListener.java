/*
 * On each animation frame, stores the animated float as the bar's drawWidth, reports it to
 * progressListener and redraws the bar.
 */
package com.lorlavik.app.ui.view;

import com.nineoldandroids.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	final CustomProgressBar progressBar;

	ProgressAnimatorListener(CustomProgressBar bar) {
		progressBar = bar;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		progressBar.drawWidth = (Float) animator.getAnimatedValue();
		if (progressBar.progressListener != null) {
			// The reported value is the integer part of drawWidth divided by animEndWidth.
			progressBar.progressListener.onProgressChanged((int) (progressBar.drawWidth / progressBar.animEndWidth));
		}
		progressBar.invalidate();
	}

}
