package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.view.tagview.TagListView;

/*****************************************
 * 因为在head中添加view时 ，用的ViewStub造成无法注入view的问题，所以要额外添加一个holder
 */
class ActivityQestionDetail$HeaderAdditionHolder {

	@InjectView(R.id.tv_confusion)
	TextView tvConfusion;

	@InjectView(R.id.tag_lables)
	TagListView tagListView;

	@InjectView(R.id.tv_state_icon)
	ImageView ivStateIcon;

	@InjectView(R.id.tv_question_state)
	TextView tvQuestionState;

	@InjectView(R.id.tv_pageview_count)
	TextView tvPageviewCount;

	@InjectView(R.id.tv_follow_count)
	TextView tvFollowCount;

	@InjectView(R.id.tv_collect_count)
	TextView tvCollectCount;

	final ActivityQestionDetail activity;

	/**
	 * The view passed in must be the stub's inflated root, ll_header_addition, since injection
	 * looks up ids only inside it.
	 */
	public ActivityQestionDetail$HeaderAdditionHolder(ActivityQestionDetail activity, View view) {
		this.activity = activity;
		ButterKnife.inject(this, view);
	}
}
