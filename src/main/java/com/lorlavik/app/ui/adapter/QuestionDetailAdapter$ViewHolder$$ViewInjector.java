/*
 * Looks up thirteen views of a question-detail row by id in source and casts each to the type of
 * its ViewHolder field. These cover the author picture, name, time, channel, comment, answer
 * marks, reply, ask-again and approve controls. reset nulls the same fields so the holder stops
 * referring to the row's views.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class QuestionDetailAdapter$ViewHolder$$ViewInjector<T extends QuestionDetailAdapter.ViewHolder> implements Injector<T>{
  // Every field is required; an id missing from item_question_answer and item_question_addition throws with the field named in the
  // message.
  @Override public void inject(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each find and cast pair must stay together:
    // castView receives the view just found for the same id.
    View view;
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'iv_picture'");
    target.iv_picture = finder.castView(view, R.id.iv_picture, "field 'iv_picture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_f_channel, "field 'tv_f_channel'");
    target.tv_f_channel = finder.castView(view, R.id.tv_f_channel, "field 'tv_f_channel'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    // rightanswer and tv_rightanswer are separate ids, and both must be present in every layout
    // passed in as source.
    view = finder.findRequiredView(source, R.id.rightanswer, "field 'rightanswer'");
    target.rightanswer = finder.castView(view, R.id.rightanswer, "field 'rightanswer'");
    view = finder.findRequiredView(source, R.id.tv_rightanswer, "field 'tv_rightanswer'");
    target.tv_rightanswer = finder.castView(view, R.id.tv_rightanswer, "field 'tv_rightanswer'");
    view = finder.findRequiredView(source, R.id.iv_resolved, "field 'iv_resolved'");
    target.iv_resolved = finder.castView(view, R.id.iv_resolved, "field 'iv_resolved'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tv_reply'");
    target.tv_reply = finder.castView(view, R.id.tv_reply, "field 'tv_reply'");
    view = finder.findRequiredView(source, R.id.tv_ask_again, "field 'tv_ask_again'");
    target.tv_ask_again = finder.castView(view, R.id.tv_ask_again, "field 'tv_ask_again'");
    view = finder.findRequiredView(source, R.id.ll_approve, "field 'll_approve'");
    target.ll_approve = finder.castView(view, R.id.ll_approve, "field 'll_approve'");
    // Here the id and the field name differ: id tv_approve_num fills field approve_num, and the
    // message quotes the field, so a missing id reports 'approve_num'.
    view = finder.findRequiredView(source, R.id.tv_approve_num, "field 'approve_num'");
    target.approve_num = finder.castView(view, R.id.tv_approve_num, "field 'approve_num'");
    view = finder.findRequiredView(source, R.id.approve, "field 'approve'");
    target.approve = finder.castView(view, R.id.approve, "field 'approve'");
  }

  // Clears every field that inject sets, in the same order; a field added to inject needs a
  // matching line here.
  @Override public void reset(T target) {
    target.iv_picture = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_f_channel = null;
    target.tv_comment = null;
    target.rightanswer = null;
    target.tv_rightanswer = null;
    target.iv_resolved = null;
    target.tv_reply = null;
    target.tv_ask_again = null;
    target.ll_approve = null;
    target.approve_num = null;
    target.approve = null;
  }
}
