/*
 * Binds FragmentConsolidation's view fields from an inflated layout and wires its two buttons.
 * Each field is looked up by resource id with findRequiredView, which fails with the given
 * description when the view is absent, and is then cast to the field's type. Both button ids get
 * debounced listeners that call the fragment's onClick. reset clears the view fields so the
 * fragment keeps no views after teardown.
 */
package com.lorlavik.app.ui.fragment.consolidation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lorlavik.app.R;

public class FragmentConsolidation$$ViewInjector<T extends FragmentConsolidation> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.practise_type, "field 'practiseType'");
    target.practiseType = finder.castView(view, R.id.practise_type, "field 'practiseType'");
    view = finder.findRequiredView(source, R.id.question_index, "field 'questionIndex'");
    target.questionIndex = finder.castView(view, R.id.question_index, "field 'questionIndex'");
    view = finder.findRequiredView(source, R.id.practise_content, "field 'practiseContent'");
    target.practiseContent = finder.castView(view, R.id.practise_content, "field 'practiseContent'");
    view = finder.findRequiredView(source, R.id.tv_stu_answer, "field 'tvStuAnswer'");
    target.tvStuAnswer = finder.castView(view, R.id.tv_stu_answer, "field 'tvStuAnswer'");
    view = finder.findRequiredView(source, R.id.ll_sumbit, "field 'llSumbit'");
    target.llSumbit = finder.castView(view, R.id.ll_sumbit, "field 'llSumbit'");
    view = finder.findRequiredView(source, R.id.option_group, "field 'optionGroupView'");
    target.optionGroupView = finder.castView(view, R.id.option_group, "field 'optionGroupView'");
    // The description names the bound method rather than a field because these two views are only
    // wired for clicks and are never stored on the target.
    view = finder.findRequiredView(source, R.id.tv_choosed, "method 'onClick'");
    view.setOnClickListener(new ChooseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_wouldnot_do, "method 'onClick'");
    view.setOnClickListener(new WouldNotDoClickListener(this, target));
  }

  /**
   * Only the six stored view references are cleared here; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.practiseType = null;
    target.questionIndex = null;
    target.practiseContent = null;
    target.tvStuAnswer = null;
    target.llSumbit = null;
    target.optionGroupView = null;
  }
}
