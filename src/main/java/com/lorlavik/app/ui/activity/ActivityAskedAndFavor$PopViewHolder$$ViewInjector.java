/*
 * Binds the seven views of the subject filter popup into an ActivityAskedAndFavor.PopViewHolder.
 * inject finds each required view by id, casts it to its field's type and assigns it, and reset
 * nulls the same seven fields. The holder's constructor calls ButterKnife.inject(this,
 * convertView), so source is the inflated popup view, not the activity.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lorlavik.app.R;

public class ActivityAskedAndFavor$PopViewHolder$$ViewInjector<T extends ActivityAskedAndFavor.PopViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // The ids are looked up only inside the popup view. If the layout lacks one,
        // findRequiredView throws before the later fields are set.
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view = finder.findRequiredView(source, R.id.tv_resolved, "field 'tv_resolved'");
        target.tv_resolved = finder.castView(view, R.id.tv_resolved, "field 'tv_resolved'");
        view = finder.findRequiredView(source, R.id.tv_unsolved, "field 'tv_unsolved'");
        target.tv_unsolved = finder.castView(view, R.id.tv_unsolved, "field 'tv_unsolved'");
        // castView checks the found view against the field's GridView type and fails if it is some
        // other class.
        view = finder.findRequiredView(source, R.id.gv_subject_filtration, "field 'gv_subject_filtration'");
        target.gv_subject_filtration = finder.castView(view, R.id.gv_subject_filtration, "field 'gv_subject_filtration'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
        target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        view = finder.findRequiredView(source, R.id.tv_clear_filtrate, "field 'tv_clear_filtrate'");
        target.tv_clear_filtrate = finder.castView(view, R.id.tv_clear_filtrate, "field 'tv_clear_filtrate'");
    }

    @Override public void reset(T target) {
        target.tv_all = null;
        target.tv_resolved = null;
        target.tv_unsolved = null;
        target.gv_subject_filtration = null;
        target.tv_confirm = null;
        target.tv_cancel = null;
        target.tv_clear_filtrate = null;
    }
}
