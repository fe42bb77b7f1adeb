/*
 * Handles taps on the three choices in the filter popup. Each choice posts a SelectionState on the
 * default EventBus with code 0, 1 or 2 and relabels the right button to match, keeping the plain
 * filtrate icon. The popup is then dismissed if it is still showing.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.R;
import com.lorlavik.app.event.common.SelectionState;

import de.greenrobot.event.EventBus;

class FilterMenuClickListener implements View.OnClickListener {
    final ActivityAskedAndFavor favorActivity;

    FilterMenuClickListener(ActivityAskedAndFavor favorActivity) {
        this.favorActivity = favorActivity;
    }

    public void onClick(View view) {
        // A view with any other id posts nothing and leaves the button unchanged, but it still
        // reaches the dismiss step.
        switch (view.getId()) {
            case R.id.tv_all:
                EventBus.getDefault().post(new SelectionState(0));
                // The all choice shows the generic filtrate label rather than a status name.
                favorActivity.setRightButton(favorActivity.getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
                break;
            case R.id.tv_unsolved:
                EventBus.getDefault().post(new SelectionState(1));
                favorActivity.setRightButton(favorActivity.getResources().getString(R.string.unsolved), R.drawable.icon_filtrate, true);
                break;
            case R.id.tv_resolved:
                EventBus.getDefault().post(new SelectionState(2));
                favorActivity.setRightButton(favorActivity.getResources().getString(R.string.resolved), R.drawable.icon_filtrate, true);
                break;
        }
        if (favorActivity.filtratePopup.isShowing())
            favorActivity.filtratePopup.dismiss();
    }
}
