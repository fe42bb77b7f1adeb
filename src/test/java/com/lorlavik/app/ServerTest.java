/*
 * Shared base for tests that run the app against ApiServer. Each class starts a server and points
 * the app at it through the cfaq.server property. Before each test the server and static click and
 * crouton state are reset. After each test the screens made by open() are destroyed, outstanding
 * calls are waited out with settle(), and the app's statics are nulled so the next test starts
 * fresh. Helpers read ApiClient's OkHttp client by reflection, sign in with a synchronous request,
 * and idle the main looper until a condition holds.
 */
package com.lorlavik.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.UserNameLogin;
import com.lorlavik.app.common.beans.jsonreceive.LoginRes;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.ui.base.ActivityStack;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.lorlavik.app.util.PrefsUtil;
import com.lorlavik.stub.ApiServer;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Base of the tests that run the app against the API stand-in. */
public abstract class ServerTest {
    /**
     * Started once per class and shared by all of its tests; its data is reset before every test.
     */
    protected static ApiServer server;
    /**
     * Holds only the controllers created through open(); activities that a test builds directly
     * are not closed by this class.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
        // each Robolectric sandbox (one per graphics mode) loads its own copy of the stand-in, which
        // points the app at its server once: each class points it at the server that its tests use
        System.setProperty("cfaq.server", server.baseUrl());
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // croutons wait in a static queue behind those of earlier tests
        Crouton.cancelAllCroutons();
        // a debounced click enables clicks again by a post, which an earlier test may not have run
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Opens a screen, which is closed after the test so that it hears no events of later tests. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** A tap, then the main looper runs what it posted (debounced clicks are enabled again by a post). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void clearStatics() throws Exception {
        for (ActivityController<?> c : opened) {
            // Each screen goes through the lifecycle in order, so it unregisters and stops before
            // the statics below are cleared.
            c.pause().stop().destroy();
        }
        // requests still running would report (toasts, events) into the next test
        settle();
        // the app keeps these in statics, which outlive a test's application and activities; they
        // are cleared after a test, since the next test's application writes its prefs while created
        clearStatic(PrefsUtil.class, "prefs");
        clearStatic(ActivityStack.class, "instance");
        // Nulling the default instance means the next EventBus.getDefault builds a new bus with no
        // subscribers left from this test.
        clearStatic(EventBus.class, "defaultInstance");
    }

    /**
     * Idles the main looper until the app's requests have ended and none has started for a while
     * (a request handed to the executor reaches the client a moment later); 10 s at most.
     */
    protected static void settle() throws Exception {
        Dispatcher calls = httpClient().getDispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        long quietSince = System.currentTimeMillis();
        // The loop stops once 200 ms pass with no running or queued call, or after 10 s. Any busy
        // sample restarts the quiet window; for example, calls active until 500 ms make it return
        // at about 700 ms.
        while (System.currentTimeMillis() - quietSince < 200 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.getRunningCallCount() + calls.getQueuedCallCount() > 0) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /** The OkHttp client that the app's ApiClient sends every request through. */
    protected static OkHttpClient httpClient() throws Exception {
        // The field is read by reflection because this test sits outside ApiClient's package.
        Field client = ApiClient.class.getDeclaredField("client");
        client.setAccessible(true);
        return (OkHttpClient) client.get(ApiClient.getInstance());
    }

    private static void clearStatic(Class<?> owner, String field) throws Exception {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        // A null target is used because the field is static; the field itself is set to null.
        f.set(null, null);
    }

    /**
     * Signs a user in against the stand-in and keeps what the login screen keeps (the cached user
     * info and the auth string), so a test can open a screen as that user.
     */
    protected static UserInfoModel signIn(String userName, String password) throws Exception {
        Gson gson = new Gson();
        UserNameLogin login = new UserNameLogin();
        login.setUserName(userName);
        login.setPassWord(password);
        // The login object is encoded twice, so the body is its JSON text wrapped as a quoted,
        // escaped JSON string. No params or listener are passed, and the answer is read on this
        // thread.
        String json = ApiClient.getInstance().executeSync(ApiUrls.getLoginUrl(), null,
                gson.toJson(gson.toJson(login)), null).body().string();
        LoginRes res = ResultWithValue.fromJson(json, LoginRes.class).getValue();
        CacheUtils.putCache("USERINFOMODEL", res.getUserInfoModel());
        // The auth is stored as a "USERAUTH:"-prefixed pair in motk_sp_info; AccountTest reads it
        // back under the USERAUTH key.
        PrefsUtil.putPair(PrefsUtil.getPrefs(org.robolectric.RuntimeEnvironment.getApplication(),
                "motk_sp_info", Context.MODE_PRIVATE), "USERAUTH:" + res.getAuthString());
        return res.getUserInfoModel();
    }

    /** The colour of the plain shape that a stateful image shows now. */
    protected static int shownColor(View image) {
        // getCurrent picks the drawable for the view's present state; the cast fails if that
        // drawable is not a GradientDrawable.
        return ((GradientDrawable) ((ImageView) image).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    /** Idles the main looper while background requests run, until the condition holds (10 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interruption becomes an assertion failure, because this method declares no
                // checked exceptions.
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the final request posted before the condition is checked for
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
