/*
 * Links a reply row's image tags to the adapter. An added image stores the holder's URL list under
 * its position in imageLists, and a tapped image reports its index in that list through onSelect.
 */
package com.lorlavik.app.ui.adapter;

import com.lorlavik.app.ui.adapter.QuestionDetailAdapter.ViewHolder;
import com.lorlavik.app.util.ImageTagListener;

class ReplyInputCallback implements ImageTagListener {

	final ViewHolder holder;

	final QuestionDetailAdapter adapter;

	ReplyInputCallback(ViewHolder holder, QuestionDetailAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onImageAdded() {
		holder.adapter.imageLists.put(holder.position, holder.imageUrls);
	}

	@Override
	public void onImageClicked(String url) {
		// indexOf gives -1 for a URL that is not in the list.
		holder.adapter.callbacks.onSelect(holder.position, holder.imageUrls.indexOf(url));
	}
}
