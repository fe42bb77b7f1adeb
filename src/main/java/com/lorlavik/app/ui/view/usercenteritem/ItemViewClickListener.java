/*
 * Forwards a row click as the item's type, read at click time; the row's listener must be
 * non-null.
 */
package com.lorlavik.app.ui.view.usercenteritem;

import android.view.View;

class ItemViewClickListener implements View.OnClickListener
{
	final UserCenterItemView itemView;
	ItemViewClickListener(UserCenterItemView view)
	{ itemView = view; }
	
	@Override
	public void onClick(View v)
	{ itemView.listener.onItemClick(itemView.item.getType()); }
}
