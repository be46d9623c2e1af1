/*
 * Maps Lecture objects to rows of the LECTURE table for greenDAO. Properties fixes each column's
 * ordinal; bindValues writes the fields in that order, and readEntity reads them back at the same
 * offsets. The key is the primitive long id, stored in _id. Fields of Lecture that have no
 * Property (lock, the download state, isCheck) are never written. Every read starts from new
 * Lecture(), so those fields come back with their default values.
 */
package com.evdanix.duiavideomiddle.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LECTURE" (the lectures of the courses).
 */
public class LectureDao extends AbstractDao<Lecture, Long> {

    public static final String TABLENAME = "LECTURE";

    /**
     * Properties of entity Lecture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–14 match the column order in createTable, the statement slots (ordinal + 1)
         * in bindValues, and the offsets in readEntity. A new column must be added to all four, in
         * the same place.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ChapterId = new Property(1, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property CourseId = new Property(2, int.class, "courseId", false, "COURSE_ID");
        public final static Property VideoId = new Property(3, int.class, "videoId", false, "VIDEO_ID");
        public final static Property LectureName = new Property(4, String.class, "lectureName", false, "LECTURE_NAME");
        public final static Property LectureOrder = new Property(5, int.class, "lectureOrder", false, "LECTURE_ORDER");
        public final static Property Progress = new Property(6, int.class, "progress", false, "PROGRESS");
        /**
         * ccVideoId is text and videoId is an integer, so both identifiers of the played video are
         * stored side by side.
         */
        public final static Property CcVideoId = new Property(7, String.class, "ccVideoId", false, "CC_VIDEO_ID");
        public final static Property UserId = new Property(8, int.class, "userId", false, "USER_ID");
        public final static Property VideoSize = new Property(9, String.class, "videoSize", false, "VIDEO_SIZE");
        public final static Property VideoPosition = new Property(10, long.class, "videoPosition", false, "VIDEO_POSITION");
        public final static Property VideoLength = new Property(11, String.class, "videoLength", false, "VIDEO_LENGTH");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property StudyNum = new Property(13, int.class, "studyNum", false, "STUDY_NUM");
        /**
         * The boolean is stored in an INTEGER column as 0 or 1.
         */
        public final static Property IsFinish = new Property(14, boolean.class, "isFinish", false, "IS_FINISH");
    }

    public LectureDao(DaoConfig config) {
        super(config);
    }

    public LectureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When true, the statement becomes CREATE TABLE IF NOT EXISTS "LECTURE", so it does
        // nothing if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the four TEXT columns can be NULL. Every number column is NOT NULL and always
        // bound, because its field is a primitive that cannot be null.
        db.execSQL("CREATE TABLE " + constraint + "\"LECTURE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 1: chapterId
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 2: courseId
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 3: videoId
                "\"LECTURE_NAME\" TEXT ," + // 4: lectureName
                "\"LECTURE_ORDER\" INTEGER NOT NULL ," + // 5: lectureOrder
                "\"PROGRESS\" INTEGER NOT NULL ," + // 6: progress
                "\"CC_VIDEO_ID\" TEXT ," + // 7: ccVideoId
                "\"USER_ID\" INTEGER NOT NULL ," + // 8: userId
                "\"VIDEO_SIZE\" TEXT ," + // 9: videoSize
                "\"VIDEO_POSITION\" INTEGER NOT NULL ," + // 10: videoPosition
                "\"VIDEO_LENGTH\" TEXT ," + // 11: videoLength
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"STUDY_NUM\" INTEGER NOT NULL ," + // 13: studyNum
                "\"IS_FINISH\" INTEGER NOT NULL );"); // 14: isFinish
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LECTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Lecture entity) {
        // Bindings are cleared first because null strings are skipped. Their slots then stay NULL
        // instead of holding the previous lecture's values when the statement is reused.
        stmt.clearBindings();
        // Each slot is the Property ordinal plus one. For example, ccVideoId (ordinal 7) is bound
        // to slot 8, and isFinish (ordinal 14) to slot 15.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getChapterId());
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getVideoId());

        // A null name is not bound, so the LECTURE_NAME column gets NULL.
        String lectureNameValue = entity.getLectureName();
        if (lectureNameValue != null) {
            stmt.bindString(5, lectureNameValue);
        }
        stmt.bindLong(6, entity.getLectureOrder());
        stmt.bindLong(7, entity.getProgress());

        String ccVideoIdValue = entity.getCcVideoId();
        if (ccVideoIdValue != null) {
            stmt.bindString(8, ccVideoIdValue);
        }
        stmt.bindLong(9, entity.getUserId());

        String videoSizeValue = entity.getVideoSize();
        if (videoSizeValue != null) {
            stmt.bindString(10, videoSizeValue);
        }
        // videoPosition is a long and is bound whole, so positions beyond the int range are kept.
        stmt.bindLong(11, entity.getVideoPosition());

        String videoLengthValue = entity.getVideoLength();
        if (videoLengthValue != null) {
            stmt.bindString(12, videoLengthValue);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getStudyNum());
        // true is written as 1 and false as 0.
        stmt.bindLong(15, entity.isFinish() ? 1L : 0L);
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's Database abstraction.
     * The two must stay identical.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Lecture entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getChapterId());
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getVideoId());

        String lectureNameValue = entity.getLectureName();
        if (lectureNameValue != null) {
            stmt.bindString(5, lectureNameValue);
        }
        stmt.bindLong(6, entity.getLectureOrder());
        stmt.bindLong(7, entity.getProgress());

        String ccVideoIdValue = entity.getCcVideoId();
        if (ccVideoIdValue != null) {
            stmt.bindString(8, ccVideoIdValue);
        }
        stmt.bindLong(9, entity.getUserId());

        String videoSizeValue = entity.getVideoSize();
        if (videoSizeValue != null) {
            stmt.bindString(10, videoSizeValue);
        }
        stmt.bindLong(11, entity.getVideoPosition());

        String videoLengthValue = entity.getVideoLength();
        if (videoLengthValue != null) {
            stmt.bindString(12, videoLengthValue);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getStudyNum());
        stmt.bindLong(15, entity.isFinish() ? 1L : 0L);
    }

    @Override
    public Long getKey(Lecture entity) {
        if (entity != null) {
            // id is a primitive long, so every non-null lecture has a key, including 0.
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Lecture entity) {
        // A primitive id has no "no key yet" state to test, so this query is refused.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Lecture readEntity(Cursor cursor, int offset) {
        // A fresh Lecture is used, so its unstored fields start at their defaults: downState is
        // "-1", lock is 0 and isCheck is false.
        Lecture entity = new Lecture();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Lecture entity, int offset) {
        // Reads each column at offset plus its ordinal. With offset 3 in a joined row, for
        // example, id comes from column 3 and isFinish from column 17.
        entity.setId(cursor.getLong(offset + 0));
        entity.setChapterId(cursor.getInt(offset + 1));
        entity.setCourseId(cursor.getInt(offset + 2));
        entity.setVideoId(cursor.getInt(offset + 3));
        // Checks isNull before getString for the four text columns, so a stored NULL comes back as
        // null.
        entity.setLectureName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLectureOrder(cursor.getInt(offset + 5));
        entity.setProgress(cursor.getInt(offset + 6));
        entity.setCcVideoId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserId(cursor.getInt(offset + 8));
        entity.setVideoSize(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideoPosition(cursor.getLong(offset + 10));
        entity.setVideoLength(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setStudyNum(cursor.getInt(offset + 13));
        // Any nonzero value reads as true, so the stored 1 becomes true and 0 becomes false.
        entity.setFinish(cursor.getShort(offset + 14) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Lecture entity, long rowId) {
        // Writes the row id SQLite reports into the entity. The id is always bound on insert, so
        // this is the id the lecture was inserted with.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, which is _id.
        return cursor.getLong(offset + 0);
    }
}
