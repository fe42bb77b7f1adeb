/*
 * Copies the search box text into FragmentSearch.keyword after each edit.
 */
package com.lorlavik.app.ui.fragment.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change searches for the new text; emptied text clears the results instead.
 */
class SearchTextWatcher implements TextWatcher {
  final FragmentSearch target;

  SearchTextWatcher(FragmentSearch target) {
    this.target = target;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable editable) {
    // keyword is stored before the branch, so search() and the handler both see the current text;
    // an empty string takes the message path and posts code 1.
    target.keyword = editable.toString();
    if (target.keyword.length() > 0) {
      target.search();
    } else {
      target.handler.sendEmptyMessage(1);
    }
  }
}
