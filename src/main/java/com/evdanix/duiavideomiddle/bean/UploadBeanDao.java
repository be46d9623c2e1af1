/*
 * Maps UploadBean records to and from the UPLOAD_BEAN SQLite table for greenDAO. createTable and
 * dropTable manage the table, bindValues turns a record into the parameters of an insert or update
 * statement, and readEntity rebuilds a record from a cursor row. All of these rely on one column
 * order, the ordinals of Properties: a statement parameter is numbered one higher than its
 * ordinal, and a cursor column is counted from the given offset. On insert, updateKeyAfterInsert
 * writes the new key back into the record, which is how a stored record gets its id.
 */
package com.evdanix.duiavideomiddle.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPLOAD_BEAN" (the watch records).
 */
public class UploadBeanDao extends AbstractDao<UploadBean, Long> {

    /**
     * This name must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "UPLOAD_BEAN";

    /**
     * Properties of entity UploadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry gives the ordinal, Java type, field name, primary-key flag and column name of
         * one column. The ordinal is the column's position in the table, so Progress, with ordinal
         * 16, is bound as parameter 17 in bindValues and read at offset + 16 in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property LectureId = new Property(2, int.class, "lectureId", false, "LECTURE_ID");
        public final static Property CourseId = new Property(3, int.class, "courseId", false, "COURSE_ID");
        public final static Property SkuId = new Property(4, int.class, "skuId", false, "SKU_ID");
        public final static Property ChapterId = new Property(5, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ChapterOrder = new Property(6, int.class, "chapterOrder", false, "CHAPTER_ORDER");
        public final static Property LectureOrder = new Property(7, int.class, "lectureOrder", false, "LECTURE_ORDER");
        public final static Property AppType = new Property(8, int.class, "appType", false, "APP_TYPE");
        public final static Property ChapterName = new Property(9, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property LectureName = new Property(10, String.class, "lectureName", false, "LECTURE_NAME");
        public final static Property Title = new Property(11, String.class, "title", false, "TITLE");
        public final static Property CoverUrl = new Property(12, String.class, "coverUrl", false, "COVER_URL");
        public final static Property WatchDate = new Property(13, String.class, "watchDate", false, "WATCH_DATE");
        public final static Property VideoLength = new Property(14, String.class, "videoLength", false, "VIDEO_LENGTH");
        public final static Property TimeProgress = new Property(15, String.class, "timeProgress", false, "TIME_PROGRESS");
        public final static Property Progress = new Property(16, String.class, "progress", false, "PROGRESS");
        public final static Property IsFinish = new Property(17, int.class, "isFinish", false, "IS_FINISH");
        public final static Property IsUpdate = new Property(18, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UpdateTime = new Property(19, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public UploadBeanDao(DaoConfig config) {
        super(config);
    }

    public UploadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there. The INTEGER PRIMARY KEY AUTOINCREMENT key lets SQLite
        // assign ids itself and never reuse the id of a deleted row. Every primitive field gets a
        // NOT NULL column and every String field a nullable TEXT column.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"LECTURE_ID\" INTEGER NOT NULL ," + // 2: lectureId
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 3: courseId
                "\"SKU_ID\" INTEGER NOT NULL ," + // 4: skuId
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 5: chapterId
                "\"CHAPTER_ORDER\" INTEGER NOT NULL ," + // 6: chapterOrder
                "\"LECTURE_ORDER\" INTEGER NOT NULL ," + // 7: lectureOrder
                "\"APP_TYPE\" INTEGER NOT NULL ," + // 8: appType
                "\"CHAPTER_NAME\" TEXT ," + // 9: chapterName
                "\"LECTURE_NAME\" TEXT ," + // 10: lectureName
                "\"TITLE\" TEXT ," + // 11: title
                "\"COVER_URL\" TEXT ," + // 12: coverUrl
                "\"WATCH_DATE\" TEXT ," + // 13: watchDate
                "\"VIDEO_LENGTH\" TEXT ," + // 14: videoLength
                "\"TIME_PROGRESS\" TEXT ," + // 15: timeProgress
                "\"PROGRESS\" TEXT ," + // 16: progress
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 17: isFinish
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 18: isUpdate
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 19: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the record for the SQLiteStatement form; the DatabaseStatement overload below repeats
     * it step for step, so both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadBean entity) {
        // Statements are reused between records, so old values are cleared first. A field left
        // unbound below, such as a null id or a null name, is then sent as NULL rather than the
        // previous record's value.
        stmt.clearBindings();

        // A null id stays unbound, so on insert the autoincrement key takes over.
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getLectureId());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getSkuId());
        stmt.bindLong(6, entity.getChapterId());
        stmt.bindLong(7, entity.getChapterOrder());
        stmt.bindLong(8, entity.getLectureOrder());
        stmt.bindLong(9, entity.getAppType());

        String chapterNameValue = entity.getChapterName();
        if (chapterNameValue != null) {
            stmt.bindString(10, chapterNameValue);
        }

        String lectureNameValue = entity.getLectureName();
        if (lectureNameValue != null) {
            stmt.bindString(11, lectureNameValue);
        }

        String titleValue = entity.getTitle();
        if (titleValue != null) {
            stmt.bindString(12, titleValue);
        }

        String coverUrlValue = entity.getCoverUrl();
        if (coverUrlValue != null) {
            stmt.bindString(13, coverUrlValue);
        }

        String watchDateValue = entity.getWatchDate();
        if (watchDateValue != null) {
            stmt.bindString(14, watchDateValue);
        }

        String videoLengthValue = entity.getVideoLength();
        if (videoLengthValue != null) {
            stmt.bindString(15, videoLengthValue);
        }

        String timeProgressValue = entity.getTimeProgress();
        if (timeProgressValue != null) {
            stmt.bindString(16, timeProgressValue);
        }

        String progressValue = entity.getProgress();
        if (progressValue != null) {
            stmt.bindString(17, progressValue);
        }
        // Parameters 18 to 20 carry ordinals 17 to 19, which keeps the one-higher rule after the
        // text columns.
        stmt.bindLong(18, entity.getIsFinish());
        stmt.bindLong(19, entity.getIsUpdate());
        stmt.bindLong(20, entity.getUpdateTime());
    }

    /**
     * Same binding as the overload above, for greenDAO's own statement wrapper.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, UploadBean entity) {
        stmt.clearBindings();

        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getLectureId());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getSkuId());
        stmt.bindLong(6, entity.getChapterId());
        stmt.bindLong(7, entity.getChapterOrder());
        stmt.bindLong(8, entity.getLectureOrder());
        stmt.bindLong(9, entity.getAppType());

        String chapterNameValue = entity.getChapterName();
        if (chapterNameValue != null) {
            stmt.bindString(10, chapterNameValue);
        }

        String lectureNameValue = entity.getLectureName();
        if (lectureNameValue != null) {
            stmt.bindString(11, lectureNameValue);
        }

        String titleValue = entity.getTitle();
        if (titleValue != null) {
            stmt.bindString(12, titleValue);
        }

        String coverUrlValue = entity.getCoverUrl();
        if (coverUrlValue != null) {
            stmt.bindString(13, coverUrlValue);
        }

        String watchDateValue = entity.getWatchDate();
        if (watchDateValue != null) {
            stmt.bindString(14, watchDateValue);
        }

        String videoLengthValue = entity.getVideoLength();
        if (videoLengthValue != null) {
            stmt.bindString(15, videoLengthValue);
        }

        String timeProgressValue = entity.getTimeProgress();
        if (timeProgressValue != null) {
            stmt.bindString(16, timeProgressValue);
        }

        String progressValue = entity.getProgress();
        if (progressValue != null) {
            stmt.bindString(17, progressValue);
        }
        stmt.bindLong(18, entity.getIsFinish());
        stmt.bindLong(19, entity.getIsUpdate());
        stmt.bindLong(20, entity.getUpdateTime());
    }

    /**
     * Returns the record's id, or null for a null record or for one not yet inserted.
     */
    @Override
    public Long getKey(UploadBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A record counts as stored only when its id is set.
     */
    @Override
    public boolean hasKey(UploadBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new record through the empty constructor and fills it with the overload below.
     */
    @Override
    public UploadBean readEntity(Cursor cursor, int offset) {
        UploadBean entity = new UploadBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads the 20 columns starting at offset, so the same code works when the table's columns do
     * not start at index 0 of the cursor; with offset 3, for example, the id comes from column 3
     * and updateTime from column 22.
     */
    @Override
    public void readEntity(Cursor cursor, UploadBean entity, int offset) {
        // The id and every text column are nullable, so each is checked with isNull and set to
        // null for a NULL column; the int and long columns are NOT NULL and are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setLectureId(cursor.getInt(offset + 2));
        entity.setCourseId(cursor.getInt(offset + 3));
        entity.setSkuId(cursor.getInt(offset + 4));
        entity.setChapterId(cursor.getInt(offset + 5));
        entity.setChapterOrder(cursor.getInt(offset + 6));
        entity.setLectureOrder(cursor.getInt(offset + 7));
        entity.setAppType(cursor.getInt(offset + 8));
        entity.setChapterName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLectureName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCoverUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWatchDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVideoLength(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTimeProgress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProgress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsFinish(cursor.getInt(offset + 17));
        entity.setIsUpdate(cursor.getInt(offset + 18));
        entity.setUpdateTime(cursor.getLong(offset + 19));
    }

    /**
     * After an insert, the row id returned by SQLite is stored as the record's id. With an INTEGER
     * PRIMARY KEY the row id is the _id value, so the record now matches its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(UploadBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Reads only the key at offset, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
