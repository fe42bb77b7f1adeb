/*
 * Adds nothing to Button; its constructors pass through so it can be built in code or inflated
 * from XML, with or without a style.
 */
package com.lorlavik.app.ui.view.smoothbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's action button.
 */
public class SmoothButton extends Button {

	public SmoothButton(Context context) {
		super(context);
	}

	public SmoothButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmoothButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
