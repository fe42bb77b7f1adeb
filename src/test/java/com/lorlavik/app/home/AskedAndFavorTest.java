/*
 * Opens the profile's question lists for a signed-in user: asked, favourites or followed, chosen
 * by the SELECTTYPE extra. The tests check the title, the rows against the stub store, the empty
 * hint, and the subject and status filters behind the right-hand button. listShows derives the
 * expected rows from the store with the rule each test gives, so no fixed counts are needed.
 */
package com.lorlavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.ui.activity.ActivityAskedAndFavor;
import com.lorlavik.stub.Store;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The asked, favourite and followed lists opened from the profile, with their filters. */
@RunWith(RobolectricTestRunner.class)
public class AskedAndFavorTest extends HomeTestBase {

    /**
     * Signs in before the activity is built, so the list is requested for that account; returns
     * once the list view exists.
     */
    private ActivityAskedAndFavor openList(String user, String type) throws Exception {
        signIn(user, "123456");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityAskedAndFavor.class);
        i.putExtra("SELECTTYPE", type);
        ActivityAskedAndFavor a = open(ActivityAskedAndFavor.class, i);
        waitFor("the list", () -> a.findViewById(R.id.lv_quesiton__dynamic) != null);
        return a;
    }

    /** Waits until the list shows the first page of the seeded questions that follow the rule. */
    private static void listShows(ListView list, String what, Predicate<Store.Post> rule) {
        // Counts the store's root questions (ParentId 0) that pass the rule and caps the
        // expectation at a first page of 10: 13 matches give 10 rows, 4 give 4.
        int n = 0;
        for (Store.Post p : server.store().posts) if (p.ParentId == 0 && rule.test(p)) n++;
        int expected = Math.min(n, 10);
        // Each shown post is also looked up in the store and must pass the rule there; a shown id
        // with no stored match is not rejected.
        waitFor(what, () -> {
            if (count(list) != expected) return false;
            for (int i = 0; i < expected; i++) {
                Post shown = posts(list).getPost(i);
                for (Store.Post p : server.store().posts) if (p.Id == shown.getId() && !rule.test(p)) return false;
            }
            return true;
        });
    }

    private static String title(ActivityAskedAndFavor a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Checks asked, favourites and followed for the same student, each in its own activity, with a
     * subject filter on the asked list.
     */
    @Test
    public void eachListShowsTheStudentsOwnQuestions() throws Exception {
        ActivityAskedAndFavor asked = openList("student01", "ASKED");
        assertEquals("我的提问", title(asked));
        ListView list = feed(asked);
        listShows(list, "the questions asked", p -> p.UserId == 1);
        // The subject filter: English only.
        waitFor("the subjects", () -> {
            tap(asked.findViewById(R.id.btn_right));
            android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing();
        });
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AdapterView<?> grid = pop.findViewById(R.id.gv_subject_filtration);
        // Grid position 2 is English, stored as SubForumId 3; confirming applies it.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        tap(pop.findViewById(R.id.tv_confirm));
        listShows(list, "the English questions asked", p -> p.UserId == 1 && p.SubForumId == 3);

        ActivityAskedAndFavor favor = openList("student01", "FAVOR");
        assertEquals("我的收藏", title(favor));
        listShows(feed(favor), "the favourites", p -> p.CollectedBy.contains(1));
        ActivityAskedAndFavor followed = openList("student01", "ATTENTION");
        assertEquals("我的关注", title(followed));
        listShows(feed(followed), "the followed questions", p -> p.AttentionBy.contains(1));
    }

    /**
     * For a teacher, ASKED lists answered questions; filtering to unsolved leaves none, so the
     * empty hint shows its text and the ask button stays hidden.
     */
    @Test
    public void teacherAnswersFilteredToUnansweredShowTheEmptyHint() throws Exception {
        ActivityAskedAndFavor asked = openList("teacher01", "ASKED");
        assertEquals("我的解答", title(asked));
        ListView list = feed(asked);
        waitFor("the answered questions", () -> count(list) > 0);
        tap(asked.findViewById(R.id.btn_right));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_unsolved));
        View empty = asked.findViewById(R.id.ll_dynamic_null);
        waitFor("the empty hint", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂时没有待解答的问题", ((TextView) asked.findViewById(R.id.tv_dynamic_nulltext)).getText().toString());
        assertEquals(View.GONE, asked.findViewById(R.id.btn_question).getVisibility());
    }

    @Test
    public void noFavouritesShowsItsHint() throws Exception {
        // Every stored favourite is cleared before the list opens, so the favourites request
        // returns nothing.
        for (Store.Post p : server.store().posts) p.CollectedBy.clear();
        ActivityAskedAndFavor favor = openList("student01", "FAVOR");
        waitFor("the empty hint", () -> favor.findViewById(R.id.ll_dynamic_null).getVisibility() == View.VISIBLE);
        assertEquals("还没有收藏的问题", ((TextView) favor.findViewById(R.id.tv_dynamic_nulltext)).getText().toString());
    }
}
