/*
 * Lays out user-center rows top to bottom and rebuilds every child from the item list on each
 * setUserCenterItemList call, separating rows with thin line views.
 */
package com.lorlavik.app.ui.view.usercenteritem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorlavik.app.R;

import java.util.List;

public class UserCenterItemLayout extends LinearLayout
{
	protected int lineHeight;
	protected List<UserCenterItem> items;
	
	public UserCenterItemLayout(Context context)
	{
		this(context, null);
	}
	
	public UserCenterItemLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		setVertical();
		
		lineHeight = getResources().getDimensionPixelOffset(
				R.dimen.hint_line_height);
		// getDimensionPixelOffset truncates, so a sub-pixel dimension could give 0; the clamp
		// keeps each divider at least one pixel tall.
		lineHeight = lineHeight < 1 ? 1 : lineHeight;
	}
	
	private void setVertical()
	{ setOrientation(LinearLayout.VERTICAL); }
	
	protected View createDivider()
	{ 	
		View view = new View(getContext());
		view.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, lineHeight));
		view.setBackgroundColor(getResources().getColor(R.color.line_color));
		return view;
	}
	public void setUserCenterItemList(
			List<UserCenterItem> items, ItemClickListener listener)
	{	
		this.items = items;
		
		removeAllViews();
		
		// The list must be non-null; dividers go only between rows, so n items give n-1 dividers
		// and an empty list leaves no children.
		final int count = items.size();
		for(int i = 0; i < count; i++)
		{
			addView(new UserCenterItemView(getContext(), items.get(i), listener));
			if(i < count - 1)
				addView(createDivider());
		}
	}
}
