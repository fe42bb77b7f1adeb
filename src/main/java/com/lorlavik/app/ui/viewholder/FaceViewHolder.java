/*
 * Counts all faces to size a ViewPager of FacePagerAdapter pages, then replaces the container's
 * contents with that pager at 200dp high.
 */
package com.lorlavik.app.ui.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorlavik.app.db.FaceDbHelper;
import com.lorlavik.app.event.common.InputFaceEvent.InputType;
import com.lorlavik.app.ui.adapter.FacePagerAdapter;
import com.lorlavik.app.util.DisplayUtils;

/**
 * Fills a container with the face picker: a pager of FacePageView pages, 27 faces and the delete
 * cell on each.
 */
public class FaceViewHolder {

	static final int ITEMS_PER_PAGE = 27;

	public FaceViewHolder(LinearLayout container, Context context, InputType inputType) {
		int faceCount = new FaceDbHelper(context).getAllFaces().size();
		// Ceiling division with a minimum of one page: 0 faces gives 1 page, 27 gives 1, and 28
		// gives 2.
		int pageCount = Math.max(1, (faceCount + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE);
		ViewPager pager = new ViewPager(context);
		pager.setAdapter(new FacePagerAdapter(context, pageCount, ITEMS_PER_PAGE, inputType));
		// Clears old contents, so building again for the same container replaces the pager.
		container.removeAllViews();
		container.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				DisplayUtils.dipToPx(200f, context.getResources())));
	}
}
