/*
 * Holds the data for one row; a row view registers itself here so that setName and setValue
 * repaint it through a posted refresh.
 */
package com.lorlavik.app.ui.view.usercenteritem;

public class UserCenterItem
{
	protected int type;
	protected boolean enabled;
	protected UserCenterItemView view;
	protected String name, value;
	/**
	 * Zero means no icon, and rows then show the text value instead.
	 */
	protected int iconResId;
	
	public UserCenterItem(String name, String value, int type, boolean enabled)
	{
		this.name = name;
		this.value = value;
		this.type = type;
		this.enabled = enabled;
	}
	
	/**
	 * This constructor always marks the item enabled.
	 */
	public UserCenterItem(String name, String value, int iconId, int type)
	{
		this.name = name;
		this.value = value;
		this.iconResId = iconId;
		this.type = type;
		this.enabled = true;
	}
	
	public String getName()
	{ return name; }
	
	public void setView(UserCenterItemView view)
	{ this.view = view; }
	
	public void setName(String name)
	{
		this.name = name;
		// Without a bound view the new text is only stored, and it shows when a row is next built
		// from this item.
		if(view != null)
			view.postRefresh();
	}
	
	public String getValue()
	{ return value; }
	
	public void setValue(String value)
	{
		this.value = value;
		if(view != null)
			view.postRefresh();
	}
	
	public int getIconResId()
	{ return iconResId; }
	
	public int getType()
	{ return type; }
	
	public boolean isEnabled()
	{ return enabled; }
}
