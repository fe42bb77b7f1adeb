/*
 * Signs in through ServerTest, then opens the share screen, the teacher sign screen and the
 * teacher home, checking their views against the stub store. The sign test clicks rows through
 * their SignInfoAdapter view holders. It reads SurplusSignCount back from the store's sign
 * modules, to see that each click reached the server and that only the signed-in teacher's modules
 * changed.
 */
package com.lorlavik.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ServerTest;
import com.lorlavik.app.ui.activity.ActivityHomeTeacher;
import com.lorlavik.app.ui.activity.ActivityShareApp;
import com.lorlavik.app.ui.activity.ActivityTeaSign;
import com.lorlavik.app.ui.adapter.SignInfoAdapter;
import com.lorlavik.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing the app by QR code, teacher sign-in, the teacher home. */
@RunWith(RobolectricTestRunner.class)
public class ShareSignTest extends ServerTest {

    @Test
    public void shareShowsTheQrCodeOfTheLink() throws Exception {
        signIn("student01", "123456");
        ActivityShareApp share = Robolectric.buildActivity(ActivityShareApp.class).setup().get();
        ImageView qr = share.findViewById(R.id.iv_qr);
        waitFor("the QR code", () -> qr.getDrawable() != null);
        // A positive intrinsic width shows that the awaited drawable holds an image, not just a
        // placeholder with no size.
        assertTrue(qr.getDrawable().getIntrinsicWidth() > 0);
        assertEquals(share.getString(R.string.my_share), ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Waits until the list has laid out more than position children, then returns the holder kept
     * in that row's tag. The index is a child index, so it equals the adapter position only while
     * the list shows its first row at the top.
     */
    private static SignInfoAdapter.ViewHolder row(ListView list, int position) {
        waitFor("row " + position, () -> list.getChildCount() > position);
        return (SignInfoAdapter.ViewHolder) list.getChildAt(position).getTag();
    }

    /**
     * Linear search over the store; it returns null when no module matches, and callers
     * dereference the result directly.
     */
    private static Store.SignModule module(int userId, int moduleId) {
        for (Store.SignModule m : server.store().signModules) if (m.UserId == userId && m.SocialModuleId == moduleId) return m;
        return null;
    }

    @Test
    public void signingLowersTheRemainingCountAndDisablesTheButtonAtZero() throws Exception {
        // The signed-in teacher's id is kept to look up that teacher's modules in the store.
        int teacher = signIn("teacher01", "123456").getUserId();
        ActivityTeaSign sign = Robolectric.buildActivity(ActivityTeaSign.class).setup().get();
        ListView list = sign.findViewById(R.id.lv_tea_sign);
        waitFor("the modules", () -> list.getAdapter().getCount() == 2);   // the teacher's own modules only
        SignInfoAdapter.ViewHolder first = row(list, 0);
        // The first module starts with 3 signs left; one click takes the store to 2 and the row
        // text to "还剩下2次".
        assertEquals("还剩下3次", first.tvSignCount.getText().toString());
        assertTrue(first.btnSign.isEnabled());

        first.btnSign.performClick();
        waitFor("the first sign saved", () -> module(teacher, 1).SurplusSignCount == 2
                && "还剩下2次".equals(first.tvSignCount.getText().toString()));
        assertFalse(first.btnSign.isEnabled());   // counting down before the next sign
        assertEquals(1, server.store().signRecords.size());

        SignInfoAdapter.ViewHolder second = row(list, 1);
        second.btnSign.performClick();
        // The second module had one sign left: one click takes it to 0, and the button stays
        // disabled at zero.
        waitFor("the last sign saved", () -> module(teacher, 2).SurplusSignCount == 0
                && "还剩下0次".equals(second.tvSignCount.getText().toString()));
        assertFalse(second.btnSign.isEnabled());
        // Module 1 of user 102 keeps its count of 2, so the sign only touched the caller's own
        // module.
        assertEquals(2, module(102, 1).SurplusSignCount);   // another teacher's counts are untouched
    }

    @Test
    public void teacherHomeOpensFromItsIntentWithItsTitle() throws Exception {
        signIn("teacher01", "123456");
        ActivityHomeTeacher home = Robolectric.buildActivity(ActivityHomeTeacher.class).setup().get();
        assertEquals(home.getString(R.string.app_name), ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        // The teacher home hides the select icon and the right button, and it still has the
        // fragment container.
        assertEquals(View.GONE, home.findViewById(R.id.select_icon).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_right).getVisibility());
        assertNotNull(home.findViewById(R.id.fl_container));
    }
}
