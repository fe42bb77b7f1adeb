/*
 * Lists the root comments of a thread, each row showing avatar, name, forum channel, time, body
 * and an adopted label. Posts enter through setPosts, addPost or appendPosts. Only markAdopted
 * calls notifyDataSetChanged, so for other changes the caller must notify before they appear. Each
 * ViewHolder attaches a RootCommentClickListener to its row once, and reads the position that
 * every bind refreshes.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.presenter.PostContentPresenter;
import com.lorlavik.app.util.CropCircleTransform;
import com.lorlavik.app.util.DateUtils;
import com.lorlavik.app.util.TextUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RootCommentsAdapter extends BaseAdapter {
	
	static class ViewHolder {
		@InjectView(R.id.ll_root_comment)
		LinearLayout llRootComment;
		@InjectView(R.id.iv_picture)
		ImageView ivPicture;
		@InjectView(R.id.tv_name)
		TextView tvName;
		@InjectView(R.id.tv_time)
		TextView tvTime;
		@InjectView(R.id.tv_f_channel)
		TextView tvFChannel;
		@InjectView(R.id.tv_adopted)
		TextView tvAdopted;
		@InjectView(R.id.tv_comment)
		TextView tvComment;

		int position;
		final RootCommentsAdapter adapter;

		ViewHolder(RootCommentsAdapter adapter, View view) {
			this.adapter =adapter;
			ButterKnife.inject(this, view);
			llRootComment.setOnClickListener(new RootCommentClickListener(this, adapter));

		}

		public void setPosition(int position) {
			this.position = position;
		}

	}

	Context context;


	/**
	 * Stays null until posts are set or added; getCount treats null as an empty list.
	 */
	private ArrayList<Post> posts;

	OnPositionClickListener  listener;
	
	public Post getPost(int position) {
		return posts.get(position);
	}

	public ArrayList<Post> getPosts() {
		return posts;
	}

	public RootCommentsAdapter(Context context) {
		this.context = context;
	}


	/**
	 * Changes only the first post with this id: it sets the like status and shifts the count by
	 * diff, so 5 with diff -1 gives 4. No notify follows the change.
	 */
	public void updateLikeState(long postId, int state, int diff) {
		if (posts != null) {
			for (Post post : posts) {
				if (post.getId() == postId) {
					post.setLikeStatus(state);
					post.setLikeItCount(post.getLikeItCount() + diff);
					break;
				}
			}
		}
	}
	
	public void addPost(Post post) {
		if (posts == null) {
			posts = new ArrayList<Post>();
		}
		posts.add(post);
	}
	public void setListener(OnPositionClickListener listener) {
		this.listener = listener;
	}
	/**
	 * Stores the caller's list itself, so later addPost or appendPosts calls also change that
	 * list.
	 */
	public void setPosts(ArrayList<Post> posts) {
		this.posts = posts;
	}

	/**
	 * Status 2 is the adopted state that tvAdopted displays. This throws NullPointerException if
	 * no posts were ever set or added.
	 */
	public void markAdopted(int postId) {
		for (Post post : posts) {
			if (post.getId() == postId) {
				 post.setStatus(2);
				 break;
			}
		}
		notifyDataSetChanged();
	}
	public void appendPosts(ArrayList<Post> list) {
		if (posts == null) {
			posts = new ArrayList<>();
		}
		posts.addAll(list);
	}
	
	@Override
	public int getCount() {
		if (posts == null) {
			return 0;
		} else {
			return posts.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return getPost(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating against the parent without attaching gives the row layout params from the
			// list.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_root_comment, parent,false );
			holder =new ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.setPosition(position);
		Post post = getPost(position);
		
		Picasso.with(context)
		.load(TextUtil.getThumbnailPath(post.getUserInfo().getAvatar(), 1))
		.placeholder(R.drawable.online).fit().centerCrop()
		.transform(new CropCircleTransform())
		.into(holder.ivPicture, new RootCommentAvatarCallback(this, post, holder));
		
		holder.tvName.setText(post.getUserInfo().getName());

		holder.tvFChannel.setText(post.getForumName() + "-"
				+ post.getSubForumName());
		if ((post.getForumReferenceId() != 0) && (post.getForumId() == 2)) {
			StringBuilder fBuilder = new StringBuilder();
			fBuilder.append(post.getForumReferenceName()).append("-");
			holder.tvFChannel.setText(post.getForumName() + "-"
					+ fBuilder.toString() + post.getSubForumName());

		}

		holder.tvTime.setText(DateUtils.formatDisplayTime(
				DateUtils.parseDateTime(post.getCreateDateTime()),
				"yyyy/MM/dd HH:mm:ss"));
		
		// A new presenter is built on every bind, so no presenter state carries over between
		// recycled rows.
		PostContentPresenter contentPresenter = new PostContentPresenter(
				context);
		contentPresenter.setView(holder.tvComment);
		contentPresenter.setContent(post.getContent());
		contentPresenter.setImageUrls(post.getImages());
		contentPresenter.setCollectImages(false);
		contentPresenter.showContent();

		// Status 2 marks an adopted comment, the same value markAdopted sets.
		holder.tvAdopted.setVisibility(post.getStatus() == 2?View.VISIBLE:View.GONE);
		
		return convertView;
	}

}
