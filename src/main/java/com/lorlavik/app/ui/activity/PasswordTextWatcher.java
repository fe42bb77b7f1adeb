/*
 * Keeps multi-byte characters out of a password field and enables btn_save once the trimmed text
 * has at least six characters. beforeTextChanged saves the text as it was before each edit in the
 * activity's appliedPwdTag. afterTextChanged puts that copy back when the new text contains a
 * multi-byte character.
 */
package com.lorlavik.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lorlavik.app.util.TextUtil;

class PasswordTextWatcher implements TextWatcher {

    final ActivityChangePwd pwd;
    EditText editText;

    public PasswordTextWatcher(ActivityChangePwd activityChangePwd, EditText editText) {
        this.pwd = activityChangePwd;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reject multi-byte input by restoring the previous text
        if (TextUtil.containsMultiByte(editable.toString())) {
            // Restoring the saved copy undoes the whole edit, including a paste, and the selection
            // then moves the cursor to the end.
            this.editText.setText(this.pwd.appliedPwdTag);
            this.editText.setSelection(this.editText.getText().toString().length());
        }
        // For example, "  abc12 " trims to "abc12", which has length 5, so save stays disabled.
        this.pwd.btn_save.setEnabled(this.editText.getText().toString().trim().length() >= 6);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.pwd.appliedPwdTag = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

}
