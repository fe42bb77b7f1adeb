/*
 * Drives the home feed against the test server's store. The seeded 25 questions arrive in pages of
 * ten: showing the last row fetches the posts after the last id, and fetching stops after a short
 * page, with ids falling all the way down. A post added to the store appears only after pull to
 * refresh reloads the first page, and tapping its row starts the question detail with the post as
 * a parcel. With an empty store, the empty view and the ask button appear, and ask opens channel
 * selection for publishing.
 */
package com.lorlavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.ui.activity.ActivityGetChannel;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.ActivityQestionDetail;
import com.lorlavik.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The question feed of the home tab: pages, refresh, total notice, empty state, opening a row. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends HomeTestBase {

    /**
     * Sends a synthetic downward drag to the pull-to-refresh view: down at y 10, moves to 60 and
     * then 400, then up, all at x 100 within 30 ms. The test relies on this 390-pixel drag to
     * start a refresh.
     */
    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 60, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void feedPagesByLastIdRefreshesAndOpensADetail() throws Exception {
        ActivityHomeStudent home = openHome("student01");
        ListView list = feed(home);
        waitFor("the first page", () -> count(list) == 10);
        View decor = home.getWindow().getDecorView();
        waitFor("the question total", () -> shows(decor, "问题总数：25"));
        // Scrolling to the end asks for the posts after the last one shown, until a short page.
        row(list, 9);
        // Showing row 9 of 10 is what triggers the load of rows 10 to 19.
        waitFor("the second page", () -> count(list) == 20);
        row(list, 19);
        // 25 posts come as pages of 10, 10 and 5.
        waitFor("the last page", () -> count(list) == 25);
        // Each page continues below the last id shown, so the ids fall strictly from row to row
        // across all three pages.
        for (int i = 1; i < 25; i++) assertTrue(posts(list).getPost(i).getId() < posts(list).getPost(i - 1).getId());
        row(list, 24);
        // After the short five-row page is scrolled to its end, the count stays at 25 with no
        // further request.
        assertEquals(25, count(list));
        // A new question appears on pull to refresh, which starts again from the first page.
        Store.Post p = new Store.Post();
        p.Id = 900;
        p.CommentType = 1;
        p.UserId = 2;
        p.ForumId = 1;
        p.SubForumId = 1;
        p.Images = new String[] {"/img/face/smile.png"};   // a picture and no text
        p.CreateDateTime = p.UpdateDateTime = "2016-09-01 08:00:00";
        server.store().posts.add(p);
        // The list goes back to its top first, so the pull gesture starts at the list's head.
        row(list, 0);
        pull(home.findViewById(R.id.lv_quesiton__dynamic));
        // The refresh replaces the 25 rows with a fresh first page of 10, headed by the new id
        // 900.
        waitFor("the refreshed page", () -> count(list) == 10 && posts(list).getPost(0).getId() == 900);
        // The comment view's tag holds the built HTML, and for a post with only a picture it
        // begins with a line break and an img tag.
        assertTrue(row(list, 0).findViewById(R.id.tv_comment).getTag().toString().startsWith("<br><img"));
        tap(row(list, 0));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityQestionDetail.class.getName(), started(detail));
        // The detail receives the tapped post as a parcel under PARAM_POST.
        assertEquals(900, ((Post) detail.getParcelableExtra("PARAM_POST")).getId());
    }

    @Test
    public void emptyFeedOffersToAsk() throws Exception {
        server.store().posts.clear();
        ActivityHomeStudent home = openHome("student01");
        View empty = home.findViewById(R.id.ll_dynamic_null);
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        View ask = home.findViewById(R.id.btn_question);
        assertEquals(View.VISIBLE, ask.getVisibility());
        // No question total is shown when there are no questions.
        assertFalse(shows(home.getWindow().getDecorView(), "问题总数"));
        tap(ask);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityGetChannel.class.getName(), started(next));
        // The channel screen is started with PARAM_TOPUBLISH set to true.
        assertTrue(next.getBooleanExtra("PARAM_TOPUBLISH", false));
    }
}
