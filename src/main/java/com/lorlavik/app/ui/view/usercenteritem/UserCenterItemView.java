/*
 * Renders one item as a horizontal row of name, value or icon, and arrow, and keeps that row in
 * step with the item. The item constructor binds the item back to this view, then init sizes the
 * row, builds children through the overridable setupViews and create methods, fills them with
 * refresh and installs the click forwarder. Later item changes arrive through postRefresh.
 * Subclasses reshape the row through setupViews, updateContent and the color and layout-param
 * hooks.
 */
package com.lorlavik.app.ui.view.usercenteritem;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavik.app.R;

public class UserCenterItemView extends LinearLayout
{
	protected View arrowView, iconView;
	protected TextView nameView, valueView;
	protected int margin;
	protected UserCenterItem item;
	protected ItemClickListener listener;
	protected Resources resources;
	
	public UserCenterItemView(Context context)
	{
		super(context);
		
		resources = getResources();
	}

	public UserCenterItemView(Context context, UserCenterItem item, ItemClickListener listener)
	{
		// Chaining sets resources first, because init reads dimensions from it; the one-argument
		// constructor leaves item unset and builds no children.
		this(context);
		
		this.item = item;
		item.setView(this);
		this.listener = listener;
		
		init();
	}
	
	private void init()
	{
		setOrientation(LinearLayout.HORIZONTAL);
		// The row spans the full width at a fixed height.
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.center_item_height)));
		
		// margin must be set before setupViews, because the create methods and layout-param hooks
		// read it.
		margin = resources.getDimensionPixelSize(R.dimen.center_item_margin);
		
		setGravity(Gravity.CENTER_VERTICAL);
		
		setupViews();
		
		// refresh needs nameView, arrowView and whichever of valueView or iconView updateContent
		// touches, so it has to follow setupViews.
		refresh();
		
		setOnClickListener(new ItemViewClickListener(this));
	}
	
	final void refresh()
	{
		final String name = item.getName();
		nameView.setText(name == null ? "" : name);

		updateContent();
		
		// A disabled row hides its arrow and, as a disabled view, does not deliver clicks to its
		// listener.
		if(item.isEnabled())
		{
			arrowView.setVisibility(View.VISIBLE);
			setEnabled(true);
		}
		else
		{
			arrowView.setVisibility(View.GONE);
			setEnabled(false);
		}
	}
	
	protected void setupViews()
	{
		setBackgroundResource(R.drawable.wqc_group_selector);
		setPadding(margin, 0, margin, 0);
		
		createNameView();
		// items without an icon show a text value instead
		if(item.getIconResId() == 0)
			createValueView();
		else
			createIconView();
		createArrowView();
	}
	
	protected void updateContent()
	{
		final int resId = item.getIconResId();
		// Uses the same icon test as setupViews, so it writes only to the view that was created
		// for this item.
		if(resId == 0)
		{
			final String value = item.getValue();
			valueView.setText(value == null ? "" : value);
		}
		else
		{
			iconView.setBackgroundResource(resId);
		}
	}
	
	protected void createNameView()
	{
		nameView = new TextView(getContext());
		nameView.setTextColor(getNameColor());
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		nameView.setLayoutParams(getTvNameLP());
		addView(nameView);
	}
	
	protected void createValueView()
	{
		valueView = new TextView(getContext());
		valueView.setTextColor(getValueColor());
		valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		valueView.setLayoutParams(getTvValueLP());
		valueView.setSingleLine(true);
		valueView.setEllipsize(TextUtils.TruncateAt.END);
		valueView.setGravity(Gravity.RIGHT);
		addView(valueView);
	}
	
	protected void createIconView()
	{
		iconView = new View(getContext());
		iconView.setLayoutParams(getVImageLP());
		addView(iconView);
	}
	
	protected void createArrowView()
	{
		arrowView = new View(getContext());
		final int wh = resources.getDimensionPixelSize(
				R.dimen.center_item_right);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wh, wh);
		lp.setMargins(margin, 0, 0, 0);
		arrowView.setLayoutParams(lp);
		arrowView.setBackgroundResource(getRightArrowResId());
		addView(arrowView);
	}
	
	/**
	 * View.post runs refresh later on the UI thread, so the item setters need not be called there.
	 */
	void postRefresh()
	{ post(new RefreshRunnable(this)); }
	
	protected int getNameColor()
	{ return resources.getColor(R.color.class_title_color); }
	
	protected int getRightArrowResId()
	{ return R.drawable.share_arrow_right; }
	
	/**
	 * With zero widths, name weight 2 and value weight 5 split the space left after margins and
	 * fixed-size children 2:5, so 700 spare pixels give 200 and 500.
	 */
	protected LinearLayout.LayoutParams getTvNameLP()
	{ 
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				0,LayoutParams.WRAP_CONTENT, 2);
		lp.setMargins(0, 0, margin, 0);
		return lp;
	}
	protected LinearLayout.LayoutParams getTvValueLP()
	{ 
		return new LinearLayout.LayoutParams(
				0,LayoutParams.WRAP_CONTENT, 5);
	}
	protected LinearLayout.LayoutParams getVImageLP()
	{
		final int wh = resources.getDimensionPixelSize(R.dimen.center_item_img);
		return new LinearLayout.LayoutParams(wh, wh);
	}
	protected int getValueColor()
	{ return resources.getColor(R.color.hint_txt_color1); }
}
