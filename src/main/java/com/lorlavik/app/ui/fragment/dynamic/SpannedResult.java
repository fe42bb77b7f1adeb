/*
 * HtmlSpanTask's output: the built text, with the raw text as its tag.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.text.SpannableString;

class SpannedResult {
  SpannableString text;
  Object tag;
  final DynamicAdapter adapter;

  SpannedResult(DynamicAdapter adapter) {
    this.adapter = adapter;
  }
}
