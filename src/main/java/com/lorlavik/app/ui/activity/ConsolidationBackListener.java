/*
 * Treats a click on its view as a back press, so the control follows the same path as the system
 * back key.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

class ConsolidationBackListener implements View.OnClickListener {
    final ActivityConsolidation consolidation;

    ConsolidationBackListener(ActivityConsolidation activityConsolidation) {
        this.consolidation = activityConsolidation;
    }

    @Override
    public void onClick(View v) {
        this.consolidation.onBackPressed();
    }
}
