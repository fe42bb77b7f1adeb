package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

/**
 * Holds the subject filter popup's views. The activity registers itself as the click listener on
 * them and tracks the three status tabs through filterTabs.
 */
class ActivityHomeStudent$PopViewHolder {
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

    final ActivityHomeStudent activity;

    public ActivityHomeStudent$PopViewHolder(ActivityHomeStudent activity, View rootView) {
        this.activity = activity;
        // Binding happens in the constructor, so the fields are usable as soon as it returns.
        ButterKnife.inject(this, rootView);
    }

}
