/*
 * Exercises the channel drop-down on the home feed and the subject and status filter popup, for a
 * student and a teacher, checking the feed rows after each choice. Popups are found through
 * Robolectric's latest popup window. Each feed check waits until the row count matches and every
 * row passes a rule, since the list reloads asynchronously after each choice.
 */
package com.lorlavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.view.cardview.CardItem;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel drop-down over the feed and the status and subject filters. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFilterTest extends HomeTestBase {

    /**
     * Robolectric keeps the most recently created popup window, so the one returned may already be
     * closed.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a popup holding the given view, then returns that view. */
    private static <V extends View> V inPopup(int id) {
        // The popup is created after the tap, so the view is returned only once a showing popup's
        // content holds it.
        waitFor("a popup with " + id, () -> popup() != null && popup().isShowing()
                && popup().getContentView().findViewById(id) != null);
        return popup().getContentView().findViewById(id);
    }

    private static void choose(AdapterView<?> list, int position) {
        // The position is also passed as the row id, and the row view is built fresh for that
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String title(ActivityHomeStudent home) {
        return ((TextView) home.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Waits until the feed holds exactly the questions the store has for a rule. */
    private static void feedShows(ListView list, String what, Predicate<Post> rule, int expected) {
        // The rule is tested on the client's Post copies and the expected count comes from the
        // caller; both must hold in the same poll.
        waitFor(what, () -> {
            if (count(list) != expected) return false;
            for (int i = 0; i < expected; i++) if (!rule.test(posts(list).getPost(i))) return false;
            return true;
        });
    }

    /**
     * A student picks forum 1, goes back to all forums, then filters by subject and unanswered
     * status.
     */
    @Test
    public void studentPicksAForumThenFiltersBySubjectAndStatus() throws Exception {
        ActivityHomeStudent home = openHome("student01");
        ListView list = feed(home);
        // A full first page of 10 rows is the sign the feed has loaded.
        waitFor("the feed", () -> count(list) == 10);
        tap(home.findViewById(R.id.ll_headPopup));
        ListView channels = inPopup(R.id.lv_channel);
        // The forums load into the popup after it opens, so the four entries are awaited.
        waitFor("the forums", () -> channels.getAdapter().getCount() == 4);
        choose(channels, 1);
        assertEquals("综合讨论", title(home));
        assertFalse(popup().isShowing());
        feedShows(list, "the forum's questions", p -> p.getForumId() == 1, 8);
        // Back to all forums through the local "home" entry, once the mask has faded out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(home.findViewById(R.id.ll_headPopup));
        choose(inPopup(R.id.lv_channel), 0);
        waitFor("all questions", () -> count(list) == 10);

        tap(home.findViewById(R.id.btn_right));
        AdapterView<?> subjects = inPopup(R.id.gv_subject_filtration);
        View pop = popup().getContentView();
        // Two subjects are picked and then cleared, and cancel closes the popup without the feed
        // being rechecked.
        choose(subjects, 0);
        choose(subjects, 1);
        tap(pop.findViewById(R.id.tv_clear_filtrate));
        tap(pop.findViewById(R.id.tv_cancel));
        assertFalse(popup().isShowing());
        tap(home.findViewById(R.id.btn_right));
        choose(inPopup(R.id.gv_subject_filtration), 2);
        // pop from the first opening is used again, so this relies on the popup keeping its
        // content view; for a student the status only marks the button and confirm applies both
        // filters.
        tap(pop.findViewById(R.id.tv_unsolved));
        assertTrue(pop.findViewById(R.id.tv_unsolved).isSelected());
        tap(pop.findViewById(R.id.tv_confirm));
        assertFalse(popup().isShowing());
        // Only English (subject 3) questions without an answer: 25, 20 and 14 in the seed.
        feedShows(list, "unanswered English questions", p -> p.getSubForumId() == 3 && p.getAnswerCount() == 0, 3);
    }

    /**
     * A teacher's drop-down shows one statistic card per channel; picking the English card narrows
     * the feed, and the status filter then applies without a confirm.
     */
    @Test
    public void teacherCardsSelectAChannelAndTheStatusFilterNarrowsIt() throws Exception {
        ActivityHomeStudent home = openHome("teacher01");
        ListView list = feed(home);
        waitFor("the feed", () -> count(list) == 10);
        // a teacher's first tap asks for the statistics of the channels, which must have come
        Field forums = ActivityHomeStudent.class.getDeclaredField("forumInfos");
        forums.setAccessible(true);
        waitFor("the channels", () -> {
            try {
                return forums.get(home) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        tap(home.findViewById(R.id.ll_headPopup));
        ListView cards = inPopup(R.id.card_view);
        // The "home" entry and the three teacher channels, one statistic each.
        assertEquals(4, cards.getAdapter().getCount());
        CardItem english = (CardItem) cards.getAdapter().getItem(2);
        assertEquals("名师答疑英语", english.getChannelName());
        assertEquals(5, english.getTotalQuestionCount());
        choose(cards, 2);
        assertEquals("名师答疑英语", title(home));
        feedShows(list, "the channel's questions", p -> p.getForumId() == 2 && p.getSubForumId() == 3
                && p.getForumReferenceId() == 12, 5);
        tap(home.findViewById(R.id.btn_right));
        tap(inPopup(R.id.tv_unsolved));
        assertFalse(popup().isShowing());
        // Three of the channel's five questions have no answer.
        feedShows(list, "its unanswered questions", p -> p.getForumId() == 2 && p.getAnswerCount() == 0, 3);
    }
}
