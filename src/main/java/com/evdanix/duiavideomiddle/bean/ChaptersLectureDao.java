/*
 * Maps ChaptersLecture objects to rows of the CHAPTERS_LECTURE table through greenDAO's
 * AbstractDao. The row holds the same fields as the chapter table plus lectures, pptUrl and a
 * download-finished flag. Its eleven columns are described four times, by the Properties ordinals,
 * the createTable order, the 1-based bind slots and the cursor offsets, and all four must change
 * together. AbstractDao drives bindValues for writes, readEntity and readKey for loads, and
 * updateKeyAfterInsert after an insert.
 */
package com.evdanix.duiavideomiddle.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTERS_LECTURE".
 */
public class ChaptersLectureDao extends AbstractDao<ChaptersLecture, Long> {

    /**
     * Table name matching the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAPTERS_LECTURE";

    /**
     * Properties of entity ChaptersLecture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 are the cursor offsets used by readEntity and readKey; lectures sits at
         * 1, between dicCodeId and courseId, so the offsets differ from the chapter table's.
         */
        public final static Property DicCodeId = new Property(0, int.class, "dicCodeId", false, "DIC_CODE_ID");
        public final static Property Lectures = new Property(1, String.class, "lectures", false, "LECTURES");
        public final static Property CourseId = new Property(2, int.class, "courseId", false, "COURSE_ID");
        public final static Property ChapterOrder = new Property(3, int.class, "chapterOrder", false, "CHAPTER_ORDER");
        public final static Property ChapterName = new Property(4, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property PptUrl = new Property(5, String.class, "pptUrl", false, "PPT_URL");
        public final static Property LectureNum = new Property(6, String.class, "lectureNum", false, "LECTURE_NUM");
        public final static Property ChapterDesc = new Property(7, String.class, "chapterDesc", false, "CHAPTER_DESC");
        public final static Property Questions = new Property(8, String.class, "questions", false, "QUESTIONS");
        /**
         * SQLite has no boolean type, so this flag is kept in an INTEGER column holding 0 or 1.
         */
        public final static Property IsDownloadFinish = new Property(9, boolean.class, "isDownloadFinish", false, "IS_DOWNLOAD_FINISH");
        /**
         * id is the only primary-key property; it is a primitive long mapped to _id.
         */
        public final static Property Id = new Property(10, long.class, "id", true, "_id");
    }


    public ChaptersLectureDao(DaoConfig config) {
        super(config);
    }

    public ChaptersLectureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request, which lets repeated setup calls leave an
        // existing table alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three int columns and the flag are NOT NULL, the six text columns allow NULL, and
        // _id as INTEGER PRIMARY KEY aliases SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTERS_LECTURE\" (" +
                "\"DIC_CODE_ID\" INTEGER NOT NULL ," + // 0: dicCodeId
                "\"LECTURES\" TEXT," + // 1: lectures
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 2: courseId
                "\"CHAPTER_ORDER\" INTEGER NOT NULL ," + // 3: chapterOrder
                "\"CHAPTER_NAME\" TEXT," + // 4: chapterName
                "\"PPT_URL\" TEXT," + // 5: pptUrl
                "\"LECTURE_NUM\" TEXT," + // 6: lectureNum
                "\"CHAPTER_DESC\" TEXT," + // 7: chapterDesc
                "\"QUESTIONS\" TEXT," + // 8: questions
                "\"IS_DOWNLOAD_FINISH\" INTEGER NOT NULL ," + // 9: isDownloadFinish
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 10: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTERS_LECTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChaptersLecture entity) {
        // The statement is reused between rows, so it is cleared first; skipped null strings then
        // end up as NULL rather than as the previous row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDicCodeId());
 
        // lectures binds at slot 2, following the rule that each bind slot is the Property ordinal
        // plus one.
        String lectures = entity.getLectures();
        if (lectures != null) {
            stmt.bindString(2, lectures);
        }
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getChapterOrder());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(5, chapterName);
        }
 
        String pptUrl = entity.getPptUrl();
        if (pptUrl != null) {
            stmt.bindString(6, pptUrl);
        }
 
        String lectureNum = entity.getLectureNum();
        if (lectureNum != null) {
            stmt.bindString(7, lectureNum);
        }
 
        String chapterDesc = entity.getChapterDesc();
        if (chapterDesc != null) {
            stmt.bindString(8, chapterDesc);
        }
 
        String questions = entity.getQuestions();
        if (questions != null) {
            stmt.bindString(9, questions);
        }
        // true binds 1 and false binds 0, matching the readback test getShort != 0.
        stmt.bindLong(10, entity.getIsDownloadFinish() ? 1L: 0L);
        // id goes in slot 11 and is always bound, so inserts keep the entity's own key.
        stmt.bindLong(11, entity.getId());
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ChaptersLecture entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDicCodeId());
 
        String lectures = entity.getLectures();
        if (lectures != null) {
            stmt.bindString(2, lectures);
        }
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getChapterOrder());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(5, chapterName);
        }
 
        String pptUrl = entity.getPptUrl();
        if (pptUrl != null) {
            stmt.bindString(6, pptUrl);
        }
 
        String lectureNum = entity.getLectureNum();
        if (lectureNum != null) {
            stmt.bindString(7, lectureNum);
        }
 
        String chapterDesc = entity.getChapterDesc();
        if (chapterDesc != null) {
            stmt.bindString(8, chapterDesc);
        }
 
        String questions = entity.getQuestions();
        if (questions != null) {
            stmt.bindString(9, questions);
        }
        stmt.bindLong(10, entity.getIsDownloadFinish() ? 1L: 0L);
        stmt.bindLong(11, entity.getId());
    }

    @Override
    public Long getKey(ChaptersLecture entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChaptersLecture entity) {
        // id is a primitive long, so every entity always holds some key value and greenDAO's
        // key-presence check is refused.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public ChaptersLecture readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset; for example, with offset 0 a stored
        // flag of 1 gives true, and a NULL PPT_URL gives a null pptUrl.
        ChaptersLecture entity = new ChaptersLecture( //
            cursor.getInt(offset + 0), // dicCodeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lectures
            cursor.getInt(offset + 2), // courseId
            cursor.getInt(offset + 3), // chapterOrder
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chapterName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pptUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lectureNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chapterDesc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // questions
            cursor.getShort(offset + 9) != 0, // isDownloadFinish
            cursor.getLong(offset + 10) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChaptersLecture entity, int offset) {
        // Overwrites every field of the given entity in place, using the same offsets as the
        // constructor form.
        entity.setDicCodeId(cursor.getInt(offset + 0));
        entity.setLectures(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseId(cursor.getInt(offset + 2));
        entity.setChapterOrder(cursor.getInt(offset + 3));
        entity.setChapterName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPptUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLectureNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChapterDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuestions(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any non-zero stored value reads back as true.
        entity.setIsDownloadFinish(cursor.getShort(offset + 9) != 0);
        entity.setId(cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChaptersLecture entity, long rowId) {
        // Stores the row id from the insert as the entity's id and returns it; with _id aliasing
        // the row id this is the value that was bound in slot 11.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the eleventh column, hence offset plus 10.
        return cursor.getLong(offset + 10);
    }
}
