/*
 * Exercises the answer thread screen, opened from the detail list of seeded question 7 on the stub
 * server, whose only seeded answer is post 108 with two replies. openThread keeps the detail
 * activity in a field so later steps can read its rows, then taps an answer row and sets up
 * whatever activity the detail started. replies and header read the children of that thread's
 * ll_item. pull feeds raw touch moves to bsView to page between answers, and addAnswer puts
 * further answers straight into the store before any screen loads. The tests cover voting, paging,
 * adoption by the asker, and which follow-up actions each account sees.
 */
package com.lorlavik.app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ServerTest;
import com.lorlavik.app.event.common.PageStateEvent;
import com.lorlavik.app.ui.activity.ActivityNewQuestion;
import com.lorlavik.app.ui.activity.ActivityQestionDetail;
import com.lorlavik.app.ui.activity.ActivityTeaAnswer;
import com.lorlavik.stub.Store;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnswerThreadTest extends ServerTest {

    /**
     * EventBus calls onEvent on this public class, and the adopt test reads the events list
     * directly.
     */
    public static class Heard {
        final List<PageStateEvent> events = new ArrayList<>();
        public void onEvent(PageStateEvent e) { events.add(e); }
    }

    /**
     * This field is set by openThread and read by detailRow and by the vote check. It holds the
     * last detail opened, so each openThread call replaces it.
     */
    private ActivityQestionDetail detail;

    /** The detail's answer row {@code index} as the list shows it now. */
    private View detailRow(int index) {
        ListView lv = (ListView) detail.findViewById(R.id.lv_teacher_answer);
        // getView with a null convertView inflates a fresh row from the adapter's current data, so
        // the row reflects changes made since the list was drawn. The index is shifted past the
        // header rows because the list's adapter counts them.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + index, null, lv);
    }

    /** Opens question detail, taps answer row {@code index} and opens the thread it asks for. */
    private ActivityTeaAnswer openThread(int questionId, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQestionDetail.class);
        intent.putExtra(ActivityQestionDetail.PARAM_POSTID, questionId);
        // The activity is kept in the field as well as in a local, so the lambda below and
        // detailRow see the same activity.
        ActivityQestionDetail detail = this.detail = Robolectric.buildActivity(ActivityQestionDetail.class, intent).setup().get();
        ListView lv = (ListView) detail.findViewById(R.id.lv_teacher_answer);
        // With headers present, ListView wraps its adapter in a HeaderViewListAdapter, so the
        // answer count is read from the wrapped adapter. The cast needs those headers to be there.
        waitFor("answers", () -> lv.getAdapter() != null
                && ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() > index);
        // The click goes to ll_root_comment inside a freshly built row that is not attached to the
        // list. It only needs the row's listener to start the thread activity.
        lv.getAdapter().getView(lv.getHeaderViewsCount() + index, null, lv).findViewById(R.id.ll_root_comment).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // Whatever the detail started is set up as the thread screen. If nothing was started, next
        // is null.
        return Robolectric.buildActivity(ActivityTeaAnswer.class, next).setup().get();
    }

    /** Texts of the reply rows under the header. */
    private static List<String> replies(ActivityTeaAnswer a) {
        ViewGroup items = (ViewGroup) a.findViewById(R.id.ll_item);
        List<String> out = new ArrayList<>();
        // Child 0 of ll_item is the answer header, so replies start at 1. A thread with only the
        // header gives an empty list.
        for (int i = 1; i < items.getChildCount(); i++) {
            out.add(((TextView) items.getChildAt(i).findViewById(R.id.tv_comment)).getText().toString());
        }
        return out;
    }

    private static String header(ActivityTeaAnswer a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.ll_item)).getChildAt(0).findViewById(R.id.tv_comment)).getText().toString();
    }

    /** Pulls the thread down (previous) or up (next) well past the threshold and lets go. */
    private static void pull(ActivityTeaAnswer a, boolean previous) {
        View bs = a.findViewById(R.id.bsView);
        // All the events share one timestamp, so the gesture can be told apart only by how far it
        // travels.
        long t = SystemClock.uptimeMillis();
        float d = previous ? 60 : -60;
        float y = 400;
        // No ACTION_DOWN is sent. The moves start at y 400 and step 60 px, so a pull to previous
        // lifts at 400 + 12 × 60 = 1120 and a pull to next at -320, one step past the last move.
        for (int i = 0; i < 12; i++, y += d) {
            bs.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        bs.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, y, 0));
        // Idling lets whatever the release posted to the main looper run before the caller checks
        // the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Another teacher's answer to question 7. */
    private static void addAnswer(String content, String time) {
        Store.Post answer = new Store.Post();
        answer.Id = server.store().nextPostId();
        // Setting ParentId and RootId both to 7 makes this a direct answer to the question, with
        // CommentType 2 as the answers here use.
        answer.ParentId = answer.RootId = 7;
        answer.CommentType = 2;
        answer.UserId = 102;
        answer.SubForumId = 1;
        answer.Content = content;
        answer.CreateDateTime = time;
        server.store().posts.add(answer);
    }

    @Test
    public void showsAnswerWithRepliesAndPagesBetweenAnswers() throws Exception {
        signIn("student02", "123456");
        // One extra answer gives the thread a next page to reach.
        addAnswer("另一位老师的解答", "2016-08-03 10:00:00");

        ActivityTeaAnswer a = openThread(7, 0);
        waitFor("replies", () -> replies(a).size() == 2);
        waitFor("header", () -> header(a).contains("再一步步推导"));
        waitFor("the replies' text", () -> replies(a).get(0).contains("第二步为什么"));
        // the student who asked sees adopt and ask again while unsolved
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_stu_operate).getVisibility());

        // a vote on the answer reaches the server and the detail's row
        a.findViewById(R.id.ll_vote).performClick();
        // The vote menu is a popup window, so it is reached through the application shadow's
        // latest popup rather than through the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_vote_approve).performClick();
        waitFor("voted", () -> a.findViewById(R.id.iv_approve).isSelected());
        // After the approve tap, the store's vote map for post 108 must hold 1 under key 2.
        assertEquals(Integer.valueOf(1), server.store().post(108).Votes.get(2));
        // The detail's first answer item now reports a like status of 1, though the detail screen
        // was never reopened.
        assertEquals(1, ((com.lorlavik.app.common.beans.jsonreceive.Post) ((HeaderViewListAdapter) ((ListView) detail
                .findViewById(R.id.lv_teacher_answer)).getAdapter()).getWrappedAdapter().getItem(0)).getLikeStatus());

        pull(a, false);
        waitFor("next answer", () -> header(a).contains("另一位老师的解答"));
        waitFor("no replies", () -> replies(a).isEmpty());
        pull(a, false); // past the last answer: stays
        assertTrue(header(a).contains("另一位老师的解答"));
        // Going back restores both the earlier header and its two replies.
        pull(a, true);
        waitFor("previous answer", () -> header(a).contains("再一步步推导") && replies(a).size() == 2);
    }

    @Test
    public void aTapAfterPagingStaysOnTheAnswer() throws Exception {
        signIn("student02", "123456");
        addAnswer("第二位老师的解答", "2016-08-03 10:00:00");
        addAnswer("第三位老师的解答", "2016-08-04 10:00:00");
        ActivityTeaAnswer a = openThread(7, 0);
        waitFor("replies", () -> replies(a).size() == 2);
        // With three answers, one pull lands on the middle one, so a jump too far either way would
        // change the title.
        pull(a, false);
        assertEquals("第二位老师的解答", a.getTitle().toString());
        View bs = a.findViewById(R.id.bsView);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point with no move between them is a plain tap, so the
        // title must stay as it was.
        bs.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        bs.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals("第二位老师的解答", a.getTitle().toString());
    }

    @Test
    public void askerAdoptsAnswerAndDetailHearsIt() throws Exception {
        signIn("student02", "123456");
        Heard listener = new Heard();
        List<PageStateEvent> heard = listener.events;
        EventBus.getDefault().register(listener);
        // The listener is unregistered in finally, so it never hears events from later tests.
        try {
            ActivityTeaAnswer a = openThread(7, 0);
            a.findViewById(R.id.fl_adopt).performClick();
            waitFor("adopted", () -> a.findViewById(R.id.fl_adopted).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, a.findViewById(R.id.ll_stu_operate).getVisibility());
            // Adopting sets status 2 on both the question and the answer in the store.
            assertEquals(2, server.store().post(7).Status);
            assertEquals(2, server.store().post(108).Status);
            // Exactly one PageStateEvent is posted, carrying 108 as its page and 2 as its count.
            assertEquals(1, heard.size());
            assertEquals(108, heard.get(0).getPage());
            assertEquals(2, heard.get(0).getCount());
            // detailRow rebuilds the row from current data, so the adopted mark shows without the
            // detail being reloaded.
            assertEquals(View.VISIBLE, detailRow(0).findViewById(R.id.tv_adopted).getVisibility());

            a.findViewById(R.id.fl_adopted).performClick(); // the marker is no action
            // Nothing is started after the tap on the marker.
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void askAgainAndAnswerAgainOpenComposer() throws Exception {
        signIn("student02", "123456");
        ActivityTeaAnswer a = openThread(7, 0);
        // the only answer is both the first and the last
        assertEquals("已到顶", ((TextView) a.findViewById(R.id.tv_previous)).getText().toString());
        assertEquals("已到底", ((TextView) a.findViewById(R.id.tv_next)).getText().toString());
        // Asking again starts the composer with CommentType 1, root 7 and parent 108, the thread's
        // answer.
        a.findViewById(R.id.fl_ask_again).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityNewQuestion.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("CommentType", 0));
        assertEquals(7, next.getIntExtra("RootId", 0));
        assertEquals(108, next.getIntExtra("ParentId", 0));

        // Signing in again and opening a new thread shows the controls for the new account.
        signIn("teacher01", "123456");
        ActivityTeaAnswer t = openThread(7, 0);
        assertEquals(View.VISIBLE, t.findViewById(R.id.fl_answer_again).getVisibility());
        t.findViewById(R.id.fl_answer_again).performClick();
        // For the teacher, answer again opens the composer with CommentType 2.
        assertEquals(2, shadowOf(t).getNextStartedActivity().getIntExtra("CommentType", 0));

        // someone else's student sees no actions
        signIn("student01", "123456");
        assertEquals(View.GONE, openThread(7, 0).findViewById(R.id.ll_bottom).getVisibility());
    }
}
