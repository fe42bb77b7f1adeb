/*
 * Fragment pager that shows one FragmentImgPlay per image string. The count is 0 until setImages
 * supplies an array, and setImages only stores that array.
 */
package com.lorlavik.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorlavik.app.ui.fragment.dynamic.FragmentImgPlay;

public class ImagePagerAdapter extends FragmentPagerAdapter {
	private String[] images;

	public ImagePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return FragmentImgPlay.newInstance(images[position]);
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.length;
	}

	public void setImages(String[] images) {
		this.images = images;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are "IMG" plus the index, e.g. "IMG2".
		return "IMG" + position;
	}
}
