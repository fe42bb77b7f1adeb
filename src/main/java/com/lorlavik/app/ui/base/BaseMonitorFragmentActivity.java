package com.lorlavik.app.ui.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base that calls com.baidu.mobstat.d after every resume and pause, so subclasses need not.
 */
public class BaseMonitorFragmentActivity extends FragmentActivity {

	@Override
	protected void onResume() {
		super.onResume();
		com.baidu.mobstat.d.a(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.baidu.mobstat.d.b(this);
	}

}
