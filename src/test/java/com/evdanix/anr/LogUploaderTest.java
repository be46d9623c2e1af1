/*
 * Checks that uploading a private database leaves neither a copy of it nor the zip in the
 * uploader's log directory. It creates an empty database, starts uploadLogs with its name, then
 * waits until a zip appears in either the log directory or the cache directory; only the zip in
 * the cache directory may exist.
 */
package com.evdanix.anr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class LogUploaderTest {

    @Test
    public void uploadedDatabasesStayOffSharedStorage() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Opening and closing the database creates its file, so the uploader has something to
        // pack.
        app.openOrCreateDatabase("probe.db", Context.MODE_PRIVATE, null).close();
        LogUploader uploader = LogUploader.getInstance();
        uploader.init(app, app.getPackageName() + "/log", app.getPackageName() + "/log");
        uploader.uploadLogs(new ArrayList<>(Collections.singletonList("probe.db")), null, "test", null, null);
        File sharedZip = new File(uploader.logDirectory, "acmeMess.zip");
        File privateZip = new File(app.getCacheDir(), "acmeMess.zip");
        // Polls for either zip, so the later checks do not pass simply because the upload has not
        // started yet.
        assertTrue(Wait.idling(() -> sharedZip.exists() || privateZip.exists(), 500, 10));
        // Neither the database copy nor the zip may remain in logDirectory.
        assertFalse(new File(uploader.logDirectory, "probe.db").exists());
        assertFalse(sharedZip.exists());
    }
}
