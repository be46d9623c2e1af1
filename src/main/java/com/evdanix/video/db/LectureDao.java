/*
 * Stores course chapters and lecture notes through GenericOrmDao, keeping the local chapter table
 * in step with a given list. The two sync methods save every incoming chapter, delete stored
 * chapters under the same dicCodeId or courseId that the list no longer contains, and reload the
 * remaining rows into the chapterList field. Sync does nothing unless UserVideoInfoDao finds user
 * info for the context. The other methods are single-field lookups that take the first match, or
 * thin wrappers that hand a note entity to create-or-update, update or delete.
 */
package com.evdanix.video.db;

import android.content.Context;

import com.evdanix.video.bean.ChaptersLecture;
import com.evdanix.video.bean.LectureNotes;
import com.evdanix.video.bean.UserVideoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 操作课件信息类
 */
public class LectureDao {
    private static LectureDao instance;
    /**
     * Set by both sync methods to the chapters stored under the synced key, first for the delete
     * pass and again after the deletions.
     */
    ArrayList<ChaptersLecture> chapterList;

    public static LectureDao getInstance() {
        if (instance == null) {
            instance = new LectureDao();
        }
        return instance;
    }

    /**
     * 同步章节列表
     * 
     * @param chapters
     */
    public void syncChaptersByDicCode(Context mContext, List<ChaptersLecture> chapters, int dicCodeId) {
        UserVideoInfo userInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(mContext);
        if (userInfo != null) {
            // 本地要保存哪些数据
            HashMap<Object, String> chapterMap = new HashMap<Object, String>();
            if (chapters != null && chapters.size() > 0) {
                for (ChaptersLecture chapter : chapters) {
                    if (chapter != null) {
                        chapterMap.put(chapter.getId(), chapter.getChapterName());
                        // Each saved chapter takes the dicCodeId argument, so the delete pass
                        // below lines up with the saved rows.
                        chapter.setDicCodeId(dicCodeId);
                        // createOrUpdate keys on the chapter id, so a chapter already stored is
                        // overwritten, including a row that was saved under another dicCodeId.
                        GenericOrmDao.getInstance().createOrUpdateEntity(chapter, mContext);
                    }
                }
            }
            // 本地要删除哪些数据
            chapterList = (ArrayList<ChaptersLecture>) GenericOrmDao.getInstance().queryByField(ChaptersLecture.class,
                    "dicCodeId", dicCodeId, mContext);
            // A null chapters list skips deletion entirely, but an empty list deletes every stored
            // chapter for this dicCodeId because the map stays empty. For example, incoming ids 1
            // and 2 against stored 1, 2 and 3 delete only 3.
            if (chapterList != null && chapters != null) {
                for (ChaptersLecture ChaptersLecture : chapterList) {
                    if (chapterMap.get(ChaptersLecture.getId()) == null) {
                        GenericOrmDao.getInstance().deleteEntity(ChaptersLecture, mContext);
                    }
                }
            }
            // Re-read after the deletions so chapterList holds exactly the rows left under this
            // dicCodeId.
            chapterList = (ArrayList<ChaptersLecture>) GenericOrmDao.getInstance().queryByField(ChaptersLecture.class,
                    "dicCodeId", dicCodeId, mContext);
        }
    }

    /**
     * 同步章节列表
     * 
     * @param chapters
     */
    public void syncChaptersByCourseId(Context mContext, List<ChaptersLecture> chapters, int courseId) {
        UserVideoInfo userInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(mContext);
        if (userInfo != null) {
            // 本地要保存哪些数据
            HashMap<Object, String> chapterMap = new HashMap<Object, String>();
            if (chapters != null && chapters.size() > 0) {
                for (ChaptersLecture chapter : chapters) {
                    if (chapter != null) {
                        chapterMap.put(chapter.getId(), chapter.getChapterName());
                        // Saved rows take the courseId argument, so the delete pass matches them.
                        chapter.setCourseId(courseId);
                        GenericOrmDao.getInstance().createOrUpdateEntity(chapter, mContext);
                    }
                }
            }
            // 本地要删除哪些数据
            chapterList = (ArrayList<ChaptersLecture>) GenericOrmDao.getInstance().queryByField(ChaptersLecture.class,
                    "courseId", courseId, mContext);
            // Same rule as the dicCodeId sync: null skips deletion, and an empty list clears every
            // chapter stored with this courseId.
            if (chapterList != null && chapters != null) {
                for (ChaptersLecture ChaptersLecture : chapterList) {
                    if (chapterMap.get(ChaptersLecture.getId()) == null) {
                        GenericOrmDao.getInstance().deleteEntity(ChaptersLecture, mContext);
                    }
                }
            }
            chapterList = (ArrayList<ChaptersLecture>) GenericOrmDao.getInstance().queryByField(ChaptersLecture.class,
                    "courseId", courseId, mContext);
        }
    }

    /**
     * 
     * @Description 根据班级id获取该课程的所有章节
     */
    public List<ChaptersLecture> getChaptersByDicCode(Context context, int dicCodeId) {
        // Returns an empty list, not null, when nothing matches or the query fails, because
        // queryByField falls back to an empty ArrayList.
        ArrayList<ChaptersLecture> chapters = (ArrayList<ChaptersLecture>) GenericOrmDao.getInstance().queryByField(
                ChaptersLecture.class, "dicCodeId", dicCodeId, context);
        return chapters;
    }

    /**
     * 
     * @Description 根据课程id获取该课程的所有章节
     */
    public List<ChaptersLecture> getChaptersByCourseId(Context context, int courseId) {
        ArrayList<ChaptersLecture> chapters = (ArrayList<ChaptersLecture>) GenericOrmDao.getInstance().queryByField(
                ChaptersLecture.class, "courseId", courseId, context);
        return chapters;
    }

    /**
     * 
     * @param context
     * @param id
     * @Description 某个章节下载完毕
     */
    public void markChapterDownloadFinished(Context context, int id) {
        // Only the first row with this id is flagged and written back; an unknown id changes
        // nothing and reports nothing.
        ArrayList<ChaptersLecture> list = (ArrayList<ChaptersLecture>) GenericOrmDao.getInstance().queryByField(
                ChaptersLecture.class, "id", id, context);
        if (list != null && list.size() > 0) {
            ChaptersLecture chapter = list.get(0);
            chapter.setIsDownloadFinish(true);
            // Uses createOrUpdate rather than update, so the row is written even if it was removed
            // between the read and the write.
            GenericOrmDao.getInstance().createOrUpdateEntity(chapter, context);
        }
    }

    /**
     * 
     * @Description 根据chaptersid从数据库中取出该章节对象
     */
    public ChaptersLecture getChapterById(Context context, int chapterId) {
        ArrayList<ChaptersLecture> chapters = (ArrayList<ChaptersLecture>) GenericOrmDao.getInstance()
                .queryByField(ChaptersLecture.class, "id", chapterId, context);
        if (chapters != null && chapters.size() > 0) {
            return chapters.get(0);
        }
        return null;
    }

    /**
     * 
     * @Description 保存笔记信息
     */
    public void saveNotes(Context context, LectureNotes lectureNote) {
        GenericOrmDao.getInstance().createOrUpdateEntity(lectureNote, context);
    }

    /**
     * 
     * @param context
     * @param chapterId
     * @Description 根据章节id获取笔记信息
     */
    public LectureNotes getNotesById(Context context, int chapterId) {
        // Matches the notes table's id column against chapterId and returns the first note or
        // null.
        ArrayList<LectureNotes> list = (ArrayList<LectureNotes>) GenericOrmDao.getInstance().queryByField(
                LectureNotes.class, "id", chapterId, context);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public List<LectureNotes> getNotesByCourseId(Context context, int courseId) {
        // Returns every note with this courseId; the list is empty when none exist or the query
        // fails.
        return (ArrayList<LectureNotes>) GenericOrmDao.getInstance().queryByField(LectureNotes.class, "courseId",
                courseId, context);
    }

    /**
     * 
     * @param context
     * @param lectureNote
     * @Description 删除笔记
     */
    public void deleteNotes(Context context, LectureNotes lectureNote) {
        // The row count or -1 from deleteEntity is dropped, so callers cannot tell whether the
        // note was removed.
        GenericOrmDao.getInstance().deleteEntity(lectureNote, context);
    }

    /**
     * 
     * @param context
     * @param lectureNote
     * @Description 同步笔记
     */
    public void updateNotes(Context context, LectureNotes lectureNote) {
        // updateEntity only changes an existing row by id. Unlike saveNotes, it does not insert a
        // note that was never saved.
        GenericOrmDao.getInstance().updateEntity(lectureNote, context);
    }

}
