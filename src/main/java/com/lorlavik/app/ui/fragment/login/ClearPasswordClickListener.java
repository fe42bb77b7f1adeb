/*
 * Click listener that FragmentLoginAccount sets on the password field's clear button, which starts
 * GONE; onClick holds no statements.
 */
package com.lorlavik.app.ui.fragment.login;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {
    final FragmentLoginAccount fragment;

    ClearPasswordClickListener(FragmentLoginAccount fragmentLoginAccount) {
        this.fragment = fragmentLoginAccount;
    }

    @Override
    public void onClick(View view) {
    }
}
