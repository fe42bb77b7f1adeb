/*
 * Lets a ScrollView's single child be dragged past the top or bottom edge and then snapped back
 * when the finger lifts. onFinishInflate picks up the first child, and onTouchEvent passes each
 * event to handleTouch before normal scrolling runs. At an edge, a move shifts the child's layout
 * by a damped amount and reports to the listener. ACTION_UP restores the recorded bounds and fires
 * onScroll if the pull passed the R.dimen.scroolhigh threshold. originalRect is the shared state:
 * when it is non-empty, the child is currently displaced.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.lorlavik.app.R;

public class BounceScrollView extends ScrollView{
	
	/**
	 * Child bounds before the first displacement; empty while the child is not bounced.
	 */
	private Rect originalRect = new Rect();
	private boolean dragging = false;
	private float lastY;
	private View contentView;
	private OnPageScrollListener moveListener;
	private boolean pulledBeyondThreshold;
	private int pendingTop;
	private int bounceFactor = 0;
	
	
	
	public BounceScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}
	
	public void restoreLayout(){
		// The child is laid back out at once, the animation runs from its pulled top to the
		// recorded top over 200 ms, and the rect is then emptied so isBounced turns false.
		TranslateAnimation ta = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
		ta.setDuration(200);
		contentView.startAnimation(ta);
		contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);	
		originalRect.setEmpty();
	}
	
	public void handleTouch(MotionEvent ev){
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float y = lastY;
			lastY = ev.getY();
			int dy = (int) (y - lastY);
			// The first move after a release gives 0, since ACTION_DOWN never resets lastY and it
			// still holds the previous gesture's last position.
			dy = dragging ? dy : 0;
			lastY = ev.getY();
			
			if ( isAtEdge() ){
				
				if ( originalRect.isEmpty() ){
					originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
				}
				
				// With bounceFactor at 0 the pull is damped by 3: a finger moving 30 px down gives
				// dy -30, then -10, so the top moves 10 px down.
				dy = dy / (bounceFactor > 0 ? 2 : 3);
				int top = contentView.getTop() - dy;
				
				pendingTop = top;
				if ( Math.abs(top) < getResources().getDimensionPixelOffset(R.dimen.scroolhigh) ){
					pulledBeyondThreshold = false;
				}else{
					pulledBeyondThreshold = true;
				}
				
				// Beyond threshold plus 30 px the child stops moving, but pendingTop and the
				// listener still follow the finger.
				if ( Math.abs(top) < (top < 0 && bounceFactor > 0 ? 2 : 1)*getResources().getDimensionPixelOffset(R.dimen.scroolhigh) + 30){
					contentView.layout(contentView.getLeft(), top, contentView.getRight(), contentView.getBottom() - dy);
				}
				
				if ( this.moveListener != null ){
					this.moveListener.onScrollingStateChanged(pulledBeyondThreshold, -pendingTop > 0);
				}
				
			}
			
			dragging = true;
			break;
		case MotionEvent.ACTION_UP:
			if ( isBounced() ){
				  restoreLayout();
			}
			dragging = false;
			// Fires on release only if the last move ended past the threshold; the flag is then
			// cleared, so a later release without such a move fires nothing.
			if ( pulledBeyondThreshold && moveListener != null ){
				moveListener.onScroll(pendingTop);
			}
			pulledBeyondThreshold = false;
			
			break;
		default:
			break;
		}
	}
	
	public boolean isBounced(){
		return !originalRect.isEmpty();
	}
	
	public boolean isAtEdge(){
		// height is the largest possible scroll offset, so this is true at the very top or the
		// very bottom.
		int height = contentView.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		return (scrollY == 0) || (scrollY == height);
	}

	@Override
	protected void onFinishInflate(){
		if ( getChildCount() > 0 ){
			contentView = getChildAt(0);
		}
		super.onFinishInflate();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if ( contentView != null ){
			handleTouch(ev);
		}
		return super.onTouchEvent(ev);
	}
	
	
	public void setMoveLisener(OnPageScrollListener listener){
		this.moveListener = listener;
	}
}
