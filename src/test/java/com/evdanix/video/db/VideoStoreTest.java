package com.evdanix.video.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.video.bean.PlayRecords;
import com.evdanix.video.bean.PlayState;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The older video module's store that the live video modules reuse: the user's video settings
 * row, a course's lectures kept in step with the server's, the play record of the lecture being
 * watched and the finished state of lectures and chapters.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoStoreTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserVideoInfo info = new UserVideoInfo();
        info.setId(1);
        info.setUserId(7);
        info.setSkuId(4);
        info.setDicCodeId(-1);
        info.setCourseId(12);
        GenericOrmDao.getInstance().createOrUpdateEntity(info, app);
    }

    private static Video.Lecture lecture(int id, int chapterId, String name) {
        Video.Lecture lecture = new Video.Lecture();
        lecture.setId(id);
        lecture.setChapterId(chapterId);
        lecture.setCourseId(12);
        lecture.setLectureName(name);
        lecture.setLsUuId("uu" + id);
        return lecture;
    }

    private static Video course(Video.Lecture... lectures) {
        Video.Course course = new Video.Course();
        course.setId(12);
        course.setTitle("会计基础");
        Video.Chapters chapter = new Video.Chapters();
        chapter.setId(1);
        chapter.setCourseId(12);
        chapter.setChapterName("第一章");
        Video video = new Video();
        video.setCourse(course);
        video.setChapters(new ArrayList<>(Arrays.asList(chapter)));
        video.setLectures(new ArrayList<>(Arrays.asList(lectures)));
        return video;
    }

    @Test
    public void settingsRowIsReadBack() {
        UserVideoInfo info = UserVideoInfoDao.getInstance().getUserVideoInfo(app);
        assertNotNull(info);
        assertEquals(7, info.getUserId());
        assertEquals(12, info.getCourseId());
    }

    @Test
    public void lecturesGoneFromTheServerAreDropped() {
        assertFalse(VideoDao.getInstance().saveVideo(app,
                course(lecture(7, 1, "第7讲"), lecture(8, 1, "第8讲"))));
        assertEquals(2, VideoDao.getInstance().listLecturesByChapter(app, 1).size());

        assertTrue(VideoDao.getInstance().saveVideo(app, course(lecture(7, 1, "第7讲"))));
        assertNotNull(VideoDao.getInstance().findLecture(app, 7));
        assertNull(VideoDao.getInstance().findLecture(app, 8));
    }

    @Test
    public void playRecordKeepsTheLectureBeingWatched() {
        PlayRecordManager.getInstance().savePlayRecord(app, lecture(7, 1, "第7讲"), "会计基础", 1200L);
        PlayRecords record = PlayRecordManager.getInstance().findCurrentRecord(app);
        assertNotNull(record);
        assertEquals(7, record.getId1());
        assertEquals(1200L, record.getPlay_progress());
        assertTrue(record.isMainCourse());
    }

    @Test
    public void finishedLectureIsMarkedForItsUser() {
        VideoDao.getInstance().saveVideo(app, course(lecture(7, 1, "第7讲")));
        Video.Lecture watched = lecture(7, 1, "第7讲");
        watched.setProgress(100);
        PlayStateManager.getInstance().savePlayState(app, watched, 7);

        PlayState.PlayStateLectureByUser state = PlayStateManager.getInstance().findLectureState(app, watched, 7);
        assertNotNull(state);
        assertEquals(1, state.getIsSeeFinish());

        Video.Lecture halfWatched = lecture(7, 1, "第7讲");
        halfWatched.setProgress(50);
        PlayStateManager.getInstance().savePlayState(app, halfWatched, 7);
        assertEquals(0, PlayStateManager.getInstance().findLectureState(app, halfWatched, 7).getIsSeeFinish());
    }
}
