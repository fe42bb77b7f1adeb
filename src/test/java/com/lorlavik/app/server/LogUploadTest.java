/*
 * Checks that starting CfaqService uploads each file in the app's log folder on external storage
 * to the server and deletes it afterwards.
 */
package com.lorlavik.app.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.lorlavik.app.ServerTest;
import com.lorlavik.app.common.AppConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogUploadTest extends ServerTest {

    @Test
    public void serviceUploadsEachLogFileAndDeletesIt() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), AppConfig.getLogPath());
        dir.mkdirs();
        File first = new File(dir, "crash1.log");
        File second = new File(dir, "crash2.log");
        Files.write(first.toPath(), "first crash".getBytes(StandardCharsets.UTF_8));
        Files.write(second.toPath(), "second crash".getBytes(StandardCharsets.UTF_8));

        // startCommand(0, 1) runs onStartCommand with no flags and start id 1; the test then polls
        // for the files to disappear rather than expecting the work to be done on return.
        Robolectric.buildService(CfaqService.class).create().startCommand(0, 1);

        waitFor("both logs uploaded and deleted", () -> !first.exists() && !second.exists());
        assertEquals(2, server.store().uploadedLogs.size());
        // The store keeps uploaded content by file name, so the bytes can be compared with what
        // was written.
        assertArrayEquals("first crash".getBytes(StandardCharsets.UTF_8), server.store().logFiles.get("crash1.log"));
    }
}
