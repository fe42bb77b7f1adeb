/*
 * The list adapter for search results, holding a list that SearchResultCallback sets and
 * SearchHandler refreshes. Each row shows the post's content as HTML with image tags replaced, and
 * a click on it opens the post through ResultClickListener.
 */
package com.lorlavik.app.ui.fragment.search;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.PostSearchResult;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseAdapter
{
	ArrayList<PostSearchResult> results;
	Context context;

	public SearchResultAdapter(Context context)
	{
		this.context = context;
	}

	public PostSearchResult getResult(int position)
	{
		// An out-of-range position yields null, but results must already be set or size() throws.
		return results.size() > position ? results.get(position) : null;
	}

	public void clear()
	{
		// Notifies only when there was something to remove, and keeps the same list object.
		if (results != null && results.size() > 0)
		{
			results.clear();
			notifyDataSetChanged();
		}
	}

	public void setResults(ArrayList<PostSearchResult> sources)
	{
		// Does not notify the list; SearchHandler's message 0 does that afterwards.
		results = sources;
	}

	@Override
	public int getCount()
	{
		return results == null ? 0 : results.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getResult(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// A recycled row reuses the holder stored in its tag instead of looking the text view up
		// again.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_result, null);
			holder = new ViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		String content = getResult(position).getContent();
		// The lazy match replaces each image tag on its own, so "a<img src=x>b<img>" becomes
		// "a[图片]b[图片]"; the next line handles the escaped &lt;img…&gt; form.
		content = content.replaceAll("<img.*?>", "[图片]");
		content = content.replaceAll("&lt;img.*?&gt;", "[图片]");
		holder.tv_item_search.setText(Html.fromHtml(content));
		// A fresh listener is set on every bind, so a recycled row opens its current position
		// rather than the old one.
		holder.tv_item_search.setOnClickListener(new ResultClickListener(this, position));
		return convertView;
	}

	static class ViewHolder {
		final SearchResultAdapter adapter;

		@InjectView(R.id.tv_item_search) TextView tv_item_search;

		public ViewHolder(SearchResultAdapter adapter, View view) {
			this.adapter = adapter;
			ButterKnife.inject(this, view);
		}
	}
}
