package com.evdanix.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.download.DownloadInfo;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.lidroid.xutils.http.HttpHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import standin.backend.Backend;
import testsupport.Wait;

/** The older video part's lesson cache: the download manager's tasks. */
@RunWith(RobolectricTestRunner.class)
public class VideoLessonCacheTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        // the service's end stops and releases the shared manager, as a process's end would
        Robolectric.buildService(DownloadService.class).create().destroy();
    }

    /** Lets the callback that a failed request has just posted run on the main thread. */
    private static void settle() throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int failureBroadcasts() {
        int count = 0;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ((app.getPackageName() + VideoConstants.downloadFailureSuffix).equals(sent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aResumedDownloadThatFailsAgainReportsItsFailureOnce() throws Exception {
        DownloadManager manager = DownloadService.getDownloader(app);
        String savePath = new File(app.getFilesDir(), "video/9001").getPath();
        // no lesson is served at this address
        manager.addNewDownload("9001", "9001", "http://video.example/down/lesson-9001-sd.mp4", "第9001讲", savePath,
                true, false, null, "", "0", 1, 5, 12, "会计基础", "", "12M", 0);
        DownloadInfo info = manager.getDownloadInfos().get(manager.getDownloadInfos().size() - 1);
        assertTrue(Wait.idling(() -> info.getHandler().getState() == HttpHandler.State.FAILURE, 300, 50));

        settle();
        for (int resume = 1; resume <= 3; resume++) {
            final int expected = resume;
            // the network came back: the downloads are paused and resumed
            manager.checkNetworkAndResume();
            assertTrue(Wait.idling(() -> failureBroadcasts() >= expected && info.getHandler().getState() == HttpHandler.State.FAILURE, 300, 50));
            settle();
            assertEquals(expected, failureBroadcasts());
        }
    }
}
