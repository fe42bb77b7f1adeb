/*
 * Binds the posts of a question thread into list rows, using one layout for other users' posts and
 * another for the current user's own. Each row's ViewHolder attaches a single shared click
 * listener to its like, follow-up, reply and resolved controls, and enables those controls
 * according to the adapter's mode. getView then sets their visibility from the current user, the
 * question owner, the closed flag and the follow-up position list, loads the avatar through
 * Picasso, and renders the post body as HTML. Parsed bodies are looked up in spanCache by content
 * string, and on a miss HtmlLoadTask renders them on a background executor.
 */
package com.lorlavik.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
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
import com.lorlavik.app.util.CropCircleTransform;
import com.lorlavik.app.util.DateUtils;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.ExecutorHolder;
import com.lorlavik.app.util.HtmlImageGetter;
import com.lorlavik.app.util.ImageTagHandler;
import com.lorlavik.app.util.TextUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailAdapter extends BaseAdapter {
	/**
	 * Holds one row's views; a holder is created once per inflated row and reused through the
	 * view's tag, so its position has to be refreshed on every bind.
	 */
	public static class ViewHolder {
		@InjectView(R.id.iv_picture)
		ImageView iv_picture;
		@InjectView(R.id.tv_name)
		TextView tv_name;
		@InjectView(R.id.tv_time)
		TextView tv_time;
		@InjectView(R.id.tv_f_channel)
		TextView tv_f_channel;
		@InjectView(R.id.tv_comment)
		TextView tv_comment;
		// 采纳的答案
		@InjectView(R.id.rightanswer)
		ImageView rightanswer;
		@InjectView(R.id.tv_rightanswer)
		TextView tv_rightanswer;
		// 问题追问 已解决
		@InjectView(R.id.iv_resolved)
		TextView iv_resolved;
		// 回复追问问题
		@InjectView(R.id.tv_reply)
		TextView tv_reply;
		// 追问
		@InjectView(R.id.tv_ask_again)
		TextView tv_ask_again;
		// 点赞 和赞个数
		@InjectView(R.id.ll_approve)
		LinearLayout ll_approve;
		@InjectView(R.id.tv_approve_num)
		TextView approve_num;
		@InjectView(R.id.approve)
		TextView approve;

		public int position;
		ArrayList<String> imageUrls;
		ImageTagHandler imageGrid;
		private View.OnClickListener clickListener;
		View itemView;
		final QuestionDetailAdapter adapter;

		HtmlImageGetter commentRenderer;

		/**
		 * The adapter's context must be an Activity, because the screen width is read through a
		 * cast. The HTML image width is that screen width minus the pixel value DisplayUtils gives
		 * for 50dp.
		 */
		public ViewHolder(QuestionDetailAdapter adapter, View view) {
			this.adapter = adapter;
			ButterKnife.inject(this, view);
			imageUrls = new ArrayList<>();
			imageGrid = new ImageTagHandler(imageUrls, new ReplyInputCallback(
					this, adapter));
			this.itemView = view;
			commentRenderer = new HtmlImageGetter(tv_comment,
					adapter.context.getResources(), Picasso.with(adapter.context),
					DisplayUtils.getScreenSize((Activity) adapter.context).getWidth()
							- DisplayUtils.dipToPx(50.0F,
									adapter.context.getResources()));

			clickListener = new DetailActionClickListener(this, adapter);

			ll_approve.setOnClickListener(clickListener);
			tv_ask_again.setOnClickListener(clickListener);
			tv_reply.setOnClickListener(clickListener);
			iv_resolved.setOnClickListener(clickListener);

			// Mode 1 leaves only reply enabled, mode 2 disables only reply, and any other mode
			// disables all three follow-up controls. The like control stays enabled in every mode.
			switch (this.adapter.mode) {
			case 1:
				tv_ask_again.setEnabled(false);
				iv_resolved.setEnabled(false);
				break;
			case 2:
				tv_reply.setEnabled(false);
				break;
			default:
				tv_ask_again.setEnabled(false);
				tv_reply.setEnabled(false);
				iv_resolved.setEnabled(false);
			}
		}

		public void setPosition(int position) {
			this.position = position;
		}
	}

	/**
	 * Link span that recolors text with class_title_color and removes the underline; it is handed
	 * to HtmlLoadTask for the rendered body.
	 */
	static class NoUnderlineSpan extends UnderlineSpan {
		final QuestionDetailAdapter adapter;

		public NoUnderlineSpan(QuestionDetailAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(adapter.context.getResources().getColor(R.color.class_title_color));
			ds.setUnderlineText(false);
		}

	}

	AdapterActionListener callbacks;

	Context context;

	private List<Post> posts;
	int mode;

	private boolean closed;

	private int currentUserId;

	private int questionOwnerId;

	SparseArray<ArrayList<String>> imageLists;

	/**
	 * Positions at which follow-up controls may appear; each bind checks them with indexOf.
	 */
	private ArrayList<Integer> followUpPositions;
	/**
	 * Raw LruCache from a content string to the SpannableString built from it; on read, entries of
	 * any other type are ignored.
	 */
	android.support.v4.util.LruCache spanCache;

	public Post getPost(int position) {
		return posts.get(position);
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

	/**
	 * The two layouts are recycled separately, so a convertView always matches the type of its
	 * position.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Returns type 0 for posts by other users and type 1 for the current user's own posts.
	 */
	@Override
	public int getItemViewType(int position) {
		Post post = getPost(position);
		if (currentUserId != post.getUserInfo().getId()) {
			return 0;
		} // 自己
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			if (0 == getItemViewType(position)) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_question_answer, null);
				holder = new ViewHolder(this, convertView);
				// 回答问题
			} else {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_question_addition, null);
				holder = new ViewHolder(this, convertView);
				// 追加问题
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.setPosition(position);
		Post post = getPost(position);

		// Reply is never shown on other users' posts. Ask-again and resolved appear only to the
		// question owner, only while the question is open, and only at a listed follow-up
		// position.
		if (currentUserId != post.getUserInfo().getId()) {
			
			holder.tv_reply.setVisibility(View.GONE);

			if (questionOwnerId == currentUserId && !closed) {
				if (followUpPositions.indexOf(position) != -1) {
					holder.tv_ask_again.setVisibility(View.VISIBLE);
					holder.iv_resolved.setVisibility(View.VISIBLE);
				} else {
					holder.tv_ask_again.setVisibility(View.INVISIBLE);
					holder.iv_resolved.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.tv_ask_again.setVisibility(View.INVISIBLE);
				holder.iv_resolved.setVisibility(View.INVISIBLE);
			}

		} else {
			// Own posts hide ask-again and resolved with INVISIBLE, which keeps their space. Reply
			// shows only in mode 1, on an open question, at a listed follow-up position; otherwise
			// it is GONE and takes no space.
			holder.tv_ask_again.setVisibility(View.INVISIBLE);
			holder.iv_resolved.setVisibility(View.INVISIBLE);

			if ((mode == 1) && !closed) {
				if (followUpPositions.indexOf(position) != -1)
					holder.tv_reply.setVisibility(View.VISIBLE);
				else
					holder.tv_reply.setVisibility(View.GONE);
			} else {
				holder.tv_reply.setVisibility(View.GONE);
			}

		}

		Picasso.with(context)
				.load(TextUtil.getThumbnailPath(post.getUserInfo().getAvatar(), 1))
				.placeholder(R.drawable.online).fit().centerCrop()
				.transform(new CropCircleTransform())
				.into(holder.iv_picture, new AvatarLoadCallback(this, post, holder));

		
		
		holder.tv_name.setText(post.getUserInfo().getName());

		holder.tv_f_channel.setText(post.getForumName() + "-"
				+ post.getSubForumName());
		// For forum 2 with a reference id, the reference name is inserted into the channel: forum
		// A, reference B and subforum C give "A-B-C" instead of "A-C".
		if ((post.getForumReferenceId() != 0) && (post.getForumId() == 2)) {
			StringBuilder fBuilder = new StringBuilder();
			fBuilder.append(post.getForumReferenceName()).append("-");
			holder.tv_f_channel.setText(post.getForumName() + "-"
					+ fBuilder.toString() + post.getSubForumName());

		}
		holder.approve.setSelected(post.isLiked());
		// Counts above 999 are shown as "999+", so 1200 displays as "999+". The tag below still
		// keeps the raw count.
		holder.approve_num
				.setText(post.getLikeItCount() > 999 ? "999+" : ""
						+ post.getLikeItCount());
		holder.ll_approve.setTag(post.getLikeItCount());

		holder.tv_time.setText(DateUtils.formatDisplayTime(
				DateUtils.parseDateTime(post.getCreateDateTime()),
				"yyyy/MM/dd HH:mm:ss"));
		// Status 2 marks the accepted answer and shows both its icon and its label.
		holder.rightanswer
				.setVisibility(post.getStatus() == 2
						? View.VISIBLE : View.GONE);
		holder.tv_rightanswer
				.setVisibility(post.getStatus() == 2
						? View.VISIBLE : View.GONE);

		// Each image URL is appended as an img tag after a line break, so the images render inline
		// below the text.
		String content = post.getContent() == null ? "" : post.getContent();
		String[] images = post.getImages();
		if (post.getImages() != null && post.getImages().length >0){
			for (String image : images) {
				content+= "<br><img src=\""+image+"\"  alt=\" \" />";
			}
		}

		// Content is never null at this point, so only an empty body with no images hides the
		// comment view.
		if (content == null || "".equals(content)) {
			holder.tv_comment.setVisibility(View.GONE);
		} else {
			holder.tv_comment.setVisibility(View.VISIBLE);
			holder.tv_comment.setMovementMethod(LinkMovementMethod.getInstance());
			// Tags the view with its content, which is the same string used as the cache key.
			holder.tv_comment.setTag(content);

			Object cache = spanCache.get(content);
			if (cache != null && cache instanceof SpannableString) {
				holder.tv_comment.setText((SpannableString) cache);
			} else {
				if (content != null && content.equals("")) {
					holder.tv_comment.setText("");
				} else {
					NoUnderlineSpan noUnderlineSpan = new QuestionDetailAdapter.NoUnderlineSpan(this);
					// Clears the old text of a recycled row before HtmlLoadTask renders the new
					// content on the shared executor.
					holder.tv_comment.setText("");
					new HtmlLoadTask(this, content, holder, noUnderlineSpan)
							.executeCompat(ExecutorHolder.getInstance().getExecutor(), (Void) null);
				}

			}
		}
		return convertView;
	}
	
	

}
