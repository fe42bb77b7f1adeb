/*
 * Binds the seven header-addition views of the question-detail screen into a HeaderAdditionHolder.
 * inject finds each required id inside the given source and casts it to the holder field's type,
 * and reset drops those references. The source must already contain the inflated stub content,
 * because every view is looked up as required and a missing one fails with its field description.
 */
package com.lorlavik.app.ui.activity;

import butterknife.ButterKnife;

import com.lorlavik.app.R;

public class ActivityQestionDetail$HeaderAdditionHolder$$ViewInjector<T extends ActivityQestionDetail.HeaderAdditionHolder> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T t, final Object o) {
        t.tvConfusion = finder.castView(finder.findRequiredView(o, R.id.tv_confusion, "field 'tvConfusion'"), R.id.tv_confusion, "field 'tvConfusion'");
        t.tagListView = finder.castView(finder.findRequiredView(o, R.id.tag_lables, "field 'tagListView'"), R.id.tag_lables, "field 'tagListView'");
        t.ivStateIcon = finder.castView(finder.findRequiredView(o, R.id.tv_state_icon, "field 'ivStateIcon'"), R.id.tv_state_icon, "field 'ivStateIcon'");
        t.tvQuestionState = finder.castView(finder.findRequiredView(o, R.id.tv_question_state, "field 'tvQuestionState'"), R.id.tv_question_state, "field 'tvQuestionState'");
        t.tvPageviewCount = finder.castView(finder.findRequiredView(o, R.id.tv_pageview_count, "field 'tvPageviewCount'"), R.id.tv_pageview_count, "field 'tvPageviewCount'");
        t.tvFollowCount = finder.castView(finder.findRequiredView(o, R.id.tv_follow_count, "field 'tvFollowCount'"), R.id.tv_follow_count, "field 'tvFollowCount'");
        t.tvCollectCount = finder.castView(finder.findRequiredView(o, R.id.tv_collect_count, "field 'tvCollectCount'"), R.id.tv_collect_count, "field 'tvCollectCount'");
    }
    
    @Override
    public void reset(final T t) {
        t.tvConfusion = null;
        t.tagListView = null;
        t.ivStateIcon = null;
        t.tvQuestionState = null;
        t.tvPageviewCount = null;
        t.tvFollowCount = null;
        t.tvCollectCount = null;
    }
}
