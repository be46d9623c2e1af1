/*
 * Runs lessons through the download engine against the Backend and checks the files, the statuses
 * and the offline cache screens. setUp selects the test API, records consent, starts the Backend,
 * reports Wi-Fi and about 400 MB free, empties both stored and in-memory tasks, reinitialises the
 * engine and restarts its polling on this test's main looper, while tearDown destroys the engine
 * again. add and find locate a task by its download url, which holds the lecture id, and await
 * polls with the looper idling until a condition holds and then asserts it.
 */
package com.evdanix.duia_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.evdanix.duia_offline.ui.cet4.offlinecache.other.CacheDownBean;
import com.evdanix.duia_offline.ui.cet4.offlinecache.view.MyClassCacheActivity;
import com.evdanix.duia_offline.ui.offlinecache.view.OfflineCacheActivity;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.duiavideomiddle.utils.VideoDownUtils;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.module_frame.offline.OfflineFrameHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.tool_core.utils.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import db.AppDatabaseHelper;
import downcore.DownConfig;
import standin.backend.Backend;
import testsupport.Wait;

/** The offline cache: a lesson download added to the engine runs to its file and is listed. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        Backend.start();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Wi-Fi is active from the start, so new downloads do not wait for it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // a device with 400 MB free where the caches go
        ShadowStatFs.registerStats(StorageUtils.getStoragePath(), 200000, 100000, 100000);
        // Stored and in-memory tasks are both cleared, so only this test's lessons are counted.
        AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().deleteAll();
        DuiaDownData.getDownTasks().clear();
        DuiaDownData.getClassTasks().clear();
        OfflineHelper.initDown();
        // the engine's polling chain is per process: start it again for this test's main looper
        DuiaDownManager.mustLoop();
    }

    @After
    public void tearDown() {
        OfflineHelper.downDestroy();
    }

    /**
     * Adds a lecture through addTask with fixed class fields and the lecture id as its url, then
     * returns the stored task; fails if addTask returns anything but 10 or no task carries that
     * url.
     */
    private static DownTaskEntity add(String lectureId) {
        int code = DuiaDownManager.getInstance().addTask(99, 12L, 3, "会计从业", "5", "会计班", "", 3, lectureId, "",
                lectureId, "第一章", 1, "会计基础 第" + lectureId + "讲", 1, "00:02:00", "1", "", "", null, 1L);
        assertEquals(10, code);
        for (DownTaskEntity task : DuiaDownData.getDownTasks().values()) {
            if (lectureId.equals(task.getDownUrl())) {
                return task;
            }
        }
        throw new AssertionError("task not stored");
    }

    /**
     * Polls with the looper idling between checks, then asserts, so a condition that is never
     * reached fails here.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        Wait.idling(done, 300, 50);
        assertTrue(done.getAsBoolean());
    }

    /**
     * Replaces the active network, and the engine sees the new type on its next check.
     */
    private static void connect(int type) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static DownTaskEntity find(String lectureId) {
        for (DownTaskEntity task : DuiaDownData.getDownTasks().values()) {
            if (lectureId.equals(task.getDownUrl())) {
                return task;
            }
        }
        throw new AssertionError("task not stored");
    }

    @Test
    public void addedLessonDownloadsToItsFileAndIsListedAsCached() throws Exception {
        // addVideoDown queues lecture 7, whose task url is then "7", which is how find locates it.
        VideoDownUtils.INSTANCE.addVideoDown(12L, "会计基础", "", 3, 1L, "第一章", 1, 7L, "第7讲", 7, 1, 1, 2, null);
        DownTaskEntity task = find("7");
        try {
            // On a timeout, the task's status, byte counters and path go into the failure message.
            await(() -> task.getStatus() == 400);
        } catch (AssertionError e) {
            throw new AssertionError("status " + task.getStatus() + " column2 " + task.getColumn2() + " " + task.getStart() + "/" + task.getEnd() + " path " + task.getFilePath());
        }

        File file = new File(task.getFilePath());
        assertTrue(file.exists());
        // Lecture 7 downloads as 48000 bytes, and both the file size and the end counter must
        // match that.
        assertEquals(48000, file.length());
        assertEquals(48000, task.getEnd());
        // The stored row must carry status 400 too, not only the in-memory task.
        assertEquals(400, AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().load(task.getId()).getStatus());

        OfflineCacheActivity screen = Robolectric.buildActivity(OfflineCacheActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.lv_download);
        // One row for the course, grouping its lessons, with a count of 1.
        assertEquals(1, list.getAdapter().getCount());
        CacheDownBean cached = (CacheDownBean) list.getAdapter().getItem(0);
        assertEquals(2, cached.getCacheType());
        assertEquals("会计基础", cached.getItemName());
        assertEquals(1, cached.getCount());
    }

    @Test
    public void lessonWithoutAddressFailsAfterTryingTheOtherLine() throws Exception {
        // Lecture 404 has no address on either line, so the task ends in status 500 and leaves no
        // file behind.
        DownTaskEntity task = add("404");
        await(() -> task.getStatus() == 500);
        assertTrue(!new File(task.getFilePath()).exists());
    }

    @Test
    public void lessonAddedOnceSpaceIsFreedIsNotPausedForAnEarlierLowStorage() throws Exception {
        // on mobile data, lessons wait for Wi-Fi; 40 MB free pauses the waiting lesson
        connect(ConnectivityManager.TYPE_MOBILE);
        // 10000 available blocks of 4096 bytes, about 40 MB.
        ShadowStatFs.registerStats(StorageUtils.getStoragePath(), 200000, 10000, 10000);
        DownTaskEntity first = add("7");
        // The first lesson is awaited until it reaches 300, the paused state.
        await(() -> first.getStatus() == 300);

        // space freed (400 MB): a lesson added now waits for Wi-Fi, then downloads
        ShadowStatFs.registerStats(StorageUtils.getStoragePath(), 200000, 100000, 100000);
        DownTaskEntity next = add("8");
        // a check on mobile data has counted both lessons
        await(() -> DownConfig.totalCount == 2);
        connect(ConnectivityManager.TYPE_WIFI);
        await(() -> next.getStatus() == 400);
        // Lecture 8 downloads as 32000 bytes.
        assertEquals(32000, new File(next.getFilePath()).length());
    }

    @Test
    public void teacherHandoutCacheOpensWithoutAClassId() {
        // isTeacherPdf is set and no class id is given, yet the pager must still build its two
        // pages.
        MyClassCacheActivity screen = Robolectric.buildActivity(MyClassCacheActivity.class,
                new Intent().putExtra("isTeacherPdf", true)).setup().get();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void meTabEntryOpensTheOfflineCacheWhichIsEmptyWithoutDownloads() {
        // The entry starts the screen through the application context, so the intent is read from
        // the application's shadow.
        OfflineFrameHelper.startOfflineCache();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfflineCacheActivity.class.getName(), started.getComponent().getClassName());

        OfflineCacheActivity screen = Robolectric.buildActivity(OfflineCacheActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.lv_download);
        assertEquals(0, list.getAdapter().getCount());
        ProgressFrameLayout state = screen.findViewById(R.id.state_layout);
        // With no tasks the list is empty, and the state layout shows its empty state.
        assertTrue(state.isEmpty());
    }
}
