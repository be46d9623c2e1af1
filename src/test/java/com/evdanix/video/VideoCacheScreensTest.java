package com.evdanix.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.PopupWindow;

import com.evdanix.video.bean.DownLoadCourse;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.cache.NewCacheActivity;
import com.evdanix.video.cache.NewHasCacheActivity;
import com.evdanix.video.db.DownloadCourseDao;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.utils.VideoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;

import appinfo.AppInfo2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import standin.backend.Backend;
import testsupport.Tap;

/** The older video module's offline cache: the cached courses and a course's cached lessons. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheScreensTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Backend.start();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // nothing cached yet (the module's database outlives a test in this JVM)
        DownloadVideoDao videos = new DownloadVideoDao(app);
        for (DownLoadVideo video : videos.getAllVideos()) {
            videos.deleteByDuiaId(video.getDuiaId());
        }
        DownloadCourseDao courses = new DownloadCourseDao(app);
        for (DownLoadCourse course : courses.queryAll()) {
            courses.deleteByCourseId(course.getCourseId());
        }
    }

    @Test
    public void cancellingTheDeleteOfSelectedCachedLessonsKeepsThemAndConfirmingDeletesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File lesson1 = cachedLesson(app, 31, "会计基础", 3101, "会计基础 第1讲");
        File lesson2 = cachedLesson(app, 31, "会计基础", 3102, "会计基础 第2讲");

        NewHasCacheActivity lessons = openCourseCache();
        ListView list = lessons.findViewById(R.id.lv_newcache);
        assertEquals(3, list.getAdapter().getCount()); // the chapter's header and its two lessons
        editing(lessons, true);
        Tap.item(list, 1);
        Tap.on(lessons.findViewById(R.id.delete));
        // the dialog's cancel closes it and deletes nothing
        Tap.on(shownPopup(lessons).findViewById(R.id.pop_concel_tv));
        DownloadVideoDao videos = new DownloadVideoDao(app);
        assertTrue(videos.isDownloaded(3101));
        assertTrue(lesson1.exists());
        assertEquals(3, list.getAdapter().getCount());

        // its confirm deletes the selected lesson only
        Tap.on(lessons.findViewById(R.id.delete));
        Tap.on(shownPopup(lessons).findViewById(R.id.pop_confirm_tv));
        assertFalse(videos.isDownloaded(3101));
        assertFalse(lesson1.exists());
        assertTrue(videos.isDownloaded(3102));
        assertTrue(lesson2.exists());
        assertEquals(2, list.getAdapter().getCount());
    }

    /** The cache screen opened from the host's menu, and the course's row tapped there. */
    private static NewHasCacheActivity openCourseCache() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserVideoInfo info = new UserVideoInfo();
        info.setUserId(-1);
        info.setSkuId(1);
        info.setLoginOfDownload(true);
        info.setIsAllowDownload(true);
        info.setShowChapterName(true);
        VideoUtils.getInstance().openCacheActivity(host, info);
        NewCacheActivity courses = Robolectric.buildActivity(NewCacheActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = courses.findViewById(R.id.lv_newcache);
        editing(courses, false);
        Tap.item(list, 0);
        Intent open = shadowOf(courses).getNextStartedActivity();
        assertEquals(NewHasCacheActivity.class.getName(), open.getComponent().getClassName());
        NewHasCacheActivity lessons = Robolectric.buildActivity(NewHasCacheActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return lessons;
    }

    /** Taps the title bar's edit button ("编辑"/"完成") until the screen's edit bar is shown or hidden as asked. */
    private static void editing(Activity screen, boolean on) {
        View bar = screen.findViewById(R.id.edit_ll);
        if ((bar.getVisibility() == View.VISIBLE) != on) {
            Tap.on(screen.findViewById(R.id.tv_bar_right));
        }
        assertEquals(on, bar.getVisibility() == View.VISIBLE);
    }

    /** The popup window the screen shows over itself, the last one it opened. */
    private static View shownPopup(Activity screen) {
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * A lesson of chapter 1 of the course, cached earlier as the download window and the download
     * manager leave it (its row marked downloaded, its file on storage), the course's chapters
     * already put in order by an earlier visit of its cache page.
     */
    private static File cachedLesson(Application app, int courseId, String courseName, int lessonId, String title) throws Exception {
        DownloadCourseDao courses = new DownloadCourseDao(app);
        if (!courses.existsByCourseId(courseId)) {
            DownLoadCourse course = new DownLoadCourse();
            course.setCourseId(courseId);
            course.setDiccodeId(-1);
            course.setSkuId(1);
            course.setDiccodeName(courseName);
            course.setHasrestore(true);
            courses.insert(course);
        }
        File file = new File(app.getFilesDir(), "video/" + lessonId);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        DownLoadVideo video = new DownLoadVideo();
        video.setDuiaId(lessonId);
        video.setTitle(title);
        video.setSkuId(1);
        video.setDiccodeId(-1);
        video.setDiccodeName(courseName);
        video.setCourseId(courseId);
        video.setChapterId(1);
        video.setMyChapterId(1);
        video.setChapterName("第一章");
        video.setFilePath(file.getPath());
        video.setIsSavedSD(true);
        video.setDownloadState("true");
        new DownloadVideoDao(app).insert(video);
        return file;
    }
}
