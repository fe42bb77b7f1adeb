/*
 * Binds the views of ActivityTeaAnswer into its fields and hooks up its four clickable areas.
 * inject looks up each id in the source, casts it into the matching field of the target, and for
 * fl_answer_again, fl_adopt, fl_ask_again and rl_left sets a listener object built from this
 * injector and the target; three of those four get no field. reset nulls the eight fields again
 * but leaves the listeners on the views.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityTeaAnswer$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityTeaAnswer> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // member in that error, so a layout missing any of these ids stops injection at that lookup.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.bsView, "field 'bsView'");
    target.bsView = finder.castView(view, R.id.bsView, "field 'bsView'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_stu_operate, "field 'llStuOperate'");
    target.llStuOperate = finder.castView(view, R.id.ll_stu_operate, "field 'llStuOperate'");
    view = finder.findRequiredView(source, R.id.fl_adopted, "field 'flAdopted'");
    target.flAdopted = finder.castView(view, R.id.fl_adopted, "field 'flAdopted'");
    view = finder.findRequiredView(source, R.id.fl_answer_again, "field 'flAnswerAgain' and method 'onClick'");
    target.flAnswerAgain = finder.castView(view, R.id.fl_answer_again, "field 'flAnswerAgain'");
    // fl_answer_again is both stored in a field and given a listener, which is why its lookup text
    // names the field and method 'onClick' together.
    view.setOnClickListener(
      new TeaAnswerAgainClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious'");
    target.tvPrevious = finder.castView(view, R.id.tv_previous, "field 'tvPrevious'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.fl_adopt, "method 'onClick'");
    view.setOnClickListener(
      new TeaAnswerAdoptClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.fl_ask_again, "method 'onClick'");
    view.setOnClickListener(
      new TeaAnswerAskAgainClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    view.setOnClickListener(
      new TeaAnswerBackClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.llItem = null;
    target.bsView = null;
    target.llBottom = null;
    target.llStuOperate = null;
    target.flAdopted = null;
    target.flAnswerAgain = null;
    target.tvPrevious = null;
    target.tvNext = null;
  }
}
