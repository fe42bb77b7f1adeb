/*
 * Runs the fragment's answer update on the handler's thread after a submit succeeds. It holds the
 * fragment only weakly and skips the update when the fragment is gone or no longer added.
 */
package com.lorlavik.app.ui.fragment.consolidation;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AnswerHandler extends Handler {
    private WeakReference<FragmentConsolidation> consolidationRef;

    public AnswerHandler(FragmentConsolidation consolidation) {
        consolidationRef = new WeakReference<FragmentConsolidation>(consolidation);
    }

    @Override
    public void handleMessage(Message msg) {
        FragmentConsolidation consolidation = consolidationRef.get();
        if (consolidation != null && consolidation.isAdded()) {
            consolidation.applyAnswer();
        }
    }
}
