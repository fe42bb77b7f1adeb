/*
 * Runnable that jumps a list straight to its first item, used to finish a smooth scroll toward the
 * top.
 */
package com.lorlavik.app.util;

import android.widget.AbsListView;

final class ListScrollTask implements Runnable {
    final AbsListView listView;

    ListScrollTask(AbsListView listView) {
        this.listView = listView;
    }
    @Override
    public void run() {
        listView.setSelection(0);
    }
}
