/*
 * Opens a filter popup on click, chosen by the user's type. Type 1 gets the filtrate popup, and
 * type 2 gets the subject popup only while filterActive is set. Any other type opens nothing.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.R;

class FavorFilterClickListener implements View.OnClickListener {

    final ActivityAskedAndFavor favor;

    FavorFilterClickListener(ActivityAskedAndFavor favor) {
        this.favor = favor;
    }

    @Override
    public void onClick(View view) { // 显示筛选条件
        if(favor.userInfo.getUserType() == 1) {
            favor.showFiltratePopup();
        }else if (favor.userInfo.getUserType() == 2) {
            if (favor.filterActive) {
                favor.showSubjectPopup();
            }
        }
        // The right button switches to its selected filter icon on every click, even when no popup
        // opened.
        favor.setRightButton(favor.getResources().getString(R.string.filtrate), R.drawable.icon_filtrate_select, true);
    }
}
