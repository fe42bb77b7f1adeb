/*
 * Rewrites the activity's counter label after every edit as the length followed by "/200字"; for 37
 * characters it shows "37/200字". It only displays the count.
 */
package com.lorlavik.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed length of the confusion text against its 200-character limit.
 */
class ConfusionTextWatcher implements TextWatcher {

    final ActivityConfusion confusion;

    ConfusionTextWatcher(ActivityConfusion activityConfusion) {
        this.confusion = activityConfusion;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // length counts UTF-16 chars, so a single emoji can add 2.
        this.confusion.tvConfusionNum.setText(editable.length() + "/200字");
    }
}
