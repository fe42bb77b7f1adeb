/*
 * Drives the app by hand under Robolectric. Each pass idles the main looper, clicks through the
 * guide if it is on top, and replaces the current activity with the next one it started, until the
 * time runs out. It then prints and draws whatever activity ends up on top. dump walks the view
 * tree depth first, writing one line per view.
 */
package com.lorlavik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlavik.app.ui.activity.ActivityGuide;
import com.lorlavik.stub.ApiServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a person would: the API stand-in, then the manifest's launcher under
 * Robolectric. It follows the screens the app opens for -Drun.seconds (default 4), entering past
 * the first-start guide, prints the view tree of the screen on top and saves a PNG of it. Not part of the test suite (surefire's includes
 * don't match its name):   mvn -q test -Dtest=RunApp [-Drun.seconds=6] [-Drun.png=out.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The first screen comes from the manifest's launch intent, so the run follows whatever
        // launcher the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();

        // run.seconds is read as a whole number of seconds; the default of 4 gives a 4000 ms
        // window.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("run.seconds", 4L);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity instanceof ActivityGuide) {
                // what a person does on a first start: swipe to the guide's last page, tap enter
                ViewPager pager = activity.findViewById(R.id.viewpager);
                // Jumps straight to the last page, at count minus one, without a smooth scroll;
                // idling afterwards lets the page settle before exp_text is clicked.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                shadowOf(Looper.getMainLooper()).idle();
                activity.findViewById(R.id.exp_text).performClick();
            }
            // getNextStartedActivity consumes the intent, so each started screen is built only
            // once; the activity being replaced is never destroyed here.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
                activity = controller.setup().get();
            }
            // The 20 ms pause gives background threads, such as network callbacks, time to post
            // work to the main looper.
            Thread.sleep(20);
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(activity.findViewById(android.R.id.content), "");

        // The bitmap uses the decor view's laid-out size; Bitmap.createBitmap throws if either
        // side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("run.png",
                "target/screenshots/" + activity.getClass().getSimpleName() + ".png"));
        // The absolute file is used because a bare name such as out.png has no parent otherwise.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Views with an id show its resource entry name; an id that has no entry makes the lookup
        // throw, and then the number is shown instead.
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Bounds print as left,top within the parent, followed by width x height, for example
        // [0,48 1080x1200].
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            line.append(" (hidden)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
