/*
 * Persists and reads a course tree (course, chapters, lectures) in the local ORM store, scoped by
 * the current UserVideoInfo. Most lookups pick the scope the same way: a dicCodeId other than -1
 * wins, otherwise a courseId other than -1, otherwise nothing is queried. saveVideo writes a
 * fetched Video and deletes stored chapters and lectures the fetch no longer lists, using the
 * singleton's chapters and lectures fields as a snapshot of what was stored. loadVideo rebuilds a
 * Video from the same rows in stored order. The remaining methods are single-row lookups, label
 * builders and one-column updates on lectures.
 */
package com.evdanix.video.db;

import android.content.ContentValues;
import android.content.Context;

import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频数据库相关操作
 */
public class VideoDao {
    private static VideoDao instance;

    /**
     * Snapshot of the chapters stored for the scope, read at the start of saveVideo; each call
     * replaces it, and on the shared instance it stays in memory between calls.
     */
    List<Video.Chapters> chapters;
    List<Video.Lecture> lectures;

    /**
     * Creates the single instance on first call; the chapter and lecture snapshot fields belong to
     * that instance.
     */
    public static VideoDao getInstance() {
        if (instance == null) {
            instance = new VideoDao();
        }
        return instance;
    }

    /**
     * Returns true only when at least one stored chapter or lecture was deleted; it returns false
     * without writing when there is no current UserVideoInfo.
     */
    public boolean saveVideo(Context context, Video video) {
        boolean isdelete = false;
        Video.Course course = video.course;
        // These locals shadow the fields: the unqualified names are the freshly fetched lists,
        // while this.chapters and this.lectures hold what was stored.
        List<Video.Chapters> chapters = video.chapters;
        List<Video.Lecture> lectures = video.lectures;
        UserVideoInfo currentVideoInfo = UserVideoInfoDao.getInstance().getCurrent(context);
        if (currentVideoInfo == null) {
            return isdelete;
        }
        // -1 means unset: dicCodeId takes priority, courseId is the fallback. If both are -1 no
        // stored rows are pruned.
        if (currentVideoInfo.getDicCodeId() != -1) {
            // Stored chapters and lectures for the scope are read first and kept in the fields for
            // the deletion pass that follows the writes.
            this.chapters = (List<Video.Chapters>) GenericOrmDao.getInstance().queryByField(
                    Video.Chapters.class, "dicCodeId", currentVideoInfo.getDicCodeId(), context);
            this.lectures = (List<Video.Lecture>) GenericOrmDao.getInstance()
                    .queryByField(Video.Lecture.class, "dicCodeId", currentVideoInfo.getDicCodeId(), context);
        } else if (currentVideoInfo.getCourseId() != -1) {
            this.chapters = (List<Video.Chapters>) GenericOrmDao.getInstance().queryByField(
                    Video.Chapters.class, "courseId", currentVideoInfo.getCourseId(), context);
            this.lectures = (List<Video.Lecture>) GenericOrmDao.getInstance()
                    .queryByField(Video.Lecture.class, "courseId", currentVideoInfo.getCourseId(), context);
        } else {
            this.chapters = null;
            this.lectures = null;
        }

        // Id-keyed maps of what the fetch contains; only the keys are consulted later, and the
        // chapter names and lecture uuids kept as values are not read here.
        HashMap<Integer, String> chapMap = new HashMap<Integer, String>();
        HashMap<Integer, String> lectMap = new HashMap<Integer, String>();

        // If any fetched part is null nothing is saved and nothing is pruned.
        if (course != null && chapters != null && lectures != null) {
            // The course takes dicCodeId, the download flag and the login-to-download flag from
            // the current info, and the course type flows back into the info as its VIP flag, so
            // both rows are saved together right after.
            course.setDicCodeId(currentVideoInfo.getDicCodeId());
            course.setIsAllowDownLoad(currentVideoInfo.isAllowDownload());
            currentVideoInfo.setIsVipCourse(course.getType());
            course.setLoginOfDownload(currentVideoInfo.isLoginOfDownload());
            GenericOrmDao.getInstance().createOrUpdateEntity(currentVideoInfo, context);
            GenericOrmDao.getInstance().createOrUpdateEntity(course, context);
            for (Video.Chapters chapter : chapters) {
                chapMap.put(chapter.getId(), chapter.getChapterName());
                // Stamping the current dicCodeId on each chapter lets the dicCodeId-scoped queries
                // in this class find it.
                chapter.setDicCodeId(currentVideoInfo.getDicCodeId());
                GenericOrmDao.getInstance().createOrUpdateEntity(chapter, context);
            }
            for (Video.Lecture lecture : lectures) {
                lectMap.put(lecture.getId(), lecture.getLsUuId());
                // Lectures get the same dicCodeId stamp, so the dicCodeId-scoped reads in
                // saveVideo and loadVideo see them.
                lecture.setDicCodeId(currentVideoInfo.getDicCodeId());
                GenericOrmDao.getInstance().createOrUpdateEntity(lecture, context);
            }
        } else {
            return isdelete;
        }

        // Example: stored chapter ids 1, 2 and 3 with fetched ids 1 and 3 delete chapter 2 and
        // make the method return true.
        if (this.chapters != null) {
            for (Video.Chapters chapter : this.chapters) {
                // A chapter counts as missing only when its id was not fetched.
                if (!chapMap.containsKey(chapter.getId())) {
                    GenericOrmDao.getInstance().deleteEntity(chapter, context);
                    isdelete = true;
                }
            }
        }
        if (this.lectures != null) {
            for (Video.Lecture lecture : this.lectures) {
                // Likewise a lecture counts as missing only when its id was not fetched.
                if (!lectMap.containsKey(lecture.getId())) {
                    GenericOrmDao.getInstance().deleteEntity(lecture, context);
                    isdelete = true;
                }
            }
        }
        return isdelete;
    }

    /**
     * Returns null when currentVideoInfo is null, and an empty Video with no course when no stored
     * course matches the scope; otherwise it uses the first matching course, with its chapters
     * sorted by chapterOrder.
     */
    public Video loadVideo(Context context, UserVideoInfo currentVideoInfo) {
        List<Video.Course> courses = null;
        List<Video.Chapters> chapters = null;
        List<Video.Lecture> lectures = null;
        Video video = null;
        if (currentVideoInfo != null) {
            video = new Video();
            if (currentVideoInfo.getDicCodeId() != -1) {
                courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance()
                        .queryByField(Video.Course.class, "dicCodeId", currentVideoInfo.getDicCodeId(), context);
            } else if (currentVideoInfo.getCourseId() != -1) {
                courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance().queryByField(
                        Video.Course.class, "id", currentVideoInfo.getCourseId(), context);
            }
            if (courses != null && courses.size() >= 1) {
                Video.Course course = courses.get(0);
                if (currentVideoInfo.getDicCodeId() != -1) {
                    chapters = (ArrayList<Video.Chapters>) GenericOrmDao.getInstance().queryOrderedByField(
                            Video.Chapters.class, "dicCodeId", currentVideoInfo.getDicCodeId(), "chapterOrder", context, true);
                } else if (currentVideoInfo.getCourseId() != -1) {
                    chapters = (ArrayList<Video.Chapters>) GenericOrmDao.getInstance().queryOrderedByField(
                            Video.Chapters.class, "courseId", currentVideoInfo.getCourseId(), "chapterOrder", context, true);
                }
                // When chapter names are shown, each chapter gets its own lectures in
                // lectureOrder, and the lectures variable ends up holding only the last chapter's
                // list, which is what setLectures receives; otherwise one flat list of the
                // course's lectures is used.
                if (currentVideoInfo.isShowChapterName()) {
                    for (Video.Chapters chapter : chapters) {
                        lectures = (ArrayList<Video.Lecture>) GenericOrmDao.getInstance().queryOrderedByField(
                                Video.Lecture.class, "chapterId", chapter.getId(), "lectureOrder", context, true);
                        chapter.setLectures(lectures);
                    }
                } else {
                    lectures = (ArrayList<Video.Lecture>) GenericOrmDao.getInstance().queryOrderedByField(
                            Video.Lecture.class, "courseId", course.getId(), "lectureOrder", context, true);
                }
                video.course = course;
                video.setChapters((ArrayList<Video.Chapters>) chapters);
                video.setLectures((ArrayList<Video.Lecture>) lectures);
            }
        }

        return video;
    }

    /**
     * 是否有课程
     * @param context
     * @param currentVideoInfo
     * @return
     */
    public boolean hasCourse(Context context, UserVideoInfo currentVideoInfo) {
        // True when at least one stored course matches the scope chosen by dicCodeId, then
        // courseId; false for a null info or when both ids are -1.
        boolean flag = false;
        List<Video.Course> courses = null;
        if (currentVideoInfo == null) {
            return flag;
        }
        if (currentVideoInfo.getDicCodeId() != -1) {
            courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance()
                    .queryByField(Video.Course.class, "dicCodeId", currentVideoInfo.getDicCodeId(), context);
        } else if (currentVideoInfo.getCourseId() != -1) {
            courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance().queryByField(
                    Video.Course.class, "id", currentVideoInfo.getCourseId(), context);
        }
        if (courses != null && courses.size() > 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * 查找课程
     * @param context
     * @param dicCodeId
     * @param courseId
     * @return
     */
    public Video.Course findCourse(Context context, int dicCodeId, int courseId) {
        // Same precedence with explicit ids: a dicCodeId of 5 queries by dicCodeId even if
        // courseId is also set, only a dicCodeId of -1 falls back to the course id, and both -1
        // yields null.
        Video.Course course = null;
        List<Video.Course> courses = null;
        if (dicCodeId != -1) {
            courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance().queryByField(Video.Course.class, "dicCodeId", dicCodeId, context);
        } else if (courseId != -1) {
            courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance().queryByField(Video.Course.class, "id", courseId, context);
        }
        if (courses != null && courses.size() > 0) {
            course = courses.get(0);
        }
        return course;
    }

    /**
     * 查询第一章
     * @param context
     * @param currentVideoInfo
     * @return
     */
    public Video.Chapters findFirstChapter(Context context, UserVideoInfo currentVideoInfo) {
        // First chapter by chapterOrder in the current scope; null when the info is null, when
        // both scope ids are -1 or when no chapters are stored.
        List<Video.Chapters> chapters = null;
        Video.Chapters chapter = null;
        if (currentVideoInfo == null) {
            return chapter;
        }
        if (currentVideoInfo.getDicCodeId() != -1) {
            chapters = (ArrayList<Video.Chapters>) GenericOrmDao.getInstance().queryOrderedByField(
                    Video.Chapters.class, "dicCodeId", currentVideoInfo.getDicCodeId(), "chapterOrder", context, true);
        } else if (currentVideoInfo.getCourseId() != -1) {
            chapters = (ArrayList<Video.Chapters>) GenericOrmDao.getInstance().queryOrderedByField(
                    Video.Chapters.class, "courseId", currentVideoInfo.getCourseId(), "chapterOrder", context, true);
        }
        if (chapters != null && chapters.size() > 0) {
            chapter = chapters.get(0);
        }
        return chapter;
    }

    /**
     * 查询章节下属所有讲次
     * @param context
     * @param chapterId
     * @return
     */
    public ArrayList<Video.Lecture> listLecturesByChapter(Context context, int chapterId) {
        ArrayList<Video.Lecture> lectures = (ArrayList<Video.Lecture>) GenericOrmDao.getInstance()
                .queryOrderedByField(Video.Lecture.class, "chapterId", chapterId, "lectureOrder", context, true);
        // An empty result is turned into null, so callers see null rather than an empty list when
        // there are no lectures.
        return lectures != null && lectures.size() > 0 ? lectures : null;
    }

    /**
     * 查找讲次
     * @param context
     * @param lectureId
     * @return
     */
    public Video.Lecture findLecture(Context context, int lectureId) {
        List<Video.Lecture> lectures = (ArrayList<Video.Lecture>) GenericOrmDao.getInstance()
                .queryByField(Video.Lecture.class, "id", lectureId, context);
        return lectures != null && lectures.size() > 0 ? lectures.get(0) : null;
    }

    /**
     * 获取章节标注
     * @param lecture
     * @param context
     * @return
     */
    public String getChapterLabel(Video.Lecture lecture, Context context) {
        List<Video.Chapters> chapters = (List<Video.Chapters>) GenericOrmDao.getInstance()
                .queryByField(Video.Chapters.class, "id", lecture.getChapterId(), context);
        // Uses the stored chapterOrder value directly, e.g. chapterOrder 3 gives 第3章; null when
        // the lecture's chapter is not stored.
        return chapters != null && chapters.size() > 0 ? "第"
                + chapters.get(0).getChapterOrder() + "章" : null;
    }

    /**
     * 根据讲次查找所在章节
     * @param context
     * @param lectureId
     * @return
     */
    public Video.Chapters findChapterByLecture(Context context, int lectureId) {
        Video.Chapters chapter = null;
        // Two lookups: the lecture by id, then its chapterId against the chapter table; null if
        // either step finds nothing.
        List<Video.Lecture> lecture = (ArrayList<Video.Lecture>) GenericOrmDao.getInstance()
                .queryByField(Video.Lecture.class, "id", lectureId, context);
        if (lecture != null && lecture.size() > 0) {
            List<Video.Chapters> chapters = (ArrayList<Video.Chapters>) GenericOrmDao.getInstance().queryByField(
                    Video.Chapters.class, "id", lecture.get(0).getChapterId(), context);
            if (chapters != null && chapters.size() > 0) {
                chapter = chapters.get(0);
            }
        }
        return chapter;
    }

    /**
     * 获取章节序号(未找到章节时为1)
     * @param lecture
     * @param context
     * @return
     */
    public int getChapterOrder2(Video.Lecture lecture, Context context) {
        List<Video.Chapters> chapters = (List<Video.Chapters>) GenericOrmDao.getInstance()
                .queryByField(Video.Chapters.class, "id", lecture.getChapterId(), context);
        // Falls back to 1 when the chapter is missing, so a lecture without a stored chapter reads
        // as chapter 1.
        return chapters != null && chapters.size() > 0 ? chapters.get(0).getChapterOrder() : 1;
    }

    /**
     * 根据讲次ID获取章节序号
     * @param id
     * @param context
     * @return
     */
    public int getChapterOrderById(int id, Context context) {
        List<Video.Lecture> lectures = (ArrayList<Video.Lecture>) GenericOrmDao.getInstance()
                .queryByField(Video.Lecture.class, "id", id, context);
        Video.Lecture lecture = lectures != null && lectures.size() > 0 ? lectures.get(0) : null;
        // Returns 0 when the lecture id is unknown, unlike the 1 that getChapterOrder2 returns for
        // a known lecture without a stored chapter.
        return lecture == null ? 0 : getChapterOrder2(lecture, context);
    }

    /**
     * 更新观看视频的最新记录
     * @param videoPosition
     * @param lectureId
     * @param context
     */
    public void updateVideoPosition(long videoPosition, int lectureId, Context context) {
        ContentValues contentValues = new ContentValues();
        // Only the videoPosition column of the lecture row with that id is written.
        contentValues.put("videoPosition", videoPosition);
        GenericOrmDao.getInstance().updateByField(Video.Lecture.class, contentValues,
                "id", lectureId, context);
    }

    /**
     * 更新课程学习进度
     * @param progress
     * @param lectureId
     * @param context
     */
    public void updateProgress(int progress, int lectureId, Context context) {
        ContentValues contentValues = new ContentValues();
        // Writes only the progress column of the matching lecture row and leaves the playback
        // position untouched.
        contentValues.put("progress", progress);
        GenericOrmDao.getInstance().updateByField(Video.Lecture.class, contentValues, "id", lectureId, context);
    }

    /**
     * 获取讲次标注 第x章x节
     * @param context
     * @param lectureId
     * @return
     */
    public String getLectureLabel(Context context, int lectureId) {
        // Builds "第x章x节" from positions in query results sorted by the stored order fields.
        Video.Lecture lecture = null;
        List<Video.Course> courses = null;
        List<Video.Chapters> chapters = null;
        List<Video.Lecture> lectures = null;
        // Both counters start at 1, so positions are 1-based; lectureIndex only advances inside
        // the lecture's own chapter.
        int chapterIndex = 1;
        int lectureIndex = 1;
        String lectureLabel = "";
        List<Video.Lecture> listLecture = (ArrayList<Video.Lecture>) GenericOrmDao.getInstance()
                .queryByField(Video.Lecture.class, "id", lectureId, context);
        if (listLecture != null && listLecture.size() > 0) {
            lecture = listLecture.get(0);
        }
        // An unknown lecture id returns an empty string, whereas a lecture that cannot be placed
        // in its course's chapters falls through to null at the end.
        if (lecture == null) {
            return lectureLabel;
        }
        if (lecture.getDicCodeId() != -1) {
            courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance().queryByField(
                    Video.Course.class, "dicCodeId", lecture.getDicCodeId(), context);
        } else if (lecture.getCourseId() != -1) {
            courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance().queryByField(
                    Video.Course.class, "id", lecture.getCourseId(), context);
        }
        if (courses != null && courses.size() > 0) {
            // The chapter scope comes from the course row found, not from the lecture, checking
            // the course's dicCodeId before its id.
            if (courses.get(0).getDicCodeId() != -1) {
                // Chapters are fetched in chapterOrder; chapterIndex counts every chapter passed, e.g.
                // the lecture's chapter being the second returned gives 第2章.
                chapters = (ArrayList<Video.Chapters>) GenericOrmDao.getInstance().queryOrderedByField(Video.Chapters.class,
                        "dicCodeId", courses.get(0).getDicCodeId(), "chapterOrder", context, true);
            } else if (courses.get(0).getId() != -1) {
                chapters = (ArrayList<Video.Chapters>) GenericOrmDao.getInstance().queryOrderedByField(Video.Chapters.class,
                        "courseId", courses.get(0).getId(), "chapterOrder", context, true);
            }
            if (chapters != null && chapters.size() > 0) {
                for (Video.Chapters chapter : chapters) {
                    if (chapter.getId() == lecture.getChapterId()) {
                        lectures = (ArrayList<Video.Lecture>) GenericOrmDao.getInstance()
                                .queryOrderedByField(Video.Lecture.class, "chapterId", chapter.getId(), "lectureOrder", context, true);
                        if (lectures != null && lectures.size() > 0) {
                            for (Video.Lecture lect : lectures) {
                                // Example: a lecture that is third in its chapter's lectureOrder
                                // list, in the second chapter, gives 第2章3节.
                                if (lect.getId() == lectureId) {
                                    return "第" + chapterIndex + "章" + lectureIndex + "节";
                                }
                                lectureIndex++;
                            }
                        }
                    }
                    chapterIndex++;
                }
            }
        }
        // Reached when the course, its chapters or the lecture within its chapter's list is not
        // found.
        return null;
    }
}
