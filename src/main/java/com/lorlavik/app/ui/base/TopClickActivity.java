/*
 * Scrolls the view a subclass returns from getScrollTarget back to the top, but only when an
 * ActivityEvent names this very activity instance.
 */
package com.lorlavik.app.ui.base;

import android.view.View;

import com.lorlavik.app.event.common.ActivityEvent;
import com.lorlavik.app.util.ScrollUtils;

public abstract class TopClickActivity extends BaseActivity {
    public void onEventMainThread(ActivityEvent mEvent) {
        if (mEvent.getActivity() == this)
            ScrollUtils.scrollToTop(getScrollTarget());
    }

    protected abstract View getScrollTarget();
}
