package com.lorlavik.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlavik.stub.ApiServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;

/** Base of the tests that run the app against the API stand-in. */
public abstract class ServerTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Idles the main looper while background requests run, until the condition holds (10 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
