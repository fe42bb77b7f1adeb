/*
 * Applies search outcomes on the main thread: SearchResultCallback sends 0 after it has set new
 * results and 1 when the reply had none.
 */
package com.lorlavik.app.ui.fragment.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SearchHandler extends Handler {
  final FragmentSearch target;

  SearchHandler(FragmentSearch target) {
    this.target = target;
  }

  @Override public void handleMessage(Message message) {
    super.handleMessage(message);
    switch(message.what)
    {
    // New results are already in the adapter, so this shows the header and redraws.
    case 0://搜索到结果
    	target.headerView.setVisibility(View.VISIBLE);
    	target.lv_search_result.setHeaderDividersEnabled(true);
    	target.adapter.notifyDataSetChanged();
    	break;
    // Empties the old list and hides the header again.
    case 1://无结果
    	target.adapter.clear();
    	target.headerView.setVisibility(View.GONE);
    	target.lv_search_result.setHeaderDividersEnabled(false);
    }
  }
}
