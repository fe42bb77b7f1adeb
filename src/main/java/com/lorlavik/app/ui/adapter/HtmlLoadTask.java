/*
 * Builds a comment's styled text off the UI thread. Face codes in the raw text are replaced, the
 * result is parsed as HTML with the holder's image getter and tag handler, wrapped in the given
 * NoUnderlineSpan, and cached in the adapter's spanCache keyed by the raw text. Back on the UI
 * thread the text is set only if the comment view still carries that raw text as its tag, because
 * a recycled holder may by then show another row.
 */
package com.lorlavik.app.ui.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.lorlavik.app.ui.adapter.QuestionDetailAdapter.NoUnderlineSpan;
import com.lorlavik.app.ui.adapter.QuestionDetailAdapter.ViewHolder;
import com.lorlavik.app.util.AsyncTaskCompat;
import com.lorlavik.app.util.FaceImageManager;

class HtmlLoadTask extends AsyncTaskCompat<Void, Void, HtmlResult> {

	final QuestionDetailAdapter adapter;

	final String text;

	final ViewHolder holder;

	final NoUnderlineSpan span;

	HtmlLoadTask(QuestionDetailAdapter adapter, String text, ViewHolder holder, NoUnderlineSpan span) {
		this.adapter = adapter;
		this.text = text;
		this.holder = holder;
		this.span = span;
	}

	protected HtmlResult buildSpannable(Void... params) {
		HtmlResult result = new HtmlResult(adapter);
		result.tag = text;
		// Concatenating with "" yields a String even when text is null, namely "null".
		String html = "" + text;
		FaceImageManager imageManager = FaceImageManager.getInstance();
		// 解析表情
		html = imageManager.replaceFaceCodes(html, adapter.context.getApplicationContext());
		Spanned spanned = Html.fromHtml(html, holder.commentRenderer, holder.imageGrid);
		SpannableString spannableString = new SpannableString(spanned);
		// The span covers the whole text, from 0 to its length.
		spannableString.setSpan(span, 0, spannableString.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		adapter.spanCache.put(text, spannableString);
		result.text = spannableString;
		return result;
	}

	protected void updateView(HtmlResult result) {
		if (result.tag.equals(holder.tv_comment.getTag())) {
			holder.tv_comment.setText(result.text);
		}
	}

	@Override
	protected HtmlResult doInBackground(Void... params) {
		return buildSpannable(params);
	}

	@Override
	protected void onPostExecute(HtmlResult result) {
		updateView(result);
	}

}
