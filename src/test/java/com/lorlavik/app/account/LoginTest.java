/*
 * Exercises ActivityLogin against the stub server. Helpers fill the username and password rows,
 * press the login button, and read back what the app stored. Each test checks the screen's
 * reaction through its view tree, its shadow's started intents, the user cache, and the USERAUTH
 * entry in the "motk_sp_info" preferences. The tests cover the input rules, wrong and right
 * passwords for a student and a teacher, a login that outlives its screen, and the banner switched
 * by the server's exerciseAdToggle.
 */
package com.lorlavik.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ServerTest;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.login.ActivityLogin;
import com.lorlavik.app.util.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login screen: field rules, wrong and right password for both user types, the banner. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    /**
     * The screen under test. open() sets it, and so do tests that build their own controller. It
     * must be set before field or typeAndLogIn is called.
     */
    private ActivityLogin login;

    /**
     * Each row is an included layout whose text field has the shared id et_content. The row is
     * found first, then the field inside it.
     */
    private EditText field(int row) {
        return login.findViewById(row).findViewById(R.id.et_content);
    }

    private ActivityLogin open() {
        login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        return login;
    }

    /**
     * Asserting the button is enabled first means a test that breaks the field rules fails here,
     * instead of clicking a disabled button without effect.
     */
    private void typeAndLogIn(String user, String password) {
        field(R.id.ll_username).setText(user);
        field(R.id.ll_pwd).setText(password);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Reads the stored auth string straight from preferences; null means nothing was saved.
     */
    private static String auth() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("motk_sp_info", Context.MODE_PRIVATE)
                .getString("USERAUTH", null);
    }

    /** Whether a text view under root shows the text (the screen's messages come as a crouton). */
    static boolean shows(View root, String text) {
        // Searches depth-first through every TextView under root. contains() lets a message with
        // surrounding text still match.
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void passwordFieldRules() {
        open();
        EditText pwd = field(R.id.ll_pwd);
        View button = login.findViewById(R.id.btn_login);
        assertFalse(pwd.isEnabled());                 // no username yet
        field(R.id.ll_username).setText("student01");
        assertTrue(pwd.isEnabled());
        pwd.setText("12345");
        assertFalse(button.isEnabled());              // under 6
        pwd.append("6");
        assertTrue(button.isEnabled());
        pwd.append("密");                             // multi-byte is rejected, the text before stays
        assertEquals("123456", pwd.getText().toString());
        assertTrue(button.isEnabled());
        pwd.setText("1234567890123456789");           // over 18 is cut to 18
        assertEquals(18, pwd.getText().length());
        field(R.id.ll_username).setText("");
        assertFalse(pwd.isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        de.keyboardsurfer.android.widget.crouton.Crouton.cancelAllCroutons();   // the queue is static
        open();
        typeAndLogIn("student01", "654321");
        waitFor("the failure message", () -> shows(login.getWindow().getDecorView(), "用户名或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A failed login must leave no cached user and no stored auth.
        assertNull(CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class));
        assertNull(auth());
    }

    @Test
    public void aLoginThatEndsAfterTheScreenClosedIsDropped() throws Exception {
        org.robolectric.android.controller.ActivityController<ActivityLogin> c =
                Robolectric.buildActivity(ActivityLogin.class).setup();
        login = c.get();
        typeAndLogIn("student01", "654321");
        c.pause().stop().destroy();
        settle();   // the loading dialog's show and hide come after it was dropped
    }

    @Test
    public void rightPasswordOpensTheHomeForStudentsAndTeachersAndCachesTheUser() {
        // Both user types land on ActivityHomeStudent.
        for (String user : new String[] {"student01", "teacher01"}) {
            org.robolectric.android.controller.ActivityController<ActivityLogin> c =
                    Robolectric.buildActivity(ActivityLogin.class).setup();
            login = c.get();
            // The spaces around the name are trimmed: the cached user name equals the bare name.
            typeAndLogIn(" " + user + " ", "123456");
            waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(ActivityHomeStudent.class.getName(),
                    shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertTrue(login.isFinishing());
            UserInfoModel cached = CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);
            assertEquals(user, cached.getUserName());
            // The stored auth is exactly the server's auth string for the returned user id.
            assertEquals(server.store().authStrings.get(cached.getUserId()), auth());
            // Each pass destroys its screen before login is reassigned for the next user.
            c.destroy();
        }
    }

    @Test
    public void bannerFollowsTheToggleAndOpensTheExamAppOrItsDownloadPage() {
        // With the toggle off, the banner ends up hidden; with it on, a fresh screen shows the
        // banner with a click listener.
        server.store().exerciseAdToggle = false;
        open();
        View ad = login.findViewById(R.id.v_login_ad);
        waitFor("the banner hidden", () -> ad.getVisibility() == View.GONE);

        server.store().exerciseAdToggle = true;
        open();
        View shown = login.findViewById(R.id.v_login_ad);
        waitFor("the banner shown", () -> shown.getVisibility() == View.VISIBLE && shown.hasOnClickListeners());
        assertTrue(((TextView) shown).length() > 0);   // a word tells what it opens
        // Without the exam app installed, the click opens an http page through ACTION_VIEW.
        shown.performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("http"));

        // Installs a package named com.motk and registers a launcher activity for it, so the app's
        // lookup of that package's launch intent finds com.motk.Main. The next click then starts
        // that package instead of the page.
        PackageInfo motk = new PackageInfo();
        motk.packageName = "com.motk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(motk);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.motk");
        android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "com.motk";
        ri.activityInfo.name = "com.motk.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, ri);
        shown.performClick();
        assertEquals("com.motk", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
    }
}
