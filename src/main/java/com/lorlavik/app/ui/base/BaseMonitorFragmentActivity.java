package com.lorlavik.app.ui.base;

import android.support.v4.app.FragmentActivity;

import com.baidu.mobstat.StatService;

/**
 * Base that calls StatService after every resume and pause, so subclasses need not.
 */
public class BaseMonitorFragmentActivity extends FragmentActivity {

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}
