/*
 * Marks the tapped row as selected in the label adapter. The position is passed as given, so the
 * selection rules are the adapter's.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class LabelsItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityQueLabels labels;

    LabelsItemClickListener(ActivityQueLabels labels) {
        this.labels = labels;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        labels.labelsAdapter.setSelect(position);
    }
}
