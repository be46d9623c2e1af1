/*
 * Robolectric tests for the download lists of the video module. In each test, lectures of course
 * 12 are queued through VideoDownUtils, and the test polls until a task reaches an expected
 * status. It then opens a screen with the intent that VideoTransferHelper or the download window
 * starts, and reads the rows of the lists. setUp wipes the shared download state, meaning the task
 * table and both in-memory task maps, and starts downloading again, so one test's tasks never show
 * up in another test's counts. keepCourse logs a student in and saves course, chapter and lecture
 * records, which the cached-course screen groups by chapter.
 */
package com.evdanix.duiavideomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.duia_offline.OfflineHelper;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.duiavideomiddle.utils.VideoDownUtils;
import com.evdanix.duiavideomiddle.bean.Chapters;
import com.evdanix.duiavideomiddle.bean.Course;
import com.evdanix.duiavideomiddle.bean.DownChapters;
import com.evdanix.duiavideomiddle.bean.Lecture;
import com.evdanix.duiavideomiddle.bean.Video;
import com.evdanix.duiavideomiddle.dao.SQLiteHelper;
import com.evdanix.duiavideomiddle.dao.VideoListDao;
import com.evdanix.duiavideomiddle.view.HeaderPinnedExpandableListView;
import com.evdanix.duiavideomodule.activity.DownloadPopActivity;
import com.evdanix.duiavideomodule.down.VideoCachManagerActivity;
import com.evdanix.duiavideomodule.down.VideoDownloadedActivity;
import com.evdanix.duiavideomodule.down.VideoDownloadingActivity;
import db.AppDatabaseHelper;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.utils.StorageUtils;
import com.evdanix.videotransfer.VideoTransferHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import appinfo.AppInfo2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import duia.duiaapp.login.LoginSteps;
import duia.duiaapp.login.core.helper.LoginHelper;
import testsupport.Tap;
import testsupport.Wait;
import standin.backend.Backend;

/** The lessons being cached and the cached lessons of a course, opened from the offline cache through the video bridge. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadingActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // as a user who agreed: consent stored and what the app does on consent (request signing);
        // the Application started before this test stored the consent
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Backend.start();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The active network is reported as connected Wi-Fi, so any check of the connection type
        // made by the download code finds Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The storage path reports 200000 blocks, of which 100000 are free and 100000 are
        // available, so free-space checks do not find the storage at zero.
        ShadowStatFs.registerStats(StorageUtils.getStoragePath(), 200000, 100000, 100000);
        // The stored tasks and both in-memory maps are emptied before initDown, so the item counts
        // asserted later, such as 1 row or 2 cached lessons, include only this test's tasks.
        AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().deleteAll();
        DuiaDownData.getDownTasks().clear();
        DuiaDownData.getClassTasks().clear();
        SQLiteHelper.recoverHelper();
        VideoListDao.recoverInstence();
        OfflineHelper.initDown();
        DuiaDownManager.mustLoop();
    }

    @After
    public void tearDown() {
        // Downloads are torn down here, so the next setUp's initDown starts again after this test,
        // and the session that keepCourse opened ends.
        OfflineHelper.downDestroy();
        LoginHelper.getInstance().clearSession();
    }

    @Test
    public void lessonThatCannotBeCachedIsListedAsFailed() throws Exception {
        // lecture 404 has no address on either line: its download fails and stays in the list
        VideoDownUtils.INSTANCE.addVideoDown(12L, "会计基础", "", 3, 1L, "第一章", 1, 404L, "第404讲", 4, 1, 1, 2, null);
        // The task is kept in a variable so that the lambda below can poll its status while
        // downloading goes on elsewhere.
        DownTaskEntity task = VideoDownUtils.INSTANCE.getCurrentDownNormalVideo();
        Wait.idling(() -> task.getStatus() == 500, 300, 50);
        // The condition is checked again, so a wait that ends without reaching status 500 fails
        // here.
        assertEquals(500, task.getStatus());

        VideoTransferHelper.getInstance().jumpVideoDowningActivity();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Both the host and the resolved class are checked, so the test proves the route: the
        // helper's intent has to match VideoDownloadingActivity in the manifest.
        assertEquals("downing_video", started.getData().getHost());
        assertEquals(VideoDownloadingActivity.class.getName(),
                started.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());

        // The screen is built from the intent that was actually started, so it reads the same data
        // as the real launch.
        VideoDownloadingActivity screen = Robolectric.buildActivity(VideoDownloadingActivity.class, started).setup().get();
        // Idling runs the work the screen posted while loading its list, before the adapter count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.video_rv_mdd_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView has no child views until it is laid out, so without this measure and
        // layout pass at 1080 by 1920 getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(R.id.video_tv_mcit_name);
        TextView state = list.getChildAt(0).findViewById(R.id.video_tv_mcit_size);
        assertEquals("第404讲", name.getText().toString());
        assertEquals("缓存失败", state.getText().toString());
        assertEquals("全部开始", ((TextView) screen.findViewById(R.id.video_tv_mdd_allstart)).getText().toString());
        // Only the prefix is checked, since the rest of this text is not fixed by this test.
        assertTrue(((TextView) screen.findViewById(R.id.video_tv_mdd_space)).getText().toString().startsWith("已下载"));
    }

    @Test
    public void cachedLessonIsListedUnderItsChapterInTheCoursesCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Lecture 7's course and chapter records are saved before it is downloaded, so the cached
        // screen has a chapter to put it under.
        keepCourse(app);

        VideoDownUtils.INSTANCE.addVideoDown(12L, "会计基础", "", 3, 1L, "第一章", 1, 7L, "会计基础 第7讲", 7, 1, 1, 2, null);
        DownTaskEntity task = VideoDownUtils.INSTANCE.getCurrentDownNormalVideo();
        Wait.idling(() -> task.getStatus() == 400, 300, 50);
        assertEquals(400, task.getStatus());

        // This opens the cached screen of course 12, "会计基础", with that course's id and title.
        VideoTransferHelper.getInstance().jumpVideoDownedInfoActivity(12L, "会计基础");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDownloadedActivity.class.getName(), started.resolveActivity(app.getPackageManager()).getClassName());

        VideoDownloadedActivity screen = Robolectric.buildActivity(VideoDownloadedActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("会计基础", ((TextView) screen.findViewById(R.id.video_tv_md_title)).getText().toString());
        HeaderPinnedExpandableListView list = screen.findViewById(R.id.video_elv_md_list);
        // The only lecture sits in chapter 1, so exactly one group is expected.
        assertEquals(1, list.listView.getExpandableListAdapter().getGroupCount());
        DownChapters cached = (DownChapters) list.listView.getExpandableListAdapter().getGroup(0);
        assertEquals("第一章", cached.chapterName);
        assertEquals(1, cached.lectures.size());
        assertEquals("会计基础 第7讲", cached.lectures.get(0).getLectureName());
    }

    @Test
    public void selectAllInTheCoursesCacheChecksEachCachedLessonOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        keepCourse(app, 7L, 8L);
        VideoDownUtils.INSTANCE.addVideoDown(12L, "会计基础", "", 3, 1L, "第一章", 1, 7L, "会计基础 第7讲", 7, 1, 1, 2, null);
        VideoDownUtils.INSTANCE.addVideoDown(12L, "会计基础", "", 3, 1L, "第一章", 1, 8L, "会计基础 第8讲", 8, 1, 1, 2, null);
        // Here the wait is on the course's count of downloaded lessons rather than on one task,
        // because both downloads have to finish.
        Wait.idling(() -> VideoDownUtils.INSTANCE.getNormalVideodDowned(12L).size() == 2, 300, 50);
        assertEquals(2, VideoDownUtils.INSTANCE.getNormalVideodDowned(12L).size());

        VideoTransferHelper.getInstance().jumpVideoDownedInfoActivity(12L, "会计基础");
        VideoDownloadedActivity screen = Robolectric.buildActivity(VideoDownloadedActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit button is tapped first, since only then can a tap on a lesson row check it.
        Tap.on(screen.findViewById(R.id.video_tv_md_edit));
        HeaderPinnedExpandableListView list = screen.findViewById(R.id.video_elv_md_list);
        ArrayList<View> lesson7 = new ArrayList<>();
        // findViewsWithText collects the views whose text contains the lecture's name, and the
        // first of them is tapped as that lesson's row.
        list.listView.findViewsWithText(lesson7, "会计基础 第7讲", View.FIND_VIEWS_WITH_TEXT);
        Tap.on(lesson7.get(0));
        // one of the chapter's two cached lessons is checked: not all of them yet
        TextView all = screen.findViewById(R.id.video_tv_md_all);
        TextView delete = screen.findViewById(R.id.video_tv_md_del);
        assertEquals("全选", all.getText().toString());
        // The delete label counts the checked lessons. One is checked here, so the label reads
        // 删除(1).
        assertEquals("删除(1)", delete.getText().toString());
        // select all then checks both, counting the one already checked once
        Tap.on(all);
        assertEquals("取消", all.getText().toString());
        // Selecting all checks both lessons, so the count becomes 2, not 3.
        assertEquals("删除(2)", delete.getText().toString());
    }

    /** Student 1001 logs in; the course's lecture 7 as the video list keeps it for the user. */
    private static void keepCourse(Application app) throws InterruptedException {
        // The one-argument form saves lecture 7 only.
        keepCourse(app, 7L);
    }

    /** Student 1001 logs in; these lectures of the course ("会计基础 第N讲", chapter 1) as the video list keeps them for the user. */
    private static void keepCourse(Application app, long... lectureIds) throws InterruptedException {
        LoginSteps.codeLogin("13700001001");
        Course course = new Course();
        course.setId(12L);
        course.setTitle("会计基础");
        Chapters chapter = new Chapters();
        chapter.setId(1L);
        chapter.setCourseId(12);
        chapter.setChapterName("第一章");
        chapter.setChapterOrder(1);
        List<Lecture> lectures = new ArrayList<>();
        // Each id becomes one lecture of chapter 1 in course 12. For example, id 8 gives "会计基础
        // 第8讲" with order 8, which is the name that addVideoDown gives the same lecture.
        for (long id : lectureIds) {
            Lecture lecture = new Lecture();
            lecture.setId(id);
            lecture.setChapterId(1);
            lecture.setCourseId(12);
            lecture.setLectureName("会计基础 第" + id + "讲");
            // The order is the id cast to int, so the lectures sort in the order of their ids.
            lecture.setLectureOrder((int) id);
            lectures.add(lecture);
        }
        Video video = new Video();
        video.setCourse(course);
        video.setChapters(Collections.singletonList(chapter));
        video.setLectures(lectures);
        // Everything is saved under course id 12, the id the tests pass to addVideoDown and to
        // jumpVideoDownedInfoActivity.
        VideoListDao.getInstence(app).saveData(app, video, 12L);
    }

    @Test
    public void lessonsQueuedFromTheDownloadWindowAreCachedAndShownInTheCacheManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        keepCourse(app);
        // the player's download button opens the window with the course and lecture
        Intent open = new Intent(app, DownloadPopActivity.class)
                .putExtra("courseId", 12).putExtra("lectureId", 0L).putExtra("courseType", 0);
        DownloadPopActivity window = Robolectric.buildActivity(DownloadPopActivity.class, open).setup().get();
        // Idling lets the window load the course that keepCourse saved before its buttons are
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // This tap queues every lecture of the course. There is only one, lecture 7.
        Tap.on(window.findViewById(R.id.tv_downpop_all));
        // the course's one lecture is queued: looked up whatever its state, for the tap's run of the
        // main looper may have had its address answered and its download (a real thread) finished
        List<DownTaskEntity> queued = VideoDownUtils.INSTANCE.getNormalVideodDown(12L);
        assertEquals(1, queued.size());
        DownTaskEntity task = queued.get(0);
        // The queued task's download URL holds the lecture id as text, here "7".
        assertEquals("7", task.getDownUrl());
        Wait.idling(() -> task.getStatus() == 400, 300, 50);
        assertEquals(400, task.getStatus());

        Tap.on(window.findViewById(R.id.tv_downpop_manager));
        // The manager is started from the window activity, so it is read from that activity's
        // shadow and not from the application's.
        Intent manage = shadowOf(window).getNextStartedActivity();
        assertEquals(VideoCachManagerActivity.class.getName(), manage.getComponent().getClassName());
        VideoCachManagerActivity manager = Robolectric.buildActivity(VideoCachManagerActivity.class, manage).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView courses = manager.findViewById(R.id.video_rv_mc_cachelist);
        // One row is expected, because every queued task belongs to course 12.
        assertEquals(1, courses.getAdapter().getItemCount());
        // The list is laid out for the same reason as the RecyclerView above: without it,
        // getChildAt(0) is null.
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        assertEquals("会计基础", ((TextView) courses.getChildAt(0).findViewById(R.id.video_tv_mcit_coursename)).getText().toString());
    }
}
