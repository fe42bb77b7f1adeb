/*
 * Checks three screens opened straight from intents: the video player, the full-screen picture
 * viewer and the practice pager. The player test reads what the player puts into full_holder. The
 * viewer test builds raw multi-finger MotionEvents with touch to zoom a picture and then drag the
 * pager. touch shares one static clock, so event times keep rising, and each picture offset is
 * read back from the image matrix. The practice test loads the seeded questions of sub-forum 1,
 * fetches page fragments through page, and checks both the text each page shows and the answers
 * the stub server stored.
 */
package com.lorlavik.app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ServerTest;
import com.lorlavik.app.ui.activity.ActivityConsolidation;
import com.lorlavik.app.ui.activity.ActivityImglistPlay;
import com.lorlavik.app.ui.activity.PlayerActivity;
import com.lorlavik.app.ui.adapter.ConsolidationPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayImagesPracticeTest extends ServerTest {

    private static String screen(Activity a) {
        // The first child of full_holder is read as a text view, and the tests expect its text to
        // contain the video id that was passed in.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.full_holder)).getChildAt(0)).getText().toString();
    }

    @Test
    public void playerShowsVideoAndTitleAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("vid", "XMTY0MDAwMDAxMg==");
        intent.putExtra("video_title", "二次函数最值精讲");
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        waitFor("playing", () -> screen(a).contains("XMTY0MDAwMDAxMg=="));
        assertEquals("二次函数最值精讲", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // rl_left is the back control, and a tap on it finishes the player.
        a.findViewById(R.id.rl_left).performClick();
        assertTrue(a.isFinishing());

        // without a video id the player falls back to its default video
        PlayerActivity d = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)).setup().get();
        waitFor("default", () -> screen(d).contains("XODQwMTY4NDg0"));
    }

    @Test
    public void imageViewerOpensAtImageAndTapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImglistPlay.class);
        intent.putExtra("IMGLIST", new String[] { server.baseUrl() + ("/img/video/1.png"), server.baseUrl() + ("/img/video/2.png"),
                server.baseUrl() + ("/img/video/3.png") });
        // IMGPOSITION counts from zero, so 2 opens the third of the three urls.
        intent.putExtra("IMGPOSITION", 2);
        ActivityImglistPlay a = Robolectric.buildActivity(ActivityImglistPlay.class, intent).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(a.findViewById(R.id.indicator).isShown());

        // a zoomed picture pans under a drag; once its edge is at the screen's, a drag turns the page
        ImageView image = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.img);
        // The fragment for page 2 is looked up through instantiateItem. The picture loads from the
        // stub server asynchronously, so the touches wait until a drawable is set.
        waitFor("the picture", () -> image.getDrawable() != null);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 40, 60));
        // ACTION_POINTER_DOWN with index 1 shifted into the pointer-index bits marks the second
        // finger going down while the first stays at (40, 60).
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 40, 60, 200, 300));
        // The second finger moves from (200, 300) by (20, 28) per step to (300, 440). The gap
        // between the fingers grows from about 288 to about 460 px, a spread of about 1.6 times,
        // which zooms the picture in.
        for (int i = 1; i <= 5; i++) image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 60, 200 + 20 * i, 300 + 28 * i));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 40, 60, 300, 440));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 60));
        // The offset after zooming is the baseline for the first drag.
        float left = translateX(image);
        // A 60 px drag to the right from x 160 pans the zoomed picture right instead of turning
        // the page.
        drag(pager, 160, 60);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(translateX(image) > left);
        // A 280 px drag brings the picture's left edge to the screen's left edge, still without a
        // page change.
        drag(pager, 40, 280);   // to the picture's edge
        assertEquals(2, pager.getCurrentItem());
        // With the edge reached, a further 200 px drag to the right goes to the pager, which turns
        // back to page 1.
        drag(pager, 100, 200);
        assertEquals(1, pager.getCurrentItem());

        // A tap on the picture finishes the viewer.
        a.findViewById(R.id.img).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * This clock is shared by every touch call. Each call adds 20 ms, so every event is later than
     * the one before, across tests as well, since the field is static.
     */
    private static long time;

    /** Fingers at the given x, y pairs (pointer ids 0, 1). */
    private static MotionEvent touch(int action, float... xy) {
        // Pairs are read from the front, so an odd trailing value is ignored, and each pointer's
        // id equals its index.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        time += 20;
        // downTime is always 0. The remaining arguments give no meta or button state, a precision
        // of 1, and zero for device id, edge flags, source and flags.
        return MotionEvent.obtain(0, time, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** One finger put down at x (mid-height) that moves dx to the right in three steps. */
    private static void drag(View v, float x, float dx) {
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, 240));
        // The moves land at thirds of dx: drag(pager, 160, 60) moves to 180, 200 and 220, and
        // lifts at 220.
        for (int i = 1; i <= 3; i++) v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + dx * i / 3, 240));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + dx, 240));
        // Idling lets the pager settle and change page before the caller reads the current item.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float translateX(ImageView image) {
        float[] m = new float[9];
        image.getImageMatrix().getValues(m);
        // MTRANS_X is the horizontal translation, so a larger value means the picture sits further
        // to the right.
        return m[Matrix.MTRANS_X];
    }

    private static View page(ActivityConsolidation a, int index) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_practise);
        // Jumping without animation makes index the current item at once. The page's fragment view
        // may still come later, so the next step waits for it.
        vp.setCurrentItem(index, false);
        waitFor("page " + index, () -> ((Fragment) ((ConsolidationPagerAdapter) vp.getAdapter())
                .instantiateItem(vp, index)).getView() != null);
        // instantiateItem is called a second time to return the fragment that was awaited above.
        return ((Fragment) ((ConsolidationPagerAdapter) vp.getAdapter()).instantiateItem(vp, index)).getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void practiceChooseSubmitAndWouldNotDo() throws Exception {
        signIn("student01", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityConsolidation.class);
        intent.putExtra("PARAM_POSTID", 1);
        ActivityConsolidation a = Robolectric.buildActivity(ActivityConsolidation.class, intent).setup().get();
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_practise);
        // The expected page count comes from the store's questions with SubForumId 1, so it
        // follows the seed data instead of a fixed number.
        long count = server.store().questions.stream().filter(q -> q.SubForumId == 1).count();
        waitFor("questions", () -> vp.getAdapter() != null && vp.getAdapter().getCount() == count);

        View first = page(a, 0);
        assertEquals("单选题", text(first, R.id.practise_type));
        assertEquals("1/" + count, text(first, R.id.question_index));
        ViewGroup options = (ViewGroup) first.findViewById(R.id.option_group);
        assertEquals(4, options.getChildCount());
        // submitting with nothing chosen stores nothing
        first.findViewById(R.id.tv_choosed).performClick();
        // Key 1 of practiceAnswers must still have no entry.
        assertNull(server.store().practiceAnswers.get(1));
        shadowOf(Looper.getMainLooper()).idle(); // the debounced button takes clicks again
        // Two options are tapped in turn, and afterwards both the stored answer and the result
        // text hold the single value 12.
        options.getChildAt(2).performClick();
        options.getChildAt(1).performClick();
        first.findViewById(R.id.tv_choosed).performClick();
        waitFor("result", () -> first.findViewById(R.id.tv_stu_answer).getVisibility() == View.VISIBLE);
        assertEquals("回答正确，正确答案：12", text(first, R.id.tv_stu_answer));
        // practiceAnswers is read as a map of maps, here with key 1 at both levels.
        assertEquals("12", server.store().practiceAnswers.get(1).get(1));
        // Once the question is answered, the submit row ll_sumbit is gone.
        assertEquals(View.GONE, first.findViewById(R.id.ll_sumbit).getVisibility());

        View second = page(a, 1);
        // Tapping would-not-do submits with no choice made, and the result reports no answer and
        // lists 21,23 as correct.
        second.findViewById(R.id.tv_wouldnot_do).performClick();
        waitFor("result 2", () -> second.findViewById(R.id.tv_stu_answer).getVisibility() == View.VISIBLE);
        assertEquals("未作答，正确答案：21,23", text(second, R.id.tv_stu_answer));
        ViewGroup opts = (ViewGroup) second.findViewById(R.id.option_group);
        StringBuilder marked = new StringBuilder();
        // This collects the enum text of every option marked selected, each followed by a space,
        // so two marks give "21 23 " with a trailing space.
        for (int i = 0; i < opts.getChildCount(); i++) {
            View e = opts.getChildAt(i).findViewById(R.id.tv_option_enum);
            if (e.isSelected()) marked.append(((TextView) e).getText()).append(' ');
        }
        assertEquals("21 23 ", marked.toString());
        // After the result, the options no longer take input, and the first one is checked here.
        assertFalse(opts.getChildAt(0).isEnabled());
    }
}
