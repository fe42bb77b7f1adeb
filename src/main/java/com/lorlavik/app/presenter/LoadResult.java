/*
 * Pairs a parsed span with the tag it was parsed for.
 */
package com.lorlavik.app.presenter;

import android.text.SpannableString;

class LoadResult
{
	final PostContentPresenter presenter;
	SpannableString spanned;
	Object tag;


	LoadResult(PostContentPresenter owner)
	{
		super();
		presenter = owner;
	}
}
