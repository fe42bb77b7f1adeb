/*
 * Global layout listener that scrolls the login form's ScrollView to its bottom after every layout
 * pass; ScrollView clamps the large y offset to its maximum.
 */
package com.lorlavik.app.ui.fragment.login;

import android.view.ViewTreeObserver;

class ScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FragmentLoginAccount fragment;

    ScrollOnLayoutListener(FragmentLoginAccount fragmentLoginAccount) {
        this.fragment = fragmentLoginAccount;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.scrollView.scrollTo(0, 10000);
    }
}
