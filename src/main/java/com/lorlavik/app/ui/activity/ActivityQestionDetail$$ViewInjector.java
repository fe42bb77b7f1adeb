/*
 * Binds the question-detail activity's views. inject looks up each required view id in the source
 * object, casts it into the activity's field, and wires three frames plus the back area to the
 * activity's single onClick through debouncing listeners. reset clears the seven fields again. The
 * activity must declare every field named here with a matching view type, because a failed lookup
 * or cast is reported with the description string passed alongside it.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.app.R;

public class ActivityQestionDetail$$ViewInjector<T extends ActivityQestionDetail> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T t, final Object o) {
        t.lvTeacherAnswer = finder.castView(finder.findRequiredView(o, R.id.lv_teacher_answer, "field 'lvTeacherAnswer'"), R.id.lv_teacher_answer, "field 'lvTeacherAnswer'");
        // The frame view is kept in a local so the same instance gets both the field assignment
        // and the click listener; its description names both uses, so a missing view reports both.
        final View view = finder.findRequiredView(o, R.id.fl_follow_question, "field 'flFollowQuestion' and method 'onClick'");
        t.flFollowQuestion = finder.castView(view, R.id.fl_follow_question, "field 'flFollowQuestion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                t.onClick(view);
            }
        });
        final View view2 = finder.findRequiredView(o, R.id.fl_collect_question, "field 'flCollectQuestion' and method 'onClick'");
        t.flCollectQuestion = finder.castView(view2, R.id.fl_collect_question, "field 'flCollectQuestion'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                t.onClick(view);
            }
        });
        t.tvAnswerWay = finder.castView(finder.findRequiredView(o, R.id.tv_answer_way, "field 'tvAnswerWay'"), R.id.tv_answer_way, "field 'tvAnswerWay'");
        final View view3 = finder.findRequiredView(o, R.id.fl_answer_question, "field 'flAnswerQuestion' and method 'onClick'");
        t.flAnswerQuestion = finder.castView(view3, R.id.fl_answer_question, "field 'flAnswerQuestion'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                t.onClick(view);
            }
        });
        t.tvAttention = finder.castView(finder.findRequiredView(o, R.id.tv_attention, "field 'tvAttention'"), R.id.tv_attention, "field 'tvAttention'");
        t.tvCollect = finder.castView(finder.findRequiredView(o, R.id.tv_collect, "field 'tvCollect'"), R.id.tv_collect, "field 'tvCollect'");
        ((View)finder.findRequiredView(o, R.id.rl_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                t.onClick(view);
            }
        });
    }
    
    @Override
    public void reset(final T t) {
        t.lvTeacherAnswer = null;
        t.flFollowQuestion = null;
        t.flCollectQuestion = null;
        t.tvAnswerWay = null;
        t.flAnswerQuestion = null;
        t.tvAttention = null;
        t.tvCollect = null;
    }
}
