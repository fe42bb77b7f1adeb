package com.lorlavik.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

/**
 * Fields stay package-private because the injector assigns them directly in inject.
 */
class GridViewAdapter$ViewHolder {
  @InjectView(R.id.tv_subjcet) TextView tvSubjcet;
  @InjectView(R.id.iv_select_subject) ImageView ivSelectSubject;

  GridViewAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }
}
