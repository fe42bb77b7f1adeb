/*
 * Binds the ten view fields of a ViewHolder by finding each id in the source view and casting it
 * to the field's type. ButterKnife.inject in ViewHolder runs inject, and reset sets every one of
 * those fields back to null.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.app.R;

public class ViewHolder$$ViewInjector<T extends ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'iv_picture'");
        // castView converts to the field's declared type, so the view with id tv_state_icon must
        // be an ImageView and the view with id tv_comment a TextView.
        target.iv_picture = finder.castView(view, R.id.iv_picture, "field 'iv_picture'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_f_channel, "field 'tv_f_channel'");
        target.tv_f_channel = finder.castView(view, R.id.tv_f_channel, "field 'tv_f_channel'");
        view = finder.findRequiredView(source, R.id.favor, "field 'favor'");
        target.favor = finder.castView(view, R.id.favor, "field 'favor'");
        view = finder.findRequiredView(source, R.id.approve, "field 'approve'");
        target.approve = finder.castView(view, R.id.approve, "field 'approve'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
        target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        view = finder.findRequiredView(source, R.id.tv_question_state, "field 'tv_question_state'");
        target.tv_question_state = finder.castView(view, R.id.tv_question_state, "field 'tv_question_state'");
        view = finder.findRequiredView(source, R.id.tv_state_icon, "field 'tv_state_icon'");
        target.tv_state_icon = finder.castView(view, R.id.tv_state_icon, "field 'tv_state_icon'");
        view = finder.findRequiredView(source, R.id.tv_answer_count, "field 'tv_answer_count'");
        target.tv_answer_count = finder.castView(view, R.id.tv_answer_count, "field 'tv_answer_count'");
    }

    @Override
    public void reset(T target) {
        // Clears every bound view so the holder no longer refers to the row's views.
        target.iv_picture = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_f_channel = null;
        target.favor = null;
        target.approve = null;
        target.tv_comment = null;
        target.tv_question_state = null;
        target.tv_state_icon = null;
        target.tv_answer_count = null;
    }
}
