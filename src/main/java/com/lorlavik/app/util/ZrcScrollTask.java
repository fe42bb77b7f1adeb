/*
 * Runnable that finishes a ZrcListView scroll to the top by refreshing its adapter and selecting
 * position 0; it does nothing when no BaseAdapter is found.
 */
package com.lorlavik.app.util;

import android.widget.BaseAdapter;

import zrc.widget.ZrcListView;

final class ZrcScrollTask implements Runnable {
    final ZrcListView listView;

    ZrcScrollTask(ZrcListView zrcListView) {
        listView = zrcListView;
    }
    @Override
    public void run() {
        BaseAdapter adapter = ScrollUtils.getAdapterOf(listView);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            listView.setSelection(0);
        }
    }
}
