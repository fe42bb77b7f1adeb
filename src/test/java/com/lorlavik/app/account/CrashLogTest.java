/*
 * Checks how the application prepares for crashes. The default uncaught-exception handler must be
 * a CrashHandler, and the service started by its action and package must resolve to CfaqService.
 * The handler is then called directly with a chained exception. Exactly one crash*.log file must
 * appear under logDir plus AppConfig.getLogPath(), holding the version code and both exception
 * lines.
 */
package com.lorlavik.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.lorlavik.app.ServerTest;
import com.lorlavik.app.common.AppConfig;
import com.lorlavik.app.server.CfaqService;
import com.lorlavik.app.util.CrashHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashLogTest extends ServerTest {

    @Test
    public void crashIsWrittenToTheLogFolderWhichTheServiceStartedByActionUploads() throws Exception {
        // External storage is reported as mounted before the crash is raised.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // the application installed the handler and started the service by its action
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.lorlavik.CFAQSERVICE", start.getAction());
        assertEquals(app.getPackageName(), start.getPackage());
        assertEquals(CfaqService.class.getName(),
                app.getPackageManager().resolveService(start, 0).serviceInfo.name);

        Field root = CrashHandler.class.getDeclaredField("logDir");   // the storage root, fixed once
        root.setAccessible(true);
        File dir = new File((String) root.get(null), AppConfig.getLogPath());
        // Calling the handler directly on this thread runs it synchronously, so the folder can be
        // read straight afterwards.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom", new ArithmeticException("cause")));
        // Only files named crash*.log in that folder are counted.
        File[] logs = dir.listFiles((d, n) -> n.startsWith("crash") && n.endsWith(".log"));
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("versionCode=2016082201"));
        assertTrue(text.contains("IllegalStateException: boom"));
        assertTrue(text.contains("ArithmeticException: cause"));
    }
}
