/*
 * Reads and writes the locally stored course tree (one course, its chapters and their lectures)
 * through three DAOs taken from SQLiteHelper's DAO session. saveData merges a freshly fetched
 * Video into storage and deletes that course's rows that the new data no longer contains. getData
 * and getChapterIdByCourseId rebuild the tree, with chapters sorted by ChapterOrder and each
 * chapter's lectures by LectureOrder. The other lookups map a lecture to its chapter, to its
 * 1-based position inside that chapter, or to a Chinese chapter/section label; they also update
 * playback progress and position and apply a lock rule that leaves only the first three lectures
 * open when VideoConfig enables locking. getInstence keeps one shared instance until
 * recoverInstence clears it.
 */
package com.evdanix.duiavideomiddle.dao;

import android.content.Context;

import com.evdanix.duiavideomiddle.bean.Chapters;
import com.evdanix.duiavideomiddle.bean.ChaptersDao;
import com.evdanix.duiavideomiddle.bean.Course;
import com.evdanix.duiavideomiddle.bean.CourseDao;
import com.evdanix.duiavideomiddle.bean.Lecture;
import com.evdanix.duiavideomiddle.bean.LectureDao;
import com.evdanix.duiavideomiddle.bean.Video;
import com.evdanix.duiavideomiddle.hepler.VideoConfig;
import com.evdanix.videotransfer.entity.VideoCustomController;

import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

public class VideoListDao {
    private LectureDao lectureDao;
    private ChaptersDao chaptersDao;
    private CourseDao courseDao;
    /**
     * The shared instance is created by the first getInstence call, and the Context of that call
     * backs it; contexts passed later are ignored until recoverInstence runs.
     */
    private static VideoListDao instence;

    /**
     * The constructor is public, so instances other than the shared one can also be built; each
     * one fetches its DAOs anew for the given context.
     */
    public VideoListDao(Context context) {
        lectureDao = SQLiteHelper.getHelper(context).getDaoSession()
                .getLectureDao();
        chaptersDao = SQLiteHelper.getHelper(context).getDaoSession().getChaptersDao();
        courseDao = SQLiteHelper.getHelper(context).getDaoSession().getCourseDao();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized VideoListDao getInstence(Context context) {
        if (instence == null) {
            instence = new VideoListDao(context);
        }

        return instence;
    }

    /**
     * Drops the shared instance so that the next getInstence builds a new one from the Context it
     * receives.
     */
    public static void recoverInstence() {

        instence = null;
    }

    /**
     * 根据视频获得所在章节的序号，找不到章节时返回1
     */

    public int getMyChapterIdByVideoId(Lecture lecture, Context context) {
        Chapters chapters = chaptersDao.queryBuilder()
                .where(ChaptersDao.Properties.Id.eq(lecture.getChapterId()))
                .unique();
        if (chapters != null) {
            return chapters.getChapterOrder();
        }
        return 1;
    }

    /**
     * Finds the lecture's chapter, then walks that chapter's lectures in LectureOrder, counting
     * from 1 until the id matches. For example, the third lecture of the chapter with ChapterOrder
     * 2 gives 第2章第3节. Returns null when the chapter is missing or does not list the lecture.
     */
    public String getChapterLectureTitle(Context context, Lecture lecture) {
        Chapters chapters = chaptersDao.queryBuilder()
                .where(ChaptersDao.Properties.Id.eq(
                        lecture.chapterId))
                .orderAsc(ChaptersDao.Properties.ChapterOrder).unique();
        if (chapters != null) {
            List<Lecture> lectures = (ArrayList<Lecture>) lectureDao.queryBuilder()
                    .where(LectureDao.Properties.ChapterId.eq(chapters.getId()))
                    .orderAsc(LectureDao.Properties.LectureOrder).list();
            int n = 1;
            if (lectures != null && lectures.size() > 0) {
                for (Lecture lecture1 : lectures) {
                    if (lecture1.getId() == lecture.id) {
                        return "第" + chapters.chapterOrder + "章" + "第" + n + "节";
                    } else {
                        n++;

                    }

                }
            }

        }
        return null;
    }

    /**
     * 根据视频id获得视频所在章节的序号
     */
    public int getMyChapterIdByVideoId(long videoId, Context context) {
        // Returns 0 when the lecture is not stored, unlike the Lecture overload, which falls back
        // to 1.
        Lecture list = lectureDao.queryBuilder().where(LectureDao.Properties.Id.eq(videoId))
                .unique();
        if (list == null) {
            return 0;
        }
        Chapters chapters = chaptersDao.queryBuilder().where(ChaptersDao.Properties.Id.eq(list.getChapterId()))
                .unique();
        return chapters.getChapterOrder();
    }


    /**
     * Counts the same way as getChapterLectureTitle but starts from an id and drops the second 第,
     * so the third lecture of chapter 2 gives 第2章3节. Returns an empty string when the lecture is
     * not stored, and null when its chapter is missing or does not list it.
     */
    public String getChapterForJs(Context context, int lectureId) {
        Lecture lecture = lectureDao.queryBuilder().where(LectureDao.Properties.Id.eq(lectureId)).unique();
        if (lecture == null) {
            return "";
        }
        Chapters chapters = chaptersDao.queryBuilder()
                .orderAsc(ChaptersDao.Properties.ChapterOrder)
                .where(ChaptersDao.Properties.Id.eq(lecture.chapterId)).unique();
        if (chapters != null) {
            List<Lecture> lectures = (ArrayList<Lecture>) lectureDao.queryBuilder()
                    .where(LectureDao.Properties.ChapterId.eq(chapters.getId()))
                    .orderAsc(LectureDao.Properties.LectureOrder).list();
            int n = 1;
            if (lectures != null && lectures.size() > 0) {
                for (Lecture lecture1 : lectures) {
                    if (lecture1.getId() == lectureId) {
                        return "第" + chapters.chapterOrder + "章" + (n) + "节";
                    } else {
                        n++;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives the lecture's 1-based position among its chapter's lectures in LectureOrder. Since
     * counting starts at 1, the 0 returned for a missing chapter, or a chapter that does not
     * contain the lecture, never collides with a real position.
     */
    public int getLectureInChapterOrder(long lectureId) {
        // An id that is not stored yields 0.
        Lecture lecture = lectureDao.queryBuilder().where(LectureDao.Properties.Id.eq(lectureId)).unique();
        if (lecture == null) {
            return 0;
        }
        Chapters chapters = chaptersDao.queryBuilder()
                .orderAsc(ChaptersDao.Properties.ChapterOrder)
                .where(ChaptersDao.Properties.Id.eq(lecture.chapterId)).unique();
        if (chapters != null) {
            List<Lecture> lectures = (ArrayList<Lecture>) lectureDao.queryBuilder()
                    .where(LectureDao.Properties.ChapterId.eq(chapters.id))
                    .orderAsc(LectureDao.Properties.LectureOrder).list();
            int n = 1;
            if (lectures != null && lectures.size() > 0) {
                for (Lecture lecture1 : lectures) {
                    if (lecture1.getId() == lectureId) {
                        return n;
                    } else {
                        n++;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 根据视频获得所在章节的名称
     */
    public String getChapterRankByChapterId(Lecture lecture, Context context) {
        List<Chapters> list = chaptersDao.queryBuilder().where(ChaptersDao.Properties.Id.eq(lecture.getChapterId()))
                .list();
        if (list != null && list.size() > 0) {
            return "" + "第" + list.get(0).getChapterOrder() + "章";
        }
        return null;
    }

    /**
     * Returns true only when at least one stale chapter or lecture was deleted; inserts and
     * replacements on their own leave the result false.
     */
    public boolean saveData(Context context, Video video, long courseId) {
        Course course = video.course;
        List<Chapters> capterList = video.chapters;
        List<Lecture> lectureList = video.lectures;
        boolean flag = false;
        long id = courseId;
        // This snapshot of the course's stored rows is taken before the inserts below, so the
        // deletion pass compares old rows against the incoming set. When courseId is not positive,
        // no snapshot is taken and nothing is deleted.
        if (id > 0) {
            chapters1 = chaptersDao.queryBuilder().where(ChaptersDao.Properties.CourseId.eq(id)).list();
            lectures1 = lectureDao.queryBuilder().where(LectureDao.Properties.CourseId.eq(id)).list();
        } else {
            chapters1 = null;
            lectures1 = null;
        }
        // These maps hold the ids of the incoming chapters and lectures, and any snapshot row
        // whose id is absent here gets deleted. If the course or either list is null, nothing is
        // written and both maps stay empty, so every snapshot row of the course is deleted.
        HashMap<Long, String> ListIDHas = new HashMap<>();
        HashMap<Long, String> LectureIdHas = new HashMap<>();
        if (course != null && capterList != null && lectureList != null) {
            // The course row is tagged with courseId, narrowed to int, as its DicCodeId before
            // insertOrReplace overwrites any row with the same key.
            course.setDicCodeId((int) courseId);
            courseDao.insertOrReplace(course);
            for (Chapters chapters : capterList) {
                ListIDHas.put(chapters.getId(), chapters.getChapterName());
                chaptersDao.insertOrReplace(chapters);
            }
            for (Lecture lecture : lectureList) {
                LectureIdHas.put(lecture.getId(), lecture.getLectureName());
                lectureDao.insertOrReplace(lecture);
            }
        }
        // Example: with stored chapters 1, 2 and 3 and incoming chapters 2, 3 and 4, chapter 4 is
        // inserted, chapter 1 is deleted and the method returns true.
        if (chapters1 != null) {
            for (Chapters chapters : chapters1) {
                if (ListIDHas.get(chapters.getId()) == null) {
                    chaptersDao.delete(chapters);
                    flag = true;
                }
            }
        }

        if (lectures1 != null) {
            for (Lecture lecture : this.lectures1) {
                if (LectureIdHas.get(lecture.getId()) == null) {
                    lectureDao.delete(lecture);
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 根据课程id组装课程、章节及课时数据
     */
    public Video getData(@Nonnull VideoCustomController controller) {
        // Returns an empty Video rather than null when the controller's course id is not stored;
        // its course, chapters and lectures are then left unset.
        if (controller == null) {
            return null;
        }
        Video video = new Video();
        // Only the first course row matching the controller's course id is used.
        List<Course> list = (ArrayList<Course>) courseDao.queryBuilder()
                .where(CourseDao.Properties.Id.eq(controller.getCourseId()))
                .list();
        if (list != null && list.size() >= 1) {
            Course course = list.get(0);
            List<Chapters> chapters = (ArrayList<Chapters>) chaptersDao.queryBuilder()
                    .where(ChaptersDao.Properties.CourseId.eq(controller.getCourseId()))
                    .orderAsc(ChaptersDao.Properties.ChapterOrder)
                    .list();
            List<Lecture> lectures = chapters.isEmpty() ? null : new ArrayList<Lecture>();
            // Each chapter gets its own lectures, sorted by LectureOrder. The lectures variable
            // collects every chapter's lectures in chapter order, and that list is what is set on
            // the Video. It stays null when the course has no chapters.
            for (Chapters chapter : chapters) {
                List<Lecture> chapterLectures = (ArrayList<Lecture>) lectureDao.queryBuilder()
                        .where(LectureDao.Properties.ChapterId.eq(chapter.getId()))
                        .orderAsc(LectureDao.Properties.LectureOrder)
                        .list();
                chapter.setLectures(chapterLectures);
                lectures.addAll(chapterLectures);
            }
            video.course = course;
            video.setChapters(chapters);
            video.setLectures(lectures);
        }
        return video;
    }

    /**
     * Holds the stored chapters and lectures of the course being saved. Each saveData call
     * overwrites it before inserting and then reads it in the deletion pass; it is null when
     * courseId is not positive.
     */
    List<Chapters> chapters1;
    List<Lecture> lectures1;

    /**
     * Returns every chapter of the course in ChapterOrder with its lectures attached and their
     * lock flags set. The flags exist only on these returned objects, because nothing is written
     * back to storage.
     */
    public List<Chapters> getChapterIdByCourseId(long courseId) {
        List<Chapters> chapters = chaptersDao.queryBuilder()
                .orderAsc(ChaptersDao.Properties.ChapterOrder)
                .where(ChaptersDao.Properties.CourseId.eq(courseId)).list();
        // the chapters' lectures are not stored with them: each gets its own, in lecture order (as getData does)
        for (Chapters chapter : chapters) {
            chapter.setLectures(lectureDao.queryBuilder()
                    .where(LectureDao.Properties.ChapterId.eq(chapter.getId()))
                    .orderAsc(LectureDao.Properties.LectureOrder)
                    .list());
        }
        // n counts the lectures unlocked so far across the whole course, not per chapter. Example
        // with locking on and chapters of 2 and 4 lectures: both lectures of the first chapter and
        // the first lecture of the second get 0, and the other three get 1.
        int n = 0;
        // 开启加锁时只有前三个课时解锁，其余加锁
        for (int i = 0; i < chapters.size(); i++) {
            for (int j = 0; j < chapters.get(i).lectures.size(); j++) {
                if (VideoConfig.INSTANCE.getHasLock()) {
                    if (n < 3) {
                        chapters.get(i).lectures.get(j).lock = 0;
                        n++;
                    } else {
                        chapters.get(i).lectures.get(j).lock = 1;
                    }
                } else {
                    chapters.get(i).lectures.get(j).lock = 0;
                }

            }
        }
        return chapters;
    }


    /**
     * Returns null when the lecture id is not stored; otherwise returns the chapter the lecture
     * points to, which can itself be null.
     */
    public Chapters getChapterByLectureId(Context context, long lectureId) {
        Lecture lecture = lectureDao.queryBuilder().where(LectureDao.Properties.Id.eq(lectureId)).unique();
        if (lecture != null) {
            Chapters chapters = chaptersDao.queryBuilder()
                    .where(ChaptersDao.Properties.Id.eq(lecture.getChapterId())).unique();
            return chapters;
        }
        return null;

    }

    /**
     * Returns null both when no user is logged in and when the chapter has no lectures, so callers
     * never receive an empty list.
     */
    public ArrayList<Lecture> getLectureByChapterId(Context context, long chapterId) {
        if (!UserSession.isLogin()) {
            return null;
        }
        ArrayList<Lecture> lectures = (ArrayList<Lecture>) lectureDao.queryBuilder()
                .orderAsc(LectureDao.Properties.LectureOrder)
                .where(LectureDao.Properties.ChapterId.eq(chapterId)).list();
        if (lectures != null && lectures.size() > 0) {
            return lectures;
        }
        return null;
    }

    public ArrayList<Chapters> getChapterByChapterId(long chapterId) {
        // Attaches each matched chapter's lectures in query order, without the LectureOrder sort
        // used elsewhere; returns null when no chapter has that id.
        ArrayList<Chapters> chapters = (ArrayList<Chapters>) chaptersDao.queryBuilder()
                .where(ChaptersDao.Properties.Id.eq(chapterId))
                .list();
        if (chapters != null && chapters.size() > 0) {
            for (Chapters chapter : chapters) {
                List<Lecture> lectures = lectureDao.queryBuilder()
                        .where(LectureDao.Properties.ChapterId.eq(chapter.getId())).list();
                chapter.setLectures((ArrayList<Lecture>) lectures);
            }

            return chapters;
        }
        return null;

    }

    /** The chapter of that id with its lectures, or null when it is not stored. */
    public Chapters getChaptersByChapterId(long chapterId) {
        ArrayList<Chapters> chapters = getChapterByChapterId(chapterId);
        return chapters == null ? null : chapters.get(0);
    }

    /**
     * 根据video 提供的id 返回 video详情
     */
    public Lecture getLectureByLectureId(long videoId) {
        // Returns null when no lecture has that id.
        Lecture lecture = lectureDao.queryBuilder().where(LectureDao.Properties.Id.eq(videoId)).unique();
        return lecture;
    }

    /**
     * 更新 Lecture 播放进度
     */
    public void updateLectureProgress(int progress, long videoId, Context context) {
        Lecture lecture = lectureDao.queryBuilder().where(LectureDao.Properties.Id.eq(videoId)).unique();
        if (lecture != null) {
            lecture.setProgress(progress);
            lectureDao.update(lecture);
        }
    }

    /**
     * 更新 Lecture 播放时间
     */
    public void updateLectureVideoPosition(long position, long videoId, Context context) {
        Lecture lecture = lectureDao.queryBuilder().where(LectureDao.Properties.Id.eq(videoId)).unique();
        if (lecture != null) {
            lecture.setVideoPosition(position);
            lectureDao.update(lecture);
        }
    }

    /**
     * 取到课程
     */
    public Course getCourseById(long id) {
        courseDao.getDatabase().beginTransaction();
        Course course = courseDao.queryBuilder().where(CourseDao.Properties.Id.eq(id)).unique();
        courseDao.getDatabase().endTransaction();
        return course;
    }

    // 开启加锁时，课程中排在第三个之后的课时为加锁状态
    public boolean lectureIsLocked(int id, int courseId) {
        if (!VideoConfig.INSTANCE.getHasLock()) {
            return false;
        }
        // The position is counted over the whole course in LectureOrder, not within a chapter, and
        // this local list shadows the field of the same name that saveData uses. Example: the
        // fourth lecture (index 3) is locked and the first three are not; an id that is not in the
        // course gives false.
        List<Lecture> lectures1 = lectureDao.queryBuilder().orderAsc(LectureDao.Properties.LectureOrder).where(LectureDao.Properties.CourseId.eq(courseId)).list();
        if (lectures1 == null) {
            return false;
        }
        for (int i = 0; i < lectures1.size(); i++) {
            if (lectures1.get(i).id == id) {
                if (i >= 3) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
