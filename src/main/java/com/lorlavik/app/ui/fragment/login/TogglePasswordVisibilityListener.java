/*
 * On each click, flips the password field's checked flag and swaps both the toggle icon and the
 * text transformation to match: when checked the password is masked, and when unchecked it is
 * shown.
 */
package com.lorlavik.app.ui.fragment.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.lorlavik.app.R;

class TogglePasswordVisibilityListener implements View.OnClickListener {
    final FragmentLoginAccount fragment;

    TogglePasswordVisibilityListener(FragmentLoginAccount fragmentLoginAccount) {
        this.fragment = fragmentLoginAccount;
    }

    @Override
    public void onClick(View view) {
        // The flag lives on the InputItemView, not on this listener, so the field itself carries
        // the current state.
        this.fragment.passwordField.checked = !this.fragment.passwordField.checked;
        if (this.fragment.passwordField.checked) {
            this.fragment.passwordField.passwordToggle.setBackgroundResource(R.drawable.login_pwd_hide);
            this.fragment.passwordField.contentEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            this.fragment.passwordField.passwordToggle.setBackgroundResource(R.drawable.login_pwd_show);
            this.fragment.passwordField.contentEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor at the end of the text after the swap; for "abc" the selection goes to
        // 3.
        this.fragment.passwordField.contentEdit.setSelection(this.fragment.passwordField.contentEdit.getText().toString().length());
    }
}
