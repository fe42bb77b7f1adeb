/*
 * A PopupWindow that, just before it shows, adds a separate translucent black view to the
 * WindowManager behind it and removes that view again on dismiss. The dim view is a panel tied to
 * the anchor's window token and can neither take focus nor receive touches. It covers the
 * rectangle held in left, top, right and bottom, which defaults to the screen size measured once
 * at construction. The added flag keeps the view from being added twice or removed when it is
 * absent.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lorlavik.app.R;

/**
 * DropDown 的时候 背景变暗
 */
public class DimPopupWindow extends PopupWindow {

	protected WindowManager windowManager;

	private LayoutParams layoutParams;

	protected View backgroundView;

	private int screenWidth;
	private int screenHeight;

	private int left;
	private int top;
	private int right;
	private int bottom;

	private int[] location = new int[2];

	/**
	 * -1 means no style was chosen, so getDimAnimationStyle falls back to R.style.DarkAnimation.
	 */
	private int animationStyle = -1;

	/**
	 * True while backgroundView is attached to the WindowManager.
	 */
	private boolean added = false;

	public DimPopupWindow(View contentView, int width, int height) {
		super(contentView, width, height);
		// With a null content view none of the dim members are created, and the null checks in
		// showDimView and dismiss then skip the dim layer.
		if (contentView != null) {
			Context context = contentView.getContext();
			windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			// A content view not yet attached to a window gives a null token; showDimView sets the
			// anchor's token before the dim view is added.
			layoutParams = createLayoutParams(contentView.getWindowToken());

			// init background view
			backgroundView = new View(context);
			backgroundView.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			backgroundView.setBackgroundColor(Color.parseColor("#a0000000"));
			

			DisplayMetrics dm = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;

			setFullScreenBounds();
		}
	}

	/**
	 * Clears the bits in the mask from the given flags, then makes the window non-focusable and
	 * non-touchable so input passes to what lies beneath.
	 */
	private int buildFlags(int oldFlags) {
		int flags = oldFlags;
		flags &= ~0x868218;
		flags |= LayoutParams.FLAG_NOT_FOCUSABLE;
		flags |= LayoutParams.FLAG_NOT_TOUCHABLE;
		return flags;
	}

	private LayoutParams createLayoutParams(IBinder token) {
		final LayoutParams params = new LayoutParams();
		params.gravity = Gravity.TOP | Gravity.START;
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		params.format = PixelFormat.TRANSLUCENT;
		params.flags = buildFlags(params.flags);
		params.type = LayoutParams.TYPE_APPLICATION_PANEL;
		params.token = token;
		params.softInputMode = LayoutParams.SOFT_INPUT_STATE_UNCHANGED;

		return params;
	}

	private int getDimAnimationStyle() {
		return animationStyle == -1 ? R.style.DarkAnimation : animationStyle;
	}

	private void showDimView(View anchor) {
		// Runs before the superclass show, so isShowing() is still false on a first show; a popup
		// that is already showing gets no second dim view.
		if (!isShowing() && getContentView() != null
				&& backgroundView != null && !added) {
			updateLayoutParams();
			layoutParams.token = anchor.getWindowToken();
			layoutParams.windowAnimations = getDimAnimationStyle();
			windowManager.addView(backgroundView, layoutParams);

			added = true;
		}
	}

	private void updateLayoutParams() {
		layoutParams.x = left;
		layoutParams.y = top;
		// Full-screen bounds on a 1080 by 1920 display give x 0, y 0, width 1080 and height 1920.
		layoutParams.width = right - left;
		layoutParams.height = bottom - top;
	}

	/**
	 * 背景遮光范围设为全屏
	 */
	public void setFullScreenBounds() {
		left = 0;
		right = screenWidth;
		bottom = screenHeight;
		top = 0;
	}

	@Override
	public void dismiss() {
		// Removal comes before super.dismiss() because isShowing() turns false afterwards and this
		// check would then fail.
		if (added && isShowing() && getContentView() != null
				&& backgroundView != null) {
			windowManager.removeViewImmediate(backgroundView);
			added = false;
		}
		super.dismiss();
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		showDimView(anchor);
		super.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		showDimView(parent);
		super.showAtLocation(parent, gravity, x, y);
	}
}
