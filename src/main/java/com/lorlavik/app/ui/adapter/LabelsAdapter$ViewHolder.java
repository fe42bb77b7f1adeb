package com.lorlavik.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

/**
 * Keeps the owning adapter; tvLabel is bound in the constructor.
 */
class LabelsAdapter$ViewHolder {
  @InjectView(R.id.tv_label) TextView tvLabel;
  final LabelsAdapter adapter;

  LabelsAdapter$ViewHolder(LabelsAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
}
