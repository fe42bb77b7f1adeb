/*
 * Wires the view fields of an ActivityQueLabels from its layout: the label text box, the add-label
 * image and the label grid. The add image and the back area each get a click listener object built
 * from this injector and the target. reset nulls the three view fields again.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityQueLabels$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityQueLabels> implements Injector<T> {
  @Override public void inject(final Finder finder, T target, Object source) {
    target.etInputLabel = finder.castView(finder.findRequiredView(source, R.id.et_input_label, "field 'etInputLabel'"), R.id.et_input_label, "field 'etInputLabel'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_add_label, "field 'ivAddLabel' and method 'onClick'");
    target.ivAddLabel = finder.castView(view, R.id.iv_add_label, "field 'ivAddLabel'");
    // The add image is both stored in a field and given a listener, so one lookup is reused for
    // both.
    view.setOnClickListener(new LabelsButtonClickListener(this, target));
    target.gvLabels = finder.castView(finder.findRequiredView(source, R.id.gv_labels, "field 'gvLabels'"), R.id.gv_labels, "field 'gvLabels'");
    view = finder.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    // The back area is looked up only to attach a listener and is not kept in any field.
    view.setOnClickListener(new LabelsViewClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.etInputLabel = null;
    target.ivAddLabel = null;
    target.gvLabels = null;
  }
}
