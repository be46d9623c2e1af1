/*
 * Maps CourseBean objects to rows of the COURSE_BEAN SQLite table for greenDAO, with a nullable
 * Long _id as the key. The Properties class, the column list in createTable, both bindValues
 * overloads and readEntity all follow one column order. Property ordinal n is bind slot n + 1 and
 * cursor column offset + n. greenDAO calls bindValues to fill its insert and update statements,
 * readEntity to build objects from query rows, and updateKeyAfterInsert to copy a new row id back
 * into the object. bigClassDataList is the only property stored through a converter,
 * CourseBean_Convert, which turns it into TEXT and back.
 */
package com.evdanix.ai_class.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.hepler.CourseBean_Convert;
import com.evdanix.ai_class.entity.CoursewareDownloadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "COURSE_BEAN" (in the form greenDAO generates).
 */
public class CourseBeanDao extends AbstractDao<CourseBean, Long> {

    /**
     * createTable and dropTable spell the table name out rather than using this constant, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "COURSE_BEAN";

    /**
     * Properties of entity CourseBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key: the true flag marks it as the primary key, and its column is _id,
         * not a name derived from the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index in bindValues. ClassId is ordinal 1, bound at index 2 and read at offset + 1.
         * Inserting a property in the middle means renumbering every later entry in all of those
         * places.
         */
        public final static Property ClassId = new Property(1, int.class, "classId", false, "CLASS_ID");
        public final static Property ChapterId = new Property(2, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ChapterName = new Property(3, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property CourseId = new Property(4, int.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(5, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseDate = new Property(6, String.class, "courseDate", false, "COURSE_DATE");
        public final static Property CourseStartTime = new Property(7, String.class, "courseStartTime", false, "COURSE_START_TIME");
        public final static Property CourseEndTime = new Property(8, String.class, "courseEndTime", false, "COURSE_END_TIME");
        public final static Property ClassroomType = new Property(9, int.class, "classroomType", false, "CLASSROOM_TYPE");
        public final static Property CourseStatus = new Property(10, int.class, "courseStatus", false, "COURSE_STATUS");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
        public final static Property PlayType = new Property(12, int.class, "playType", false, "PLAY_TYPE");
        public final static Property ExampointStatus = new Property(13, int.class, "exampointStatus", false, "EXAMPOINT_STATUS");
        public final static Property ExamPoints = new Property(14, String.class, "examPoints", false, "EXAM_POINTS");
        public final static Property ExamPointsNum = new Property(15, int.class, "examPointsNum", false, "EXAM_POINTS_NUM");
        public final static Property AiStatus = new Property(16, int.class, "aiStatus", false, "AI_STATUS");
        /**
         * Boolean properties are stored in INTEGER NOT NULL columns as 1 or 0.
         */
        public final static Property CourseIsBuy = new Property(17, boolean.class, "courseIsBuy", false, "COURSE_IS_BUY");
        public final static Property CourseUnlock = new Property(18, String.class, "courseUnlock", false, "COURSE_UNLOCK");
        public final static Property ClassOrder = new Property(19, int.class, "classOrder", false, "CLASS_ORDER");
        public final static Property HasReplayCourseVideo = new Property(20, boolean.class, "hasReplayCourseVideo", false, "HAS_REPLAY_COURSE_VIDEO");
        public final static Property CourseUUID = new Property(21, String.class, "courseUUID", false, "COURSE_UUID");
        public final static Property HasPdf = new Property(22, boolean.class, "hasPdf", false, "HAS_PDF");
        public final static Property PdfUrl = new Property(23, String.class, "pdfUrl", false, "PDF_URL");
        public final static Property HasBigClassData = new Property(24, boolean.class, "hasBigClassData", false, "HAS_BIG_CLASS_DATA");
        /**
         * Declared with String.class because the column holds text. The entity itself holds a
         * List<CoursewareDownloadEntity>, and the converter bridges the two.
         */
        public final static Property BigClassDataList = new Property(25, String.class, "bigClassDataList", false, "BIG_CLASS_DATA_LIST");
        public final static Property CourseVideoId = new Property(26, String.class, "courseVideoId", false, "COURSE_VIDEO_ID");
        public final static Property LectureId = new Property(27, int.class, "lectureId", false, "LECTURE_ID");
        public final static Property VideoLength = new Property(28, String.class, "videoLength", false, "VIDEO_LENGTH");
        public final static Property BaseClassScheduleCourseId = new Property(29, int.class, "baseClassScheduleCourseId", false, "BASE_CLASS_SCHEDULE_COURSE_ID");
        public final static Property LiveRoomId = new Property(30, String.class, "liveRoomId", false, "LIVE_ROOM_ID");
        public final static Property PlayerType = new Property(31, int.class, "playerType", false, "PLAYER_TYPE");
        public final static Property ChapterOrder = new Property(32, int.class, "chapterOrder", false, "CHAPTER_ORDER");
        public final static Property Extra = new Property(33, String.class, "extra", false, "EXTRA");
        public final static Property ChapterIsBuy = new Property(34, boolean.class, "chapterIsBuy", false, "CHAPTER_IS_BUY");
        public final static Property HomeworkStatus = new Property(35, int.class, "homeworkStatus", false, "HOMEWORK_STATUS");
        public final static Property HomeworkTime = new Property(36, String.class, "homeworkTime", false, "HOMEWORK_TIME");
        public final static Property TestPaperId = new Property(37, String.class, "testPaperId", false, "TEST_PAPER_ID");
        public final static Property DoTestPaperStatus = new Property(38, String.class, "doTestPaperStatus", false, "DO_TEST_PAPER_STATUS");
        public final static Property DoTestPaperId = new Property(39, String.class, "doTestPaperId", false, "DO_TEST_PAPER_ID");
        public final static Property Accuracy = new Property(40, String.class, "accuracy", false, "ACCURACY");
        public final static Property Recite = new Property(41, int.class, "recite", false, "RECITE");
        public final static Property WatchProgress = new Property(42, String.class, "watchProgress", false, "WATCH_PROGRESS");
        public final static Property WatchPercentage = new Property(43, String.class, "watchPercentage", false, "WATCH_PERCENTAGE");
        public final static Property WatchTime = new Property(44, String.class, "watchTime", false, "WATCH_TIME");
        /**
         * The property name keeps its lowercase l prefix, matching the entity's
         * getlWatchPercentage and setlWatchPercentage methods.
         */
        public final static Property LWatchPercentage = new Property(45, String.class, "lWatchPercentage", false, "L_WATCH_PERCENTAGE");
        public final static Property LWatchTime = new Property(46, String.class, "lWatchTime", false, "L_WATCH_TIME");
        public final static Property RWatchPercentage = new Property(47, String.class, "rWatchPercentage", false, "R_WATCH_PERCENTAGE");
        public final static Property RWatchTime = new Property(48, String.class, "rWatchTime", false, "R_WATCH_TIME");
        public final static Property VWatchPercentage = new Property(49, String.class, "vWatchPercentage", false, "V_WATCH_PERCENTAGE");
        public final static Property VWatchTime = new Property(50, String.class, "vWatchTime", false, "V_WATCH_TIME");
        public final static Property MWatchPercentage = new Property(51, String.class, "mWatchPercentage", false, "M_WATCH_PERCENTAGE");
        public final static Property MWatchTime = new Property(52, String.class, "mWatchTime", false, "M_WATCH_TIME");
        public final static Property OldDataStatus = new Property(53, String.class, "oldDataStatus", false, "OLD_DATA_STATUS");
        /**
         * The last ordinal is 54, so the table has 55 columns and bindValues uses slots 1 to 55.
         */
        public final static Property VideoTime = new Property(54, String.class, "videoTime", false, "VIDEO_TIME");
    }

    /**
     * Both bindValues overloads use this instance to turn the list into TEXT, and readEntity uses
     * it to turn that TEXT back into a list.
     */
    private final CourseBean_Convert bigClassDataListConverter = new CourseBean_Convert();

    /**
     * Both constructors pass the config, which holds the table and column metadata, to
     * AbstractDao. The second also gives it the owning DaoSession.
     */
    public CourseBeanDao(DaoConfig config) {
        super(config);
    }

    public CourseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "COURSE_BEAN"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Properties ordinals. int and boolean properties get NOT
        // NULL, while String and list properties are TEXT that may hold NULL. AUTOINCREMENT keeps
        // SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
                "\"CLASS_ID\" INTEGER NOT NULL" + ", " +
                "\"CHAPTER_ID\" INTEGER NOT NULL" + ", " +
                "\"CHAPTER_NAME\" TEXT" + ", " +
                "\"COURSE_ID\" INTEGER NOT NULL" + ", " +
                "\"COURSE_NAME\" TEXT" + ", " +
                "\"COURSE_DATE\" TEXT" + ", " +
                "\"COURSE_START_TIME\" TEXT" + ", " +
                "\"COURSE_END_TIME\" TEXT" + ", " +
                "\"CLASSROOM_TYPE\" INTEGER NOT NULL" + ", " +
                "\"COURSE_STATUS\" INTEGER NOT NULL" + ", " +
                "\"TYPE\" INTEGER NOT NULL" + ", " +
                "\"PLAY_TYPE\" INTEGER NOT NULL" + ", " +
                "\"EXAMPOINT_STATUS\" INTEGER NOT NULL" + ", " +
                "\"EXAM_POINTS\" TEXT" + ", " +
                "\"EXAM_POINTS_NUM\" INTEGER NOT NULL" + ", " +
                "\"AI_STATUS\" INTEGER NOT NULL" + ", " +
                "\"COURSE_IS_BUY\" INTEGER NOT NULL" + ", " +
                "\"COURSE_UNLOCK\" TEXT" + ", " +
                "\"CLASS_ORDER\" INTEGER NOT NULL" + ", " +
                "\"HAS_REPLAY_COURSE_VIDEO\" INTEGER NOT NULL" + ", " +
                "\"COURSE_UUID\" TEXT" + ", " +
                "\"HAS_PDF\" INTEGER NOT NULL" + ", " +
                "\"PDF_URL\" TEXT" + ", " +
                "\"HAS_BIG_CLASS_DATA\" INTEGER NOT NULL" + ", " +
                "\"BIG_CLASS_DATA_LIST\" TEXT" + ", " +
                "\"COURSE_VIDEO_ID\" TEXT" + ", " +
                "\"LECTURE_ID\" INTEGER NOT NULL" + ", " +
                "\"VIDEO_LENGTH\" TEXT" + ", " +
                "\"BASE_CLASS_SCHEDULE_COURSE_ID\" INTEGER NOT NULL" + ", " +
                "\"LIVE_ROOM_ID\" TEXT" + ", " +
                "\"PLAYER_TYPE\" INTEGER NOT NULL" + ", " +
                "\"CHAPTER_ORDER\" INTEGER NOT NULL" + ", " +
                "\"EXTRA\" TEXT" + ", " +
                "\"CHAPTER_IS_BUY\" INTEGER NOT NULL" + ", " +
                "\"HOMEWORK_STATUS\" INTEGER NOT NULL" + ", " +
                "\"HOMEWORK_TIME\" TEXT" + ", " +
                "\"TEST_PAPER_ID\" TEXT" + ", " +
                "\"DO_TEST_PAPER_STATUS\" TEXT" + ", " +
                "\"DO_TEST_PAPER_ID\" TEXT" + ", " +
                "\"ACCURACY\" TEXT" + ", " +
                "\"RECITE\" INTEGER NOT NULL" + ", " +
                "\"WATCH_PROGRESS\" TEXT" + ", " +
                "\"WATCH_PERCENTAGE\" TEXT" + ", " +
                "\"WATCH_TIME\" TEXT" + ", " +
                "\"L_WATCH_PERCENTAGE\" TEXT" + ", " +
                "\"L_WATCH_TIME\" TEXT" + ", " +
                "\"R_WATCH_PERCENTAGE\" TEXT" + ", " +
                "\"R_WATCH_TIME\" TEXT" + ", " +
                "\"V_WATCH_PERCENTAGE\" TEXT" + ", " +
                "\"V_WATCH_TIME\" TEXT" + ", " +
                "\"M_WATCH_PERCENTAGE\" TEXT" + ", " +
                "\"M_WATCH_TIME\" TEXT" + ", " +
                "\"OLD_DATA_STATUS\" TEXT" + ", " +
                "\"VIDEO_TIME\" TEXT" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true,
        // the call is a no-op.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_BEAN\"");
    }

    /**
     * Writes the entity into a prepared statement in column order. The two overloads have the same
     * body and differ only in the statement type, so any change to one must be copied to the
     * other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseBean entity) {
        // Clearing first sets every slot to NULL, so a field skipped below for being null is
        // stored as NULL. Without it, a reused statement would keep the previous entity's value in
        // that slot.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so an insert lets SQLite choose a new _id; a set id
        // targets that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, so these columns never receive NULL and satisfy their
        // NOT NULL constraint.
        stmt.bindLong(2, entity.getClassId());
        stmt.bindLong(3, entity.getChapterId());
        // A null string is skipped, which leaves the slot NULL; readEntity turns that NULL back
        // into null.
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(4, chapterName);
        }
        stmt.bindLong(5, entity.getCourseId());
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(6, courseName);
        }
        String courseDate = entity.getCourseDate();
        if (courseDate != null) {
            stmt.bindString(7, courseDate);
        }
        String courseStartTime = entity.getCourseStartTime();
        if (courseStartTime != null) {
            stmt.bindString(8, courseStartTime);
        }
        String courseEndTime = entity.getCourseEndTime();
        if (courseEndTime != null) {
            stmt.bindString(9, courseEndTime);
        }
        stmt.bindLong(10, entity.getClassroomType());
        stmt.bindLong(11, entity.getCourseStatus());
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getPlayType());
        stmt.bindLong(14, entity.getExampointStatus());
        String examPoints = entity.getExamPoints();
        if (examPoints != null) {
            stmt.bindString(15, examPoints);
        }
        stmt.bindLong(16, entity.getExamPointsNum());
        stmt.bindLong(17, entity.getAiStatus());
        // true is stored as 1 and false as 0; readEntity treats any nonzero value as true.
        stmt.bindLong(18, entity.getCourseIsBuy() ? 1L : 0L);
        String courseUnlock = entity.getCourseUnlock();
        if (courseUnlock != null) {
            stmt.bindString(19, courseUnlock);
        }
        stmt.bindLong(20, entity.getClassOrder());
        stmt.bindLong(21, entity.getHasReplayCourseVideo() ? 1L : 0L);
        String courseUUID = entity.getCourseUUID();
        if (courseUUID != null) {
            stmt.bindString(22, courseUUID);
        }
        stmt.bindLong(23, entity.getHasPdf() ? 1L : 0L);
        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(24, pdfUrl);
        }
        stmt.bindLong(25, entity.getHasBigClassData() ? 1L : 0L);
        // A null list leaves slot 26 NULL and reads back as null. Any other list, an empty one
        // included, is stored as the converter's text and read back through the converter.
        List<CoursewareDownloadEntity> bigClassDataList = entity.getBigClassDataList();
        if (bigClassDataList != null) {
            stmt.bindString(26, bigClassDataListConverter.convertToDatabaseValue(bigClassDataList));
        }
        String courseVideoId = entity.getCourseVideoId();
        if (courseVideoId != null) {
            stmt.bindString(27, courseVideoId);
        }
        stmt.bindLong(28, entity.getLectureId());
        String videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindString(29, videoLength);
        }
        stmt.bindLong(30, entity.getBaseClassScheduleCourseId());
        String liveRoomId = entity.getLiveRoomId();
        if (liveRoomId != null) {
            stmt.bindString(31, liveRoomId);
        }
        stmt.bindLong(32, entity.getPlayerType());
        stmt.bindLong(33, entity.getChapterOrder());
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(34, extra);
        }
        stmt.bindLong(35, entity.getChapterIsBuy() ? 1L : 0L);
        stmt.bindLong(36, entity.getHomeworkStatus());
        String homeworkTime = entity.getHomeworkTime();
        if (homeworkTime != null) {
            stmt.bindString(37, homeworkTime);
        }
        String testPaperId = entity.getTestPaperId();
        if (testPaperId != null) {
            stmt.bindString(38, testPaperId);
        }
        String doTestPaperStatus = entity.getDoTestPaperStatus();
        if (doTestPaperStatus != null) {
            stmt.bindString(39, doTestPaperStatus);
        }
        String doTestPaperId = entity.getDoTestPaperId();
        if (doTestPaperId != null) {
            stmt.bindString(40, doTestPaperId);
        }
        String accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindString(41, accuracy);
        }
        stmt.bindLong(42, entity.getRecite());
        // From here the watch fields apply the same rule in one-line form: each non-null string is
        // bound to slots 43 to 53, and a null one stays NULL.
        if (entity.getWatchProgress() != null) stmt.bindString(43, entity.getWatchProgress());
        if (entity.getWatchPercentage() != null) stmt.bindString(44, entity.getWatchPercentage());
        if (entity.getWatchTime() != null) stmt.bindString(45, entity.getWatchTime());
        if (entity.getlWatchPercentage() != null) stmt.bindString(46, entity.getlWatchPercentage());
        if (entity.getlWatchTime() != null) stmt.bindString(47, entity.getlWatchTime());
        if (entity.getrWatchPercentage() != null) stmt.bindString(48, entity.getrWatchPercentage());
        if (entity.getrWatchTime() != null) stmt.bindString(49, entity.getrWatchTime());
        if (entity.getvWatchPercentage() != null) stmt.bindString(50, entity.getvWatchPercentage());
        if (entity.getvWatchTime() != null) stmt.bindString(51, entity.getvWatchTime());
        if (entity.getmWatchPercentage() != null) stmt.bindString(52, entity.getmWatchPercentage());
        if (entity.getmWatchTime() != null) stmt.bindString(53, entity.getmWatchTime());
        // oldDataStatus fills slot 54.
        String oldDataStatus = entity.getOldDataStatus();
        if (oldDataStatus != null) {
            stmt.bindString(54, oldDataStatus);
        }
        // videoTime is the last slot, 55, matching ordinal 54.
        String videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindString(55, videoTime);
        }
    }

    /**
     * Binds the same values into Android's own SQLiteStatement, slot for slot as in the overload
     * above, and must stay identical to it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClassId());
        stmt.bindLong(3, entity.getChapterId());
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(4, chapterName);
        }
        stmt.bindLong(5, entity.getCourseId());
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(6, courseName);
        }
        String courseDate = entity.getCourseDate();
        if (courseDate != null) {
            stmt.bindString(7, courseDate);
        }
        String courseStartTime = entity.getCourseStartTime();
        if (courseStartTime != null) {
            stmt.bindString(8, courseStartTime);
        }
        String courseEndTime = entity.getCourseEndTime();
        if (courseEndTime != null) {
            stmt.bindString(9, courseEndTime);
        }
        stmt.bindLong(10, entity.getClassroomType());
        stmt.bindLong(11, entity.getCourseStatus());
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getPlayType());
        stmt.bindLong(14, entity.getExampointStatus());
        String examPoints = entity.getExamPoints();
        if (examPoints != null) {
            stmt.bindString(15, examPoints);
        }
        stmt.bindLong(16, entity.getExamPointsNum());
        stmt.bindLong(17, entity.getAiStatus());
        stmt.bindLong(18, entity.getCourseIsBuy() ? 1L : 0L);
        String courseUnlock = entity.getCourseUnlock();
        if (courseUnlock != null) {
            stmt.bindString(19, courseUnlock);
        }
        stmt.bindLong(20, entity.getClassOrder());
        stmt.bindLong(21, entity.getHasReplayCourseVideo() ? 1L : 0L);
        String courseUUID = entity.getCourseUUID();
        if (courseUUID != null) {
            stmt.bindString(22, courseUUID);
        }
        stmt.bindLong(23, entity.getHasPdf() ? 1L : 0L);
        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(24, pdfUrl);
        }
        stmt.bindLong(25, entity.getHasBigClassData() ? 1L : 0L);
        List<CoursewareDownloadEntity> bigClassDataList = entity.getBigClassDataList();
        if (bigClassDataList != null) {
            // As above, the list is converted only when it is non-null, so a null list leaves slot
            // 26 NULL.
            stmt.bindString(26, bigClassDataListConverter.convertToDatabaseValue(bigClassDataList));
        }
        String courseVideoId = entity.getCourseVideoId();
        if (courseVideoId != null) {
            stmt.bindString(27, courseVideoId);
        }
        stmt.bindLong(28, entity.getLectureId());
        String videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindString(29, videoLength);
        }
        stmt.bindLong(30, entity.getBaseClassScheduleCourseId());
        String liveRoomId = entity.getLiveRoomId();
        if (liveRoomId != null) {
            stmt.bindString(31, liveRoomId);
        }
        stmt.bindLong(32, entity.getPlayerType());
        stmt.bindLong(33, entity.getChapterOrder());
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(34, extra);
        }
        stmt.bindLong(35, entity.getChapterIsBuy() ? 1L : 0L);
        stmt.bindLong(36, entity.getHomeworkStatus());
        String homeworkTime = entity.getHomeworkTime();
        if (homeworkTime != null) {
            stmt.bindString(37, homeworkTime);
        }
        String testPaperId = entity.getTestPaperId();
        if (testPaperId != null) {
            stmt.bindString(38, testPaperId);
        }
        String doTestPaperStatus = entity.getDoTestPaperStatus();
        if (doTestPaperStatus != null) {
            stmt.bindString(39, doTestPaperStatus);
        }
        String doTestPaperId = entity.getDoTestPaperId();
        if (doTestPaperId != null) {
            stmt.bindString(40, doTestPaperId);
        }
        String accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindString(41, accuracy);
        }
        stmt.bindLong(42, entity.getRecite());
        if (entity.getWatchProgress() != null) stmt.bindString(43, entity.getWatchProgress());
        if (entity.getWatchPercentage() != null) stmt.bindString(44, entity.getWatchPercentage());
        if (entity.getWatchTime() != null) stmt.bindString(45, entity.getWatchTime());
        if (entity.getlWatchPercentage() != null) stmt.bindString(46, entity.getlWatchPercentage());
        if (entity.getlWatchTime() != null) stmt.bindString(47, entity.getlWatchTime());
        if (entity.getrWatchPercentage() != null) stmt.bindString(48, entity.getrWatchPercentage());
        if (entity.getrWatchTime() != null) stmt.bindString(49, entity.getrWatchTime());
        if (entity.getvWatchPercentage() != null) stmt.bindString(50, entity.getvWatchPercentage());
        if (entity.getvWatchTime() != null) stmt.bindString(51, entity.getvWatchTime());
        if (entity.getmWatchPercentage() != null) stmt.bindString(52, entity.getmWatchPercentage());
        if (entity.getmWatchTime() != null) stmt.bindString(53, entity.getmWatchTime());
        String oldDataStatus = entity.getOldDataStatus();
        if (oldDataStatus != null) {
            stmt.bindString(54, oldDataStatus);
        }
        String videoTime = entity.getVideoTime();
        if (videoTime != null) {
            // Like the first overload, this one ends at slot 55; any column added to the table
            // must be bound in both.
            stmt.bindString(55, videoTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0. isNull is checked first because Cursor leaves
        // getLong on a NULL value implementation-defined; an unsaved row gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty CourseBean and fills it through the in-place overload. offset lets the
     * entity's columns start past column 0 in a wider query.
     */
    @Override
    public CourseBean readEntity(Cursor cursor, int offset) {
        CourseBean entity = new CourseBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseBean entity, int offset) {
        // Columns are read at offset + ordinal, in the same order as Properties. With offset 0
        // courseName comes from column 5; with offset 10 it comes from column 15.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns are read without a NULL check, which relies on createTable declaring
        // them NOT NULL.
        entity.setClassId(cursor.getInt(offset + 1));
        entity.setChapterId(cursor.getInt(offset + 2));
        entity.setChapterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseId(cursor.getInt(offset + 4));
        entity.setCourseName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCourseDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCourseStartTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCourseEndTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClassroomType(cursor.getInt(offset + 9));
        entity.setCourseStatus(cursor.getInt(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
        entity.setPlayType(cursor.getInt(offset + 12));
        entity.setExampointStatus(cursor.getInt(offset + 13));
        entity.setExamPoints(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExamPointsNum(cursor.getInt(offset + 15));
        entity.setAiStatus(cursor.getInt(offset + 16));
        // getShort(...) != 0 turns the stored 1 or 0 back into a boolean, and any nonzero value
        // counts as true.
        entity.setCourseIsBuy(cursor.getShort(offset + 17) != 0);
        entity.setCourseUnlock(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setClassOrder(cursor.getInt(offset + 19));
        entity.setHasReplayCourseVideo(cursor.getShort(offset + 20) != 0);
        entity.setCourseUUID(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHasPdf(cursor.getShort(offset + 22) != 0);
        entity.setPdfUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHasBigClassData(cursor.getShort(offset + 24) != 0);
        // The converter is called only for non-null text; a NULL column sets the list to null
        // directly.
        entity.setBigClassDataList(cursor.isNull(offset + 25) ? null : bigClassDataListConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setCourseVideoId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLectureId(cursor.getInt(offset + 27));
        entity.setVideoLength(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBaseClassScheduleCourseId(cursor.getInt(offset + 29));
        entity.setLiveRoomId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPlayerType(cursor.getInt(offset + 31));
        entity.setChapterOrder(cursor.getInt(offset + 32));
        entity.setExtra(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setChapterIsBuy(cursor.getShort(offset + 34) != 0);
        entity.setHomeworkStatus(cursor.getInt(offset + 35));
        entity.setHomeworkTime(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTestPaperId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setDoTestPaperStatus(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setDoTestPaperId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setAccuracy(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // recite is an int column, read directly like the other NOT NULL ints.
        entity.setRecite(cursor.getInt(offset + 41));
        entity.setWatchProgress(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setWatchPercentage(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setWatchTime(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setlWatchPercentage(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setlWatchTime(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setrWatchPercentage(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setrWatchTime(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setvWatchPercentage(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setvWatchTime(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setmWatchPercentage(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setmWatchTime(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setOldDataStatus(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // The last read is at offset + 54, so the entity spans 55 cursor columns starting at
        // offset.
        entity.setVideoTime(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
    }

    /**
     * greenDAO passes in the SQLite row id of the new row. Because _id is INTEGER PRIMARY KEY,
     * that row id is the _id itself, and storing it lets later updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CourseBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: returns null both for a null entity and for an entity that has never been
     * inserted.
     */
    @Override
    public Long getKey(CourseBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity. It returns false only when the id is still
     * null, meaning the entity has not been inserted.
     */
    @Override
    public boolean hasKey(CourseBean entity) {
        return entity.getId() != null;
    }

    /**
     * Reports CourseBean as updatable; readEntity(cursor, entity, offset) already refills an
     * existing object through its setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
