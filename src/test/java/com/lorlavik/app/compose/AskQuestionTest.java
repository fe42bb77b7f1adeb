/*
 * Walks a student's question through the composer chain: the channel picker, the text and face
 * input, the invited group, confusion, labels and submit. The chain is checked against the stub
 * store and ComposeTestBase's helpers. A question passes from ActivityNewQuestion to
 * ActivityConfusion and ActivityQueLabels through intents. A successful submit from the last step
 * finishes all three, stores the post and opens its detail. A refused submit keeps every step open
 * with its button usable. An ActivityHomeStudent opened beforehand shows that the feed and the
 * profile count hear of the new post.
 */
package com.lorlavik.app.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.common.beans.jsonreceive.UserFaceModel;
import com.lorlavik.app.db.FaceDbHelper;
import com.lorlavik.app.ui.activity.ActivityConfusion;
import com.lorlavik.app.ui.activity.ActivityGetChannel;
import com.lorlavik.app.ui.activity.ActivityGetForumGroups;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.ActivityNewQuestion;
import com.lorlavik.app.ui.activity.ActivityQestionDetail;
import com.lorlavik.app.ui.activity.ActivityQueLabels;
import com.lorlavik.app.ui.view.pulltorefresh.PtrListView;
import com.lorlavik.app.util.FaceImageManager;
import com.lorlavik.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Asking a question: channel, text and faces, confusion, labels, invited group, submit. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest extends ComposeTestBase {

    @Test
    public void choosingALeafOfTheChannelTreeOpensTheComposerForIt() throws Exception {
        signIn("student01", "123456");
        ActivityGetChannel picker = open(ActivityGetChannel.class,
                new Intent().putExtra("PARAM_TOPUBLISH", true));
        View tree = picker.findViewById(R.id.fragment);
        waitFor("forum tree", () -> shownText(tree, "名师答疑") != null);
        assertEquals("forum 1 is left out", null, shownText(tree, "综合讨论"));
        assertEquals("leaves stay folded", null, shownText(tree, "高中英语"));
        clickRow(tree, "名师答疑");
        clickRow(tree, "高中英语");

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ActivityNewQuestion.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("CommentType", 0));
        assertEquals(2, next.getIntExtra("ForumId", 0));
        assertEquals(3, next.getIntExtra("SubForumId", 0));
        assertEquals("名师答疑", next.getStringExtra("ForumName"));
        assertEquals("高中英语", next.getStringExtra("SubForumName"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void textAndFacesCountAndEnableTheNextButton() throws Exception {
        signIn("student01", "123456");
        // Seeds the face table with the server's faces, using full URLs, and gives only those to
        // the image map that the composer draws from.
        List<UserFaceModel> faces = new ArrayList<>();
        FaceDbHelper db = new FaceDbHelper(RuntimeEnvironment.getApplication());
        for (Store.Face f : server.store().faces) {
            UserFaceModel m = new UserFaceModel();
            m.setId(f.Id);
            m.setCode(f.Code);
            m.setUrl(com.lorlavik.app.common.AppConfig.getServerHost() + f.Url);
            db.insert(m);
            faces.add(m);
        }
        // Adds 90 faces with ids 100 to 189, all sharing the first face's image. A grid page holds
        // 27 faces plus a delete cell at position 27, and 90 alone is more than three pages of 27
        // (81).
        for (int id = 100; id < 190; id++) { // enough faces for four pages
            UserFaceModel m = new UserFaceModel();
            m.setId(id);
            m.setCode("[f" + id + "]");
            m.setUrl(faces.get(0).getUrl());
            db.insert(m);
        }
        FaceImageManager.getInstance().setFaceMap(faces);
        ActivityNewQuestion nq = composer("CommentType", 1, "ForumId", 3, "SubForumId", 4,
                "ForumName", "同学互助", "SubForumName", "高中物理");
        assertFalse("nothing written yet", right(nq).isShown() && right(nq).isEnabled());
        assertEquals("同学互助", text(nq, R.id.sendTo_channel));

        EditText edit = firstEdit(nq.findViewById(R.id.richEditor));
        edit.setText("为什么");
        // The cursor is placed after the three characters, so the face below is inserted at the
        // end.
        edit.setSelection(3);
        assertEquals("3/2000字", text(nq, R.id.text_count));
        assertEquals("下一步", right(nq).getText().toString());
        assertTrue(right(nq).isShown() && right(nq).isEnabled());

        tap(nq.findViewById(R.id.face));
        ViewGroup panel = (ViewGroup) nq.findViewById(R.id.ll_inputmethod);
        assertEquals(View.VISIBLE, panel.getVisibility());
        advance(50);
        GridView grid = findGrid(panel);
        assertNotNull("face page", grid);
        grid.performItemClick(null, 0, 0);
        assertEquals("为什么" + faces.get(0).getCode(), edit.getText().toString());
        // Position 27 is the delete cell. It removes the whole face code in one step, not just its
        // last character.
        grid.performItemClick(null, 27, 27);
        assertEquals("the delete cell takes the whole face", "为什么", edit.getText().toString());
        ViewPager pager = (ViewPager) panel.getChildAt(0);
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        advance(50);
        // ViewPager keeps one page on each side of the current one, so at page 2 it holds pages 1,
        // 2 and 3, and page 0 has been destroyed.
        assertEquals("the first page is let go", 3, pager.getChildCount());
        edit.setText("");
        assertEquals("0/2000字", text(nq, R.id.text_count));
        assertFalse(right(nq).isShown() && right(nq).isEnabled());
    }

    @Test
    public void aNewQuestionGoesThroughConfusionAndLabelsAndOpensItsDetail() throws Exception {
        signIn("student01", "123456");
        int before = server.store().posts.size();
        // the home under the composer: its feed and its profile tab hear of the new question
        ActivityHomeStudent home = open(ActivityHomeStudent.class, null);
        ListView feed = (ListView) ((PtrListView) home.findViewById(R.id.lv_quesiton__dynamic)).getListView();
        waitFor("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getCount() > 1);
        tap(home.findViewById(R.id.self_tab));
        settle(); // the statistics, which the layout's 0 stands for until they come
        waitFor("the asked count", () -> home.findViewById(R.id.tv_question_num) != null
                && !text(home, R.id.tv_question_num).isEmpty());
        // The asked count is read before submitting, so the later check can expect exactly one
        // more.
        int asked = Integer.parseInt(text(home, R.id.tv_question_num));
        ActivityNewQuestion nq = composer("CommentType", 1, "ForumId", 2, "SubForumId", 1,
                "ForumName", "名师答疑", "SubForumName", "高中数学");
        firstEdit(nq.findViewById(R.id.richEditor)).setText("x<2 时怎么解");

        // invite a group of forum 2
        tap(nq.findViewById(R.id.invite));
        // The group picker is started for a result. The test opens it with that intent, picks row
        // 0, and feeds the result back to the composer by hand with receiveResult.
        ShadowActivity.IntentForResult inv = shadowOf(nq).getNextStartedActivityForResult();
        assertEquals(ActivityGetForumGroups.class.getName(), inv.intent.getComponent().getClassName());
        ActivityGetForumGroups groups = open(ActivityGetForumGroups.class, inv.intent);
        ListView list = (ListView) groups.findViewById(R.id.lv_group);
        waitFor("groups", () -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        assertTrue(groups.isFinishing());
        Intent chosen = shadowOf(groups).getResultIntent();
        int groupId = chosen.getIntExtra("GroupId", 0);
        // The chosen group must belong to forum 2, the forum of this question.
        assertEquals(2, server.store().groups.stream().filter(g -> g.Id == groupId).findFirst().get().ForumId);
        shadowOf(nq).receiveResult(inv.intent, shadowOf(groups).getResultCode(), chosen);
        assertEquals("@ " + chosen.getStringExtra("GroupName"), text(nq, R.id.tv_invite));

        tap(right(nq));
        Intent toConfusion = shadowOf(nq).getNextStartedActivity();
        ActivityConfusion confusion = open(ActivityConfusion.class, toConfusion);
        EditText why = (EditText) confusion.findViewById(R.id.et_confusion);
        // 250 copies of one character are cut at the 200-character limit, so the counter reads
        // "200/200字".
        why.setText(new String(new char[250]).replace('\0', '难'));
        assertEquals("200/200字", text(confusion, R.id.tv_confusion_num));
        why.setText("不懂这一步");
        assertEquals("5/200字", text(confusion, R.id.tv_confusion_num));
        tap(right(confusion));
        Intent toLabels = shadowOf(confusion).getNextStartedActivity();
        assertEquals("不懂这一步", toLabels.getStringExtra("CONFUSION"));

        ActivityQueLabels labels = open(ActivityQueLabels.class, toLabels);
        EditText label = (EditText) labels.findViewById(R.id.et_input_label);
        GridView grid = (GridView) labels.findViewById(R.id.gv_labels);
        // A label of spaces only is not added.
        label.setText("  ");
        tap(labels.findViewById(R.id.iv_add_label));
        assertEquals("a blank label is not added", 0, grid.getAdapter().getCount());
        // The 21-character label is cut to 20 as it is typed.
        label.setText("二次函数的最值与单调区间以及它们的图像画法");
        assertEquals(20, label.getText().length());
        tap(labels.findViewById(R.id.iv_add_label));
        label.setText("函数");
        tap(labels.findViewById(R.id.iv_add_label));
        assertEquals(2, grid.getAdapter().getCount());
        // Each click toggles a label's selection. Position 1 is clicked once and position 0 twice,
        // so only "函数" stays selected, and that is all the stored post carries.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 0, 0);
        tap(right(labels));

        waitFor("detail opened", () -> nq.isFinishing());
        Intent detail = shadowOf(nq).getNextStartedActivity();
        assertEquals(ActivityQestionDetail.class.getName(), detail.getComponent().getClassName());
        assertTrue(confusion.isFinishing());
        assertTrue(labels.isFinishing());
        assertEquals(before + 1, server.store().posts.size());
        Store.Post p = lastPost();
        assertEquals(p.Id, detail.getIntExtra("PARAM_POSTID", 0));
        waitFor("the profile count", () -> text(home, R.id.tv_question_num).equals(String.valueOf(asked + 1)));
        // The first feed item after the header views is the new post.
        Post first = (Post) feed.getAdapter().getItem(feed.getHeaderViewsCount());
        assertEquals(p.Id, first.getId());
        // The '<' in the typed text is stored escaped as "&lt;".
        assertEquals("x&lt;2 时怎么解", p.Content);
        assertEquals("不懂这一步", p.QuestionFusing);
        assertEquals(Arrays.asList("函数"), p.Labels);
        // The stored post carries the poster id 1 (the signed-in student01), type 1, and forum 2,
        // sub-forum 1 with the invited group.
        assertEquals(1, p.UserId);
        assertEquals(1, p.CommentType);
        assertEquals(2, p.ForumId);
        assertEquals(1, p.SubForumId);
        assertEquals(groupId, p.AssignGroupId);
    }

    @Test
    public void aRejectedPostKeepsTheComposerOpenAndTheButtonUsable() throws Exception {
        signIn("student01", "123456");
        int before = server.store().posts.size();
        ActivityNewQuestion nq = composer("CommentType", 1, "ForumId", 3, "SubForumId", 4);
        // The invite entry exists only for forum 2, so it is hidden here.
        assertEquals("no invite outside forum 2", View.GONE, nq.findViewById(R.id.invite).getVisibility());
        // Text of spaces only still enables the button on the device; the server is what refuses
        // it, with the "内容不能为空" notice.
        firstEdit(nq.findViewById(R.id.richEditor)).setText("   ");
        assertTrue(right(nq).isEnabled());
        tap(right(nq));
        ActivityConfusion confusion = open(ActivityConfusion.class, shadowOf(nq).getNextStartedActivity());
        tap(right(confusion));
        ActivityQueLabels labels = open(ActivityQueLabels.class, shadowOf(confusion).getNextStartedActivity());
        tap(right(labels));

        waitFor("the refusal", () -> notices.contains("内容不能为空"));
        assertTrue(right(labels).isEnabled());
        assertTrue(right(nq).isEnabled());
        assertFalse(nq.isFinishing());
        assertFalse(labels.isFinishing());
        // The refusal stores nothing: the post count is unchanged.
        assertEquals(before, server.store().posts.size());
    }

    /**
     * Depth-first search for the first GridView at or under v; it returns null when there is none.
     */
    static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = findGrid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }
}
