/*
 * Builds a vertical stack of home-style rows with a divider above every row and one after the
 * last, in the left-menu line color.
 */
package com.lorlavik.app.ui.view.usercenteritem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorlavik.app.R;

import java.util.List;

public class HomeItemLayout extends UserCenterItemLayout
{
	public HomeItemLayout(Context context)
	{
		super(context);
	}

	public HomeItemLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	protected View createDivider()
	{
		View view = new View(getContext());
		view.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, lineHeight));
		view.setBackgroundColor(getResources().getColor(R.color.left_menu_line));
		return view;
	}

	@Override
	public void setUserCenterItemList(
			List<UserCenterItem> items, ItemClickListener listener)
	{
		this.items = items;
		
		removeAllViews();
		
		final int count = items.size();
		// Starting with a divider and adding one after each row gives n rows n+1 dividers, so
		// three items yield seven children and an empty list still leaves one divider.
		addView(createDivider());
		for(int i = 0; i < count; i++)
		{
			addView(new HomeItemView(getContext(), items.get(i), listener));
			addView(createDivider());
		}
	}
}
