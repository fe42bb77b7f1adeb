/*
 * Stand-in for the ZrcListView pull-to-refresh list (zrc.widget), which no package registry serves.
 * Only what util/ScrollUtils and util/ZrcScrollTask use: a ListView (smooth scroll, selection,
 * adapter; with headers or footers the adapter is wrapped in a WrapperListAdapter).
 */
package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Adds nothing to ListView: it has no pull-to-refresh or load-more, unlike the real ZrcListView.
 */
public class ZrcListView extends ListView {
    public ZrcListView(Context context) {
        super(context);
    }

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
