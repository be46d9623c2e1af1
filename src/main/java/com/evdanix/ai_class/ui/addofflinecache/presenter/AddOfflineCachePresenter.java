/*
 * Drives the add-offline-cache screen through an OfflineCacheView. It fetches the class's chapter
 * list and flattens it into lessons, and it fetches one lesson's extra info before a download. It
 * also refreshes the download state of listed lessons and teacher-dialogue sessions by matching
 * them against the download manager's task map. Every result reaches the view only while it is
 * set. After release, late network answers are dropped.
 */
package com.evdanix.ai_class.ui.addofflinecache.presenter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.ChapterListEntity;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cacheview.OfflineCacheView;

/**
 * The add-offline-cache screen's work: the class's lessons (of the audit class when one is
 * given) in chapter order, a lesson's extra info for its download, and the download state of the
 * listed lessons and teacher-dialogue sessions from the download manager's tasks.
 */
public class AddOfflineCachePresenter {

    /**
     * Set by the constructor and cleared by release. Every callback checks it for null before use.
     */
    private OfflineCacheView view;

    public AddOfflineCachePresenter(OfflineCacheView view) {
        this.view = view;
    }

    public void loadCourseList(int userId, final int classId, int classStudentId, int studentId, final int auditClassId) {
        // The audit class wins when non-zero. For example, auditClassId 34 with classId 12
        // requests class 34; auditClassId 0 requests class 12. The same id is passed to
        // handleChapterData.
        final int listClassId = auditClassId != 0 ? auditClassId : classId;
        ServiceGenerator.getService(AiClassApi.class)
                .getCurrentChapterList(listClassId, userId, studentId, classStudentId, 0)
                .compose(RxSchedulers.<ChapterListEntity>compose())
                .subscribe(new BaseObserver<ChapterListEntity>() {
                    @Override
                    protected void onSuccess(ChapterListEntity entity) {
                        List<CourseBean> courses = new ArrayList<>();
                        // Lessons are appended chapter by chapter, keeping chapter order. A null
                        // chapter list or a chapter without lessons adds nothing, so success can
                        // yield an empty list.
                        List<ChapterBean> chapters = AiClassHelper.handleChapterData(entity, listClassId);
                        if (chapters != null) {
                            for (ChapterBean chapter : chapters) {
                                if (chapter.getCourseList() != null) {
                                    courses.addAll(chapter.getCourseList());
                                }
                            }
                        }
                        if (view != null) view.onCourseListLoaded(courses);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        // Failure reports null rather than an empty list, so the view can tell a
                        // failed load from a class with no lessons.
                        if (view != null) view.onCourseListLoaded(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) view.onCourseListLoaded(null);
                    }
                });
    }

    /** Reads the lesson's extra info, then hands it to the screen with the lesson. */
    public void downloadCourse(final CourseBean course, int classStudentId, int classTypeId) {
        AiClassFrameHelper.getCourseExtraInfo(course.getCourseId(), classStudentId, classTypeId, new MVPModelCallbacks<CourseExtraInfoBean>() {
            @Override
            public void onSuccess(CourseExtraInfoBean extra) {
                // The lesson is passed only together with non-null extra info. A null extra info,
                // or any failure, gives the view a null lesson.
                if (view != null) view.onCourseExtraInfoLoaded(extra != null ? course : null, extra);
            }

            @Override
            public void onException(BaseModel<CourseExtraInfoBean> baseModel) {
                if (view != null) view.onCourseExtraInfoLoaded(null, null);
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) view.onCourseExtraInfoLoaded(null, null);
            }
        });
    }

    /**
     * Copies each lesson's download task state (and file) onto it; a lesson whose task was deleted
     * goes back to not downloaded. Returns how many changed.
     */
    public int updateCourseStatus(List<CourseBean> courses) {
        int changed = 0;
        // The task collection is read once and scanned for each lesson. Each scan stops at the
        // first matching task.
        Collection<DownTaskEntity> tasks = DuiaDownData.getDownTasks().values();
        if (courses == null) {
            return 0;
        }
        for (CourseBean course : courses) {
            DownTaskEntity match = null;
            for (DownTaskEntity task : tasks) {
                boolean same;
                // Types 1 and 2 match on the lesson id plus the class id as text. For example,
                // class 12 must equal the task's class id "12".
                if (course.getType() == 1 || course.getType() == 2) {
                    same = task.getCourseId() == course.getCourseId() && String.valueOf(course.getClassId()).equals(task.getClassID());
                } else if (course.getType() == 95) {
                    // Type 95 matches the lesson's video id against the task's download URL.
                    same = CommonUtils.isUrlMatch(course.getCourseVideoId(), task.getDownUrl());
                } else {
                    // Every other type matches the lecture id, turned into text, against the
                    // download URL.
                    same = CommonUtils.isUrlMatch("" + course.getLectureId(), task.getDownUrl());
                }
                if (same) {
                    match = task;
                    break;
                }
            }
            // No matching task means state 0, and the file name and path are cleared. Only a
            // changed state is written and counted. For example, three lessons of which one task
            // just finished returns 1, and the other two keep their file fields as they were.
            int state = match == null ? 0 : match.getStatus();
            if (course.getDown_state() != state) {
                course.setDown_state(state);
                course.setFileName(match == null ? null : match.getFileName());
                course.setFilePath(match == null ? null : match.getFilePath());
                changed++;
            }
        }
        return changed;
    }

    /** The same for teacher-dialogue sessions (download type 40 tasks of their class). */
    public int updateTeacherStatus(List<TeacherDialogueBean> sessions) {
        int changed = 0;
        if (sessions == null) {
            return 0;
        }
        for (TeacherDialogueBean session : sessions) {
            DownTaskEntity match = null;
            // A session matches only a download-type-40 task whose class id, as text, and course
            // id equal the session's class id and id.
            for (DownTaskEntity task : DuiaDownData.getDownTasks().values()) {
                if (task.getDownType() == 40 && String.valueOf(session.getClassId()).equals(task.getClassID())
                        && task.getCourseId() == session.getId()) {
                    match = task;
                    break;
                }
            }
            int state = match == null ? 0 : match.getStatus();
            if (session.getDownState() != state) {
                session.setDownState(state);
                session.setFileName(match == null ? null : match.getFileName());
                session.setFilePath(match == null ? null : match.getFilePath());
                changed++;
            }
        }
        return changed;
    }

    /**
     * Call when the screen goes away. Requests already sent still finish, but their results are no
     * longer delivered.
     */
    public void release() {
        view = null;
    }
}
