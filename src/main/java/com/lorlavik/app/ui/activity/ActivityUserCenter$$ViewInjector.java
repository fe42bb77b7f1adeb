/*
 * Binds ActivityUserCenter's views for ButterKnife. inject finds each required view in source by
 * id, casts it into the matching field on the target, and puts click listeners on the back and
 * exit views. reset sets the six view fields back to null and leaves the listeners on their views.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.app.R;

public class ActivityUserCenter$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityUserCenter>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports a missing id using the description string, so each id here has
        // to be present in the layout that source shows.
        view = finder.findRequiredView(source, R.id.uil_block1, "field 'uilBlock1'");
        target.uilBlock1 = finder.castView(view, R.id.uil_block1, "field 'uilBlock1'");
        view = finder.findRequiredView(source, R.id.uil_block2, "field 'uilBlock2'");
        target.uilBlock2 = finder.castView(view, R.id.uil_block2, "field 'uilBlock2'");
        view = finder.findRequiredView(source, R.id.uil_block3, "field 'uilBlock3'");
        target.uilBlock3 = finder.castView(view, R.id.uil_block3, "field 'uilBlock3'");
        view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
        target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_username, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        // Only a listener is attached for the two click views and no field is set, which is why
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
        view.setOnClickListener(
                new UserCenterBackClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.exit, "method 'exit'");
        view.setOnClickListener(
                new UserCenterExitClickListener(this, target)
        );
    }

    @Override
    public void reset(T target) {
        target.uilBlock1 = null;
        target.uilBlock2 = null;
        target.uilBlock3 = null;
        target.ivFace = null;
        target.tvUserName = null;
        target.ivSex = null;
    }
}
