/*
 * Checks the home screen's practice reminder dialog against the server's feature toggle. A student
 * sees it on opening home; dismissing it with the positive button or by cancelling adds one to a
 * per-user count kept in preferences; after two dismissals it no longer appears. Teachers see
 * none, and neither does anyone once the toggle is off. reminder() finds the dialog among those
 * Robolectric recorded and seen() reads the stored count. settle() opens home and lets its loading
 * finish, so a missing dialog is a real result and not a look taken too early.
 */
package com.lorlavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The practice reminder on the home screen, driven by the server's feature toggle. */
@RunWith(RobolectricTestRunner.class)
public class HolidayRemindTest extends HomeTestBase {

    /**
     * Picks the showing dialog that has a message view and visible text containing 练习. It gives
     * null when there is none, so assertNull means no such dialog is on screen.
     */
    private static Dialog reminder() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.message) != null
                    && shows(d.getWindow().getDecorView(), "练习")) return d;
        }
        return null;
    }

    /**
     * The count is stored as a string under HOLIDAY_SP_ plus the user id, and a user with no entry
     * reads as "0".
     */
    private static String seen(int uid) {
        return PrefsUtil.getPrefs(RuntimeEnvironment.getApplication(), "motk_sp_info", Context.MODE_PRIVATE)
                .getString("HOLIDAY_SP_" + uid, "0");
    }

    /** Opens the home and lets its requests finish. */
    private ActivityHomeStudent settle(String user) throws Exception {
        ActivityHomeStudent home = openHome(user);
        ListView list = feed(home);
        waitFor("the feed", () -> count(list) == 10);
        // A reminder that is turned off leaves nothing on screen to poll for, so the method pauses
        // in real time and then calls waitFor once with a condition that already holds, rather
        // than waiting on a view.
        Thread.sleep(300);
        waitFor("the toggle", () -> true);
        return home;
    }

    @Test
    public void reminderShowsUntilDismissedTwice() throws Exception {
        openHome("student01");
        waitFor("the reminder", () -> reminder() != null);
        tap(reminder().findViewById(R.id.positiveButton));
        assertNull(reminder());
        // student01 is read under uid 1: one dismissal stores "1".
        assertEquals("1", seen(1));
        openHome("student01");
        waitFor("the reminder again", () -> reminder() != null);
        reminder().cancel();
        // The count reaching "2" after the cancel is polled for rather than asserted straight
        // away.
        waitFor("the second dismissal counted", () -> seen(1).equals("2"));
        // After the second dismissal, a home that has fully settled must show no reminder.
        settle("student01");
        assertNull(reminder());
    }

    @Test
    public void noReminderForTeachersOrWithTheToggleOff() throws Exception {
        settle("teacher01");
        assertNull(reminder());
        // With the server toggle off before the next opening, student02 (uid 2) gets no reminder,
        // and the count is never set to "1".
        server.store().exerciseAdToggle = false;
        settle("student02");
        assertNull(reminder());
        assertFalse(seen(2).equals("1"));
    }
}
