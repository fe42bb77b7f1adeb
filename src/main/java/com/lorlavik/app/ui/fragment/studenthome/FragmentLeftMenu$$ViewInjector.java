/*
 * Binds FragmentLeftMenu's views with ButterKnife: the menu item layout, avatar, nickname and sex
 * icon go into the fragment's fields. Click listeners are attached to the user row and the
 * settings text. The quoted descriptions name the field or method in the error that
 * findRequiredView raises when an id is missing from the layout.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class FragmentLeftMenu$$ViewInjector<T extends FragmentLeftMenu> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    target.hilHome = finder.castView(finder.findRequiredView(source, R.id.hil_home, "field 'hilHome'"), R.id.hil_home, "field 'hilHome'");
    target.ivMenuFace = finder.castView(finder.findRequiredView(source, R.id.iv_menu_face, "field 'ivMenuFace'"), R.id.iv_menu_face, "field 'ivMenuFace'");
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.ivSex = finder.castView(finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"), R.id.iv_sex, "field 'ivSex'");
    // The user row gets a UserCenterClickListener built with this injector and the target
    // fragment.
    view = finder.findRequiredView(source, R.id.ll_menu_user, "method 'toUserCenter'");
    view.setOnClickListener(
      new UserCenterClickListener(this, target)
      );
    // The settings text gets the logout listener, built the same way.
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'userLogOut'");
    view.setOnClickListener(
      new LogoutClickListener(this, target)
      );
  }

  /**
   * Only the four fields are cleared, and the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.hilHome = null;
    target.ivMenuFace = null;
    target.tvNickname = null;
    target.ivSex = null;
  }
}
