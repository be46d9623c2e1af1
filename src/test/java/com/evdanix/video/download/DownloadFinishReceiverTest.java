package com.evdanix.video.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.video.cache.NewCacheActivity;
import com.evdanix.video.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.Collections;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * The older download manager's finish broadcast reaches the registered DownloadFinishReceiver:
 * with the app in the background and the whole batch done, a notification leads to the cache list.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFinishReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Backend.start();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DownloadFinishReceiver.completedCount = 0;
        DownloadFinishReceiver.failedCount = 0;
        app.getSystemService(NotificationManager.class).cancelAll();
    }

    @Test
    public void aFinishedBatchInTheBackgroundIsNotifiedWithTheCacheList() throws Exception {
        PreferenceUtils.setInt(app, "downloadsize", 1);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "com.android.launcher";
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(other));

        DownloadManager manager = DownloadService.getDownloader(app);
        File file = new File(app.getFilesDir(), "video/11.mp4");
        file.getParentFile().mkdirs();
        manager.addNewDownload("11", "11", "http://media.videoschool.example/down/lesson-8-sd.mp4",
                "会计基础 第11讲", file.getAbsolutePath(), true, false, null, "", "00:02:00", 1, -1, 14,
                "会计基础", "", "32KB", 0);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 300 && shadowOf(notifications).getNotification(201) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Notification done = shadowOf(notifications).getNotification(201);
        assertTrue("no download notification", done != null);
        assertEquals("您下载的1个视频已完成，请查看~", shadowOf(done).getContentText().toString());
        assertEquals(NewCacheActivity.class.getName(),
                shadowOf(done.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
