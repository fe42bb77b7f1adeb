package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.view.tagview.TagListView;

/**
 * Binds the header-addition views into the holder. The view it searches must already contain the
 * inflated stub content, or findRequiredView throws.
 */
public class ActivityQestionDetail$HeaderAdditionHolder$$ViewInjector<T extends ActivityQestionDetail.HeaderAdditionHolder> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T t, final Object o) {
        t.tvConfusion = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.tv_confusion, "field 'tvConfusion'"), R.id.tv_confusion, "field 'tvConfusion'");
        t.tagListView = (TagListView)finder.castView((View)finder.findRequiredView(o, R.id.tag_lables, "field 'tagListView'"), R.id.tag_lables, "field 'tagListView'");
        t.ivStateIcon = (ImageView)finder.castView((View)finder.findRequiredView(o, R.id.tv_state_icon, "field 'ivStateIcon'"), R.id.tv_state_icon, "field 'ivStateIcon'");
        t.tvQuestionState = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.tv_question_state, "field 'tvQuestionState'"), R.id.tv_question_state, "field 'tvQuestionState'");
        t.tvPageviewCount = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.tv_pageview_count, "field 'tvPageviewCount'"), R.id.tv_pageview_count, "field 'tvPageviewCount'");
        t.tvFollowCount = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.tv_follow_count, "field 'tvFollowCount'"), R.id.tv_follow_count, "field 'tvFollowCount'");
        t.tvCollectCount = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.tv_collect_count, "field 'tvCollectCount'"), R.id.tv_collect_count, "field 'tvCollectCount'");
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
