/*
 * Maps VideoRecordingBean objects to rows of VIDEO_RECORDING_BEAN and back, and createTable also
 * adds a unique index on class, schedule course and student. The Properties ordinals fix the
 * column order: a field with ordinal n binds to parameter n + 1 and is read from cursor column
 * offset + n, so NeedUpload (ordinal 8) binds to parameter 9. Inserts with a null id take an
 * AUTOINCREMENT id, which updateKeyAfterInsert copies back into the bean, and getKey and hasKey
 * tell stored beans from new ones.
 */
package com.evdanix.ai_class.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdanix.ai_class.entity.VideoRecordingBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_RECORDING_BEAN" (in the form greenDAO generates).
 */
public class VideoRecordingBeanDao extends AbstractDao<VideoRecordingBean, Long> {

    public static final String TABLENAME = "VIDEO_RECORDING_BEAN";

    /**
     * Properties of entity VideoRecordingBean.
     */
    public static class Properties {
        /**
         * With AUTOINCREMENT, SQLite never reuses an id, even after the row holding the highest
         * one is deleted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassId = new Property(1, int.class, "classId", false, "CLASS_ID");
        /**
         * The only nullable numeric field: it is a boxed Long, so its column lacks NOT NULL and
         * both bindValues and readEntity check it for null.
         */
        public final static Property ClassScheduleCourseId = new Property(2, Long.class, "classScheduleCourseId", false, "CLASS_SCHEDULE_COURSE_ID");
        public final static Property StudentId = new Property(3, int.class, "studentId", false, "STUDENT_ID");
        public final static Property Progress = new Property(4, int.class, "progress", false, "PROGRESS");
        public final static Property MaxProgress = new Property(5, int.class, "maxProgress", false, "MAX_PROGRESS");
        public final static Property VideoLength = new Property(6, int.class, "videoLength", false, "VIDEO_LENGTH");
        /**
         * Stored as a 64-bit INTEGER and read back with getLong, so values beyond the int range
         * survive a round trip.
         */
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * SQLite has no boolean type, so this is kept as 1 or 0 in an INTEGER column.
         */
        public final static Property NeedUpload = new Property(8, boolean.class, "needUpload", false, "NEED_UPLOAD");
        public final static Property ChapterName = new Property(9, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property CourseName = new Property(10, String.class, "courseName", false, "COURSE_NAME");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
        public final static Property ClassNo = new Property(12, String.class, "classNo", false, "CLASS_NO");
        public final static Property Title = new Property(13, String.class, "title", false, "TITLE");
    }


    public VideoRecordingBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoRecordingBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to both the table and the unique index. SQLite treats NULLs as
        // distinct in a unique index, so rows whose CLASS_SCHEDULE_COURSE_ID is NULL never collide
        // with each other, even for the same class and student.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_RECORDING_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
                "\"CLASS_ID\" INTEGER NOT NULL" + ", " +
                "\"CLASS_SCHEDULE_COURSE_ID\" INTEGER" + ", " +
                "\"STUDENT_ID\" INTEGER NOT NULL" + ", " +
                "\"PROGRESS\" INTEGER NOT NULL" + ", " +
                "\"MAX_PROGRESS\" INTEGER NOT NULL" + ", " +
                "\"VIDEO_LENGTH\" INTEGER NOT NULL" + ", " +
                "\"UPDATE_TIME\" INTEGER NOT NULL" + ", " +
                "\"NEED_UPLOAD\" INTEGER NOT NULL" + ", " +
                "\"CHAPTER_NAME\" TEXT" + ", " +
                "\"COURSE_NAME\" TEXT" + ", " +
                "\"TYPE\" INTEGER NOT NULL" + ", " +
                "\"CLASS_NO\" TEXT" + ", " +
                "\"TITLE\" TEXT" + ");");
        // one record per lesson of a class and student: a newer one replaces it (insertOrReplace)
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_VIDEO_RECORDING_BEAN_LESSON ON \"VIDEO_RECORDING_BEAN\"" +
                " (\"CLASS_ID\" ASC,\"CLASS_SCHEDULE_COURSE_ID\" ASC,\"STUDENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named because SQLite drops a table's indexes along with it, so the
        // unique index needs no separate statement.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_RECORDING_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoRecordingBean entity) {
        // Clearing stops a null id, schedule course id or string from keeping the previous bean's
        // binding, since an unbound parameter reads as NULL. For example, a bean with a null id
        // and classScheduleCourseId 7 binds parameter 3 to 7 and leaves parameter 1 unbound, so
        // SQLite assigns the id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClassId());
        Long classScheduleCourseId = entity.getClassScheduleCourseId();
        if (classScheduleCourseId != null) {
            stmt.bindLong(3, classScheduleCourseId);
        }
        stmt.bindLong(4, entity.getStudentId());
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getMaxProgress());
        stmt.bindLong(7, entity.getVideoLength());
        stmt.bindLong(8, entity.getUpdateTime());
        // true becomes 1 and false becomes 0, the form that readEntity decodes with getShort != 0.
        stmt.bindLong(9, entity.getNeedUpload() ? 1L : 0L);
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(10, chapterName);
        }
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(11, courseName);
        }
        stmt.bindLong(12, entity.getType());
        String classNo = entity.getClassNo();
        if (classNo != null) {
            stmt.bindString(13, classNo);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoRecordingBean entity) {
        // Mirrors the DatabaseStatement overload for the Android statement type; the two must bind
        // the same parameters in the same order.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClassId());
        Long classScheduleCourseId = entity.getClassScheduleCourseId();
        if (classScheduleCourseId != null) {
            stmt.bindLong(3, classScheduleCourseId);
        }
        stmt.bindLong(4, entity.getStudentId());
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getMaxProgress());
        stmt.bindLong(7, entity.getVideoLength());
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getNeedUpload() ? 1L : 0L);
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(10, chapterName);
        }
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(11, courseName);
        }
        stmt.bindLong(12, entity.getType());
        String classNo = entity.getClassNo();
        if (classNo != null) {
            stmt.bindString(13, classNo);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this bean's columns, at offset; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoRecordingBean readEntity(Cursor cursor, int offset) {
        VideoRecordingBean entity = new VideoRecordingBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoRecordingBean entity, int offset) {
        // Each value comes from offset plus its ordinal: with offset 0, CLASS_ID is column 1 and
        // TITLE is column 13. Only the id, CLASS_SCHEDULE_COURSE_ID and the four text columns are
        // checked with isNull; the rest are NOT NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.getInt(offset + 1));
        entity.setClassScheduleCourseId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStudentId(cursor.getInt(offset + 3));
        entity.setProgress(cursor.getInt(offset + 4));
        entity.setMaxProgress(cursor.getInt(offset + 5));
        entity.setVideoLength(cursor.getInt(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
        // Any nonzero stored value reads as true, so a 2 maps to true just as a 1 does.
        entity.setNeedUpload(cursor.getShort(offset + 8) != 0);
        entity.setChapterName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCourseName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
        entity.setClassNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoRecordingBean entity, long rowId) {
        // Writes the new row id into the bean, so hasKey becomes true and later writes through
        // this DAO target the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoRecordingBean entity) {
        // A null bean yields null here, whereas hasKey calls getId directly and needs a non-null
        // bean.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoRecordingBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
