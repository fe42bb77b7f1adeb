/*
 * Shows local image files as square grid cells, each with a check overlay that is visible while
 * its RollImage is selected. Images arrive through addImage, and every bind resizes the cell to
 * itemSize. Each bind also attaches a new ImageSelectClickListener for the cell's current image,
 * so a recycled cell acts on the image it now shows. Selection state lives on the RollImage
 * objects, and getSelectedPaths and getSelectedCount read it back.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.RollImage;
import com.lorlavik.app.util.RollImageComparator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class RollListAdapter extends BaseAdapter {
	static class HolderImg {
		public HolderImg(View view) {
			ButterKnife.inject(this, view);
		}

		@InjectView(R.id.img_preview)
		ImageView img_preview;

		@InjectView(R.id.fl_check)
		FrameLayout fl_check;

		private int position;

		public void setPosition(int position) {
			this.position = position;
		}
	}

	Context context;

	/**
	 * Starts empty, so getCount returns 0 before the first addImage call.
	 */
	private ArrayList<RollImage> images = new ArrayList<RollImage>();

	private int itemSize;

	int maxSelectCount;

	public RollListAdapter(Context context, int itemSize, int maxSelectCount) {
		this.context = context;
		this.itemSize = itemSize;
		this.maxSelectCount = maxSelectCount;
	}

	public void addImage(RollImage image) {
		if (images == null) {
			images = new ArrayList<RollImage>();
		}
		images.add(image);
	}
	
	/**
	 * Sorts the backing list in place with RollImageComparator, so row order changes to match.
	 * With no images it returns an empty array.
	 */
	public String[] getSelectedPaths() {
		ArrayList<String> paths = new ArrayList<>();
		RollImageComparator comparator = new RollImageComparator();
		Collections.sort(images, comparator);
		for (RollImage rollImage : images) {
			if (rollImage.isSelected()) {
				paths.add(rollImage.getImgPath());
			}
		}
		String[] allPaths = new String[paths.size()];
		return paths.toArray(allPaths);
	}
 
	/**
	 * Counts without sorting, unlike getSelectedPaths, so row order is left unchanged.
	 */
	public int getSelectedCount(){
		int count = 0;
		for (RollImage rollImage : images) {
			if (rollImage.isSelected()) {
				count++;
			}
		}
		return count;
	}
	@Override
	public int getCount() {
		if (images == null) {
			return 0;
		} else {
			return images.size();
		}
	}

	/**
	 * Returns null for every position; a click reaches its image through the listener created in
	 * getView instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HolderImg holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_class_photo, null);
			holder = new HolderImg(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderImg) convertView.getTag();
		}
		// Square params are reapplied on every bind so that recycled cells take the current
		// itemSize.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemSize, itemSize);
		holder.img_preview.setLayoutParams(params);
		holder.fl_check.setLayoutParams(params);

		RollImage image = images.get(position);
		// Tagging the request with the context lets Picasso pause or cancel this screen's loads
		// together by that tag.
		Picasso.with(context).load(new File(image.getImgPath())).fit().tag(context).centerCrop()
				.into(holder.img_preview);

		holder.setPosition(position);
		if (image.isSelected()) {
			holder.fl_check.setVisibility(View.VISIBLE);
		} else {
			holder.fl_check.setVisibility(View.GONE);
		}

		// A fresh listener on every bind ties the click to the image shown now, not to the one the
		// recycled view held before.
		convertView.setOnClickListener(new ImageSelectClickListener(this, image));
		return convertView;
	}

}
