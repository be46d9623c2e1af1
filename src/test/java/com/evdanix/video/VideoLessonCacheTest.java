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
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.LectureDao;
import com.evdanix.video.db.SQLiteHelperOrm;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.DownloadInfo;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.evdanix.video.download.NewDownloadActivity;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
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
            // the first failure is reported too: no lesson is known to ask the other source for
            final int expected = resume + 1;
            // the network came back: the downloads are paused and resumed
            manager.checkNetworkAndResume();
            assertTrue(Wait.idling(() -> failureBroadcasts() >= expected && info.getHandler().getState() == HttpHandler.State.FAILURE, 300, 50));
            settle();
            assertEquals(expected, failureBroadcasts());
        }
    }

    @Test
    public void aDownloadStoppedWhenTheNetworkWentReportsItsFailureWhenResumed() throws Exception {
        DownloadManager manager = DownloadService.getDownloader(app);
        String savePath = new File(app.getFilesDir(), "video/9002").getPath();
        // no lesson is served at this address
        manager.addNewDownload("9002", "9002", "http://video.example/down/lesson-9002-sd.mp4", "第9002讲", savePath,
                true, false, null, "", "0", 1, 5, 12, "会计基础", "", "12M", 0);
        DownloadInfo info = manager.getDownloadInfos().get(manager.getDownloadInfos().size() - 1);
        assertTrue(Wait.idling(() -> info.getHandler().getState() == HttpHandler.State.FAILURE, 300, 50));
        settle();
        int before = failureBroadcasts();

        // the network went (the service stops all downloads) and came back (it resumes them)
        manager.stopAll();
        manager.resumeAll();
        assertTrue(Wait.idling(() -> info.getHandler().getState() == HttpHandler.State.FAILURE, 300, 50));
        settle();
        assertEquals(before + 1, failureBroadcasts());
    }

    @Test
    public void startAllLeavesADownloadThatHasStartedToItsOneRequest() throws Exception {
        Backend backend = Backend.start();
        // the server takes the lesson's request and answers it only later
        AtomicInteger asked = new AtomicInteger();
        CountDownLatch answer = new CountDownLatch(1);
        backend.route("/down/lesson-9003-sd.mp4", (request, b) -> {
            asked.incrementAndGet();
            try {
                answer.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return "lesson 9003";
        });
        DownloadManager manager = DownloadService.getDownloader(app);
        String savePath = new File(app.getFilesDir(), "video/9003").getPath();
        manager.addNewDownload("9003", "9003", "http://video.example/down/lesson-9003-sd.mp4", "第9003讲", savePath,
                true, false, null, "", "0", 1, 5, 12, "会计基础", "", "12M", 0);
        DownloadInfo info = manager.getDownloadInfos().get(manager.getDownloadInfos().size() - 1);
        try {
            assertTrue(Wait.idling(() -> asked.get() == 1 && info.getState() == HttpHandler.State.STARTED, 300, 50));
            // the user opens the downloads under way and taps start all
            NewDownloadActivity downloads = Robolectric.buildActivity(NewDownloadActivity.class).setup().get();
            Tap.on(downloads.findViewById(R.id.start_all));
        } finally {
            answer.countDown();
        }
        // the lesson arrives, asked for once (a second request, which the tap would have sent, takes over the
        // download, so the download ends only once that request is answered and counted)
        assertTrue(Wait.idling(() -> info.getState() == HttpHandler.State.SUCCESS, 300, 50));
        assertEquals(1, asked.get());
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

    @Test
    public void aCourseWhoseLessonListRequestFailsStillListsItsCachedLessons() throws Exception {
        // lesson 1601 of course 16, which its user cached earlier
        DownLoadVideo cached = new DownLoadVideo();
        cached.setDuiaId(1601);
        cached.setTitle("第1讲 会计的概念");
        cached.setDiccodeId(-1);
        cached.setCourseId(16);
        cached.setSkuId(1);
        cached.setUserId(7);
        cached.setDiccodeName("会计基础");
        cached.setChapterName("会计概述");
        cached.setMyChapterId(1);
        cached.setDownloadState("true");
        VideoUtils.getInstance().saveDownloadVideos(app, Collections.singletonList(cached));

        // the host opens the cache for its user, who opens course 16 there
        VideoUtils.getInstance().openCacheActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get(), hostUser(16, -1));
        Intent open = new Intent(app, NewHasCacheActivity.class).putExtra("courseId", 16).putExtra("diccodeId", -1).putExtra("skuId", 1);
        // the server fails the request for the course's lesson list: no answer, or an error answer
        for (String failure : new String[]{null, "{\"state\":-1,\"stateInfo\":\"系统繁忙\"}"}) {
            Backend.start().route("/duiaApp/getCourseLectures", (request, b) -> failure);
            NewHasCacheActivity screen = Robolectric.buildActivity(NewHasCacheActivity.class, open).setup().get();
            ListView list = screen.findViewById(R.id.lv_newcache);
            // the chapter's title and its cached lesson
            assertTrue(Wait.idling(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 300, 50));
        }
    }

    @Test
    public void aLessonListAnsweredWithoutItsLessonsKeepsTheStoredChaptersAndLessons() throws Exception {
        Backend backend = Backend.start();
        String full = courseAnswer(17, "http://tu.courseapp.example/course17.png");
        backend.route("/duiaApp/getCourseLectures", (request, b) -> full);
        VideoUtils.getInstance().openCacheActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get(), hostUser(17, -1));
        Intent open = new Intent(app, NewHasCacheActivity.class).putExtra("courseId", 17).putExtra("diccodeId", -1).putExtra("skuId", 1);
        Robolectric.buildActivity(NewHasCacheActivity.class, open).setup();
        assertTrue(Wait.idling(() -> VideoDao.getInstance().findLecture(app, 1701) != null, 300, 50));

        // on the next visit the server answers the course and its chapter but no lessons
        backend.route("/duiaApp/getCourseLectures", (request, b) -> full.substring(0, full.indexOf(",\"lectures\"")) + "}}");
        NewHasCacheActivity again = Robolectric.buildActivity(NewHasCacheActivity.class, open).setup().get();
        ListView list = again.findViewById(R.id.lv_newcache);
        assertTrue(Wait.idling(() -> list.getAdapter() != null, 300, 50));
        assertTrue(VideoDao.getInstance().findLecture(app, 1701) != null);
        assertTrue(VideoDao.getInstance().findChapterByLecture(app, 1701) != null);
    }

    @Test
    public void twoLessonsAddedBeforeTheFirstHandoutArrivesKeepEachHandoutInItsOwnFile() throws Exception {
        Backend backend = Backend.start();
        // course 18: one chapter with lessons 1801 and 1802, each with its handout
        String lesson = ",{\"id\":%d,\"lectureName\":\"第%d讲\",\"courseId\":18,\"chapterId\":180,\"lectureOrder\":%d,\"lsUuId\":\"uu18\",\"lsVideoId\":\"vu%d\",\"type\":0,\"videoSize\":\"12M\",\"lectureHandoutsUrl\":\"http://tu.courseapp.example/handout/%d.pdf\"}";
        String course = courseAnswer(18, "http://tu.courseapp.example/course18.png");
        String answer = course.substring(0, course.indexOf(",\"lectures\"")) + ",\"lectures\":["
                + String.format(lesson, 1801, 1, 1, 1801, 1801).substring(1) + String.format(lesson, 1802, 2, 2, 1802, 1802) + "]}}";
        backend.route("/duiaApp/getCourseLectures", (request, b) -> answer);
        backend.route("/duiaApp/getTimestamp", (request, b) -> "{\"state\":0,\"resInfo\":{\"timestamp\":" + (System.currentTimeMillis() - 60000) + "}}");
        // the first video source has no such video, the other names it
        backend.route("/getplayurl.php", (request, b) -> "{\"code\":10071,\"message\":\"video not found\"}");
        AtomicInteger ccAsked = new AtomicInteger();
        backend.route("/api/mobile", (request, b) -> {
            ccAsked.incrementAndGet();
            return "<video><copy quality=\"10\">http://video.example/down/lesson-18.mp4</copy></video>";
        });
        // the handouts are answered only once both lessons have been added
        CountDownLatch secondAdded = new CountDownLatch(1);
        for (int id : new int[]{1801, 1802}) {
            backend.route("/handout/" + id + ".pdf", (request, b) -> {
                try {
                    secondAdded.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return "handout " + id;
            });
        }

        VideoUtils.getInstance().openCacheActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get(), hostUser(18, -1));
        Intent open = new Intent(app, NewHasCacheActivity.class).putExtra("courseId", 18).putExtra("diccodeId", -1).putExtra("skuId", 1);
        NewHasCacheActivity screen = Robolectric.buildActivity(NewHasCacheActivity.class, open).setup().get();
        assertTrue(Wait.idling(() -> VideoDao.getInstance().findLecture(app, 1802) != null, 300, 50));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.rl_addnewvideo).performClick();
        ListView lessons = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_download_video);
        shadowOf(Looper.getMainLooper()).idle();
        // the user adds both lessons of the chapter (rows 1 and 2) at once
        Tap.item(lessons, 1);
        Tap.item(lessons, 2);
        DownloadVideoDao added = new DownloadVideoDao(app);
        assertTrue(Wait.until(() -> ccAsked.get() == 2, 300, () -> Thread.sleep(50)));
        assertTrue(Wait.idling(() -> added.hasVideo(1801) && added.hasVideo(1802), 300, 50));
        secondAdded.countDown();

        assertTrue(Wait.idling(() -> LectureDao.getInstance().getNotesById(app, 1801) != null
                && LectureDao.getInstance().getNotesById(app, 1802) != null, 300, 50));
        for (int id : new int[]{1801, 1802}) {
            File handout = new File(LectureDao.getInstance().getNotesById(app, id).getSavePath());
            assertTrue(handout.exists());
            assertEquals("handout " + id, new String(java.nio.file.Files.readAllBytes(handout.toPath()), "UTF-8"));
        }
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
