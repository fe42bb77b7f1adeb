/*
 * Draws a horizontal bar whose filled part is progress/max of the width, with an option to grow it
 * in from 0. Attributes are read once in the constructor. When animated, onLayout (and setProgress
 * after layout) builds a ValueAnimator from 0 to the filled width. The first onDraw after that
 * only starts the animator, and later draws paint drawWidth. laidOut and drawn record whether
 * those callbacks have run, so setProgress knows what it may do.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlavik.app.R;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Bar whose filled width is progress/max of the view width; when animated, the fill grows from 0
 * through the ValueAnimator.
 */
public class CustomProgressBar extends View{
	
	private Paint progressPaint;
	private Paint backgroundPaint;
	/**
	 * Set on every draw; an animated setProgress only invalidates once the bar has been drawn.
	 */
	private boolean drawn = false;
	private boolean laidOut = false;
	float drawWidth;
	float animEndWidth;
	private boolean animationStarted;
	private ValueAnimator animator;
	
	/**
	* 进度条最大值
	*/
	private int max;
	/**
	* 进度条进度
	*/
	private int progress;
	/**
	* 动画持续时间
	*/
	private int duration;
	/**
	* 进度动画
	*/
	private boolean isAnimated;
	OnProgressChangedListener progressListener;
	
	public CustomProgressBar(Context context) {
		this(context, null);
	}
	
	public CustomProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}
	
	private void readAttributes(AttributeSet attrs) {
		TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
		//获取自定义属性和默认值
		isAnimated=arr.getBoolean(R.styleable.CustomProgressBar_progressAnimated, false);                                  //是否显示动画    
		duration=arr.getInt(R.styleable.CustomProgressBar_progressDuration, 1000);//动画持续时间
		max = arr.getInt(R.styleable.CustomProgressBar_progressMax, 100);                 				
		progress = arr.getInt(R.styleable.CustomProgressBar_progressValue, 100);       //进度条起始进度                  
		// Negative values become 0; values above max are kept as given.
		progress=progress<0?0:progress;              
		int progressColor = arr.getColor(R.styleable.CustomProgressBar_progressColor,Color.CYAN);
		//获取空的那部分的颜色
		int backgroundColor = arr.getColor(R.styleable.CustomProgressBar_progressBackgroundColor, Color.GRAY);
		progressPaint = new Paint();
		//设置实的那部分的颜色
		 progressPaint.setColor(progressColor);
		 backgroundPaint = new Paint();
		 //设置空的那部分的颜色
		 backgroundPaint.setColor(backgroundColor);
		 animationStarted = false;
	}
	
	public void setOnProgressChangeListener(OnProgressChangedListener listener){
		this.progressListener = listener;
	}
	/** 
	* 设置进度条进度，重绘
	 * @param progress 
	*/

	public void setProgress(int progress){
		// Clearing animationStarted makes the next onDraw restart the animator instead of
		// painting.
		this.progress = (progress <= 0 ? 0 : progress);

		if ( isAnimated ){
			animationStarted = false;
			// Before layout getWidth() is 0, so the animator is built later in onLayout.
			if ( laidOut ){
				setupAnimation();	
			}

			if ( drawn ){
				invalidate();
			}
		}else{
			invalidate();
		}
	}

	private void setupAnimation(){
		drawWidth = 0; 
		// Integer arithmetic: width 300 and max 100 give percent 300 and animEndWidth 3.0, so
		// progress 50 animates up to 150 px.
		float percent = (float) (100 * getWidth() / max);
		animEndWidth = (0.01f) * percent;

		animator = ValueAnimator.ofFloat(0, animEndWidth * (1.0f*progress));
		animator.setDuration(duration);
		// Each animated value goes to a ProgressAnimatorListener bound to this view.
		animator.addUpdateListener(new ProgressAnimatorListener(this));
	}

	@Override
	protected void onLayout(boolean changed, int left,int top, int right, int bottom){
		super.onLayout(changed, left, top, right, bottom);

		laidOut = true;

		if ( isAnimated ){
			// Every layout pass rebuilds the animator and resets drawWidth to 0.
			setupAnimation();
		}
	}

	@Override
	protected void onDraw(Canvas canvas){
		drawn = true;

		if ( animationStarted || !isAnimated ){
			if ( !isAnimated ){
				// Truncated to whole pixels: progress 30 of 100 on a 250 px bar fills 75 px.
				drawWidth = (int) (1.0*progress / max * 1.0 * getWidth());
			}

			//画进度条
			canvas.drawRect(0, 0, drawWidth, getHeight(), progressPaint);
			//画进度条的背景
			canvas.drawRect(drawWidth, 0, getWidth(), getHeight(), backgroundPaint);
		}else{
			// Nothing is painted on this frame; cancel() drops any earlier run before start().
			animationStarted = true;
			animator.cancel();
			animator.start();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		setMeasuredDimension(measureSize(widthMeasureSpec, true), measureSize(heightMeasureSpec, false));
	}

	private int measureSize(int measureSpec, boolean horizontal){

		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		int paddingSize = horizontal ?
			getPaddingLeft() + getPaddingRight() :
			getPaddingTop() + getPaddingBottom();

		if ( specMode == MeasureSpec.EXACTLY ){
			result = specSize;
		}else{
			result = paddingSize + (horizontal ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());

			switch ( specMode ){
				case MeasureSpec.UNSPECIFIED:

					break;
				case MeasureSpec.AT_MOST:
					if ( horizontal ){
						// Under AT_MOST the width takes all the space offered, while the height
						// stays at padding plus the suggested minimum unless the limit is smaller.
						result = Math.max(result, specSize);
					}else{
						result = Math.min(result, specSize);
					}
			}
		}

		return result;
	}
}
