/*
 * Adapter for the list of replies under one root post. Each row shows a circular avatar, the
 * author's name, the time, a label when the author is the question or reply user, and content
 * rendered by PostContentPresenter. Posts can be replaced, appended or cleared; the list is
 * created on first add or clear.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.presenter.PostContentPresenter;
import com.lorlavik.app.util.CropCircleTransform;
import com.lorlavik.app.util.DateUtils;
import com.lorlavik.app.util.TextUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class CommentsByRootAdapter extends BaseAdapter {
    Context context;
    private ArrayList<Post> posts;
    /**
     * Both user ids start at 0 until set, so posts by a user with id 0 get a label until then.
     */
    private int questionUserId;
    private int replyUserId;

    public CommentsByRootAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        // Creates the list if it is missing, so later addPost calls find one even after a clear on
        // a fresh adapter.
        if (posts == null) posts = new ArrayList<>();
        posts.clear();
    }

    public void setQuestionUserId(int questionUserId) {
        this.questionUserId = questionUserId;
    }

    public void addPost(Post post) {
        if (posts == null) posts = new ArrayList<>();
        posts.add(post);
    }

    public void setPosts(ArrayList<Post> posts) {
        // Keeps the caller's list object, so later changes to that list show up here after a
        // refresh.
        this.posts = posts;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void addPosts(ArrayList<Post> list) {
        if (posts == null) posts = new ArrayList<>();
        posts.addAll(list);
    }

    public Post getPost(int position) {
        return posts.get(position);
    }

    @Override
    public int getCount() {
        // With no list yet the adapter reports zero rows instead of failing.
        return posts == null ? 0 : posts.size();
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
        final ViewHolder holder;
        // Rows are recycled: a new view and holder are made only when convertView is null, and
        // otherwise the holder comes back from the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_byroot, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Post post = getPost(position);

        // Loads the thumbnail avatar cropped to a circle, with a placeholder shown while it loads.
        Picasso.with(context)
                .load(TextUtil.getThumbnailPath(post.getUserInfo().getAvatar(), 1))
                .placeholder(R.drawable.online)
                .fit()
                .centerCrop()
                .transform(new CropCircleTransform())
                .into(holder.ivPicture, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    // On failure the load is retried once without the circle transform and with a
                    // null callback, so a second failure never retries again.
                    @Override
                    public void onError() {
                        //失败的情况下重新加载
                        RequestCreator requestCreator = Picasso.with(context)
                                .load(TextUtil.getThumbnailPath(post.getUserInfo().getAvatar(), 1))
                                .placeholder(R.drawable.online)
                                .fit()
                                .centerCrop()
                                .fit();
                        requestCreator.into(holder.ivPicture, null);
                    }
                });
        holder.tvName.setText(post.getUserInfo().getName());
        // Parses the server timestamp and displays it as, e.g., 2015/03/08 14:05:09.
        holder.tvTime.setText(DateUtils.formatDisplayTime(DateUtils.parseDateTime(post.getCreateDateTime()), "yyyy/MM/dd HH:mm:ss"));
        String label = "";
        final int userId = post.getUserInfo().getId();
        // The reply user is checked first, so an author equal to both ids gets reply_again; any
        // other author gets an empty label, which clears a recycled row.
        if (userId == replyUserId) {
            label = context.getString(R.string.reply_again);
        } else if (userId == questionUserId) {
            label = context.getString(R.string.question_again);
        }
        holder.tvType.setText(label);
        // A new presenter on every bind writes the text and image URLs into tvComment.
        final PostContentPresenter postContentPresenter = new PostContentPresenter(context);
        postContentPresenter.setView(holder.tvComment);
        postContentPresenter.setContent(post.getContent());
        postContentPresenter.setImageUrls(post.getImages());
        postContentPresenter.showContent();

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.iv_picture)
        ImageView ivPicture;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_comment)
        TextView tvComment;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
