/*
 * Binds FragmentSelf's annotated view fields and click methods to views in the inflated layout,
 * and clears them again. inject() runs from ButterKnife.inject in onCreateView: each id is found
 * with findRequiredView, then cast to the field's type. The description string names the field or
 * method in the error raised when a required view is absent. reset() runs from onDestroyView and
 * nulls the same thirteen fields; showCounts relies on this to skip updates once the view is gone.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class FragmentSelf$$ViewInjector<T extends FragmentSelf> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.uil_block1, "field 'uilBlock1'");
    target.uilBlock1 = finder.castView(view, R.id.uil_block1, "field 'uilBlock1'");
    view = finder.findRequiredView(source, R.id.uil_block2, "field 'uilBlock2'");
    target.uilBlock2 = finder.castView(view, R.id.uil_block2, "field 'uilBlock2'");
    view = finder.findRequiredView(source, R.id.uil_block3, "field 'uilBlock3'");
    target.uilBlock3 = finder.castView(view, R.id.uil_block3, "field 'uilBlock3'");
    view = finder.findRequiredView(source, R.id.uil_block4, "field 'uilBlock4'");
    target.uilBlock4 = finder.castView(view, R.id.uil_block4, "field 'uilBlock4'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_username, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_question_num, "field 'tvQuestionNum'");
    target.tvQuestionNum = finder.castView(view, R.id.tv_question_num, "field 'tvQuestionNum'");
    view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
    target.tvCollectNum = finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
    view = finder.findRequiredView(source, R.id.tv_stu_question, "field 'tv_stu_question'");
    target.tv_stu_question = finder.castView(view, R.id.tv_stu_question, "field 'tv_stu_question'");
    view = finder.findRequiredView(source, R.id.tv_attention_num, "field 'tvAttentionNum'");
    target.tvAttentionNum = finder.castView(view, R.id.tv_attention_num, "field 'tvAttentionNum'");
    // exit and tv_sign are both a field and a click target, so the same found view is cast into
    // the field and also receives a listener.
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'exit'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    view.setOnClickListener(new ExitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'sign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(new SignClickListener(this, target));
    // These three ids bind only click methods, so the view is looked up just to attach a listener
    // and no field is stored.
    view = finder.findRequiredView(source, R.id.ll_question, "method 'question'");
    view.setOnClickListener(new QuestionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_collect, "method 'collect'");
    view.setOnClickListener(new CollectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_attention, "method 'attention'");
    view.setOnClickListener(new AttentionClickListener(this, target));
  }

  /**
   * Only the field references are dropped here; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.uilBlock1 = null;
    target.uilBlock2 = null;
    target.uilBlock3 = null;
    target.uilBlock4 = null;
    target.ivFace = null;
    target.tvUserName = null;
    target.ivSex = null;
    target.tvQuestionNum = null;
    target.tvCollectNum = null;
    target.tv_stu_question = null;
    target.tvAttentionNum = null;
    target.exit = null;
    target.tvSign = null;
  }
}
