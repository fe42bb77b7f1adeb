/*
 * Handles the edit button over the student home message list. It announces the toggle on the
 * default EventBus, flips the message fragment's edit mode, then sets the tab bar and the right
 * button from the new state.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.R;
import com.lorlavik.app.event.common.EditModeToggleEvent;

import de.greenrobot.event.EventBus;

class MessageEditClickListener implements View.OnClickListener {
    final ActivityHomeStudent homeActivity;

    MessageEditClickListener(ActivityHomeStudent homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        // EditModeToggleEvent goes out before edit mode is toggled.
        EventBus.getDefault().post(new EditModeToggleEvent());
        homeActivity.fragmentMessage.toggleEditMode();
        // Read after the toggle, so this is the new mode.
        boolean editMode = homeActivity.fragmentMessage.isEditMode();
        String rightStr = "";
        // While editing, the tab bar is hidden and the button reads finish. Leaving edit mode
        // restores both.
        if (editMode) {
            rightStr = homeActivity.getResources().getString(R.string.finish);
            homeActivity.ll_tab_container.setVisibility(View.GONE);
        } else {
            rightStr = homeActivity.getResources().getString(R.string.complie);
            homeActivity.ll_tab_container.setVisibility(View.VISIBLE);
        }
        // Icon 0 is passed in both modes, unlike the filter dismiss listeners, which pass
        // icon_filtrate.
        homeActivity.setRightButton(rightStr, 0, true);
    }
}
