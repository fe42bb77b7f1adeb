/*
 * Dispatches clicks from one question-detail row by view id to the adapter's
 * AdapterActionListener, always going through holder.adapter and the holder's current position.
 * Reply and follow-up share onReply, told apart by a flag, and resolving hides the resolve icon.
 * Liking updates the row view, the Post model and the adapter before it reports the new state.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.ui.adapter.QuestionDetailAdapter.ViewHolder;

class DetailActionClickListener implements View.OnClickListener {

	final ViewHolder holder;

	final QuestionDetailAdapter adapter;

	DetailActionClickListener(ViewHolder holder, QuestionDetailAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_reply:// 填写回复
			holder.adapter.callbacks.onReply(holder.position, false);
			break;
		case R.id.tv_ask_again:// 追加提问
			holder.adapter.callbacks.onReply(holder.position, true);
			break;
		case R.id.iv_resolved:// 问题解决
			holder.adapter.callbacks.onResolve(holder.position);
			holder.iv_resolved.setVisibility(View.INVISIBLE);
			break;
		case R.id.ll_approve:// 点赞
			holder.approve.setSelected(!holder.approve.isSelected());

			// The like count lives as an Integer tag on ll_approve, so that tag must be set when
			// the row is bound; e.g. a tag of 999 that is now selected gives 1000, shown as
			// "999+".
			int count = (Integer) holder.ll_approve.getTag();
			count = count + (holder.approve.isSelected() ? 1 : -1);
			holder.approve_num.setText(count > 999 ? "999+" : (count + ""));
			holder.ll_approve.setTag(count);

			// The Post is updated before notifyDataSetChanged so the rebind shows the new like
			// state and count.
			Post post = holder.adapter.getPost(holder.position);
			post.setLiked(holder.approve.isSelected());
			post.setLikeItCount(count);
			holder.adapter.notifyDataSetChanged();
			holder.adapter.callbacks.onLike(holder.position, holder.approve.isSelected());
			break;
		default:
			break;
		}
	}
}
