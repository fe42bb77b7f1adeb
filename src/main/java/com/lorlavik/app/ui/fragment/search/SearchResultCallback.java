package com.lorlavik.app.ui.fragment.search;

import com.lorlavik.app.common.beans.jsonreceive.PostSearchResult;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search response handler; it passes no activity, shows no progress dialog, and uses
 * the URL as its tag.
 */
class SearchResultCallback extends ApiLoadListener {
  final FragmentSearch target;

  SearchResultCallback(FragmentSearch target, BaseActivity activity, boolean showProgress, String tag) {
    super(activity, showProgress, tag);
    this.target = target;
  }

  @Override protected void onSuccess(final String response) {
    // The list the adapter shows is changed on the main thread only.
    target.handler.post(new Runnable() {
      @Override public void run() {
        showResults(response);
      }
    });
  }

  final void showResults(String response) {
    List<PostSearchResult> values = ResultWithList.fromJson(response, PostSearchResult.class).getValue();
    if(values!=null&&values.size()>0){
    	
    	// The cast assumes the parsed list is an ArrayList.
    	target.adapter.setResults((ArrayList<PostSearchResult>) values);
    	// The list is set now, but the redraw waits for the handler.
    	target.handler.sendEmptyMessage(0);
    }
    else
    {
    	target.handler.sendEmptyMessage(1);
    }
  }
}
