package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.R;

class HomeFilterClickListener implements View.OnClickListener {
    final ActivityHomeStudent homeActivity;

    HomeFilterClickListener(ActivityHomeStudent homeActivity) {
        this.homeActivity = homeActivity;
    }

    /**
     * Type 1 always opens the filtrate popup; type 2 opens nothing until subjectFilterReady is set. The
     * button shows its selected icon either way.
     */
    public void onClick(View view) {
        if (homeActivity.userInfo.getUserType() == 1)
            homeActivity.showFiltratePopup();
        else if (homeActivity.userInfo.getUserType() == 2 && homeActivity.subjectFilterReady)
            homeActivity.showSubjectFilterPopup();
        homeActivity.setRightButton(homeActivity.getResources().getString(R.string.filtrate), R.drawable.icon_filtrate_select,
                true);
    }
}
