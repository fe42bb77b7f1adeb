package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

/**
 * Holds the subject filter popup's views; ButterKnife fills them from the view given to the
 * constructor.
 */
class ActivityAskedAndFavor$PopViewHolder {
            @InjectView(R.id.tv_all)
            TextView tv_all;
            @InjectView(R.id.tv_resolved)
            TextView tv_resolved;
            @InjectView(R.id.tv_unsolved)
            TextView tv_unsolved;

            @InjectView(R.id.gv_subject_filtration)
            GridView gv_subject_filtration;
            @InjectView(R.id.tv_confirm)
            TextView tv_confirm;
            @InjectView(R.id.tv_cancel)
            TextView tv_cancel;
            @InjectView(R.id.tv_clear_filtrate)
            TextView tv_clear_filtrate;

            final ActivityAskedAndFavor activity;

            public ActivityAskedAndFavor$PopViewHolder(ActivityAskedAndFavor activity, View convertView) {
                  this.activity = activity;
                  // Injection runs last: the fields are null until this returns, and each id must
                  // exist in convertView.
                  ButterKnife.inject(this, convertView);
            }
      }
