/*
 * Holds a Path and the Paint to draw it with, plus the DraftView given at construction.
 */
package com.lorlavik.app.ui.view;

import android.graphics.Paint;
import android.graphics.Path;

class DraftStroke {
	public Path path;
	public Paint paint;

	final DraftView view;

	DraftStroke(DraftView draftView) {
		view = draftView;
	}

}
