/*
 * Builds on ComposeTestBase, whose helpers open activities, tap views, read text and fetch the
 * last stored post. The first test answers a question as a teacher, then asks again on that answer
 * as the student, and checks the type and ids each new post carries in the stub store. The second
 * opens a channel and checks its question total, its filter popup, its ask button and the extras
 * that button passes, and that a teacher gets no ask button.
 */
package com.lorlavik.app.compose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.activity.ActivityNewQuestion;
import com.lorlavik.app.ui.activity.ActivityQestionDetail;
import com.lorlavik.app.ui.activity.ActivitySecondaryChannel;
import com.lorlavik.app.ui.view.pulltorefresh.PtrListView;
import com.lorlavik.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Answering, asking again, and a channel's own posts. */
@RunWith(RobolectricTestRunner.class)
public class AnswerAndChannelTest extends ComposeTestBase {

    /**
     * The list holds header views, so its adapter is a HeaderViewListAdapter. The answer count is
     * taken from the wrapped adapter so headers are not counted. Before any adapter is set, the
     * count is 0.
     */
    private static int answers(ActivityQestionDetail d) {
        ListView lv = (ListView) d.findViewById(R.id.lv_teacher_answer);
        return lv.getAdapter() == null ? 0 : ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
    }

    private ActivityQestionDetail detail(int postId) {
        return open(ActivityQestionDetail.class, new Intent().putExtra(ActivityQestionDetail.PARAM_POSTID, postId));
    }

    @Test
    public void anAnswerAndAnAskAgainAreStoredUnderTheQuestion() throws Exception {
        // Picks the first root post (RootId 0) whose Status is not 2 and that no post names as its
        // root. The inner loop scans every post for RootId equal to p.Id. Only the first match is
        // kept because of q == null. If nothing qualifies, q stays null and reading q.Id throws.
        Store.Post q = null;
        for (Store.Post p : server.store().posts) {
            boolean answered = false;
            for (Store.Post a : server.store().posts) answered |= a.RootId == p.Id;
            if (p.RootId == 0 && p.Status != 2 && !answered && q == null) q = p;
        }
        final int qid = q.Id;
        signIn("teacher01", "123456");
        ActivityQestionDetail before = detail(qid);
        // The answer button becomes enabled once the question is shown, so tapping it earlier
        // would not count.
        waitFor("question", () -> before.findViewById(R.id.fl_answer_question).isEnabled());
        tap(before.findViewById(R.id.fl_answer_question));
        Intent toAnswer = shadowOf(before).getNextStartedActivity();
        // Answering starts the composer with CommentType 2 and RootId set to the question.
        assertEquals(2, toAnswer.getIntExtra("CommentType", 0));
        assertEquals(qid, toAnswer.getIntExtra("RootId", 0));

        ActivityNewQuestion nq = open(ActivityNewQuestion.class, toAnswer);
        assertEquals("解答", text(nq, R.id.tv_title));
        firstEdit(nq.findViewById(R.id.richEditor)).setText("先配方");
        tap(right(nq));
        waitFor("answer stored", nq::isFinishing);
        Store.Post answer = lastPost();
        assertEquals(2, answer.CommentType);
        assertEquals(qid, answer.RootId);
        // A direct answer has the question as both root and parent, and it takes the question's
        // forum.
        assertEquals(qid, answer.ParentId);
        assertEquals(q.ForumId, answer.ForumId);

        ActivityQestionDetail after = detail(qid);
        waitFor("the answer listed", () -> answers(after) == 1);

        // the asker asks again on that answer, as the answer thread starts it
        signIn("student02", "123456");
        // An ask-again is CommentType 1 with the question as root and the answer as parent.
        ActivityNewQuestion again = composer("CommentType", 1, "RootId", qid, "ParentId", answer.Id);
        assertEquals("追问", text(again, R.id.tv_title));
        tap(again.findViewById(R.id.ll_addface));
        // Tapping this view starts no activity in the ask-again composer.
        assertEquals("the channel is fixed", null, shadowOf(again).getNextStartedActivity());
        firstEdit(again.findViewById(R.id.richEditor)).setText("还是不懂");
        assertEquals("发布", right(again).getText().toString());
        tap(right(again));
        waitFor("ask again stored", again::isFinishing);
        Store.Post p = lastPost();
        // The stored follow-up has type 1, root the question, parent the answer, and poster id 2,
        // the signed-in student02.
        assertEquals(Arrays.asList(1, qid, answer.Id, 2), Arrays.asList(p.CommentType, p.RootId, p.ParentId, p.UserId));
        assertEquals("no detail opens for a follow-up", null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aChannelShowsItsPostsAndTotalAndLetsAStudentAsk() throws Exception {
        signIn("student01", "123456");
        Intent i = new Intent().putExtra("channelName", "名师答疑高中数学").putExtra("FORUMID", 2)
                .putExtra("SUBFORUMID", 1).putExtra("FORUMNAME", "名师答疑").putExtra("SUBFORUMNAME", "高中数学")
                .putIntegerArrayListExtra("SUBFORUMIDS", new ArrayList<>(Arrays.asList(1)));
        ActivitySecondaryChannel channel = open(ActivitySecondaryChannel.class, i);
        int total = 0;
        // The expected total counts top-level posts (ParentId 0) in forum 2 and sub-forum 1, the
        // same ids the intent passes.
        for (Store.Post p : server.store().posts) if (p.ParentId == 0 && p.ForumId == 2 && p.SubForumId == 1) total++;
        final String shown = "问题总数：" + total;
        waitFor("question total", () -> shown.equals(text(channel, R.id.tv_question_count)));
        assertEquals("名师答疑高中数学", text(channel, R.id.tv_channel_name));
        ListView list = (ListView) ((PtrListView) channel.findViewById(R.id.lv_quesiton__dynamic)).getListView();
        waitFor("channel posts", () -> list.getAdapter() != null
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);

        // The right button opens a filter popup; choosing the resolved entry renames the button to
        // that filter.
        tap(right(channel));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_resolved));
        assertEquals("已解决", right(channel).getText().toString());

        assertEquals(View.VISIBLE, channel.findViewById(R.id.add_question).getVisibility());
        tap(channel.findViewById(R.id.add_question));
        Intent ask = shadowOf(channel).getNextStartedActivity();
        assertEquals(ActivityNewQuestion.class.getName(), ask.getComponent().getClassName());
        // Asking from a channel passes CommentType 1, the channel's forum and sub-forum ids, and
        // the sub-forum name, so the composer needs no channel picker.
        assertEquals(Arrays.asList(1, 2, 1, "高中数学"), Arrays.asList(ask.getIntExtra("CommentType", 0),
                ask.getIntExtra("ForumId", 0), ask.getIntExtra("SubForumId", 0), ask.getStringExtra("SubForumName")));

        signIn("teacher01", "123456");
        ActivitySecondaryChannel forTeacher = open(ActivitySecondaryChannel.class, i);
        // The same intent opened as a teacher hides the ask button.
        assertEquals(View.GONE, forTeacher.findViewById(R.id.add_question).getVisibility());
    }
}
