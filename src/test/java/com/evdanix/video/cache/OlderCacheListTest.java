package com.evdanix.video.cache;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.video.R;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.db.DownloadCourseDao;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.evdanix.video.utils.VideoUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * The older module's cache list (VideoUtils.openCacheActivity, as the older app's menu opens it):
 * a lecture downloaded by the module's manager shows its course with the number of lessons kept.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderCacheListTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Fresco.initialize(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Backend.start();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aDownloadedLectureListsItsCourseInTheCacheList() throws Exception {
        DownloadManager manager = DownloadService.getDownloader(app);
        File file = new File(app.getFilesDir(), "video/16.mp4");
        file.getParentFile().mkdirs();
        manager.addNewDownload("16", "16", "http://media.videoschool.example/down/lesson-8-sd.mp4",
                "经济法 第16讲", file.getAbsolutePath(), true, false, null, "", "00:02:00", 1, -1, 16,
                "经济法缓存班", "", "32KB", 0);
        // the download window keeps the queued lecture's row, as not yet downloaded
        DownLoadVideo lecture = new DownLoadVideo();
        lecture.setDuiaId(16);
        lecture.setCourseId(16);
        lecture.setDiccodeId(-1);
        lecture.setTitle("经济法 第16讲");
        lecture.setDiccodeName("经济法缓存班");
        lecture.setDownloadState("false");
        DownloadVideoDao videos = new DownloadVideoDao(app);
        videos.insert(lecture);
        DownloadCourseDao courses = new DownloadCourseDao(app);
        for (int i = 0; i < 300 && !videos.isDownloaded(16); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(courses.existsByCourseId(16));
        assertTrue(videos.isDownloaded(16));

        UserVideoInfo user = new UserVideoInfo();
        user.setUserId(8803);
        user.setSkuId(1);
        user.setCourseId(16);
        // the older app's menu is the caller
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        VideoUtils.getInstance().openCacheActivity(menu, user);
        Intent started = shadowOf(menu).getNextStartedActivity();
        NewCacheActivity screen = Robolectric.buildActivity(NewCacheActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.lv_newcache);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        boolean shown = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("经济法缓存班".contentEquals(((TextView) row.findViewById(R.id.tv_cachelv_title)).getText())) {
                shown = "已缓存1节".contentEquals(((TextView) row.findViewById(R.id.tv_cachelv_number)).getText());
            }
        }
        assertTrue("the course is not listed with its lesson", shown);
    }
}
