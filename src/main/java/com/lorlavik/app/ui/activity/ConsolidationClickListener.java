/*
 * Plain click handler that starts ActivityConsolidation, passing the detail screen's postId as
 * PARAM_POSTID; it is not debounced, so each click starts an activity.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.view.View;

class ConsolidationClickListener implements View.OnClickListener {
    final ActivityQestionDetail detail;

    ConsolidationClickListener(ActivityQestionDetail detail) {
        this.detail = detail;
    }

    public void onClick(View v) {
        Intent intent = new Intent(detail, ActivityConsolidation.class);
        intent.putExtra("PARAM_POSTID", detail.postId);
        detail.startActivity(intent);
    }
}
