/*
 * Binds the nine views of a post header into an ActivityBaseHeader.ViewHolder. inject finds each
 * required view by id inside source, the header view given to the holder's constructor, casts it
 * and assigns it. reset sets all nine back to null. The description strings name the Java fields,
 * such as ivPicture for iv_picture, so a failure points at the field.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lorlavik.app.R;

public class ActivityBaseHeader$ViewHolder$$ViewInjector<T extends ActivityBaseHeader.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the header layout has no view with this id, so every listed
        // id must exist in that layout.
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
        target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_f_channel, "field 'tvFChannel'");
        target.tvFChannel = finder.castView(view, R.id.tv_f_channel, "field 'tvFChannel'");
        view = finder.findRequiredView(source, R.id.iv_approve, "field 'ivApprove'");
        target.ivApprove = finder.castView(view, R.id.iv_approve, "field 'ivApprove'");
        view = finder.findRequiredView(source, R.id.iv_oppose, "field 'ivOppose'");
        target.ivOppose = finder.castView(view, R.id.iv_oppose, "field 'ivOppose'");
        // ll_vote is the clickable area that ActivityBaseHeader gives a LikeClickListener.
        // ivApprove and ivOppose only display the vote state.
        view = finder.findRequiredView(source, R.id.ll_vote, "field 'llVote'");
        target.llVote = finder.castView(view, R.id.ll_vote, "field 'llVote'");
        view = finder.findRequiredView(source, R.id.tv_vote_count, "field 'tvVoteCount'");
        target.tvVoteCount = finder.castView(view, R.id.tv_vote_count, "field 'tvVoteCount'");
        // tv_comment is the view that PostContentPresenter fills with the post's text and images.
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    }

    @Override public void reset(T target) {
        target.ivPicture = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvFChannel = null;
        target.ivApprove = null;
        target.ivOppose = null;
        target.llVote = null;
        target.tvVoteCount = null;
        target.tvComment = null;
    }
}
