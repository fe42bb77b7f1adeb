/*
 * Shared helpers for the home tests. openHome signs in a seeded user with the fixed password and
 * starts the student home activity. The static readers then reach into that activity's views. The
 * feed ListView sits inside a PtrListView, and its adapter is wrapped in a HeaderViewListAdapter,
 * so posts and count unwrap it to reach the DynamicAdapter. row scrolls a position into view
 * before reading it, and shows searches the visible text of a view tree recursively.
 */
package com.lorlavik.app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ServerTest;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.fragment.dynamic.DynamicAdapter;
import com.lorlavik.app.ui.view.pulltorefresh.PtrListView;

/** Opens the home screen as a seeded user and reads its feed. */
abstract class HomeTestBase extends ServerTest {

    ActivityHomeStudent openHome(String user) throws Exception {
        signIn(user, "123456");
        return open(ActivityHomeStudent.class, null);
    }

    static ListView feed(View root) {
        return (ListView) ((PtrListView) root.findViewById(R.id.lv_quesiton__dynamic)).getListView();
    }

    static ListView feed(Activity a) {
        return feed(a.getWindow().getDecorView());
    }

    static DynamicAdapter posts(ListView list) {
        // Until the feed's adapter is set this gives null and count gives 0, so waitFor conditions
        // can poll before the first load.
        return list.getAdapter() == null ? null
                : (DynamicAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static int count(ListView list) {
        DynamicAdapter a = posts(list);
        return a == null ? 0 : a.getCount();
    }

    /** The row view the list shows for a position (scrolled into view first). */
    static View row(ListView list, int position) {
        list.setSelection(position);
        waitFor("row " + position, () -> list.getFirstVisiblePosition() <= position
                && position <= list.getLastVisiblePosition());
        // Only visible rows are children, so the position is offset by the first visible one:
        // position 9 with row 4 first visible is child 5.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Whether a visible text view under root shows text containing the given text. */
    static boolean shows(View root, String text) {
        // A view that is not VISIBLE ends the search of its whole subtree, so text under a hidden
        // parent never matches.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    static String started(Intent i) {
        // A null intent (no activity started) gives null, so an assertEquals against a class name
        // fails instead of throwing.
        return i == null ? null : i.getComponent().getClassName();
    }
}
