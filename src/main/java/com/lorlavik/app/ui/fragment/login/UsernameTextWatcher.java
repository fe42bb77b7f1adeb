/*
 * Enables the login fragment's password input only while the username text is non-empty, checking
 * the length after every edit.
 */
package com.lorlavik.app.ui.fragment.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The password field stays disabled until a username has been typed.
 */
class UsernameTextWatcher implements TextWatcher {
    final FragmentLoginAccount fragment;

    UsernameTextWatcher(FragmentLoginAccount fragmentLoginAccount) {
        this.fragment = fragmentLoginAccount;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on every change, deletions included, so clearing the username disables the password
        // input again; the two other callbacks do nothing.
        this.fragment.passwordField.contentEdit.setEnabled(editable.length() > 0);
    }
}
