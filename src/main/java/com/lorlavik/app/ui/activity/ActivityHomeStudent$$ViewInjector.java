/*
 * Copies view references from the inflated activity layout into the fields of an
 * ActivityHomeStudent and attaches its click handlers. Each lookup uses ButterKnife's Finder:
 * findRequiredView fails if the id is absent from source, castView converts to the field's type,
 * and the quoted text names the field or method for that error. Five views get
 * DebouncingOnClickListener wrappers that call methods on the target. ButterKnife.inject(this) in
 * onCreate runs this after setContentView, so every id must exist in activity_home_student. reset
 * clears the fields afterwards.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.app.R;

public class ActivityHomeStudent$$ViewInjector<T extends ActivityHomeStudent> implements Injector<T> {
    /**
     * target is final because the anonymous click listeners below capture it and call its methods
     * on each click.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        target.select_icon = finder.castView(finder.findRequiredView(source, R.id.select_icon, "field 'select_icon'"), R.id.select_icon, "field 'select_icon'");
        target.btn_right = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btn_right'"), R.id.btn_right, "field 'btn_right'");
        // One lookup serves both the field and the click handler, so the description names both
        // and the same View is reused for setOnClickListener.
        view = finder.findRequiredView(source, R.id.ll_headPopup, "field 'll_headPopup' and method 'homechannel'");
        target.ll_headPopup = finder.castView(view, R.id.ll_headPopup, "field 'll_headPopup'");
        // ButterKnife's debouncing listener drops a click that arrives while a previous one is
        // still being handled, so a quick double tap calls homechannel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.homechannel();
            }
        });
        target.ivXcrImg = finder.castView(finder.findRequiredView(source, R.id.iv_xcr_img, "field 'ivXcrImg'"), R.id.iv_xcr_img, "field 'ivXcrImg'");
        target.tv_home = finder.castView(finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'"), R.id.tv_home, "field 'tv_home'");
        target.tv_search = finder.castView(finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'");
        target.tv_message = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'"), R.id.tv_message, "field 'tv_message'");
        target.tv_self = finder.castView(finder.findRequiredView(source, R.id.tv_self, "field 'tv_self'"), R.id.tv_self, "field 'tv_self'");
        target.fl_container = finder.castView(finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'"), R.id.fl_container, "field 'fl_container'");
        target.rl_h = finder.castView(finder.findRequiredView(source, R.id.rl_h, "field 'rl_h'"), R.id.rl_h, "field 'rl_h'");
        target.add_question = finder.castView(finder.findRequiredView(source, R.id.add_question, "field 'add_question'"), R.id.add_question, "field 'add_question'");
        // Same pattern as ll_headPopup: one lookup feeds both the ll_add_question field and the
        // addQuestion handler.
        view = finder.findRequiredView(source, R.id.ll_add_question, "field 'll_add_question' and method 'addQuestion'");
        target.ll_add_question = finder.castView(view, R.id.ll_add_question, "field 'll_add_question'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.addQuestion();
            }
        });
        target.ll_tab_container = finder.castView(finder.findRequiredView(source, R.id.ll_tab_container, "field 'll_tab_container'"), R.id.ll_tab_container, "field 'll_tab_container'");
        // These three fields are declared as plain View, so the found view is assigned without a
        // castView step.
        target.v_share = finder.findRequiredView(source, R.id.v_share, "field 'v_share'");
        target.v_teacher = finder.findRequiredView(source, R.id.v_teacher, "field 'v_teacher'");
        target.v_stu = finder.findRequiredView(source, R.id.v_stu, "field 'v_stu'");
        target.ll_pop_position = finder.castView(finder.findRequiredView(source, R.id.ll_pop_position, "field 'll_pop_position'"), R.id.ll_pop_position, "field 'll_pop_position'");
        // The four tab containers have no field; each view is looked up only to attach a listener
        // that routes to one of the click methods. The explicit View type argument fixes the
        // generic return type for the chained call.
        finder.<View>findRequiredView(source, R.id.home_tab, "method 'clickDynamic'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickDynamic();
            }
        });
        finder.<View>findRequiredView(source, R.id.search_tab, "method 'clickSearch'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickSearch();
            }
        });
        finder.<View>findRequiredView(source, R.id.message_tab, "method 'clickMessage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickMessage();
            }
        });
        finder.<View>findRequiredView(source, R.id.self_tab, "method 'clickSelf'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickSelf();
            }
        });
    }

    /**
     * Only fields are cleared; listeners already attached to the views stay in place, and the
     * click-only tab views have nothing to reset.
     */
    @Override public void reset(T target) {
        target.select_icon = null;
        target.btn_right = null;
        target.ll_headPopup = null;
        target.ivXcrImg = null;
        target.tv_home = null;
        target.tv_search = null;
        target.tv_message = null;
        target.tv_self = null;
        target.fl_container = null;
        target.rl_h = null;
        target.add_question = null;
        target.ll_add_question = null;
        target.ll_tab_container = null;
        target.v_share = null;
        target.v_teacher = null;
        target.v_stu = null;
        target.ll_pop_position = null;
    }
}
