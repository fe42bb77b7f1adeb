/*
 * Passes a click on the bound view to ActivityGetForumGroups.back. DebouncingOnClickListener
 * filters repeated clicks before doClick runs.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumGroupsBackClickListener extends DebouncingOnClickListener {
  final ActivityGetForumGroups$$ViewInjector injector;
  final ActivityGetForumGroups activity;

  ForumGroupsBackClickListener(ActivityGetForumGroups$$ViewInjector injector, ActivityGetForumGroups activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.back();
  }
}
