package com.evdanix.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.config.AppChannel;
import com.evdanix.net.Signer;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.cache.NewHasCacheActivity;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.DownloadCourseDao;
import com.evdanix.video.db.SQLiteHelperOrm;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.DownloadInfo;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.evdanix.video.fragment.VideoFragment;
import com.evdanix.video.utils.VideoUtils;
import com.lidroid.xutils.http.HttpHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The older video part's lessons and their cache: the download manager's tasks, the pop-up that adds
 * lessons to them and the lesson list of a course.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLessonCacheTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as in a new process, the video part's database is opened anew in this test's data (the helper an
        // earlier test opened keeps that test's rows) and the user's settings are read from it
        ReflectionHelpers.setStaticField(SQLiteHelperOrm.class, "instance", null);
        ReflectionHelpers.setStaticField(UserVideoInfoDao.class, "instance", null);
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        // the video part's requests are signed as its host application sets up at its start
        Signer.init(app, AppChannel.appType);
        Backend.start();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // on Wi-Fi, which the platform names "WIFI"
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    @After
    public void tearDown() {
        // the older video part's endpoints this class answers are unanswered again for the next classes
        for (String path : new String[]{"/duiaApp/getCourseLectures", "/duiaApp/getTimestamp", "/getplayurl.php", "/api/mobile"}) {
            Backend.start().route(path, (request, backend) -> null);
        }
        // the service's end stops and releases the shared manager, as a process's end would
        Robolectric.buildService(DownloadService.class).create().destroy();
        // and the next classes run without the video part's host, whose start set up the signing
        ReflectionHelpers.setStaticField(Signer.class, "token", null);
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

    /**
     * The server's answer for a course: one chapter (id course*10) with one lesson (id course*100+1),
     * which has its ids at both video sources; the course's picture, if it has one.
     */
    private static String courseAnswer(int course, String picture) {
        int chapter = course * 10;
        int lesson = course * 100 + 1;
        return "{\"state\":0,\"resInfo\":{"
                + "\"course\":{\"id\":" + course + ",\"title\":\"会计基础\",\"type\":0"
                + (picture == null ? "" : ",\"image\":\"" + picture + "\"") + "},"
                + "\"chapters\":[{\"id\":" + chapter + ",\"chapterName\":\"会计概述\",\"courseId\":" + course + ",\"chapterOrder\":1}],"
                + "\"lectures\":[{\"id\":" + lesson + ",\"lectureName\":\"第1讲 会计的概念\",\"courseId\":" + course
                + ",\"chapterId\":" + chapter + ",\"lectureOrder\":1,\"lsUuId\":\"uu" + course + "\",\"lsVideoId\":\"vu" + lesson
                + "\",\"ccVideoId\":\"cc" + lesson + "\",\"type\":0,\"videoSize\":\"12M\"}]}}";
    }

    /** The user the host opens the video part for, with the settings the host gives (chapter names shown, caching allowed). */
    private static UserVideoInfo hostUser(int course, int dicCode) {
        UserVideoInfo user = new UserVideoInfo();
        user.setUserId(7);
        user.setSkuId(1);
        user.setCourseId(course);
        user.setDicCodeId(dicCode);
        user.setShowChapterName(true);
        user.setLoginOfDownload(true);
        user.setIsAllowDownload(true);
        return user;
    }

    @Test
    public void aLessonThatNeitherVideoSourceCanNameIsAskedOfEachSourceOnce() throws Exception {
        Backend backend = Backend.start();
        backend.route("/duiaApp/getCourseLectures", (request, b) -> courseAnswer(12, "http://tu.courseapp.example/course12.png"));
        backend.route("/duiaApp/getTimestamp", (request, b) -> "{\"state\":0,\"resInfo\":{\"timestamp\":" + (System.currentTimeMillis() - 60000) + "}}");
        // both sources answer that they have no such video
        backend.route("/getplayurl.php", (request, b) -> "{\"code\":10071,\"message\":\"video not found\"}");
        AtomicInteger ccAsked = new AtomicInteger();
        backend.route("/api/mobile", (request, b) -> {
            ccAsked.incrementAndGet();
            return null;
        });
        int letvAskedBefore = backend.posted("/getplayurl.php").size();

        // the host opens the cache for its user, who opens course 12 there
        VideoUtils.getInstance().openCacheActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get(), hostUser(12, -1));
        Intent open = new Intent(app, NewHasCacheActivity.class).putExtra("courseId", 12).putExtra("diccodeId", -1).putExtra("skuId", 1);
        NewHasCacheActivity screen = Robolectric.buildActivity(NewHasCacheActivity.class, open).setup().get();
        assertTrue(Wait.idling(() -> VideoDao.getInstance().findLecture(app, 1201) != null, 300, 50));
        shadowOf(Looper.getMainLooper()).idle();

        // the screen's button to add lessons (its layout here gives it no size, so its click is run)
        screen.findViewById(R.id.rl_addnewvideo).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView lessons = popup.getContentView().findViewById(R.id.lv_download_video);
        shadowOf(Looper.getMainLooper()).idle();
        // row 0 is the chapter's title, row 1 its lesson
        Tap.item(lessons, 1);

        assertTrue(Wait.idling(() -> ccAsked.get() == 1, 300, 50));
        Wait.idling(() -> backend.posted("/getplayurl.php").size() - letvAskedBefore > 1 || ccAsked.get() > 1, 100, 20);
        assertEquals(1, backend.posted("/getplayurl.php").size() - letvAskedBefore);
        assertEquals(1, ccAsked.get());
    }

    /** The host screen of the lesson list, which hears when the list is ready. */
    public static class LessonListHost extends FragmentActivity implements VideoFragment.DataReadyListener {
        @Override
        public void onDataOK() {
        }
    }

    @Test
    public void aDicCodeCourseAnsweredWithoutAPictureListsItsLessonsWithoutTheNetworkError() throws Exception {
        // course 14 under dic code 5; the server sends no picture for it
        Backend.start().route("/duiaApp/getCourseLectures", (request, b) -> courseAnswer(14, null));
        // the host hands over lesson 1401 of the course, which its user cached earlier
        DownLoadVideo cached = new DownLoadVideo();
        cached.setDuiaId(1401);
        cached.setTitle("第1讲 会计的概念");
        cached.setDiccodeId(5);
        cached.setCourseId(14);
        cached.setSkuId(1);
        cached.setUserId(7);
        cached.setDiccodeName("会计基础");
        cached.setCoursePicPath("http://tu.courseapp.example/course14.png");
        cached.setDownloadState("true");
        VideoUtils.getInstance().saveDownloadVideos(app, Collections.singletonList(cached));
        // and opens the course's videos for that user
        LessonListHost host = Robolectric.buildActivity(LessonListHost.class).setup().get();
        VideoUtils.getInstance().openVideoPlay(host, hostUser(14, 5), 1401);

        VideoFragment lessons = new VideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lessons).commitNow();
        ListView list = lessons.requireView().findViewById(R.id.lv_new_video);
        DownloadCourseDao cachedCourses = new DownloadCourseDao(app);
        assertTrue(Wait.idling(() -> cachedCourses.isRestoredByDicCode(5) && list.getAdapter() != null && list.getAdapter().getCount() == 2, 300, 50));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, lessons.requireView().findViewById(R.id.conn_error_img).getVisibility());
        // the cached course keeps its picture
        assertEquals("http://tu.courseapp.example/course14.png", cachedCourses.getByDicCode(5).getPicpath());
    }
}
