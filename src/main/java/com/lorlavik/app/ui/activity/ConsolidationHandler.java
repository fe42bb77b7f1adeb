/*
 * Calls ActivityConsolidation.refreshPages for message 1 and ignores other codes. It holds the
 * activity only through a WeakReference, so queued messages do not keep it alive.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ConsolidationHandler extends Handler {
    private WeakReference<ActivityConsolidation> consolidationRef;

    ConsolidationHandler(ActivityConsolidation activityConsolidation) {
        this.consolidationRef = new WeakReference<>(activityConsolidation);
    }

    @Override
    public void handleMessage(Message msg) {
        ActivityConsolidation consolidation = this.consolidationRef.get();
        // Once the activity has been collected, the reference is cleared and every message is
        // dropped.
        if (consolidation != null) {
            switch (msg.what) {
                case 1:
                    consolidation.refreshPages();
                    return;
                default:
                    return;
            }
        }
    }
}
