/*
 * On message 1, pushes the menu's stored askedCount and favorCount into updateCounts; other
 * message codes are ignored.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.os.Handler;
import android.os.Message;

/**
 * Created in onCreate, so it runs on the main thread. Message 1 shows the counts that
 * MenuStatisticCallback stored on the menu.
 */
class MenuHandler extends Handler {
    final FragmentLeftMenu menu;

    MenuHandler(FragmentLeftMenu fragmentLeftMenu) {

        menu = fragmentLeftMenu;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // The fields are read when the message is handled, so the counts shown are
                // whatever was stored last.
                menu.updateCounts(menu.askedCount, menu.favorCount);
                break;
        }
    }
}
