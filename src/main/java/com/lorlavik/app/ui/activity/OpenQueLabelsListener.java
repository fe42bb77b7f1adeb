/*
 * Starts ActivityQueLabels and passes the current text of etConfusion as the "CONFUSION" extra, so
 * the next screen receives what has been typed so far.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenQueLabelsListener implements View.OnClickListener {
    final ActivityConfusion confusion;

    OpenQueLabelsListener(ActivityConfusion activityConfusion) {
        this.confusion = activityConfusion;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.confusion, ActivityQueLabels.class);
        intent.putExtra("CONFUSION", this.confusion.etConfusion.getText().toString());
        this.confusion.startActivity(intent);
    }
}
