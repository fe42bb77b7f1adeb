/*
 * Exercises the account flows against ApiServer: each test signs in, opens a screen, taps through
 * it, and then checks the server's store, the cache and the prefs. assertLoggedOut is the shared
 * check: it waits for the server's logout record, for the cache and auth to be cleared, and for
 * any CacheClearTask thread to end. It then expects the login screen to be started next and the
 * screen it came from to be finishing. answerWith puts a fake answer in front of the shared OkHttp
 * client, and a finally block removes it again.
 */
package com.lorlavik.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ServerTest;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.ui.activity.ActivityChangePwd;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.ActivityHomeTeacher;
import com.lorlavik.app.ui.activity.ActivityUserCenter;
import com.lorlavik.app.ui.activity.login.ActivityLogin;
import com.lorlavik.app.ui.fragment.studenthome.FragmentLeftMenu;
import com.lorlavik.app.util.CacheUtils;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the profile tab, change password, the user center. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    private static String auth() {
        // Reads the same prefs file that signIn writes to; the result is null once a logout has
        // cleared it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("motk_sp_info", Context.MODE_PRIVATE)
                .getString("USERAUTH", null);
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Consumes the started intent, so a second call returns the one after it, or null when
        // there is none.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Checks what every logout does: the server was told, cache and auth are gone, login is next. */
    private static void assertLoggedOut(Activity from, int userId) {
        waitFor("logout sent", () -> server.store().logouts.contains(userId));
        waitFor("cache and auth cleared", () -> CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class) == null && auth() == null);
        // the clearing task, which also empties the local data, has ended
        waitFor("the clearing task ended", () -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> java.util.Arrays.stream(stack)
                        .anyMatch(frame -> frame.getClassName().endsWith("CacheClearTask"))));
        assertEquals(ActivityLogin.class.getName(), next(from));
        assertTrue(from.isFinishing());
    }

    @Test
    public void exitOnTheProfileTabLogsOut() throws Exception {
        UserInfoModel user = signIn("student01", "123456");
        ActivityHomeStudent home = Robolectric.buildActivity(ActivityHomeStudent.class).setup().get();
        home.findViewById(R.id.self_tab).performClick();
        waitFor("the profile tab", () -> home.findViewById(R.id.exit) != null && home.findViewById(R.id.exit).isShown());
        // Waiting here keeps a late user-info answer from filling the cache again after the logout
        // has cleared it.
        settle(); // the tab's user info, which a late answer would cache again
        home.findViewById(R.id.exit).performClick();
        assertLoggedOut(home, user.getUserId());
    }

    @Test
    public void changedPasswordLogsOutAndIsTheOneThatSignsIn() throws Exception {
        UserInfoModel user = signIn("student01", "123456");
        ActivityChangePwd screen = Robolectric.buildActivity(ActivityChangePwd.class).setup().get();
        EditText pwd = screen.findViewById(R.id.edit_changePwd);
        pwd.setText(" 12345 ");
        // A value with spaces around it must leave save disabled.
        assertFalse(screen.findViewById(R.id.btn_save).isEnabled());
        pwd.setText("abc123");
        pwd.append("密");
        // The appended character is refused, so the text stays abc123.
        assertEquals("abc123", pwd.getText().toString());
        assertTrue(screen.findViewById(R.id.btn_save).isEnabled());
        screen.findViewById(R.id.btn_save).performClick();
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && LoginTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.success_reset_password)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(LoginTest.shows(dialog.getWindow().getDecorView(), screen.getString(R.string.success_reset_password)));
        java.util.ArrayList<android.view.View> buttons = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(buttons, screen.getString(R.string.confirm),
                android.view.View.FIND_VIEWS_WITH_TEXT);
        // The first view showing the confirm text is taken as the dialog's button.
        buttons.get(0).performClick();
        assertLoggedOut(screen, user.getUserId());
        // The server now holds the new password for its first user, and signing in with it gives
        // back user id 1.
        assertEquals("abc123", server.store().users.get(0).Password);
        signIn("student01", "abc123");
        assertEquals(1, ((UserInfoModel) CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class)).getUserId());
    }

    /** Answers every request with this body, as a server that breaks off would; none when null. */
    private static void answerWith(ResponseBody body) throws Exception {
        List<Interceptor> interceptors = httpClient().interceptors();
        // Any earlier fake is removed first. The added interceptor returns its own response
        // without calling chain.proceed, so no request reaches the server while it is in place.
        interceptors.clear();
        if (body != null) {
            interceptors.add(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).body(body).build());
        }
    }

    @Test
    public void aBlankOrBrokenAnswerToASaveEndsItsLoading() throws Exception {
        signIn("student01", "123456");
        ActivityChangePwd screen = open(ActivityChangePwd.class, null);
        ((EditText) screen.findViewById(R.id.edit_changePwd)).setText("abc123");
        try {
            // An empty 200 answer must show the service error and hide the loading dialog.
            answerWith(ResponseBody.create(null, ""));
            tap(screen.findViewById(R.id.btn_save));
            // Right after the tap, the latest dialog is the loading dialog that the save opened.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor("the error shown", () -> LoginTest.shows(screen.getWindow().getDecorView(), screen.getString(R.string.service_erro)));
            waitFor("the loading hidden", () -> !loading.isShowing());

            // A body whose reads throw IOException, so the answer breaks off partway through.
            answerWith(new ResponseBody() {
                public MediaType contentType() { return null; }
                public long contentLength() { return -1; }
                public BufferedSource source() {
                    return Okio.buffer(Okio.source(new InputStream() {
                        public int read() throws IOException { throw new IOException("the connection dropped"); }
                    }));
                }
            });
            tap(screen.findViewById(R.id.btn_save));
            waitFor("the loading hidden", () -> !loading.isShowing());
        } finally {
            // Running this in finally removes the fake even when a wait fails, so later requests
            // reach the server again.
            answerWith(null);
        }
        // Neither broken answer changed the password stored on the server.
        assertEquals("123456", server.store().users.get(0).Password);
    }

    @Test
    public void userCenterShowsTheUserAndLeadsToChangePasswordAndExit() throws Exception {
        UserInfoModel user = signIn("teacher01", "123456");
        // nothing in the app hosts the left menu; hosted here, its user row opens the user center
        ActivityHomeTeacher host = Robolectric.buildActivity(ActivityHomeTeacher.class).setup().get();
        // commitNow adds the fragment at once, so its user row exists for the click that follows.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new FragmentLeftMenu()).commitNow();
        host.findViewById(R.id.ll_menu_user).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityUserCenter.class.getName(), intent.getComponent().getClassName());

        ActivityUserCenter center = Robolectric.buildActivity(ActivityUserCenter.class, intent).setup().get();
        TextView name = center.findViewById(R.id.tv_username);
        // The name is filled only once the user-info request answers, so the test waits for the
        // text to match.
        waitFor("the user info", () -> user.getUserTrueName().equals(name.getText().toString()));
        android.view.View root = center.getWindow().getDecorView();
        assertTrue(LoginTest.shows(root, user.getSchoolName()));
        assertTrue(LoginTest.shows(root, center.getString(R.string.t_subject)));   // a teacher's row 5
        assertTrue(LoginTest.shows(root, user.getCourseCodes()));
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        root.findViewsWithText(rows, center.getString(R.string.changePwd), android.view.View.FIND_VIEWS_WITH_TEXT);
        ((android.view.View) rows.get(0).getParent()).performClick();
        assertEquals(ActivityChangePwd.class.getName(), next(center));

        center.findViewById(R.id.exit).performClick();
        assertLoggedOut(center, user.getUserId());
    }
}
