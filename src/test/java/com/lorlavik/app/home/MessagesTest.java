/*
 * Exercises the message tab for student01 (uid 1) against the messages in the server store. It
 * checks paging by ten. It checks that opening the newest unread message opens its question and
 * moves its stored status from 1 to 2. It checks that select-all and read in edit mode clear every
 * unread message. It checks that deleting through the edit bar, and through a row's own delete
 * button, removes the message from both store and list after a confirm dialog. The helpers read
 * the store (mine, stored) and the list (shown) separately, so each step waits for both sides.
 */
package com.lorlavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.daimajia.swipe.SwipeLayout;
import com.lorlavik.app.R;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.ActivityQestionDetail;
import com.lorlavik.app.ui.view.pulltorefresh.PtrListView;
import com.lorlavik.stub.Store;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The message tab: reading, marking, deleting and the empty view. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends HomeTestBase {

    private static ListView messages(ActivityHomeStudent home) {
        // The tab's list exists only after the tab is chosen, so its view is waited for first.
        waitFor("the message tab", () -> home.findViewById(R.id.lv_msg) != null);
        return (ListView) ((PtrListView) home.findViewById(R.id.lv_msg)).getListView();
    }

    private static int shown(ListView list) {
        // Counts the wrapped adapter's rows, so the list's header and footer views are left out;
        // with no adapter yet this reads 0.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static Store.Message stored(int id) {
        // Gives null once a message has been deleted from the store.
        for (Store.Message m : server.store().messages) if (m.Id == id) return m;
        return null;
    }

    private static int mine(int uid, int status) {
        int n = 0;
        // A status of 0 matches any status; the test uses 1 for unread messages and 2 for read
        // ones.
        for (Store.Message m : server.store().messages) if (m.UserId == uid && (status == 0 || m.Status == status)) n++;
        return n;
    }

    private static void confirm(String question) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && shows(d.getWindow().getDecorView(), question));
        // The dialog's negative button is the one that goes ahead with the deletion, so tapping it
        // confirms.
        tap(d.findViewById(R.id.negativeButton));
    }

    @Test
    public void readMarkAndDeleteMessages() throws Exception {
        ActivityHomeStudent home = openHome("student01");
        tap(home.findViewById(R.id.message_tab));
        ListView list = messages(home);
        int all = mine(1, 0);
        // More than ten messages are needed for a second page to exist.
        assertTrue(all > 10);
        // A page of ten; the next comes when the list is scrolled to its end.
        waitFor("the first page", () -> shown(list) == 10);
        settle();
        // Once loading has settled the list still holds ten, so no second page comes before
        // scrolling.
        assertEquals(10, shown(list));
        row(list, 9);
        waitFor("every message", () -> shown(list) == all);
        // The newest message is unread: opening it marks it read and opens its question.
        Store.Message newest = stored(all);
        assertEquals(1, newest.Status);
        // The tap goes to the SwipeLayout's surface view, which is what opens the message.
        tap(((SwipeLayout) row(list, 0).findViewById(R.id.swipe)).getSurfaceView());
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityQestionDetail.class.getName(), started(detail));
        assertEquals(newest.PostId, detail.getIntExtra("PARAM_POSTID", 0));
        waitFor("the message read", () -> stored(all).Status == 2);

        // Edit mode: select all and mark read.
        tap(home.findViewById(R.id.btn_right));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_tab_container).getVisibility());
        tap(home.findViewById(R.id.tv_all));
        tap(home.findViewById(R.id.tv_read));
        // Marking all read leaves no message of uid 1 with status 1, and the screen then leaves
        // edit mode by itself.
        waitFor("all read", () -> mine(1, 1) == 0);
        waitFor("edit mode left", () -> home.findViewById(R.id.ll_control).getVisibility() == View.GONE
                && home.findViewById(R.id.ll_tab_container).getVisibility() == View.VISIBLE);

        // Edit mode: pick one and delete it after confirming.
        tap(home.findViewById(R.id.btn_right));
        // the ask button leaves the edit bar free
        Rect bar = new Rect(), ask = new Rect();
        home.findViewById(R.id.ll_control).getGlobalVisibleRect(bar);
        // A true result means the ask button is on screen at all, so the overlap check compares
        // two real rectangles.
        assertTrue(home.findViewById(R.id.ll_add_question).getGlobalVisibleRect(ask));
        assertFalse(Rect.intersects(bar, ask));
        // In edit mode the surface tap selects row 1 instead of opening it.
        tap(((SwipeLayout) row(list, 1).findViewById(R.id.swipe)).getSurfaceView());
        tap(home.findViewById(R.id.tv_delete));
        confirm("确认删除已选中的消息吗?");
        waitFor("one message deleted", () -> mine(1, 0) == all - 1 && shown(list) == all - 1);
        // Row 1 held the message with id all - 1, and that is the one removed.
        assertTrue(stored(all - 1) == null);

        // The row's own buttons: pin only says so, delete asks first. (Earlier notices would queue it.)
        Crouton.cancelAllCroutons();
        tap(row(list, 0).findViewById(R.id.tv_msg_top));
        View decor = home.getWindow().getDecorView();
        // The pin only shows a notice: the next step expects exactly one more deletion from the
        // count.
        waitFor("the pin notice", () -> shows(decor, "消息置顶"));
        tap(row(list, 0).findViewById(R.id.tv_msg_delete));
        confirm("确认删除本条消息吗?");
        waitFor("the row deleted", () -> mine(1, 0) == all - 2 && shown(list) == all - 2);
        // Row 0 still held the newest message, id all, so that is the one now gone.
        assertTrue(stored(all) == null);
    }

    @Test
    public void noMessagesShowsTheEmptyView() throws Exception {
        // teacher01 has no messages in the seeded store, so the empty layout shows.
        ActivityHomeStudent home = openHome("teacher01");
        tap(home.findViewById(R.id.message_tab));
        messages(home);
        waitFor("the empty view", () -> home.findViewById(R.id.layout_emptyview).getVisibility() == View.VISIBLE);
    }
}
