/*
 * Checks the two ways the start can go by running ActivityLauncher and reading the first activity
 * it starts. With nothing cached, it opens the guide, which carries the login screen as its target
 * in the extra_type extra. After signIn and saving the current version, it goes straight to the
 * student home.
 */
package com.lorlavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlavik.app.ui.activity.ActivityGuide;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.ActivityLauncher;
import com.lorlavik.app.ui.activity.login.ActivityLogin;
import com.lorlavik.app.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The start, along RunApp's path: the launcher from the manifest decides where a user lands. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

    private static Intent launch() {
        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        // The launcher moves on only after background work, so the main looper is idled until an
        // intent shows up; peek leaves that intent in place for the get that follows.
        waitFor("the launcher to move on", () -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void freshInstallShowsTheGuideThenTheLoginScreen() {
        Intent guide = launch();
        assertEquals(ActivityGuide.class.getName(), guide.getComponent().getClassName());
        Intent target = guide.getParcelableExtra("extre_type");
        assertNotNull(target);
        assertEquals(ActivityLogin.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void cachedUserIsLoggedInAutomaticallyAndOpensTheStudentHome() throws Exception {
        signIn("student01", "123456");
        // The cached user and the saved current version together lead the launcher to the student
        // home instead of the guide.
        PrefsUtil.saveCurrentVersion(RuntimeEnvironment.getApplication());
        Intent home = launch();
        assertEquals(ActivityHomeStudent.class.getName(), home.getComponent().getClassName());
    }
}
