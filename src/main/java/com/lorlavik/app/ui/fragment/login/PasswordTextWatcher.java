package com.lorlavik.app.ui.fragment.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorlavik.app.util.TextUtil;

class PasswordTextWatcher implements TextWatcher {
    final FragmentLoginAccount fragment;

    PasswordTextWatcher(FragmentLoginAccount fragmentLoginAccount) {
        this.fragment = fragmentLoginAccount;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Snapshot taken before every edit, including the setText below, which re-enters this
        // watcher.
        this.fragment.lastPassword = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // rejected input: restore the previous text and move the cursor to its end
        if (TextUtil.containsMultiByte(text)) {
            this.fragment.passwordField.contentEdit.setText(this.fragment.lastPassword);
            this.fragment.passwordField.contentEdit.setSelection(this.fragment.passwordField.contentEdit.getText().toString().length());
        }
        // Runs after any restore, so it tests the text the field now holds.
        this.fragment.loginButton.setEnabled(TextUtil.isValidPassword(this.fragment.passwordField.contentEdit.getText().toString()));
    }
}
