/*
 * Re-reads a row's item into its views when the posted runnable runs.
 */
package com.lorlavik.app.ui.view.usercenteritem;

class RefreshRunnable implements Runnable
{
	final UserCenterItemView itemView;
	RefreshRunnable(UserCenterItemView view)
	{ itemView = view; }
	
	@Override
	public void run()
	{ itemView.refresh(); }
}
