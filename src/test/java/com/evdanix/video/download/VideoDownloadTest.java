package com.evdanix.video.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.video.db.DownloadCourseDao;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * The older video module's download service: a lecture added to its manager downloads to its file
 * from the backend stand-in, its course is kept as cached, and a failed address is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {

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
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void addedLectureDownloadsToItsFileAndItsCourseIsCached() throws Exception {
        DownloadManager manager = DownloadService.getDownloader(app);
        File file = new File(app.getFilesDir(), "video/8.mp4");
        file.getParentFile().mkdirs();
        final boolean[] finished = new boolean[1];
        int result = manager.addNewDownload("8", "8", "http://media.videoschool.example/down/lesson-8-sd.mp4",
                "会计基础 第8讲", file.getAbsolutePath(), true, false, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        finished[0] = true;
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                    }
                }, "", "00:02:00", 1, -1, 12, "会计基础", "", "32KB", 0);
        assertEquals(1, result);

        await(() -> finished[0]);
        assertEquals(32000, file.length());
        assertEquals(0, manager.getTaskCount());
        assertTrue(new DownloadCourseDao(app).existsByCourseId(12));
    }

    @Test
    public void lectureWithoutAddressIsNotQueued() throws Exception {
        DownloadManager manager = DownloadService.getDownloader(app);
        int before = manager.getCount();
        int result = manager.addNewDownload("9", "9", "", "会计基础 第9讲",
                new File(app.getFilesDir(), "video/9.mp4").getAbsolutePath(), true, false, null,
                "", "00:02:00", 1, -1, 12, "会计基础", "", "0KB", 0);
        assertEquals(-1, result);
        assertEquals(before, manager.getCount());
    }

    @Test
    public void missingFileFailsAndStaysQueued() throws Exception {
        DownloadManager manager = DownloadService.getDownloader(app);
        File file = new File(app.getFilesDir(), "video/10.mp4");
        file.getParentFile().mkdirs();
        manager.addNewDownload("10", "10", "http://media.videoschool.example/down/lesson-10-sd.mp4",
                "会计基础 第10讲", file.getAbsolutePath(), true, false, null, "", "00:02:00", 1, -1, 13,
                "会计基础", "", "0KB", 0);
        final DownloadInfo info = manager.getDownloadInfo(manager.getCount() - 1);
        await(() -> info.getHandler().getState() == HttpHandler.State.FAILURE);
        manager.refreshStates();
        assertEquals(HttpHandler.State.FAILURE, info.getState());
        assertTrue(manager.getTaskCount() > 0);
        assertFalse(new DownloadCourseDao(app).existsByCourseId(13));
    }
}
