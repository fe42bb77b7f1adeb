/*
 * Taps the like and favourite icons on a feed row and checks that they flip at once. The store and
 * the profile's favourite count must then follow, and a failed request must flip the icons back.
 * stored and favourites read the stub store directly, so the expectations come from the seed.
 */
package com.lorlavik.app.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Liking and favouring a question from the feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedActionsTest extends HomeTestBase {

    /**
     * Linear search by id; null once the post has been removed from the store.
     */
    private static Store.Post stored(long id) {
        for (Store.Post p : server.store().posts) if (p.Id == id) return p;
        return null;
    }

    /**
     * Counts only root questions, the set whose size the profile's favourite counter is expected
     * to show.
     */
    private static int favourites(int uid) {
        int n = 0;
        for (Store.Post p : server.store().posts) if (p.ParentId == 0 && p.CollectedBy.contains(uid)) n++;
        return n;
    }

    /**
     * The profile is opened first so its counter exists and has loaded; then the first feed
     * question is liked and favourited.
     */
    @Test
    public void likeAndFavouriteFlipAtOnceAndMoveTheFavouriteCount() throws Exception {
        ActivityHomeStudent home = openHome("student01");
        tap(home.findViewById(R.id.self_tab));
        waitFor("the profile", () -> home.findViewById(R.id.tv_collect_num) != null);
        TextView favCount = home.findViewById(R.id.tv_collect_num);
        int before = favourites(1);
        waitFor("the profile counts", () -> favCount.getText().toString().equals("" + before));
        tap(home.findViewById(R.id.home_tab));
        ListView list = feed(home);
        waitFor("the feed", () -> count(list) == 10);
        long id = posts(list).getPost(0).getId();
        // The question must not be a favourite yet, or the tap would remove it and the count would
        // drop.
        assertFalse(stored(id).CollectedBy.contains(1));
        View row = row(list, 0);
        View approve = row.findViewById(R.id.approve), favor = row.findViewById(R.id.favor);
        int approveOff = shownColor(approve), favorOff = shownColor(favor);
        approve.performClick();
        // Checked straight after each click, so the icons change before any reply.
        assertTrue(approve.isSelected());
        favor.performClick();
        assertTrue(favor.isSelected());
        // the row shows both
        assertNotEquals(approveOff, shownColor(approve));
        assertNotEquals(favorOff, shownColor(favor));
        waitFor("the like and the favourite stored", () -> stored(id).Votes.get(1) != null && stored(id).CollectedBy.contains(1));
        waitFor("the favourite count", () -> favCount.getText().toString().equals("" + (before + 1)));
        assertTrue(row(list, 0).findViewById(R.id.approve).isSelected());
    }

    /**
     * With the first question removed, both requests fail; the favourite stays on right after the
     * tap, then both icons and the row's Post return to off.
     */
    @Test
    public void aFailedToggleFlipsBack() throws Exception {
        ActivityHomeStudent home = openHome("student01");
        ListView list = feed(home);
        waitFor("the feed", () -> count(list) == 10);
        // The question is gone on the server, so both requests fail.
        server.store().posts.remove(stored(posts(list).getPost(0).getId()));
        View row = row(list, 0);
        row.findViewById(R.id.approve).performClick();
        row.findViewById(R.id.favor).performClick();
        assertTrue(row.findViewById(R.id.favor).isSelected());
        waitFor("both icons back", () -> !row(list, 0).findViewById(R.id.approve).isSelected()
                && !row(list, 0).findViewById(R.id.favor).isSelected());
        assertFalse(posts(list).getPost(0).isCollected());
    }
}
