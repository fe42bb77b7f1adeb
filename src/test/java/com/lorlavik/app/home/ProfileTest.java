/*
 * Checks the profile tab for a student and a teacher against the server store. openProfile opens
 * home, switches to the self tab and waits for its count view. next taps a view and reports the
 * started activity's class plus its SELECTTYPE extra, so one string names both the target and its
 * mode. The student run checks the details, the capped asked count and the screens each row opens.
 * The teacher run checks the subject, an answered count worked out from the store, and the visible
 * sign-in entry.
 */
package com.lorlavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.activity.ActivityAskedAndFavor;
import com.lorlavik.app.ui.activity.ActivityChangePwd;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.ActivityShareApp;
import com.lorlavik.app.ui.activity.ActivityTeaSign;
import com.lorlavik.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile tab: the user's details, the three counts and the rows that open other screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends HomeTestBase {

    private ActivityHomeStudent openProfile(String user) throws Exception {
        ActivityHomeStudent home = openHome(user);
        tap(home.findViewById(R.id.self_tab));
        // The profile views exist only after the tab is chosen, so the count view is waited for.
        waitFor("the profile", () -> home.findViewById(R.id.tv_question_num) != null);
        return home;
    }

    private static String text(ActivityHomeStudent home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String next(ActivityHomeStudent home, View row) {
        tap(row);
        Intent i = shadowOf(home).getNextStartedActivity();
        // An intent with no SELECTTYPE gives just the class name; one with ASKED gives the class
        // name, a colon and ASKED. A tap that starts nothing leaves i null, and hasExtra then
        // throws.
        return started(i) + (i.hasExtra("SELECTTYPE") ? ":" + i.getStringExtra("SELECTTYPE") : "");
    }

    private static View row(ActivityHomeStudent home, int block) {
        // A block's tappable row is reached as the first child of the block's container.
        return ((ViewGroup) home.findViewById(block)).getChildAt(0);
    }

    @Test
    public void studentProfileShowsDetailsCountsAndOpensItsRows() throws Exception {
        // 1000 more questions of student01: the asked count is capped on screen.
        for (int i = 0; i < 1000; i++) {
            Store.Post p = new Store.Post();
            // Each added post is a top-level question (CommentType 1) by uid 1.
            p.Id = 1000 + i;
            p.CommentType = 1;
            p.UserId = 1;
            p.ForumId = 1;
            p.SubForumId = 4;
            p.Content = "问题" + i;
            p.CreateDateTime = p.UpdateDateTime = "2016-09-01 08:00:00";
            server.store().posts.add(p);
        }
        ActivityHomeStudent home = openProfile("student01");
        View root = home.findViewById(R.id.uil_block1).getRootView();
        waitFor("the details", () -> shows(root, "王小明") && shows(root, "男") && shows(root, "第一中学")
                && shows(root, "高一"));
        // The seeded questions plus the 1000 added come to more than 999, which the screen shows
        // as 999+.
        waitFor("the counts", () -> text(home, R.id.tv_question_num).equals("999+")
                && text(home, R.id.tv_collect_num).equals("6") && text(home, R.id.tv_attention_num).equals("4"));
        // Students get no sign-in entry.
        assertEquals(View.GONE, home.findViewById(R.id.tv_sign).getVisibility());
        assertEquals(ActivityAskedAndFavor.class.getName() + ":ASKED", next(home, home.findViewById(R.id.ll_question)));
        assertEquals(ActivityAskedAndFavor.class.getName() + ":FAVOR", next(home, home.findViewById(R.id.ll_collect)));
        assertEquals(ActivityAskedAndFavor.class.getName() + ":ATTENTION", next(home, home.findViewById(R.id.ll_attention)));
        assertEquals(ActivityChangePwd.class.getName(), next(home, row(home, R.id.uil_block3)));
        assertEquals(ActivityShareApp.class.getName(), next(home, row(home, R.id.uil_block4)));
    }

    @Test
    public void teacherProfileShowsTheSubjectAndSignIn() throws Exception {
        ActivityHomeStudent home = openProfile("teacher01");
        View root = home.findViewById(R.id.uil_block1).getRootView();
        waitFor("the details", () -> shows(root, "张老师") && shows(root, "数学"));
        // A teacher's asked count is the questions answered: the seed has answers of teacher01.
        int answered = 0;
        for (Store.Post q : server.store().posts) {
            boolean mine = false;
            // q is counted when some post whose RootId is q's id is an answer (CommentType 2) by
            // uid 101, and q is itself a root (ParentId 0); several answers to one question still
            // count it once.
            for (Store.Post a : server.store().posts) mine |= a.RootId == q.Id && a.UserId == 101 && a.CommentType == 2;
            if (q.ParentId == 0 && mine) answered++;
        }
        assertTrue(answered > 0);
        // answered changes inside the loop, so it is copied to an effectively final String for the
        // lambda.
        String expected = "" + answered;
        waitFor("the answered count", () -> text(home, R.id.tv_question_num).equals(expected));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_sign).getVisibility());
        assertEquals(ActivityTeaSign.class.getName(), next(home, home.findViewById(R.id.tv_sign)));
    }
}
