/*
 * Drives the question detail screen in a Robolectric activity against the stub server from
 * ServerTest. The tests check what the screen shows for a seeded question, and how its follow,
 * favourite and vote controls change both the screen and the server store. They also check which
 * activities its taps start and what happens when the question is missing. Each test signs in
 * first, because the role decides what the screen offers, then opens the screen by id through open
 * or builds it from a passed Post. Tests that check what other screens are told register Listener
 * on the default EventBus, and unregister removes it after every test.
 */
package com.lorlavik.app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ServerTest;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.event.common.CountChangeEvent;
import com.lorlavik.app.event.common.MsgShow;
import com.lorlavik.app.common.beans.jsonreceive.UserBriefInfo;
import android.widget.HeaderViewListAdapter;
import com.lorlavik.app.event.common.PageStateEvent;
import com.lorlavik.app.event.common.PostActionEvent;
import com.lorlavik.app.ui.activity.ActivityConsolidation;
import com.lorlavik.app.ui.activity.ActivityImglistPlay;
import com.lorlavik.app.ui.activity.ActivityNewQuestion;
import com.lorlavik.app.ui.activity.ActivityQestionDetail;
import com.lorlavik.app.ui.activity.ActivityTeaAnswer;
import com.lorlavik.app.ui.activity.PlayerActivity;
import com.lorlavik.stub.Store;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest extends ServerTest {

    /** Collects what the feed and the profile would hear. */
    public static class Listener {
        /**
         * Holds deliveries in arrival order; MsgShow is kept as its message text so a test can
         * look for an error string with contains, and size checks count every delivery, so an
         * extra or missing event fails them.
         */
        final List<Object> events = new ArrayList<>();
        public void onEvent(PageStateEvent e) { events.add(e); }
        public void onEvent(CountChangeEvent e) { events.add(e); }
        public void onEvent(MsgShow e) { events.add(e.getMessage()); }
    }

    private final Listener listener = new Listener();

    /**
     * The default bus is shared by all tests in the run, so the listener is removed after each
     * test to keep later tests' events out of its list.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(listener);
    }

    /**
     * Starts the screen with only a question id and returns once the favourite button is enabled,
     * which the tests take as the sign that the detail request came back.
     */
    private ActivityQestionDetail open(int postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQestionDetail.class);
        intent.putExtra(ActivityQestionDetail.PARAM_POSTID, postId);
        ActivityQestionDetail a = Robolectric.buildActivity(ActivityQestionDetail.class, intent).setup().get();
        waitFor("detail loaded", () -> a.findViewById(R.id.fl_collect_question).isEnabled());
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.lv_teacher_answer);
    }

    /**
     * The list carries header views, so its adapter is a HeaderViewListAdapter; the wrapped
     * adapter's count is the number of answers alone.
     */
    private static int answers(Activity a) {
        return ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter().getCount();
    }

    /** Answer rows (between the list header and any footer). */
    private static View row(Activity a, int index) {
        // Adapter positions count the headers first, so answer 0 sits at getHeaderViewsCount(); a
        // null recycled view makes the adapter build a fresh row from its current data.
        ListView lv = list(a);
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + index, null, lv);
    }

    @Test
    public void showsQuestionWithCountersAndState() throws Exception {
        signIn("student01", "123456");
        // Written into the store before the screen opens, so the detail response carries it into
        // tv_confusion.
        Store.Post q = server.store().post(1);
        q.QuestionFusing = "看了课本还是不太明白";
        ActivityQestionDetail a = open(1);
        waitFor("content", () -> text(a, R.id.tv_comment).contains("最小值怎么求"));
        assertEquals("李华", text(a, R.id.tv_name));
        assertTrue(text(a, R.id.tv_f_channel).contains("-"));
        assertTrue(text(a, R.id.tv_confusion).contains("看了课本还是不太明白"));
        // Counters are compared as whole formatted resource strings, so the number must appear in
        // the resource's format and not bare.
        assertEquals(str(R.string.pageview_count, "11"), text(a, R.id.tv_pageview_count));
        assertEquals(str(R.string.attention_count, "0"), text(a, R.id.tv_follow_count));
        assertEquals(str(R.string.collect_count, "0"), text(a, R.id.tv_collect_count));
        assertEquals(str(R.string.resolved), text(a, R.id.tv_question_state));
        assertEquals("1", text(a, R.id.tv_vote_count));
        assertEquals(str(R.string.collect_question), text(a, R.id.tv_collect));
        // a student never sees the answer button
        assertEquals(View.GONE, a.findViewById(R.id.fl_answer_question).getVisibility());
    }

    /**
     * After the first answer shows its adopted mark, an answer posted on the bus as a
     * PostActionEvent is added to the list and to the total.
     */
    @Test
    public void listsAnswersMarksAdoptedAndAppendsNewAnswer() throws Exception {
        signIn("student02", "123456");
        ActivityQestionDetail a = open(1);
        waitFor("answers", () -> answers(a) > 0);
        assertEquals(str(R.string.total_answer_num, 1), text(a, R.id.tv_answer_num));
        View row = row(a, 0);
        assertEquals("张老师", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_adopted).getVisibility());

        Post answer = new Post();
        answer.setId(999);
        answer.setContent("新的解答");
        answer.setCreateDateTime("2016-08-05 10:00:00");
        UserBriefInfo teacher = new UserBriefInfo();
        teacher.setName("张老师");
        answer.setUserInfo(teacher);
        EventBus.getDefault().post(new PostActionEvent(answer, 2));
        // Anything the event handling posts to the main looper runs only when the looper is idled,
        // so it is drained first; the total goes from 1 to 2 and the new row at index 1 has no
        // adopted mark.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(str(R.string.total_answer_num, 2), text(a, R.id.tv_answer_num));
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.tv_adopted).getVisibility());
    }

    /**
     * Follows, favourites and unfavourites question 1, checking the buttons, the store's sets for
     * user 1, the counters and the CountChangeEvents sent to other screens.
     */
    @Test
    public void followAndFavouriteToggleAndTellOthers() throws Exception {
        signIn("student01", "123456");
        EventBus.getDefault().register(listener);
        ActivityQestionDetail a = open(1);
        a.findViewById(R.id.fl_follow_question).performClick();
        waitFor("followed", () -> a.findViewById(R.id.fl_follow_question).isSelected());
        assertTrue(server.store().post(1).AttentionBy.contains(1));
        assertEquals(str(R.string.attention_count, "1"), text(a, R.id.tv_follow_count));
        assertEquals(str(R.string.disattention_question), text(a, R.id.tv_attention));

        a.findViewById(R.id.fl_collect_question).performClick();
        waitFor("collected", () -> a.findViewById(R.id.fl_collect_question).isSelected());
        assertTrue(server.store().post(1).CollectedBy.contains(1));
        a.findViewById(R.id.fl_collect_question).performClick();
        waitFor("uncollected", () -> !a.findViewById(R.id.fl_collect_question).isSelected());
        assertFalse(server.store().post(1).CollectedBy.contains(1));
        assertEquals(str(R.string.collect_count, "0"), text(a, R.id.tv_collect_count));
        assertEquals(str(R.string.collect_question), text(a, R.id.tv_collect));

        // Type 3 counts only as an increase; for type 1 an increase adds 1 and a decrease adds 10,
        // so with at most six events a sum of 11 can only be one increase plus one decrease, while
        // two increases would give 2.
        int follows = 0, collects = 0;
        for (Object e : listener.events) {
            if (e instanceof CountChangeEvent) {
                CountChangeEvent c = (CountChangeEvent) e;
                if (c.getType() == 3 && c.isIncrease()) follows++;
                if (c.getType() == 1) collects += c.isIncrease() ? 1 : 10;
            }
        }
        assertEquals(1, follows);
        assertEquals(11, collects);
        // Six deliveries in all, three of them the count changes above, so any extra or missing
        // event of the three registered kinds fails here.
        assertEquals(6, listener.events.size());
    }

    /**
     * Approves question 1 through the vote popup, then switches to oppose, checking the icons, the
     * shown total and the vote stored for user 1.
     */
    @Test
    public void votesOnTheQuestion() throws Exception {
        signIn("student01", "123456");
        ActivityQestionDetail a = open(1);
        a.findViewById(R.id.ll_vote).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_vote_approve).performClick();
        waitFor("approved", () -> a.findViewById(R.id.iv_approve).isSelected());
        // Approving adds one, so the seeded total of 1 becomes 2 and the store keeps +1 for user
        // 1.
        assertEquals("2", text(a, R.id.tv_vote_count));
        assertEquals(Integer.valueOf(1), server.store().post(1).Votes.get(1));
        // the vote area is off while the popup is up and takes taps again once it closed
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertFalse(popup.isShowing());
        assertTrue(a.findViewById(R.id.ll_vote).isEnabled());

        a.findViewById(R.id.ll_vote).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertFalse(a.findViewById(R.id.ll_vote).isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_vote_oppose).performClick();
        waitFor("opposed", () -> a.findViewById(R.id.iv_oppose).isSelected());
        assertFalse(a.findViewById(R.id.iv_approve).isSelected());
        // Switching removes the earlier +1 and adds a -1, so the total drops from 2 to 0 and the
        // stored vote becomes -1, with only the oppose icon selected.
        assertEquals("0", text(a, R.id.tv_vote_count));
        assertEquals(Integer.valueOf(-1), server.store().post(1).Votes.get(1));
    }

    /**
     * A teacher on unsolved question 7 sees the answer button, and tapping it opens the composer
     * with the question's ids; on solved question 1 the button is hidden.
     */
    @Test
    public void teacherOpensComposerForAnswer() throws Exception {
        signIn("teacher01", "123456");
        ActivityQestionDetail a = open(7);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_answer_question).getVisibility());
        assertEquals(str(R.string.answer_again), text(a, R.id.tv_answer_way));
        // The tap waits for the answers, since the intent is checked for a ParentId that differs
        // from RootId.
        waitFor("answers", () -> answers(a) > 0);
        a.findViewById(R.id.fl_answer_question).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // activity started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityNewQuestion.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("CommentType", 0));
        assertEquals(7, next.getIntExtra("RootId", 0));
        assertEquals(108, next.getIntExtra("ParentId", 0));
        assertEquals(1, next.getIntExtra("SubForumId", 0));
        // a solved question has no answer button
        ActivityQestionDetail solved = open(1);
        assertEquals(View.GONE, solved.findViewById(R.id.fl_answer_question).getVisibility());
    }

    /**
     * A student on question 1 gets a footer with two videos and an exam point tag; playing a video
     * opens the player and records one resource operation, and the tag opens the practice screen
     * for the same question.
     */
    @Test
    public void studentFooterPlaysVideoAndOpensPractice() throws Exception {
        signIn("student01", "123456");
        ActivityQestionDetail a = open(1);
        // The footer appears only after the detail and its videos load, so the grid is awaited
        // before use.
        waitFor("footer", () -> a.findViewById(R.id.gv_youku_video) != null);
        android.widget.GridView grid = (android.widget.GridView) a.findViewById(R.id.gv_youku_video);
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        cell.findViewById(R.id.iv_play).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("XMTY0MDAwMDAxMw==", next.getStringExtra("vid"));
        assertEquals("数列求和方法汇总", next.getStringExtra("video_title"));
        // The record reaches the store asynchronously, so it is polled until exactly one operation
        // is there.
        waitFor("view recorded", () -> server.store().resourceOperations.size() == 1);

        a.findViewById(R.id.tag_exam_point).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityConsolidation.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("PARAM_POSTID", 0));
    }

    /**
     * With two image paths stored for question 2, its content is rendered with one clickable span
     * per image, and clicking the second opens the image viewer on it.
     */
    @Test
    public void imageInContentOpensViewerAtThatImage() throws Exception {
        signIn("student01", "123456");
        server.store().post(2).Images = new String[] { "/img/video/1.png", "/img/video/2.png" };
        ActivityQestionDetail a = open(2);
        // The text becomes Spanned only once the images are put in, so the wait checks both the
        // type and the span count; 9999 only serves as an end bound wider than this text.
        waitFor("images", () -> ((TextView) a.findViewById(R.id.tv_comment)).getText() instanceof Spanned
                && ((Spanned) ((TextView) a.findViewById(R.id.tv_comment)).getText()).getSpans(0, 9999, ClickableSpan.class).length == 2);
        Spanned text = (Spanned) ((TextView) a.findViewById(R.id.tv_comment)).getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(a.findViewById(R.id.tv_comment));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityImglistPlay.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getStringArrayExtra("IMGLIST").length);
        // The position is zero-based, so the second image gives 1; the default of -1 keeps a
        // missing extra from passing as 0.
        assertEquals(1, next.getIntExtra("IMGPOSITION", -1));
    }

    /**
     * Tapping the first answer row opens the answer thread with the values and root answers it
     * needs.
     */
    @Test
    public void answerRowOpensThread() throws Exception {
        signIn("student02", "123456");
        ActivityQestionDetail a = open(1);
        waitFor("answers", () -> answers(a) > 0);
        row(a, 0).findViewById(R.id.ll_root_comment).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityTeaAnswer.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("PARAM_ROOTUSERID", 0));
        assertEquals(2, next.getIntExtra("PARAM_SOLVESTATUS", 0));
        // -1 as the default tells a missing extra apart from the real position 0.
        assertEquals(0, next.getIntExtra("PARAM_POSITION", -1));
        assertEquals(1, next.getParcelableArrayListExtra("PARAM_ROOTCOMMENTS").size());
    }

    /**
     * A passed Post shows its author as soon as setup returns, before any server reply; counters
     * and answers come from the detail request afterwards.
     */
    @Test
    public void passedPostShowsAtOnceThenCounters() throws Exception {
        signIn("student01", "123456");
        Post post = new Post();
        post.setId(2);
        post.setContent("现在完成时和一般过去时有什么区别？");
        post.setCreateDateTime("2016-08-01 09:01:00");
        post.setAnswerCount(1);
        UserBriefInfo asker = new UserBriefInfo();
        asker.setName("王小明");
        post.setUserInfo(asker);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQestionDetail.class);
        intent.putExtra(ActivityQestionDetail.PARAM_POST, post);
        ActivityQestionDetail a = Robolectric.buildActivity(ActivityQestionDetail.class, intent).setup().get();
        assertEquals("王小明", text(a, R.id.tv_name));
        waitFor("detail loaded", () -> a.findViewById(R.id.fl_collect_question).isEnabled());
        // No favourite count was set on the passed Post, so this 1 came from the server's detail.
        assertEquals(str(R.string.collect_count, "1"), text(a, R.id.tv_collect_count));
        waitFor("answers", () -> answers(a) == 1);
    }

    /**
     * Question 3 is removed from the store after the screen has loaded, so the favourite request
     * fails and the button and counter stay as they were.
     */
    @Test
    public void failedFollowChangesNothing() throws Exception {
        signIn("student01", "123456");
        EventBus.getDefault().register(listener);
        ActivityQestionDetail a = open(3);
        server.store().posts.remove(server.store().post(3));
        a.findViewById(R.id.fl_collect_question).performClick();
        waitFor("error shown", () -> listener.events.contains("问题不存在或已删除"));
        assertFalse(a.findViewById(R.id.fl_collect_question).isSelected());
        assertEquals(str(R.string.collect_count, "0"), text(a, R.id.tv_collect_count));
        // The error text is the only delivery, so the failure posted no count change and no
        // page-state event.
        assertEquals(1, listener.events.size());
    }

    /**
     * Id 4242 is not in the store, so the load fails with the not-found message; the activity is
     * built directly because open would wait for a favourite button that never becomes enabled.
     */
    @Test
    public void unknownQuestionLeavesActionsOff() throws Exception {
        signIn("student01", "123456");
        EventBus.getDefault().register(listener);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQestionDetail.class);
        intent.putExtra(ActivityQestionDetail.PARAM_POSTID, 4242);
        ActivityQestionDetail a = Robolectric.buildActivity(ActivityQestionDetail.class, intent).setup().get();
        waitFor("error shown", () -> listener.events.contains("问题不存在或已删除"));
        assertFalse(a.findViewById(R.id.fl_collect_question).isEnabled());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
