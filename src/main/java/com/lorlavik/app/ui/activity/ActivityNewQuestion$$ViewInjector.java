/*
 * Binds the views of ActivityNewQuestion's layout to its fields and wires its click handlers
 * through ButterKnife's Finder. inject looks up each required id in source, casts the view into
 * the matching target field and, for clickable ids, attaches a listener object that holds both
 * this injector and the target. reset clears the same fields afterwards, so it is meant to follow
 * inject on the same target.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityNewQuestion$$ViewInjector<T extends ActivityNewQuestion> implements Injector<T> {
  /**
   * Every lookup is required: findRequiredView fails for a missing id, and the quoted text names
   * the field or method in that failure's message. For ids that carry both a field and a handler,
   * the field is assigned before the listener is set on the same view.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_h, "field 'rl_h'");
    target.rl_h = finder.castView(view, R.id.rl_h, "field 'rl_h'");
    view = finder.findRequiredView(source, R.id.richEditor, "field 'richTextEditor'");
    target.richTextEditor = finder.castView(view, R.id.richEditor, "field 'richTextEditor'");
    view = finder.findRequiredView(source, R.id.ll_inputmethod, "field 'll_inputmethod'");
    target.ll_inputmethod = finder.castView(view, R.id.ll_inputmethod, "field 'll_inputmethod'");
    // ll_addface is both stored on the target and made clickable, and its listener leads to
    // selectForum.
    view = finder.findRequiredView(source, R.id.ll_addface, "field 'll_addface' and method 'selectForum'");
    target.ll_addface = finder.castView(view, R.id.ll_addface, "field 'll_addface'");
    view.setOnClickListener(
      new SelectForumClickListener(this, target));
    view = finder.findRequiredView(source, R.id.hint_select, "field 'hint_select'");
    target.hint_select = finder.castView(view, R.id.hint_select, "field 'hint_select'");
    view = finder.findRequiredView(source, R.id.arraow, "field 'arraow'");
    target.arraow = finder.castView(view, R.id.arraow, "field 'arraow'");
    view = finder.findRequiredView(source, R.id.sendTo_channel, "field 'sendTo_channel'");
    target.sendTo_channel = finder.castView(view, R.id.sendTo_channel, "field 'sendTo_channel'");
    view = finder.findRequiredView(source, R.id.sendTo_subject, "field 'sendTo_subject'");
    target.sendTo_subject = finder.castView(view, R.id.sendTo_subject, "field 'sendTo_subject'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'text_count'");
    target.text_count = finder.castView(view, R.id.text_count, "field 'text_count'");
    view = finder.findRequiredView(source, R.id.camera, "field 'tv_camera' and method 'takePicture'");
    target.tv_camera = finder.castView(view, R.id.camera, "field 'tv_camera'");
    view.setOnClickListener(
      new TakePictureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.picture, "field 'tv_picture' and method 'addPicture'");
    target.tv_picture = finder.castView(view, R.id.picture, "field 'tv_picture'");
    view.setOnClickListener(
      new AddPictureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.invite, "field 'iv_invite' and method 'invite'");
    target.iv_invite = finder.castView(view, R.id.invite, "field 'iv_invite'");
    view.setOnClickListener(
      new InviteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'tv_invite'");
    target.tv_invite = finder.castView(view, R.id.tv_invite, "field 'tv_invite'");
    // The back, face and input-method views have no field on the target; they only get a click
    // listener, and the view reference is not kept after this step.
    view = finder.findRequiredView(source, R.id.rl_left, "method 'clickBack'");
    view.setOnClickListener(
      new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.face, "method 'face'");
    view.setOnClickListener(
      new FaceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_input, "method 'inputmethod'");
    view.setOnClickListener(
      new InputMethodClickListener(this, target));
  }

  /**
   * Nulls only the fields that inject assigned; the click listeners stay attached to their views,
   * and the three listener-only views have nothing to clear here.
   */
  @Override public void reset(T target) {
    target.rl_h = null;
    target.richTextEditor = null;
    target.ll_inputmethod = null;
    target.ll_addface = null;
    target.hint_select = null;
    target.arraow = null;
    target.sendTo_channel = null;
    target.sendTo_subject = null;
    target.text_count = null;
    target.tv_camera = null;
    target.tv_picture = null;
    target.iv_invite = null;
    target.tv_invite = null;
  }
}
