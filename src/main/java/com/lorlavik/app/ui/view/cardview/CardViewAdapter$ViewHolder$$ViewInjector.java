/*
 * Butter Knife injector that wires the six TextView fields of a CardViewAdapter.ViewHolder to
 * their views by resource id. inject runs when the holder is bound to a row view, and reset clears
 * the same six fields. The generic bound lets the same injector serve any subclass of the holder.
 */
package com.lorlavik.app.ui.view.cardview;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.app.R;

public class CardViewAdapter$ViewHolder$$ViewInjector<T extends CardViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
	/**
	 * For each field, findRequiredView locates the view under the source by id and throws if it is
	 * absent, naming the field in the message. castView then converts it to the field's declared
	 * type before assignment.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.today_question_count, "field 'today_question_count'");
		target.today_question_count = finder.castView(view, R.id.today_question_count, "field 'today_question_count'");
        view = finder.findRequiredView(source, R.id.today_answer_count, "field 'today_answer_count'");
        target.today_answer_count = finder.castView(view, R.id.today_answer_count, "field 'today_answer_count'");
        view = finder.findRequiredView(source, R.id.total_question_count, "field 'total_question_count'");
        target.total_question_count = finder.castView(view, R.id.total_question_count, "field 'total_question_count'");
        view = finder.findRequiredView(source, R.id.total_answer_count, "field 'total_answer_count'");
        target.total_answer_count = finder.castView(view, R.id.total_answer_count, "field 'total_answer_count'");
        view = finder.findRequiredView(source, R.id.channel_name, "field 'channel_name'");
        target.channel_name = finder.castView(view, R.id.channel_name, "field 'channel_name'");
        view = finder.findRequiredView(source, R.id.group_name, "field 'group_name'");
        target.group_name = finder.castView(view, R.id.group_name, "field 'group_name'");
	}

	/**
	 * Nulls every field bound in inject, so the holder no longer keeps the row's views reachable.
	 */
	@Override public void reset(T target) {
		target.today_question_count = null;
        target.today_answer_count = null;
        target.total_question_count = null;
        target.total_answer_count = null;
        target.channel_name = null;
        target.group_name =null;
	}
}
