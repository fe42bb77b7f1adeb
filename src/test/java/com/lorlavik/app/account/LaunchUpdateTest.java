/*
 * Drives the app's start-up and its update screen against the stub server that ServerTest
 * provides. Each test sets the server's stored app version or auth strings, builds activities with
 * Robolectric, and reads the next started intent from the activity's shadow to see where control
 * went. The first test follows one cold start from the update prompt, through the launcher's hold,
 * to the guide and the student home. The second shows that a stale cached auth string sends a
 * repeat start to the login screen alone. The last two build ActivityUpdate directly from an
 * UpdateEvent extra and check the APK download, the install intent and the forced mode.
 */
package com.lorlavik.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ServerTest;
import com.lorlavik.app.common.AppConfig;
import com.lorlavik.app.db.FaceDbHelper;
import com.lorlavik.app.event.common.UpdateEvent;
import com.lorlavik.app.ui.activity.ActivityGuide;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.ActivityLauncher;
import com.lorlavik.app.ui.activity.ActivityUpdate;
import com.lorlavik.app.ui.activity.login.ActivityLogin;
import com.lorlavik.app.util.FaceImageManager;
import com.lorlavik.app.util.PrefsUtil;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Launch (faces, update check, auto-login) and the update screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchUpdateTest extends ServerTest {

    /**
     * Reduces a started intent to one string so it can be compared. It gives null when nothing was
     * started, the target class name for an explicit intent, and otherwise the action, so an
     * implicit intent such as the install prompt still compares.
     */
    private static String started(Intent i) {
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /**
     * Makes the stub server advertise a newer release. The '|' in UpdateContent is the separator
     * that the update screen turns into line breaks, which the first test asserts as "修复问题\n新增功能".
     * The forced flag decides whether the update screen offers the later button.
     */
    private void newerVersion(boolean forced) {
        server.store().appVersion.VersionCode = 2016082202;
        server.store().appVersion.VersionName = "1.1";
        server.store().appVersion.UpdateTime = "2016-09-01";
        server.store().appVersion.UpdateContent = "修复问题|新增功能";
        server.store().appVersion.Forced = forced;
    }

    @Test
    public void newerVersionHoldsTheStartUntilLaterThenAutoLoginOpensHomeAfterTheGuide() throws Exception {
        newerVersion(false);
        signIn("student01", "123456");
        // setup() runs create, start and resume, so the launcher's update check and face sync
        // begin here.
        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        waitFor("the update screen", () -> shadow.peekNextStartedActivity() != null);
        Intent update = shadow.getNextStartedActivity();
        assertEquals(ActivityUpdate.class.getName(), started(update));

        // the faces sync runs beside the update check and ends in the auto-login, whose answer sets
        // the launcher's next screen: the table is read after that, as a second helper opening the
        // new database while the sync creates it would race the creation
        Field next = ActivityLauncher.class.getDeclaredField("targetIntent");
        // targetIntent is read by reflection. A non-null value is the sign that the auto-login
        // answer has been handled.
        next.setAccessible(true);
        waitFor("auto-login answered", () -> {
            try {
                return next.get(launcher) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Every face the server holds must have reached the local table, and the image map must
        // hold a code from that data.
        assertEquals(server.store().faces.size(), new FaceDbHelper(launcher).getAllFaces().size());
        assertTrue(FaceImageManager.getInstance().getFaceMap(launcher).containsKey("[smile]"));

        // The update screen is built from the very intent the launcher started, so it reads the
        // UpdateEvent extra the launcher built.
        ActivityUpdate screen = Robolectric.buildActivity(ActivityUpdate.class, update).setup().get();
        assertEquals("1.0", ((TextView) screen.findViewById(R.id.text_versionnow)).getText().toString());
        assertEquals("1.1", ((TextView) screen.findViewById(R.id.text_versionnew)).getText().toString());
        assertEquals("2016-09-01", ((TextView) screen.findViewById(R.id.update_date)).getText().toString());
        assertEquals("修复问题\n新增功能", ((TextView) screen.findViewById(R.id.text_versiondetail)).getText().toString());
        // the dialog is wide enough to read on the screen: each of its two buttons takes over a quarter
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        assertTrue(screen.findViewById(R.id.positiveButton).getWidth() > width / 4);
        // the auto-login has answered, yet the launcher waits for the update screen
        for (int i = 0; i < 20; i++) waitFor("idle", () -> true);
        assertNull(shadow.peekNextStartedActivity());

        // Finishing the update screen through later is what releases the launcher to go on.
        screen.findViewById(R.id.positiveButton).performClick();   // later
        assertTrue(screen.isFinishing());
        waitFor("the launcher to go on", () -> shadow.peekNextStartedActivity() != null);
        Intent guideIntent = shadow.getNextStartedActivity();
        // No current version was saved in this test, so the saved version counts as outdated and
        // the guide comes before the home.
        assertEquals(ActivityGuide.class.getName(), started(guideIntent));   // first run of this version

        ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        ViewGroup dots = guide.findViewById(R.id.ll);
        // Records the first dot's colour while page 0 is open; this is the reference for what a
        // highlighted dot looks like.
        int open = shownColor(dots.getChildAt(0));
        // Passing false jumps to the last page without a smooth scroll.
        pager.setCurrentItem(2, false);
        waitFor("the last page", () -> guide.findViewById(R.id.exp_text) != null && guide.findViewById(R.id.exp_text).isShown());
        // the open page's dot stands out
        assertEquals(open, shownColor(dots.getChildAt(2)));
        assertNotEquals(open, shownColor(dots.getChildAt(0)));
        // The button on the last page ends the guide, opens the home and saves this version as
        // seen.
        guide.findViewById(R.id.exp_text).performClick();
        assertEquals(ActivityHomeStudent.class.getName(), started(shadowOf(guide).getNextStartedActivity()));
        assertFalse(PrefsUtil.isVersionOutdated(guide));   // the guide is not shown again
    }

    @Test
    public void aSecondStartWithAStaleAuthOpensOnlyTheLoginScreen() throws Exception {
        signIn("student01", "123456");
        // Marking this version as seen keeps the guide out of the way, so the first start goes
        // straight to the home.
        PrefsUtil.saveCurrentVersion(RuntimeEnvironment.getApplication());
        ActivityController<ActivityLauncher> first = Robolectric.buildActivity(ActivityLauncher.class).setup();
        ShadowActivity firstShadow = shadowOf(first.get());
        waitFor("the first start to move on", () -> firstShadow.peekNextStartedActivity() != null);
        assertEquals(ActivityHomeStudent.class.getName(), started(firstShadow.getNextStartedActivity()));
        // The first launcher is destroyed, so any start it makes late would still show on
        // firstShadow below.
        first.pause().stop().destroy();   // finished, as Android ends it

        server.store().authStrings.clear();   // the server no longer knows the cached auth string
        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        waitFor("the launcher to move on", () -> shadow.peekNextStartedActivity() != null);
        assertEquals(ActivityLogin.class.getName(), started(shadow.getNextStartedActivity()));
        // Exactly one start by the second launcher, and none left over from the first: no home
        // opens behind the login screen.
        assertNull(shadow.getNextStartedActivity());
        assertNull(firstShadow.getNextStartedActivity());
    }

    /**
     * Builds the update screen from its own UpdateEvent, with the same new version name and date
     * as newerVersion and the server's current APK path. External storage is mounted because the
     * download is written there.
     */
    private ActivityUpdate updateScreen(boolean forced) {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UpdateEvent event = new UpdateEvent(2016082201L, "1.0", 2016082202L, "1.1", "2016-09-01", "a|b",
                server.store().appVersion.ApkPath, forced);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityUpdate.class).putExtra("EVENT", event);
        return Robolectric.buildActivity(ActivityUpdate.class, intent).setup().get();
    }

    /**
     * Gives the path the download is expected to write to: the external storage directory, then
     * the app directory, then only the file name from the server path. For example,
     * "/app/download/other.apk" gives "other.apk" under the app directory. The result follows
     * whatever ApkPath is set at call time.
     */
    private static File apkFile() {
        String name = new File(server.store().appVersion.ApkPath).getName();
        return new File(Environment.getExternalStorageDirectory(), AppConfig.getAppDirectory() + "/" + name);
    }

    @Test
    public void updateDownloadsTheApkAndOffersTheInstallOnlyWhenSignedLikeTheApp() throws Exception {
        newerVersion(false);
        Signature sig = new Signature(new byte[] {1, 2, 3, 4});
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo("com.lorlavik.app").signatures = new Signature[] {sig};
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.lorlavik.app";
        archive.signatures = new Signature[] {sig};
        // The archive info is keyed by the absolute path from apkFile, so it applies only if the
        // download lands exactly there.
        shadowOf(pm).setPackageArchiveInfo(apkFile().getAbsolutePath(), archive);

        ActivityUpdate screen = updateScreen(false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.positiveButton).getVisibility());
        // On this dialog negativeButton is update now, and positiveButton is later.
        screen.findViewById(R.id.negativeButton).performClick();   // update now
        ShadowActivity shadow = shadowOf(screen);
        waitFor("the install prompt", () -> shadow.peekNextStartedActivity() != null);
        Intent install = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apkFile().getAbsolutePath(), install.getData().getPath());
        // The whole file arrived: 4096 bytes, the same length the forced test waits for. The
        // progress bar reads 100 at the end.
        assertEquals(4096, apkFile().length());
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.prpgress_bar_update)).getProgress());
    }

    @Test
    public void forcedUpdateHidesLaterAndAnApkSignedOtherwiseIsNotOffered() throws Exception {
        newerVersion(true);
        ActivityUpdate screen = updateScreen(true);
        assertEquals(View.GONE, screen.findViewById(R.id.positiveButton).getVisibility());
        Button update = screen.findViewById(R.id.negativeButton);
        String apk = server.store().appVersion.ApkPath;
        // Points the server at a file it does not serve. apkFile follows ApkPath, so the check
        // below is that no other.apk was left behind.
        server.store().appVersion.ApkPath = "/app/download/other.apk";   // the APK is not there: 404
        update.performClick();
        // After the failure, the button is enabled and visible again and shows the update-now text
        // once more.
        waitFor("the failed download", () -> update.isEnabled() && update.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.updatenow), update.getText().toString());
        assertFalse(apkFile().exists());

        // With the real path restored, the same button starts a second download that succeeds.
        server.store().appVersion.ApkPath = apk;
        update.performClick();
        waitFor("the download to end", () -> apkFile().length() == 4096 && update.isEnabled());
        // No archive signatures were registered in this test, so the finished file is not offered:
        // no intent is started, the screen stays, and a dialog is the latest shown.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
