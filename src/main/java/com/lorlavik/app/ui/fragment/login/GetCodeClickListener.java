/*
 * Click listener that FragmentLoginAccount attaches to its get-code SmoothButton; onClick holds no
 * statements.
 */
package com.lorlavik.app.ui.fragment.login;

import android.view.View;

class GetCodeClickListener implements View.OnClickListener {
    final FragmentLoginAccount fragment;

    GetCodeClickListener(FragmentLoginAccount fragmentLoginAccount) {
        this.fragment = fragmentLoginAccount;
    }

    @Override
    public void onClick(View view) {
    }
}
