package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.event.common.LabelSelectEvent;

/**
 * Posts the selected labels in a LabelSelectEvent, then leaves select mode.
 */
class LabelsSubmitClickListener implements View.OnClickListener {

    final ActivityQueLabels labels;

    LabelsSubmitClickListener(ActivityQueLabels labels) {
        this.labels = labels;
    }

    @Override
    public void onClick(View v) {
        labels.updateLabelViews();
        LabelSelectEvent event = new LabelSelectEvent();
        event.setName(labels.getIntent().getStringExtra("CONFUSION"));
        event.setItems(labels.labelsAdapter.getHasSelectLabels());
        de.greenrobot.event.c.a().c(event);

        labels.setSelectMode(false);
        // The second refresh shows the views with select mode off.
        labels.updateLabelViews();
    }
}
