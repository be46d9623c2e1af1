/*
 * Maps Course objects to rows of the COURSE table for greenDAO. Properties gives each column its
 * ordinal, and bindValues (writing) and readEntity (reading) must both follow that order. The
 * primary key is the primitive long id, stored in _id. createTable and dropTable run raw SQL and
 * are called by DaoMaster for the whole schema.
 */
package com.evdanix.duiavideomiddle.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE" (the courses of the lesson lists).
 */
public class CourseDao extends AbstractDao<Course, Long> {

    public static final String TABLENAME = "COURSE";

    /**
     * Properties of entity Course.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–5 match the column order in createTable and the cursor offsets in readEntity.
         * A new column has to be added in all three places, in the same position.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property DicCodeId = new Property(1, int.class, "dicCodeId", false, "DIC_CODE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property SkuId = new Property(4, int.class, "skuId", false, "SKU_ID");
        public final static Property LectureNum = new Property(5, int.class, "lectureNum", false, "LECTURE_NUM");
    }

    public CourseDao(DaoConfig config) {
        super(config);
    }

    public CourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When true, the statement becomes CREATE TABLE IF NOT EXISTS "COURSE", so it does nothing
        // if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"DIC_CODE_ID\" INTEGER NOT NULL ," + // 1: dicCodeId
                "\"TITLE\" TEXT ," + // 2: title
                "\"IMAGE\" TEXT ," + // 3: image
                "\"SKU_ID\" INTEGER NOT NULL ," + // 4: skuId
                "\"LECTURE_NUM\" INTEGER NOT NULL );"); // 5: lectureNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Course entity) {
        // Bindings are cleared first because a null title or image is skipped, not bound. The slot
        // is then left at NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Statement slots are 1-based, one above the Property ordinal. id (ordinal 0) goes to slot
        // 1, and lectureNum (ordinal 5) goes to slot 6.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getDicCodeId());

        String titleValue = entity.getTitle();
        if (titleValue != null) {
            stmt.bindString(3, titleValue);
        }

        String imageValue = entity.getImage();
        if (imageValue != null) {
            stmt.bindString(4, imageValue);
        }
        stmt.bindLong(5, entity.getSkuId());
        stmt.bindLong(6, entity.getLectureNum());
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's Database abstraction.
     * The two must stay identical.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Course entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getDicCodeId());

        String titleValue = entity.getTitle();
        if (titleValue != null) {
            stmt.bindString(3, titleValue);
        }

        String imageValue = entity.getImage();
        if (imageValue != null) {
            stmt.bindString(4, imageValue);
        }
        stmt.bindLong(5, entity.getSkuId());
        stmt.bindLong(6, entity.getLectureNum());
    }

    @Override
    public Long getKey(Course entity) {
        if (entity != null) {
            // id is a primitive long, so every non-null entity has a key, including 0.
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Course entity) {
        // A primitive id has no "no key yet" state to test, so this query is refused.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Course readEntity(Cursor cursor, int offset) {
        // offset lets the same reader start partway along a wider row, such as a joined query.
        Course entity = new Course();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Course entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setDicCodeId(cursor.getInt(offset + 1));
        // Nullable text columns are checked with isNull, which mirrors the skipped binds in
        // bindValues, so a stored NULL comes back as null.
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSkuId(cursor.getInt(offset + 4));
        entity.setLectureNum(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Course entity, long rowId) {
        // Writes the row id SQLite reports into the entity. The id is always bound on insert, so
        // this is the id the row was inserted with.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, which is _id.
        return cursor.getLong(offset + 0);
    }
}
