/*
 * Binds the views of ActivityAskedAndFavor. inject looks up each required view by id in source,
 * casts it to its field's type and assigns it, then gives rl_left an AskedBackClickListener. reset
 * sets the four view fields back to null.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lorlavik.app.R;

public class ActivityAskedAndFavor$$ViewInjector<T extends ActivityAskedAndFavor> implements ButterKnife.Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description in its message when the id is
        // missing, instead of returning null.
        view = finder.findRequiredView(source, R.id.rl_h, "field 'rl_h'");
        target.rl_h = finder.castView(view, R.id.rl_h, "field 'rl_h'");
        view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
        target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
        view = finder.findRequiredView(source, R.id.v_share, "field 'v_share'");
        // v_share is declared as a plain View, so it is assigned without a cast.
        target.v_share = view;
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right'");
        target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
        // rl_left is not stored in any field; it only gets a click listener, and reset does not
        // remove that listener.
        view = finder.findRequiredView(source, R.id.rl_left, "method 'clickBack'");
        view.setOnClickListener(
            new AskedBackClickListener(
                    this,
                    target
            )
        );
    }

    @Override public void reset(T target) {
        target.rl_h = null;
        target.fl_container = null;
        target.v_share = null;
        target.btn_right = null;
    }
}
