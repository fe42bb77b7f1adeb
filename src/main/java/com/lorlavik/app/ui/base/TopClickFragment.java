/*
 * Lets a fragment scroll its own view to the top when an ActivityEvent arrives for its host
 * activity, but only while it is resumed and its user-visible hint is set. It stays registered on
 * the default EventBus from onCreate to onDestroy and tracks its resumed state in onResume and
 * onPause.
 */
package com.lorlavik.app.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorlavik.app.event.common.ActivityEvent;
import com.lorlavik.app.util.ScrollUtils;

import de.greenrobot.event.EventBus;

public abstract class TopClickFragment extends Fragment {
    protected boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ActivityEvent mEvent) {
        // The visibility hint keeps hidden pages that share the same host from scrolling too.
        if (resumed && mEvent.getActivity() == getActivity() && getUserVisibleHint())
            ScrollUtils.scrollToTop(getScrollTarget());
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    protected abstract View getScrollTarget();
}
