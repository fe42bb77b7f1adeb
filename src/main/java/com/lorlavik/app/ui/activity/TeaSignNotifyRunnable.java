/*
 * Runnable posted by TeaSignListRequest that tells the sign adapter its data changed, reaching the
 * adapter through the request.
 */
package com.lorlavik.app.ui.activity;

class TeaSignNotifyRunnable implements Runnable {

    final TeaSignListRequest parent;

    TeaSignNotifyRunnable(TeaSignListRequest parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.sign.signAdapter.notifyDataSetChanged();
    }
}
