package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.event.common.NamedListEvent;

import de.greenrobot.event.EventBus;

/**
 * Posts the confusion text and the selected labels in a NamedListEvent for the composer, with the
 * loading dialog shown and the button disabled until a PostActionEvent re-enables them.
 */
class LabelsSubmitClickListener implements View.OnClickListener {

    final ActivityQueLabels labels;

    LabelsSubmitClickListener(ActivityQueLabels labels) {
        this.labels = labels;
    }

    @Override
    public void onClick(View v) {
        labels.showLoading();
        NamedListEvent event = new NamedListEvent();
        event.setName(labels.getIntent().getStringExtra("CONFUSION"));
        event.setItems(labels.labelsAdapter.getHasSelectLabels());
        EventBus.getDefault().post(event);

        labels.setRightEnabled(false);
    }
}
