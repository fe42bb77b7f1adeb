/*
 * Styles a user-center row for the home screen. The base view's init calls the overridden
 * setupViews and updateContent, and the color and layout-param hooks shape each child as it is
 * created. Children go in the order name, value, optional icon, arrow, and the value takes all
 * width left over.
 */
package com.lorlavik.app.ui.view.usercenteritem;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.lorlavik.app.R;

/**
 * Home row variant. It always creates a value view, and an icon view too for an item with an icon,
 * and shows white text.
 */
public class HomeItemView extends UserCenterItemView
{
	public HomeItemView(Context context)
	{
		super(context);
	}

	public HomeItemView(Context context,
			UserCenterItem item, ItemClickListener listener)
	{
		super(context, item, listener);
	}
	
	@Override
	protected void setupViews()
	{
		setBackgroundResource(R.drawable.home_item_selector);
		// Only right padding is set here, because the name's left margin supplies the left gap.
		setPadding(0, 0, margin, 0);
		
		createNameView();
		createValueView();
		if(item.getIconResId() != 0)
			createIconView();
		createArrowView();
	}
	
	@Override
	protected void updateContent()
	{
		final int resId = item.getIconResId();
		final String value = item.getValue();
		valueView.setText(value == null ? "" : value);
		// This check matches the one in setupViews, so iconView is touched only when it was
		// created.
		if(resId != 0)
			iconView.setBackgroundResource(resId);
	}
	
	@Override
	protected int getNameColor()
	{
		return Color.WHITE;
	}
	
	@Override
	protected LinearLayout.LayoutParams getTvNameLP()
	{
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(margin, 0, margin, 0);
		return lp;
	}
	
	@Override
	protected LinearLayout.LayoutParams getTvValueLP()
	{
		// Zero width with weight 1 lets the value take all the space that the wrap-content name,
		// the icon and the arrow leave.
		return new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 1);
	}
	
	@Override
	protected LinearLayout.LayoutParams getVImageLP()
	{
		final int wh = resources.getDimensionPixelSize(R.dimen.center_item_img);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wh, wh);
		lp.setMargins(margin, 0, margin, 0);
		return lp;
	}
	
	@Override
	protected int getValueColor()
	{
		return Color.WHITE;
	}

}
