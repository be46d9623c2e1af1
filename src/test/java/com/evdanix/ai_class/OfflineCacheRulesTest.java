/*
 * Checks two pieces of logic without opening a screen. The first is
 * AddOfflineCachePresenter.updateCourseStatus copying download-task state into CourseBean lessons.
 * The second is TBookRecordHelper keeping textbook reading records keyed by class, book and
 * student. Download tasks live in DuiaDownData's shared map, which setUp empties after starting
 * the backend on port 8201.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.TBookRecordEntity;
import com.evdanix.ai_class.entity.TBookUploadEntity;
import com.evdanix.ai_class.hepler.TBookRecordHelper;
import com.evdanix.ai_class.ui.addofflinecache.presenter.AddOfflineCachePresenter;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.textdown.DownTaskEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The rules the offline-cache screens rest on: a lesson's state follows its download task (and
 * falls back to not added once the task is deleted), and a textbook's last reading record is the
 * newest one kept for it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCacheRulesTest {

    /**
     * The task map is cleared first because tasks left by earlier tests could otherwise match
     * these lessons.
     */
    @Before
    public void setUp() {
        AiClassTestSupport.start(8201);
        DuiaDownData.getDownTasks().clear();
    }

    /**
     * Every lesson belongs to class 3101 and uses its course id as its lecture id; only the course
     * id and type vary.
     */
    private static CourseBean lesson(int courseId, int type) {
        CourseBean course = new CourseBean();
        course.setClassId(3101);
        course.setCourseId(courseId);
        course.setType(type);
        course.setLectureId(courseId);
        return course;
    }

    @Test
    public void lessonStateFollowsItsDownloadTask() {
        // The live lesson gets a matching task below; the second lesson, of type 99, has none and
        // must stay at state 0.
        CourseBean live = lesson(70001, 1);
        CourseBean recorded = lesson(70002, 99);
        DownTaskEntity task = new DownTaskEntity();
        task.setClassID("3101");
        task.setCourseId(70001);
        task.setStatus(200);
        task.setFileName("f-70001");
        task.setFilePath("/cache/f-70001");
        DuiaDownData.getDownTasks().put("f-70001", task);

        // A null view is passed because only updateCourseStatus is called; its return is expected
        // to be the number of lessons whose state changed.
        AddOfflineCachePresenter presenter = new AddOfflineCachePresenter(null);
        List<CourseBean> courses = Arrays.asList(live, recorded);
        // First pass: the task for class "3101" and course 70001 matches the live lesson, so the
        // lesson takes the task's status 200 and its file path, and the count is 1.
        assertEquals(1, presenter.updateCourseStatus(courses));
        assertEquals(200, live.getDown_state());
        assertEquals("/cache/f-70001", live.getFilePath());
        assertEquals(0, recorded.getDown_state());
        // no change, nothing to redraw
        assertEquals(0, presenter.updateCourseStatus(courses));

        // The status is changed on the same task object, and the next pass must notice it, moving
        // the lesson to 400.
        task.setStatus(400);
        assertEquals(1, presenter.updateCourseStatus(courses));
        assertEquals(400, live.getDown_state());

        // deleted in the download manager while another task remains: not added again
        DuiaDownData.getDownTasks().remove("f-70001");
        // The unrelated task keeps the map non-empty, so the reset is tested without relying on an
        // empty map: the lesson drops to 0 with no file path.
        DownTaskEntity other = new DownTaskEntity();
        other.setClassID("9");
        other.setCourseId(1);
        DuiaDownData.getDownTasks().put("other", other);
        assertEquals(1, presenter.updateCourseStatus(courses));
        assertEquals(0, live.getDown_state());
        assertNull(live.getFilePath());
    }

    @Test
    public void textbookKeepsItsNewestReadingRecordPerClass() {
        // Two uploads for book 601 in class 3101 by student 5. The later one, with progress 1 and
        // max "7", is what getRecordById must return, so the newer record replaces the older one
        // even though its progress is lower.
        TBookRecordHelper helper = TBookRecordHelper.getInstance();
        TBookUploadEntity first = new TBookUploadEntity();
        first.setClassId(3101);
        first.setStudentId(5);
        first.setBookId(601);
        first.setStudyTbookId(601);
        first.setProgress(3);
        first.setMaxProgress("3");
        helper.uploadRecord(8201, first);
        TBookUploadEntity later = new TBookUploadEntity();
        later.setClassId(3101);
        later.setStudentId(5);
        later.setBookId(601);
        later.setStudyTbookId(601);
        later.setProgress(1);
        later.setMaxProgress("7");
        helper.uploadRecord(8201, later);
        TBookUploadEntity otherBook = new TBookUploadEntity();
        otherBook.setClassId(3101);
        otherBook.setStudentId(5);
        otherBook.setBookId(602);
        otherBook.setStudyTbookId(602);
        helper.uploadRecord(8201, otherBook);

        // Lookups use class, book and student: class 3101 lists two books, class 3102 lists none,
        // and student 6 finds no record for book 601.
        TBookRecordEntity record = helper.getRecordById(3101, 601, 5);
        assertEquals(1, record.getProgress());
        assertEquals("7", record.getMaxProgress());
        assertEquals(2, helper.getRecordListByClassId(3101, 5).size());
        assertEquals(0, helper.getRecordListByClassId(3102, 5).size());
        assertNull(helper.getRecordById(3101, 601, 6));
    }
}
