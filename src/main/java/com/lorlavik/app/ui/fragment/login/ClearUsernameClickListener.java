/*
 * Click listener that FragmentLoginAccount sets on the username field's clear button, which starts
 * INVISIBLE; onClick holds no statements.
 */
package com.lorlavik.app.ui.fragment.login;

import android.view.View;

class ClearUsernameClickListener implements View.OnClickListener {
    final FragmentLoginAccount fragment;

    ClearUsernameClickListener(FragmentLoginAccount fragmentLoginAccount) {
        this.fragment = fragmentLoginAccount;
    }

    @Override
    public void onClick(View view) {
    }
}
