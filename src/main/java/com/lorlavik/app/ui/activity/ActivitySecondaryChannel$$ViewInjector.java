/*
 * Wires the view fields of an ActivitySecondaryChannel: channel name, subject image, question
 * count, fragment container, title bar, the add-question text and the share view. The add-question
 * view also gets a click listener, and the back area gets one without being kept in a field. Every
 * lookup is required, so a layout missing any of these ids fails during injection. reset nulls
 * each stored view field.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivitySecondaryChannel$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivitySecondaryChannel> implements Injector<T> {
  @Override public void inject(final Finder finder, T target, Object source) {
    target.tv_channel_name = finder.castView(finder.findRequiredView(source, R.id.tv_channel_name, "field 'tv_channel_name'"), R.id.tv_channel_name, "field 'tv_channel_name'");
    target.iv_subject = finder.castView(finder.findRequiredView(source, R.id.iv_subject, "field 'iv_subject'"), R.id.iv_subject, "field 'iv_subject'");
    target.tv_question_count = finder.castView(finder.findRequiredView(source, R.id.tv_question_count, "field 'tv_question_count'"), R.id.tv_question_count, "field 'tv_question_count'");
    target.fl_container = finder.castView(finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'"), R.id.fl_container, "field 'fl_container'");
    target.rl_h = finder.castView(finder.findRequiredView(source, R.id.rl_h, "field 'rl_h'"), R.id.rl_h, "field 'rl_h'");
    View view;
    view = finder.findRequiredView(source, R.id.add_question, "field 'add_question' and method 'askQuestion'");
    target.add_question = finder.castView(view, R.id.add_question, "field 'add_question'");
    view.setOnClickListener(new SecondaryChannelAskClickListener(this, target));
    // Kept as a plain View with no cast, since the field is declared as View.
    target.v_share = finder.findRequiredView(source, R.id.v_share, "field 'v_share'");
    view = finder.findRequiredView(source, R.id.rl_left, "method 'clickBack'");
    view.setOnClickListener(new SecondaryChannelBackClickListener(this, target));
  }

  /**
   * Only the seven view fields are cleared; listeners already set on views stay attached.
   */
  @Override public void reset(T target) {
    target.tv_channel_name = null;
    target.iv_subject = null;
    target.tv_question_count = null;
    target.fl_container = null;
    target.rl_h = null;
    target.add_question = null;
    target.v_share = null;
  }
}
