/*
 * Butter Knife injector for FragmentDynamic. inject looks up four required views in the source,
 * casts them into the fragment's fields and attaches the question button's click listener. reset
 * nulls those same fields, and the fragment calls it from onDestroyView, so the fields do not hold
 * views after teardown.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class FragmentDynamic$$ViewInjector<T extends FragmentDynamic> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when a layout lacks the id, so after
    // inject each field is non-null.
    view = finder.findRequiredView(source, R.id.lv_quesiton__dynamic, "field 'lv_dynamic'");
    target.lv_dynamic = finder.castView(view, R.id.lv_quesiton__dynamic, "field 'lv_dynamic'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_nulltext, "field 'tvDynamicNulltext'");
    target.tvDynamicNulltext = finder.castView(view, R.id.tv_dynamic_nulltext, "field 'tvDynamicNulltext'");
    // The button also gets a debounced listener that calls askQuestion.
    view = finder.findRequiredView(source, R.id.btn_question, "field 'btnQuestion' and method 'askQuestion'");
    target.btnQuestion = finder.castView(view, R.id.btn_question, "field 'btnQuestion'");
    view.setOnClickListener(
      new QuestionClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.ll_dynamic_null, "field 'llDynamicNull'");
    target.llDynamicNull = finder.castView(view, R.id.ll_dynamic_null, "field 'llDynamicNull'");
  }

  @Override public void reset(T target) {
    target.lv_dynamic = null;
    target.tvDynamicNulltext = null;
    target.btnQuestion = null;
    target.llDynamicNull = null;
  }
}
