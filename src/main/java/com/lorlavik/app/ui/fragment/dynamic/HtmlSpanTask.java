/*
 * Builds a row's comment text off the main thread. doInBackground passes the text through
 * FaceImageManager, parses it as HTML with the holder's contentHelper as image getter, covers all
 * of it with the given span and caches it in the adapter under the raw text. onPostExecute sets it
 * on the row.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import com.lorlavik.app.util.AsyncTaskCompat;
import com.lorlavik.app.util.FaceImageManager;

class HtmlSpanTask extends AsyncTaskCompat<Void, Void, SpannedResult> {
  final DynamicAdapter adapter;
  final NoUnderlineSpan span;
  final String text;
  final ViewHolder holder;

  HtmlSpanTask(DynamicAdapter adapter, String text,
      ViewHolder holder, NoUnderlineSpan span) {
    this.adapter = adapter;
    this.text = text;
    this.holder = holder;
    this.span = span;
  }

  protected SpannedResult buildSpanned(Void... params) {
    SpannedResult result = new SpannedResult(adapter);
    result.tag = text;
    String newText = text + "";
    String faceText = FaceImageManager.getInstance().replaceFaceCodes(
        newText, adapter.context.getApplicationContext());
    SpannableString ssb = new SpannableString(Html.fromHtml(faceText, holder.contentHelper, null));
    ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    adapter.spanCache.put(text, ssb);
    result.text = ssb;
    return result;
  }

  protected void applyText(SpannedResult ret) {
    // Skips recycled rows: a row reused for comment B carries B's tag, so the result built for A
    // is dropped.
    if (ret.tag.equals(holder.tv_comment.getTag())) {
      holder.tv_comment.setText(ret.text);
    }
  }

  @Override
  protected SpannedResult doInBackground(Void... params) {
    return buildSpanned(params);
  }

  @Override
  protected void onPostExecute(SpannedResult result) {
    applyText(result);
  }
}
