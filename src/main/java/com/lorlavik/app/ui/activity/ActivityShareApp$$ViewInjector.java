/*
 * Wires the single QR image field of an ActivityShareApp from its layout, and reset clears it
 * again.
 */
package com.lorlavik.app.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityShareApp$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityShareApp> implements Injector<T> {
  @Override public void inject(final Finder finder, T target, Object source) {
    target.iv_qr = finder.castView(finder.findRequiredView(source, R.id.iv_qr, "field 'iv_qr'"), R.id.iv_qr, "field 'iv_qr'");
  }

  @Override public void reset(T target) {
    target.iv_qr = null;
  }
}
