/*
 * Base activity that fills a post header from the post field. bindHeader binds the views, loads
 * the round avatar, shows the name, forum path, time and content, and hooks up the vote area.
 * updateVote draws the approve or oppose state and the like count. When the count changes, it
 * stores the new values in post and posts a CommentChangedEvent carrying position. post must be
 * set before bindHeader is called.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.event.common.CommentChangedEvent;
import com.lorlavik.app.presenter.PostContentPresenter;
import com.lorlavik.app.presenter.VotePresenter;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.util.CropCircleTransform;
import com.lorlavik.app.util.DateUtils;
import com.lorlavik.app.util.NumberFormatUtil;
import com.lorlavik.app.util.TextUtil;
import com.squareup.picasso.Picasso;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ActivityBaseHeader extends BaseActivity {
      protected Post post;//数据源
      protected String contentTag;
      protected int position;//随点赞事件发送的位置
      protected ViewHolder viewHolder;

      VotePresenter presenter;
      protected void bindHeader(View header) {
            viewHolder = new ViewHolder(this, header);
            // Picasso fits and center-crops the avatar thumbnail to ivPicture, then
            // CropCircleTransform makes it round. R.drawable.online shows until the image loads,
            // and AvatarLoadCallback receives the outcome.
            Picasso.with(this.getApplicationContext()).load(TextUtil.getThumbnailPath(post.getUserInfo().getAvatar(), 1)).placeholder(R.drawable.online).fit().centerCrop().transform(new CropCircleTransform()).into(viewHolder.ivPicture,new AvatarLoadCallback(this));
            viewHolder.tvName.setText(post.getUserInfo().getName());
            // The default channel text is forum-subforum; for example, forum A with subforum B
            // shows A-B.
            viewHolder.tvFChannel.setText(post.getForumName() + "-" + post.getSubForumName());
            //	显示研讨来源
            if (post.getForumReferenceId() != 0) {
                  if (post.getForumId() == 2) {
                        String showReferenceName = post.getForumReferenceName() + "-";
                        viewHolder.tvFChannel.setText(post.getForumName()+"-"+showReferenceName + post.getSubForumName());
                  }
            }
            // The create time string is parsed by DateUtils, then formatted with the pattern
            // yyyy/MM/dd HH:mm:ss.
            viewHolder.tvTime.setText(DateUtils.formatDisplayTime(DateUtils.parseDateTime(post.getCreateDateTime()), "yyyy/MM/dd HH:mm:ss"));
            // This local presenter is a separate object from the presenter field.
            PostContentPresenter presenter=new PostContentPresenter(this,viewHolder.tvComment,post.getContent(),post.getImages());
            presenter.showContent();

            viewHolder.llVote.setOnClickListener(new LikeClickListener(this));
            // A zero delta only draws the stored status and count; it does not change post or post
            // an event.
            updateVote(post.getLikeStatus(), 0);
      }

      /**
       * lStatus 1 marks approve, -1 oppose, any other value neither. likeDelta is the change in like
       * count: 10 likes with likeDelta 1 shows and stores 11, then posts CommentChangedEvent with
       * position.
       */
      public void updateVote(int lStatus, int likeDelta) {
            viewHolder.ivApprove.setSelected(lStatus == 1);
            viewHolder.ivOppose.setSelected(lStatus == -1);
            int newLikes = post.getLikeItCount() + likeDelta;
            viewHolder.tvVoteCount.setText(NumberFormatUtil.formatCountShort(newLikes));
            if(0!=likeDelta){
                  post.setLikeStatus(lStatus);
                  post.setLikeItCount(newLikes);
                  de.greenrobot.event.EventBus.getDefault().post(new CommentChangedEvent(position,post.getId(),lStatus,likeDelta));
            }
      }

      public void animateVote(boolean isUp) {
            // Runs VoteEnabledRunnable on the UI thread 300 ms later through llVote's queue,
            // passing isUp along.
            viewHolder.llVote.postDelayed(new VoteEnabledRunnable(this, isUp), 300L);
      }

    /**
     * The constructor binds all nine view fields from convertView; header keeps the owning
     * activity.
     */
    public static class ViewHolder {
        @InjectView(R.id.iv_picture)
        ImageView ivPicture;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_f_channel)
        TextView tvFChannel;
        @InjectView(R.id.iv_approve)
        ImageView ivApprove;
        @InjectView(R.id.iv_oppose)
        ImageView ivOppose;
        @InjectView(R.id.ll_vote)
        LinearLayout llVote;
        @InjectView(R.id.tv_vote_count)
        TextView tvVoteCount;
        @InjectView(R.id.tv_comment)
        TextView tvComment;

        final ActivityBaseHeader header;

        ViewHolder(ActivityBaseHeader header, View convertView) {
            this.header = header;
            ButterKnife.inject(this, convertView);
        }
    }
}
