/*
 * Full-screen image viewer: onCreate reads image URLs and a start index from the launching intent,
 * injects the pager and circle indicator, feeds the URLs to an ImagePagerAdapter and links the
 * indicator to the pager at the start page. The extras are read before the adapter is built
 * because setImages takes whatever imageUrls holds at that point.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.adapter.ImagePagerAdapter;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * 图片播放
 *
 */
public class ActivityImglistPlay extends BaseFragmentActivity
{
	@InjectView(R.id.pager)
	ViewPager				mPager;
	
	@InjectView(R.id.indicator)
	CirclePageIndicator		mIndicator;
	
	private ImagePagerAdapter	adapter;
	
	private int				startPosition;
	
	private String[]		imageUrls;
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		if( Build.VERSION.SDK_INT >= 19 )
		{
			Window window = getWindow();
			window.setFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS , WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
			window.setFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION , WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION );
		}
		Intent intent = getIntent();
		
		// Missing extras leave imageUrls null and startPosition 0, and that null is still passed
		// to setImages.
		if( intent.hasExtra( "IMGLIST" ) )
			imageUrls = intent.getStringArrayExtra( "IMGLIST" );
		
		if( intent.hasExtra( "IMGPOSITION" ) )
			startPosition = intent.getIntExtra( "IMGPOSITION" , 0 );
		
		setContentView( R.layout.activity_imglist_play );
		
		ButterKnife.inject( this );
		
		adapter = new ImagePagerAdapter( getSupportFragmentManager() );
		adapter.setImages( imageUrls );
		mPager.setAdapter( adapter );
		
		mIndicator.setViewPager( mPager , startPosition );
		
		// With translucent bars on API 19 and above the indicator is lifted 100 raw pixels off the
		// bottom; the cast assumes its parent supplies margin layout params.
		if( Build.VERSION.SDK_INT >= 19 )
		{
			ViewGroup.MarginLayoutParams lp = ( ViewGroup.MarginLayoutParams ) mIndicator.getLayoutParams();
			lp.setMargins( 0 , 0 , 0 , 100 );
			mIndicator.setLayoutParams( lp );
		}
	}
}
