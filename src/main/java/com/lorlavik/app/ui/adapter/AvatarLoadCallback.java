/*
 * Picasso callback for a post author's avatar. A successful load needs no action, while a failed
 * load starts one more request for the same avatar URL into the holder's picture view, with a
 * placeholder, centre crop and circular crop.
 */
package com.lorlavik.app.ui.adapter;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.ui.adapter.QuestionDetailAdapter.ViewHolder;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

class AvatarLoadCallback implements Callback {

	final QuestionDetailAdapter adapter;

	final Post post;

	final ViewHolder holder;

	AvatarLoadCallback(QuestionDetailAdapter adapter, Post post, ViewHolder holder) {
		this.adapter = adapter;
		this.post = post;
		this.holder = holder;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
		// The retry passes no callback to into(), so a second failure ends here and does not start
		// another retry.
		Picasso.with(adapter.context)
				.load(post.getUserInfo().getAvatar())
				.placeholder(R.drawable.online)
				.fit()
				.centerCrop().transform(new CropCircleTransform()).into(holder.iv_picture);
	}
}
