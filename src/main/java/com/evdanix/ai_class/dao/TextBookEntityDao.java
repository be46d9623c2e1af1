/*
 * Maps TextBookEntity objects to rows of the TEXT_BOOK_ENTITY table and back. The Properties
 * ordinals fix one column order shared by createTable, both bind methods and readEntity: a field
 * with ordinal n binds to statement parameter n + 1 and is read from cursor column offset + n.
 * Inserts with a null id get a row id from SQLite, which updateKeyAfterInsert writes back into the
 * entity.
 */
package com.evdanix.ai_class.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdanix.ai_class.entity.TextBookEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEXT_BOOK_ENTITY" (in the form greenDAO generates).
 */
public class TextBookEntityDao extends AbstractDao<TextBookEntity, Long> {

    public static final String TABLENAME = "TEXT_BOOK_ENTITY";

    /**
     * Properties of entity TextBookEntity.
     */
    public static class Properties {
        /**
         * _id declared INTEGER PRIMARY KEY aliases SQLite's rowid, so a null id on insert lets
         * SQLite pick the id. Without AUTOINCREMENT, the id of a deleted highest row can be handed
         * out again.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property CoverUrl = new Property(2, String.class, "coverUrl", false, "COVER_URL");
        public final static Property FileUrl = new Property(3, String.class, "fileUrl", false, "FILE_URL");
        public final static Property ChiefEditor = new Property(4, String.class, "chiefEditor", false, "CHIEF_EDITOR");
        public final static Property ClassesTypeId = new Property(5, String.class, "classesTypeId", false, "CLASSES_TYPE_ID");
        public final static Property SkuId = new Property(6, String.class, "skuId", false, "SKU_ID");
        /**
         * PackId and ReadStatus are primitive int, so their columns are NOT NULL. Every other
         * non-key column is nullable TEXT.
         */
        public final static Property PackId = new Property(7, int.class, "packId", false, "PACK_ID");
        public final static Property ReadStatus = new Property(8, int.class, "readStatus", false, "READ_STATUS");
        public final static Property CourseUnlock = new Property(9, String.class, "courseUnlock", false, "COURSE_UNLOCK");
    }

    public TextBookEntityDao(DaoConfig config) {
        super(config);
    }

    public TextBookEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this on an existing table makes the CREATE statement
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_BOOK_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY" + ", " +
                "\"TITLE\" TEXT" + ", " +
                "\"COVER_URL\" TEXT" + ", " +
                "\"FILE_URL\" TEXT" + ", " +
                "\"CHIEF_EDITOR\" TEXT" + ", " +
                "\"CLASSES_TYPE_ID\" TEXT" + ", " +
                "\"SKU_ID\" TEXT" + ", " +
                "\"PACK_ID\" INTEGER NOT NULL" + ", " +
                "\"READ_STATUS\" INTEGER NOT NULL" + ", " +
                "\"COURSE_UNLOCK\" TEXT" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_BOOK_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextBookEntity entity) {
        // The statement is reused across entities, and a null field is simply left unbound, which
        // SQLite reads as NULL. Without the clear, a book with title "A" followed by one with a
        // null title would store "A" twice.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(3, coverUrl);
        }
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(4, fileUrl);
        }
        String chiefEditor = entity.getChiefEditor();
        if (chiefEditor != null) {
            stmt.bindString(5, chiefEditor);
        }
        String classesTypeId = entity.getClassesTypeId();
        if (classesTypeId != null) {
            stmt.bindString(6, classesTypeId);
        }
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(7, skuId);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns, so a 0 is
        // stored as 0 and never as NULL.
        stmt.bindLong(8, entity.getPackId());
        stmt.bindLong(9, entity.getReadStatus());
        String courseUnlock = entity.getCourseUnlock();
        if (courseUnlock != null) {
            stmt.bindString(10, courseUnlock);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android statement type; any
     * column change must be made identically in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TextBookEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(3, coverUrl);
        }
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(4, fileUrl);
        }
        String chiefEditor = entity.getChiefEditor();
        if (chiefEditor != null) {
            stmt.bindString(5, chiefEditor);
        }
        String classesTypeId = entity.getClassesTypeId();
        if (classesTypeId != null) {
            stmt.bindString(6, classesTypeId);
        }
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(7, skuId);
        }
        stmt.bindLong(8, entity.getPackId());
        stmt.bindLong(9, entity.getReadStatus());
        String courseUnlock = entity.getCourseUnlock();
        if (courseUnlock != null) {
            stmt.bindString(10, courseUnlock);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TextBookEntity readEntity(Cursor cursor, int offset) {
        TextBookEntity entity = new TextBookEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TextBookEntity entity, int offset) {
        // Each field is read at offset plus its Property ordinal: with offset 0 the title comes
        // from column 1, with offset 4 from column 5. Nullable columns are checked with isNull so
        // a NULL stays null in the entity, while PACK_ID and READ_STATUS are read directly because
        // they are NOT NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChiefEditor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClassesTypeId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSkuId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPackId(cursor.getInt(offset + 7));
        entity.setReadStatus(cursor.getInt(offset + 8));
        entity.setCourseUnlock(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(TextBookEntity entity, long rowId) {
        // rowId is the id SQLite used for the new row; storing it makes hasKey true, so the entity
        // now counts as stored.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TextBookEntity entity) {
        // A null entity yields null here, whereas hasKey calls getId directly and needs a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TextBookEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because readEntity(Cursor, entity, offset) and updateKeyAfterInsert both write into
        // an existing entity through its setters.
        return true;
    }

}
