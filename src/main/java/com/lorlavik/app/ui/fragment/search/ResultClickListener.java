/*
 * Opens the question detail screen for one search result row, looking the post up through the
 * adapter by the row position it was built with.
 */
package com.lorlavik.app.ui.fragment.search;

import android.content.Intent;
import android.view.View;

import com.lorlavik.app.ui.activity.ActivityQestionDetail;

class ResultClickListener implements View.OnClickListener {
  final SearchResultAdapter adapter;
  final int position;

  ResultClickListener(SearchResultAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    // The result's id is cast to int and passed as the PARAM_POSTID extra, and the adapter's
    // context starts the activity.
    int postId = (int) adapter.getResult(position).getId();
    Intent intent = new Intent(adapter.context, ActivityQestionDetail.class);
    intent.putExtra("PARAM_POSTID", postId);
    adapter.context.startActivity(intent);
  }
}
