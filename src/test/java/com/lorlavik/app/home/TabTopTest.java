/*
 * Checks that tapping the tab already shown scrolls its list back to the first row, for both the
 * home feed and the message list. backToTop scrolls to a far row and confirms the list has left
 * the top. It then taps the tab and runs the main looper for a simulated second, so any animated
 * scroll finishes before the position is read.
 */
package com.lorlavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.view.pulltorefresh.PtrListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tapping the tab already shown brings its list back to the top. */
@RunWith(RobolectricTestRunner.class)
public class TabTopTest extends HomeTestBase {

    private static void backToTop(ActivityHomeStudent home, int tab, ListView list, int far) {
        row(list, far);
        assertTrue(list.getFirstVisiblePosition() > 0);
        tap(home.findViewById(tab));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, list.getFirstVisiblePosition());
    }

    @Test
    public void retappingATabScrollsItsListToTheTop() throws Exception {
        ActivityHomeStudent home = openHome("student01");
        ListView list = feed(home);
        waitFor("the feed", () -> count(list) == 10);
        backToTop(home, R.id.home_tab, list, 9);

        tap(home.findViewById(R.id.message_tab));
        waitFor("the message tab", () -> home.findViewById(R.id.lv_msg) != null);
        ListView messages = (ListView) ((PtrListView) home.findViewById(R.id.lv_msg)).getListView();
        // The outer adapter's count includes header and footer views; more than ten entries are
        // waited for before scrolling to row 9.
        waitFor("the messages", () -> messages.getAdapter() != null && messages.getAdapter().getCount() > 10);
        backToTop(home, R.id.message_tab, messages, 9);
    }
}
