/*
 * Maps Chapters objects to rows of the CHAPTERS table through greenDAO's AbstractDao. Four things
 * describe the same eight columns in the same order: the Properties ordinals, the column order in
 * createTable, the 1-based bind slots in bindValues and the cursor offsets in readEntity. Adding
 * or moving a field therefore means changing all four together. AbstractDao calls bindValues for
 * inserts and updates, readEntity and readKey when loading rows, and updateKeyAfterInsert once a
 * row id is known.
 */
package com.evdanix.duiavideomiddle.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTERS".
 */
public class ChaptersDao extends AbstractDao<Chapters, Long> {

    /**
     * Table name matching the quoted name in the SQL built by createTable and dropTable.
     */
    public static final String TABLENAME = "CHAPTERS";

    /**
     * Properties of entity Chapters.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor offset that readEntity adds to its base offset.
         */
        public final static Property DicCodeId = new Property(0, int.class, "dicCodeId", false, "DIC_CODE_ID");
        public final static Property CourseId = new Property(1, int.class, "courseId", false, "COURSE_ID");
        public final static Property ChapterOrder = new Property(2, int.class, "chapterOrder", false, "CHAPTER_ORDER");
        public final static Property ChapterName = new Property(3, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property LectureNum = new Property(4, String.class, "lectureNum", false, "LECTURE_NUM");
        public final static Property ChapterDesc = new Property(5, String.class, "chapterDesc", false, "CHAPTER_DESC");
        public final static Property Questions = new Property(6, String.class, "questions", false, "QUESTIONS");
        /**
         * id is the only property flagged as primary key; it maps to the _id column and is a
         * primitive long.
         */
        public final static Property Id = new Property(7, long.class, "id", true, "_id");
    }


    public ChaptersDao(DaoConfig config) {
        super(config);
    }

    public ChaptersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three int columns are NOT NULL while the four text columns may hold NULL; _id
        // declared INTEGER PRIMARY KEY is SQLite's alias for the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTERS\" (" +
                "\"DIC_CODE_ID\" INTEGER NOT NULL ," + // 0: dicCodeId
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 1: courseId
                "\"CHAPTER_ORDER\" INTEGER NOT NULL ," + // 2: chapterOrder
                "\"CHAPTER_NAME\" TEXT," + // 3: chapterName
                "\"LECTURE_NUM\" TEXT," + // 4: lectureNum
                "\"CHAPTER_DESC\" TEXT," + // 5: chapterDesc
                "\"QUESTIONS\" TEXT," + // 6: questions
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 7: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTERS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Chapters entity) {
        // Clearing comes first because statements are reused: null strings are skipped rather than
        // bound, and only a cleared slot is written as NULL instead of the previous row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDicCodeId());
        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getChapterOrder());
 
        // For example, an entity whose chapterName is null binds slots 1 to 3, leaves slot 4 empty
        // and fills slots 5 to 8, so CHAPTER_NAME is stored as NULL.
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(4, chapterName);
        }
 
        String lectureNum = entity.getLectureNum();
        if (lectureNum != null) {
            stmt.bindString(5, lectureNum);
        }
 
        String chapterDesc = entity.getChapterDesc();
        if (chapterDesc != null) {
            stmt.bindString(6, chapterDesc);
        }
 
        String questions = entity.getQuestions();
        if (questions != null) {
            stmt.bindString(7, questions);
        }
        // The id is always bound, so inserts carry the entity's own key rather than letting SQLite
        // pick one.
        stmt.bindLong(8, entity.getId());
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Chapters entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDicCodeId());
        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getChapterOrder());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(4, chapterName);
        }
 
        String lectureNum = entity.getLectureNum();
        if (lectureNum != null) {
            stmt.bindString(5, lectureNum);
        }
 
        String chapterDesc = entity.getChapterDesc();
        if (chapterDesc != null) {
            stmt.bindString(6, chapterDesc);
        }
 
        String questions = entity.getQuestions();
        if (questions != null) {
            stmt.bindString(7, questions);
        }
        stmt.bindLong(8, entity.getId());
    }

    @Override
    public Long getKey(Chapters entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Chapters entity) {
        // Because id is a primitive long, every entity always has a key value, so greenDAO's
        // key-presence check is rejected outright.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Chapters readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Property ordinal. isNull checks turn SQL NULL
        // into Java null for the text fields, while the int and long columns are read directly
        // because the table forbids NULL in them.
        Chapters entity = new Chapters( //
            cursor.getInt(offset + 0), // dicCodeId
            cursor.getInt(offset + 1), // courseId
            cursor.getInt(offset + 2), // chapterOrder
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chapterName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lectureNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chapterDesc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // questions
            cursor.getLong(offset + 7) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Chapters entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form
        // above.
        entity.setDicCodeId(cursor.getInt(offset + 0));
        entity.setCourseId(cursor.getInt(offset + 1));
        entity.setChapterOrder(cursor.getInt(offset + 2));
        entity.setChapterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLectureNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapterDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuestions(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setId(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Chapters entity, long rowId) {
        // Copies the row id SQLite assigned into the entity and returns it as the key; since _id
        // aliases the row id, this equals the id that was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the eighth column, hence offset plus 7.
        return cursor.getLong(offset + 7);
    }
}
