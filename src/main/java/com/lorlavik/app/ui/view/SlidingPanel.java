/*
 * A vertical panel whose handle and content children are named by required XML attributes; after
 * inflation it puts content above handle and adds a clickable overlay view. Open and closed are
 * drawn by shifting the whole canvas by panelOffset, which is 0 when open and minus the content
 * height when closed, so the closed panel shows only the handle at its top. onLayout records child
 * sizes and, while in READY, sets the offset and places the overlay over the handle. dispatchDraw
 * reports movement and the open ratio to the listener on every draw.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorlavik.app.R;

public class SlidingPanel extends LinearLayout {

	private Context context;
	private View handleView;
	private View contentView;
	/**
	 * Package-private fields are reachable from the helper classes below, which are built with
	 * this panel.
	 */
	int animationDuration;
	private int handleResId;
	private int contentResId;
	boolean open = false;
	private boolean enableAnimation;
	boolean inFrameLayout;
	int handleHeight;
	int contentHeight;
	int contentWidth;
	float slideOffset;
	int panelOffset;
	View overlayView;
	/**
	 * These run before the constructor body, so the helpers receive the panel before attributes
	 * are read.
	 */
	Runnable animationRunnable = new PanelAnimator(this);
	OnClickListener handleClickListener = new PanelHandleClickListener(this);
	OnTouchListener touchListener = new PanelTouchListener(this);
	
	GestureDetector gestureDetector;
	State state;
	private boolean enabled = true;
	PanelListener panelListener;

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.Panel);
		// Falls back to 750 when the attribute is absent.
		animationDuration = a.getInteger(R.styleable.Panel_panelAnimationDuration, 750);
		enableAnimation = a.getBoolean(R.styleable.Panel_panelAnimationEnabled, true);
		// Both ids are checked before throwing; if both are missing, the content message is the
		// one thrown.
		IllegalArgumentException ex = null;
		handleResId = a.getResourceId(R.styleable.Panel_panelHandle, 0);
		if (handleResId == 0) {
			ex = new IllegalArgumentException(a.getPositionDescription() + ": The handle attribute is required and must refer to a valid child.");
		}
		contentResId = a.getResourceId(R.styleable.Panel_panelContent, 0);
		if (contentResId == 0) {
			ex = new IllegalArgumentException(a.getPositionDescription() + ": The content attribute is required and must refer to a valid child.");
		}
		// Recycled before any throw so the TypedArray is released either way.
		a.recycle();
		if (ex != null)
			throw ex;

		super.setOrientation(VERTICAL);
		state = State.READY;
		super.setBaselineAligned(false);
	}

	public boolean beginAnimation() {
		// Only READY can move to ABOUT_TO_ANIMATE; a second call before returning to READY gets
		// false.
		if (state != State.READY) {
			return false;
		}
		state = State.ABOUT_TO_ANIMATE;
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (state == State.TRACKING || state == State.FLYING
				|| state == State.ANIMATING) {
			// 面板移动中，通知监听器
			if (panelListener != null) {
				panelListener.onPanelMoving(this);
			}
		}

		// Closed gives -contentHeight, which draws the content above the top edge and the handle
		// at the top.
		canvas.translate(0, panelOffset);
		
		if(panelListener != null){
			// Offset 0 gives 1.0, offset -contentHeight gives 0.0 and half of that gives 0.5; with
			// contentHeight still 0 before layout, the double division yields NaN or infinity.
			panelListener.onOpenRatioChanged((float) (1.0 - panelOffset * 1.0 / -contentHeight * 1.0));
		}
		
		super.dispatchDraw(canvas);
	} // End dispatchDraw

	public View getContent() {
		return contentView;
	}

	public View getHandle() {
		return handleView;
	}

	public boolean getOpen() {
		return open;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ViewParent parent = getParent();
		if (parent != null) {
			if (parent instanceof FrameLayout) {
				// Set only here and not reset to false.
				inFrameLayout = true;
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handleView = findViewById(handleResId);
		if (handleView == null) {
			String badChild = getResources().getResourceEntryName(handleResId);
			throw new RuntimeException(
					"Your Panel must have a child View whose id attribute is 'R.id."
							+ badChild + "'");
		}
		// 初始化展开的View
		contentView = findViewById(contentResId);
		if (contentView == null) {
			String badChild = getResources().getResourceEntryName(contentResId);
			throw new RuntimeException(
					"Your Panel must have a child View whose id attribute is 'R.id."
							+ badChild + "'");
		}

		// Removing and re-adding fixes the order as content first and handle second, whatever
		// order the XML used.
		this.removeView(handleView);
		this.removeView(contentView);

		this.addView(contentView);
		this.addView(handleView);

		// Added third with wrap_content, but its real bounds are set by hand in onLayout.
		overlayView = new View(context);
		ViewGroup.LayoutParams params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		overlayView.setLayoutParams(params);
		this.addView(overlayView);
		overlayView.setOnClickListener(handleClickListener);
		overlayView.setClickable(true);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Read after super.onLayout so the children already have their final sizes.
		this.contentWidth = this.contentView.getWidth();
		this.contentHeight = this.contentView.getHeight();
		this.handleHeight = this.handleView.getHeight();

		// In other states the offset is left as set by the moving code.
		if (state == State.READY) {
			if (this.open) {
				panelOffset = 0; // 打开状态
				// Open: the handle sits below the content at contentHeight, and the overlay covers
				// it there.
				overlayView.layout(0, contentHeight, contentWidth, contentHeight + handleHeight);
			} else {
				panelOffset = -contentHeight; // 关闭状态
				// Closed: the canvas shift draws the handle at the top, so the overlay covers 0 to
				// handleHeight.
				overlayView.layout(0, 0, contentWidth, handleHeight);
			}
		}
	} // End onLayout

	public void setOnPanelListener(PanelListener onPanelListener) {
		panelListener = onPanelListener;
	}

}
