/*
 * ViewPager adapter for the face picker with pageCount pages, each built as a FacePageView from
 * its page index, itemsPerPage and input type. Each page view is added on instantiate, returned as
 * the page key and removed on destroy, so isViewFromObject can compare by identity.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorlavik.app.event.common.InputFaceEvent.InputType;
import com.lorlavik.app.ui.viewholder.FacePageView;

public class FacePagerAdapter extends PagerAdapter {
	private Context context;
	private int pageCount;
	private int itemsPerPage;
	private InputType inputType;

	public FacePagerAdapter(Context context, int pageCount, int itemsPerPage, InputType inputType) {
		this.context = context;
		this.pageCount = pageCount;
		this.itemsPerPage = itemsPerPage;
		this.inputType = inputType;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Each call builds a fresh FacePageView, and no page is reused after destroyItem.
		FacePageView page = new FacePageView(context, position, itemsPerPage, inputType);
		View view = page.getView();
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are "page" plus the index, e.g. "page0".
		return "page" + position;
	}

}
