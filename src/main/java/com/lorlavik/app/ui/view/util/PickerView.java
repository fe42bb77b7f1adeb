/*
 * Draws a vertically scrolling wheel of strings, the centered one largest and most opaque, and
 * reports that entry after a drag settles. Each time a drag moves offsetY past half a row, the
 * data list rotates one step while selectedIndex stays put. On release, a Timer task posts
 * messages to ScrollHandler, which eases offsetY to zero and then calls notifySelected. Sizes come
 * from the measured height, so nothing is drawn before the first measure.
 */
package com.lorlavik.app.ui.view.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlavik.app.ui.view.PickerListener;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View
{
	private int paintColor = 0;

	private Paint paint;

	private float itemTextSizeMax = 80;
	private float itemTextSizeMin = 40;

	private float alphaMax = 255;
	private float alphaMin = 120;
	private int selectedIndex;
	private float lastY;// last touch y

	/**
	 * Drag offset of the whole wheel in pixels, package-visible so ScrollHandler can ease it to
	 * zero.
	 */
	float offsetY = 0;

	ScrollTimerTask scrollTask;
	private java.util.Timer timer;
	private List<String> data;
	private OnSelectListener selectListener;
	private boolean ready = false;
	private int viewWidth, viewHeight;
	Handler handler = new ScrollHandler(this);
	

	private PickerListener pickerListener;
	

	public PickerView(Context context)
	{
		super(context);
		initPaint();
	}
	public PickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaint();
	}
	/**
	 * Falls from 1 at y=0 to 0 at y=max as 1-(y/max)^2: with max 100, y=50 gives 0.75, and y at or
	 * beyond 100 gives 0.
	 */
	private float calculateScale(float max, float y)
	{
		float s = (float) (1 - Math.pow(y / max, 2));
		return s < 0 ? 0 : s;
	}
	final void notifySelected()
	{
		if (selectListener != null)
		{
			selectListener.onSelect(data.get(selectedIndex));
		}
	}
	private void drawItems(Canvas canvas)
	{
		// draw center item
		float scale = calculateScale(viewHeight / 4f, offsetY);
		float textSize = (itemTextSizeMax - itemTextSizeMin) * scale
				+ itemTextSizeMin;
		paint.setTextSize(textSize);
		paint.setAlpha((int) ((alphaMax - alphaMin) * scale + alphaMin));
		float x = (float) (viewWidth / 2.0);
		float y = (float) (viewHeight / 2.0 + offsetY);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		// Subtracting the midpoint of the font's top and bottom centers the glyphs on y instead of
		// setting them on it.
		float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		canvas.drawText(data.get(selectedIndex), x, baseline, paint);

		// draw other unselected item
		for (int i = 1; (selectedIndex - i) >= 0; i++)
		{
			drawItem(canvas, i, -1);
		}
		for (int i = 1; (selectedIndex + i) < data.size(); i++)
		{
			drawItem(canvas, i, 1);
		}

	}
	private void drawItem(Canvas canvas, int offset, int direction)
	{
		// Rows sit 2.8 minimum text sizes apart; a 400-pixel view has min 50, so neighbours are
		// 140 pixels out, past max 100, and draw at minimum size and alpha.
		float whiteSpace = itemTextSizeMin * 2.8f * offset;

		float y = direction * offsetY + whiteSpace;
		float scale = calculateScale(viewHeight / 4f, y);
		float size = (itemTextSizeMax - itemTextSizeMin) * scale
				+ itemTextSizeMin;
		paint.setTextSize(size);
		int alpha = (int) ((alphaMax - alphaMin) * scale + alphaMin);
		paint.setAlpha(alpha);

		float baseY = (float) (viewHeight / 2.0 + y * direction);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		float baseline = (float) (baseY - (fmi.bottom / 2.0 + fmi.top / 2.0));
		canvas.drawText(data.get(selectedIndex + offset * direction),
				(float) (viewWidth / 2.0), baseline, paint);
	}
	private void onTouchDown(MotionEvent event)
	{
		if (scrollTask != null)
		{
			scrollTask.cancel();
			scrollTask = null;
		}
		lastY = event.getY();
	}
	private void onTouchMove(MotionEvent event)
	{
		float nowY = event.getY();
		offsetY += nowY - lastY;
		// Past half a row the list rotates and the offset moves back by a full row to keep the
		// drawing continuous; with spacing 140, an offset of 75 becomes -65.
		if (offsetY > (2.8f * itemTextSizeMin / 2))
		{
			// can show next item
			rollBackward();
			offsetY -= 2.8f * itemTextSizeMin;
			
		}
		else if (offsetY < (-(2.8f * itemTextSizeMin / 2)))
		{
			rollForward();
			offsetY += 2.8f * itemTextSizeMin;
		}
		lastY = nowY;
		invalidate();
		
	}
	private void onTouchUp(MotionEvent event)
	{
		
        // A release with no net drag starts no settle task, so no selection is reported.
        if (Math.abs(offsetY) < 0.0001)
		{
			offsetY = 0;
		}
		else
		{
			if (scrollTask != null)
			{
				
				scrollTask.cancel();
				scrollTask = null;
			}
			scrollTask = new ScrollTimerTask(this, handler);
			
			// Each 10 ms tick moves offsetY one pixel, so an offset of 30 settles in about 300 ms.
			timer.schedule(scrollTask, 0, 10);
		}
	
	}
	private void initPaint()
	{
		data = new ArrayList<String>();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(paintColor);
	}
	/**
	 * setData keeps the caller's list, so these rotations reorder that list in place.
	 */
	private void rollForward()
	{
		String str = data.get(0);
		data.remove(0);
		data.add(str);

	}
	private void rollBackward()
	{
		String str = data.get(data.size() - 1);
		data.remove(data.size() - 1);
		data.add(0, str);
	}
	/**
	 * Parses the centered entry as an integer, so the entries must be numeric strings.
	 */
	public int getSelected(){return Integer.valueOf(data.get(selectedIndex));}
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (ready)
			drawItems(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.viewHeight = getMeasuredHeight();
		this.viewWidth = getMeasuredWidth();
		this.itemTextSizeMax = viewHeight / 4f;
		this.itemTextSizeMin = itemTextSizeMax / 2;
		ready = true;
		invalidate();
	}
	// The timer and its thread live while the view is attached, which is when touches come.
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		timer = new java.util.Timer();
	}
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		timer.cancel();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			onTouchDown(event);
			break;

		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp(event);
			break;
		case MotionEvent.ACTION_MOVE:
			onTouchMove(event);
			break;
		}
		return true;
	}
	public void setData(List<String> data)
	{
		this.data = data;
		// Starts at the middle entry, index 2 for five entries; selectedIndex must stay a valid
		// index once drawing begins.
		selectedIndex = data.size() / 2;
		invalidate();
	}
	public void setOnPickerSelected(PickerListener listener)
	{
		this.pickerListener = listener;
	}
	public void setOnSelectListener(OnSelectListener listener)
	{
		selectListener = listener;
	}
	public void setSelected(int index)
	{
		selectedIndex = index;
		invalidate();
		
	}
}
