/*
 * Binds the eight views of ActivityUpdate into its fields: each id is looked up as a required
 * view, so a layout lacking one of them stops injection, and the view is cast to the field's
 * declared type. No listeners are set here, since ActivityUpdate.onCreate wires its two buttons
 * itself. reset nulls the same eight fields.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityUpdate$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityUpdate> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number_progress_bar, "field 'number_progress_bar'");
    target.number_progress_bar = finder.castView(view, R.id.number_progress_bar, "field 'number_progress_bar'");
    view = finder.findRequiredView(source, R.id.positiveButton, "field 'positiveButton'");
    target.positiveButton = finder.castView(view, R.id.positiveButton, "field 'positiveButton'");
    view = finder.findRequiredView(source, R.id.negativeButton, "field 'negativeButton'");
    target.negativeButton = finder.castView(view, R.id.negativeButton, "field 'negativeButton'");
    view = finder.findRequiredView(source, R.id.update_date, "field 'update_date'");
    target.update_date = finder.castView(view, R.id.update_date, "field 'update_date'");
    view = finder.findRequiredView(source, R.id.text_versionnow, "field 'text_versionnow'");
    target.text_versionnow = finder.castView(view, R.id.text_versionnow, "field 'text_versionnow'");
    view = finder.findRequiredView(source, R.id.text_versionnew, "field 'text_versionnew'");
    target.text_versionnew = finder.castView(view, R.id.text_versionnew, "field 'text_versionnew'");
    view = finder.findRequiredView(source, R.id.text_versiondetail, "field 'text_versiondetail'");
    target.text_versiondetail = finder.castView(view, R.id.text_versiondetail, "field 'text_versiondetail'");
    // The id and the field share the spelling prpgress_bar_update, so a rename has to change the
    // layout and the field together.
    view = finder.findRequiredView(source, R.id.prpgress_bar_update, "field 'prpgress_bar_update'");
    target.prpgress_bar_update = finder.castView(view, R.id.prpgress_bar_update, "field 'prpgress_bar_update'");
  }

  /**
   * Only the target's references are dropped; the views themselves are not touched.
   */
  @Override public void reset(T target) {
    target.number_progress_bar = null;
    target.positiveButton = null;
    target.negativeButton = null;
    target.update_date = null;
    target.text_versionnow = null;
    target.text_versionnew = null;
    target.text_versiondetail = null;
    target.prpgress_bar_update = null;
  }
}
