/*
 * Maps TextDownBean to the 26-column TEXT_DOWN_BEAN table for greenDAO. Properties fixes each
 * field's ordinal and column name, and createTable and addReaderColumns build the table. The two
 * bindValues overloads write a bean's fields into a statement, and readEntity turns a cursor row
 * back into a bean. A property's ordinal, its position in CREATE TABLE, its bind index minus one
 * and its cursor offset all agree, so a new column touches each of these places plus an upgrade
 * step in DaoMaster. The three list-only fields of TextDownBean have no column and are never
 * written.
 */
package com.evdanix.textdown.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdanix.textdown.TextDownBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEXT_DOWN_BEAN" (in the form greenDAO generates).
 */
public class TextDownBeanDao extends AbstractDao<TextDownBean, Long> {

    public static final String TABLENAME = "TEXT_DOWN_BEAN";

    /**
     * Properties of entity TextDownBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. bindValues uses ordinal + 1 because statement parameters count
         * from 1, and readEntity uses offset + ordinal; for example, ReadState at ordinal 13 is
         * bound at 14 and read at offset + 13.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassId = new Property(1, int.class, "classId", false, "CLASS_ID");
        public final static Property Classtype = new Property(2, int.class, "classtype", false, "CLASSTYPE");
        public final static Property CourseId = new Property(3, long.class, "courseId", false, "COURSE_ID");
        public final static Property ChapterId = new Property(4, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ChapterName = new Property(5, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property DownState = new Property(6, int.class, "downState", false, "DOWN_STATE");
        public final static Property DownType = new Property(7, int.class, "downType", false, "DOWN_TYPE");
        public final static Property Filepath = new Property(8, String.class, "filepath", false, "FILEPATH");
        public final static Property FileName = new Property(9, String.class, "fileName", false, "FILE_NAME");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property CoverUrl = new Property(11, String.class, "coverUrl", false, "COVER_URL");
        public final static Property PackId = new Property(12, int.class, "packId", false, "PACK_ID");
        public final static Property ReadState = new Property(13, int.class, "readState", false, "READ_STATE");
        public final static Property ReadPage = new Property(14, int.class, "readPage", false, "READ_PAGE");
        public final static Property ExtraInfo = new Property(15, String.class, "extraInfo", false, "EXTRA_INFO");
        public final static Property FileSize = new Property(16, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property TaskKey = new Property(17, String.class, "taskKey", false, "TASK_KEY");
        public final static Property SkuId = new Property(18, int.class, "skuId", false, "SKU_ID");
        /**
         * Ordinals 19 to 25 are the schema 3 reader columns, in the same order in which
         * addReaderColumns appends them.
         */
        public final static Property LastProgress = new Property(19, int.class, "lastProgress", false, "LAST_PROGRESS");
        public final static Property TotalPages = new Property(20, int.class, "totalPages", false, "TOTAL_PAGES");
        public final static Property DownUrl = new Property(21, String.class, "downUrl", false, "DOWN_URL");
        public final static Property SubjectId = new Property(22, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property CourseName = new Property(23, String.class, "courseName", false, "COURSE_NAME");
        public final static Property LessonName = new Property(24, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property BookName = new Property(25, String.class, "bookName", false, "BOOK_NAME");
    }

    public TextDownBeanDao(DaoConfig config) {
        super(config);
    }

    public TextDownBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key and nullable String fields become INTEGER or TEXT without NOT NULL, and
        // primitive fields become INTEGER NOT NULL. AUTOINCREMENT stops SQLite from reusing a
        // deleted row's id for a new bean.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_DOWN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
                "\"CLASS_ID\" INTEGER NOT NULL" + ", " +
                "\"CLASSTYPE\" INTEGER NOT NULL" + ", " +
                "\"COURSE_ID\" INTEGER NOT NULL" + ", " +
                "\"CHAPTER_ID\" INTEGER NOT NULL" + ", " +
                "\"CHAPTER_NAME\" TEXT" + ", " +
                "\"DOWN_STATE\" INTEGER NOT NULL" + ", " +
                "\"DOWN_TYPE\" INTEGER NOT NULL" + ", " +
                "\"FILEPATH\" TEXT" + ", " +
                "\"FILE_NAME\" TEXT" + ", " +
                "\"TITLE\" TEXT" + ", " +
                "\"COVER_URL\" TEXT" + ", " +
                "\"PACK_ID\" INTEGER NOT NULL" + ", " +
                "\"READ_STATE\" INTEGER NOT NULL" + ", " +
                "\"READ_PAGE\" INTEGER NOT NULL" + ", " +
                "\"EXTRA_INFO\" TEXT" + ", " +
                "\"FILE_SIZE\" INTEGER NOT NULL" + ", " +
                "\"TASK_KEY\" TEXT" + ", " +
                "\"SKU_ID\" INTEGER NOT NULL" + ", " +
                "\"LAST_PROGRESS\" INTEGER NOT NULL" + ", " +
                "\"TOTAL_PAGES\" INTEGER NOT NULL" + ", " +
                "\"DOWN_URL\" TEXT" + ", " +
                "\"SUBJECT_ID\" INTEGER NOT NULL" + ", " +
                "\"COURSE_NAME\" TEXT" + ", " +
                "\"LESSON_NAME\" TEXT" + ", " +
                "\"BOOK_NAME\" TEXT" + ");");
    }

    /** Adds the reader's columns (schema 3) to a table made before them. */
    public static void addReaderColumns(Database db) {
        // SQLite adds a NOT NULL column only with a non-null default, so the integer columns get
        // DEFAULT 0 and existing rows read lastProgress, totalPages and subjectId as 0. The TEXT
        // columns stay nullable, and existing rows read them back as null.
        db.execSQL("ALTER TABLE \"TEXT_DOWN_BEAN\" ADD COLUMN \"LAST_PROGRESS\" INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE \"TEXT_DOWN_BEAN\" ADD COLUMN \"TOTAL_PAGES\" INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE \"TEXT_DOWN_BEAN\" ADD COLUMN \"DOWN_URL\" TEXT");
        db.execSQL("ALTER TABLE \"TEXT_DOWN_BEAN\" ADD COLUMN \"SUBJECT_ID\" INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE \"TEXT_DOWN_BEAN\" ADD COLUMN \"COURSE_NAME\" TEXT");
        db.execSQL("ALTER TABLE \"TEXT_DOWN_BEAN\" ADD COLUMN \"LESSON_NAME\" TEXT");
        db.execSQL("ALTER TABLE \"TEXT_DOWN_BEAN\" ADD COLUMN \"BOOK_NAME\" TEXT");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes every saved bean, read progress included. The ifExists flag lets the call
        // succeed when the table is absent.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_DOWN_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextDownBean entity) {
        // Resetting all parameters to NULL first is what makes the skipped null branches below
        // store NULL, rather than a value left from an earlier bind on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT id on
        // insert, and updateKeyAfterInsert copies it back into the bean.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally: an int such as classId widens to long, and a
        // value never set is stored as 0.
        stmt.bindLong(2, entity.getClassId());
        stmt.bindLong(3, entity.getClasstype());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getChapterId());
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(6, chapterName);
        }
        stmt.bindLong(7, entity.getDownState());
        stmt.bindLong(8, entity.getDownType());
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(9, filepath);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(10, fileName);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(12, coverUrl);
        }
        stmt.bindLong(13, entity.getPackId());
        stmt.bindLong(14, entity.getReadState());
        stmt.bindLong(15, entity.getReadPage());
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(16, extraInfo);
        }
        stmt.bindLong(17, entity.getFileSize());
        String taskKey = entity.getTaskKey();
        if (taskKey != null) {
            stmt.bindString(18, taskKey);
        }
        stmt.bindLong(19, entity.getSkuId());
        // Parameters 20 to 26 carry the schema 3 reader fields, matching their ordinals 19 to 25.
        stmt.bindLong(20, entity.getLastProgress());
        stmt.bindLong(21, entity.getTotalPages());
        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(22, downUrl);
        }
        stmt.bindLong(23, entity.getSubjectId());
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(24, courseName);
        }
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(25, lessonName);
        }
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(26, bookName);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for greenDAO's raw SQLiteStatement path. A
     * change to one must be made to both, or the two paths write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TextDownBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClassId());
        stmt.bindLong(3, entity.getClasstype());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getChapterId());
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(6, chapterName);
        }
        stmt.bindLong(7, entity.getDownState());
        stmt.bindLong(8, entity.getDownType());
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(9, filepath);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(10, fileName);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(12, coverUrl);
        }
        stmt.bindLong(13, entity.getPackId());
        stmt.bindLong(14, entity.getReadState());
        stmt.bindLong(15, entity.getReadPage());
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(16, extraInfo);
        }
        stmt.bindLong(17, entity.getFileSize());
        String taskKey = entity.getTaskKey();
        if (taskKey != null) {
            stmt.bindString(18, taskKey);
        }
        stmt.bindLong(19, entity.getSkuId());
        stmt.bindLong(20, entity.getLastProgress());
        stmt.bindLong(21, entity.getTotalPages());
        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(22, downUrl);
        }
        stmt.bindLong(23, entity.getSubjectId());
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(24, courseName);
        }
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(25, lessonName);
        }
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(26, bookName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice of the cursor; it is null
        // only when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TextDownBean readEntity(Cursor cursor, int offset) {
        // Builds through the no-argument constructor and then fills every stored field, so
        // readState's -1 default is replaced by the column value.
        TextDownBean entity = new TextDownBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TextDownBean entity, int offset) {
        // Each column is read at offset plus its ordinal. String columns allow NULL, hence the
        // isNull checks, while the integer columns are declared NOT NULL and are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.getInt(offset + 1));
        entity.setClasstype(cursor.getInt(offset + 2));
        entity.setCourseId(cursor.getLong(offset + 3));
        entity.setChapterId(cursor.getInt(offset + 4));
        entity.setChapterName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownState(cursor.getInt(offset + 6));
        entity.setDownType(cursor.getInt(offset + 7));
        entity.setFilepath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFileName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCoverUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPackId(cursor.getInt(offset + 12));
        // A stored -1 comes back as -1, so a never-opened file stays marked unopened after a
        // reload. checkState, groupName and groupId are not touched and keep their constructor
        // defaults.
        entity.setReadState(cursor.getInt(offset + 13));
        entity.setReadPage(cursor.getInt(offset + 14));
        entity.setExtraInfo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFileSize(cursor.getLong(offset + 16));
        entity.setTaskKey(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSkuId(cursor.getInt(offset + 18));
        entity.setLastProgress(cursor.getInt(offset + 19));
        entity.setTotalPages(cursor.getInt(offset + 20));
        entity.setDownUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSubjectId(cursor.getInt(offset + 22));
        entity.setCourseName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLessonName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBookName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
    }

    @Override
    protected final Long updateKeyAfterInsert(TextDownBean entity, long rowId) {
        // Copies the row id SQLite returned into the bean. For example, an insert that got rowId 7
        // leaves getId() at 7, so a later update targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TextDownBean entity) {
        // Returns null both for a null bean and for one never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TextDownBean entity) {
        // True once the bean has an id, whether from an insert or from being read from the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
