/*
 * Teacher home screen: onCreate may make the system bars translucent, inflates the layout, injects
 * the two title-bar views, pads below the status bar and then hides both views in initTitleBar.
 * initTitleBar reads the injected fields, so it must run after ButterKnife.inject.
 */
package com.lorlavik.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.util.DisplayUtils;

/**
 * 教师端首页
 *
 */
public class ActivityHomeTeacher extends BaseFragmentActivity
{
	@InjectView(R.id.select_icon)
	TextView			select_icon;		// 首页图标，样式不需要
	
	@InjectView(R.id.btn_right)
	TextView			btn_right;			// 样式不需要
	/************************************************************************
	 ************************ override method  **********************
	 ***********************************************************************/
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The translucent status and navigation flags exist from API 19 on; older devices keep
		// opaque bars.
		if( Build.VERSION.SDK_INT >= 19 )
		{
			Window window = getWindow();
			window.addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
			window.addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION );
		}
		setContentView( R.layout.activity_home_student );
		
		// Injection must follow setContentView, because the views are looked up in the inflated
		// layout.
		ButterKnife.inject( this );
		
		// 50 dp is converted to pixels for the current density, e.g. about 100 px at a density of
		// 2.
		setStatusBarPadding( DisplayUtils.dipToPx( 50.0F , getResources() ) );
		
		initTitleBar();
	}
	
	/************************************************************************
	 ************************ private method  **********************
	 ***********************************************************************/
	
	private void initTitleBar()
	{
		setTitle( R.string.app_name );
		
		select_icon.setVisibility( View.GONE );
		
		btn_right.setVisibility( View.GONE );
	}
}
