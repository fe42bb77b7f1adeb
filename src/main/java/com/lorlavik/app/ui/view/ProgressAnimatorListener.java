package com.lorlavik.app.ui.view;

class ProgressAnimatorListener implements com.b.a.au {

	final CustomProgressBar progressBar;

	ProgressAnimatorListener(CustomProgressBar bar) {
		progressBar = bar;
	}

	@Override
	public void a(com.b.a.an animator) {
		progressBar.drawWidth = (Float) animator.k();
		if (progressBar.progressListener != null) {
			// The float ratio is truncated, so it reports 0 until drawWidth reaches animEndWidth;
			// for example, 150 over 300 gives 0.
			progressBar.progressListener.onProgressChanged((int) (progressBar.drawWidth / progressBar.animEndWidth));
		}
		progressBar.invalidate();
	}

}
