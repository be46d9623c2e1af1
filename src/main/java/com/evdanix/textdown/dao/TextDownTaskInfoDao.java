/*
 * Maps TextDownTaskInfo to the 12-column TEXT_DOWN_TASK_INFO table, following the same layout
 * rules as TextDownBeanDao: Properties ordinals equal CREATE TABLE positions and cursor offsets,
 * and bind indexes are ordinal + 1. A TextDownBean finds its task through the TASK_KEY text, which
 * its own taskKey field holds. This table has no step of its own in DaoMaster.onUpgrade, so a file
 * that predates it gets it only from the create-if-missing call there.
 */
package com.evdanix.textdown.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdanix.textdown.download.courseware.TextDownTaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEXT_DOWN_TASK_INFO" (in the form greenDAO generates).
 */
public class TextDownTaskInfoDao extends AbstractDao<TextDownTaskInfo, Long> {

    public static final String TABLENAME = "TEXT_DOWN_TASK_INFO";

    /**
     * Properties of entity TextDownTaskInfo.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TASK_KEY is plain nullable TEXT, with no UNIQUE constraint or index, so the schema
         * itself allows two rows with the same key.
         */
        public final static Property TaskKey = new Property(1, String.class, "taskKey", false, "TASK_KEY");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TkName = new Property(3, String.class, "tkName", false, "TK_NAME");
        public final static Property DownType = new Property(4, int.class, "downType", false, "DOWN_TYPE");
        public final static Property ClassId = new Property(5, int.class, "classId", false, "CLASS_ID");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        /**
         * Both sizes are NOT NULL integers, so a task whose size was never set stores 0 rather
         * than NULL.
         */
        public final static Property TotalSize = new Property(8, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property DownloadedSize = new Property(9, long.class, "downloadedSize", false, "DOWNLOADED_SIZE");
        public final static Property State = new Property(10, int.class, "state", false, "STATE");
        public final static Property FileType = new Property(11, int.class, "fileType", false, "FILE_TYPE");
    }

    public TextDownTaskInfoDao(DaoConfig config) {
        super(config);
    }

    public TextDownTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, since readEntity reads by
        // position: the eleventh column, STATE, is read at offset + 10.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_DOWN_TASK_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
                "\"TASK_KEY\" TEXT" + ", " +
                "\"TITLE\" TEXT" + ", " +
                "\"TK_NAME\" TEXT" + ", " +
                "\"DOWN_TYPE\" INTEGER NOT NULL" + ", " +
                "\"CLASS_ID\" INTEGER NOT NULL" + ", " +
                "\"URL\" TEXT" + ", " +
                "\"FILE_PATH\" TEXT" + ", " +
                "\"TOTAL_SIZE\" INTEGER NOT NULL" + ", " +
                "\"DOWNLOADED_SIZE\" INTEGER NOT NULL" + ", " +
                "\"STATE\" INTEGER NOT NULL" + ", " +
                "\"FILE_TYPE\" INTEGER NOT NULL" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes every task row. TEXT_DOWN_BEAN rows keep their taskKey text, which then matches
        // no row here.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_DOWN_TASK_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextDownTaskInfo entity) {
        // Clearing first turns each skipped null string or id into NULL, instead of a value left
        // from an earlier bind.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // With a null id, parameter 1 stays NULL and SQLite picks the next AUTOINCREMENT id,
            // which updateKeyAfterInsert writes back.
            stmt.bindLong(1, id);
        }
        String taskKey = entity.getTaskKey();
        if (taskKey != null) {
            stmt.bindString(2, taskKey);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String tkName = entity.getTkName();
        if (tkName != null) {
            stmt.bindString(4, tkName);
        }
        stmt.bindLong(5, entity.getDownType());
        stmt.bindLong(6, entity.getClassId());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
        // Primitive fields are bound unconditionally, so an unset downloadedSize is saved as 0.
        stmt.bindLong(9, entity.getTotalSize());
        stmt.bindLong(10, entity.getDownloadedSize());
        stmt.bindLong(11, entity.getState());
        stmt.bindLong(12, entity.getFileType());
    }

    /**
     * Mirror of the DatabaseStatement overload for greenDAO's raw SQLiteStatement path; both must
     * list the same twelve parameters in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TextDownTaskInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String taskKey = entity.getTaskKey();
        if (taskKey != null) {
            stmt.bindString(2, taskKey);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String tkName = entity.getTkName();
        if (tkName != null) {
            stmt.bindString(4, tkName);
        }
        stmt.bindLong(5, entity.getDownType());
        stmt.bindLong(6, entity.getClassId());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
        stmt.bindLong(9, entity.getTotalSize());
        stmt.bindLong(10, entity.getDownloadedSize());
        stmt.bindLong(11, entity.getState());
        stmt.bindLong(12, entity.getFileType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is null only when _id is NULL in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TextDownTaskInfo readEntity(Cursor cursor, int offset) {
        TextDownTaskInfo entity = new TextDownTaskInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TextDownTaskInfo entity, int offset) {
        // Each column is read at offset plus its ordinal. String columns are null-checked because
        // they allow NULL, while the NOT NULL integer columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTkName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownType(cursor.getInt(offset + 4));
        entity.setClassId(cursor.getInt(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotalSize(cursor.getLong(offset + 8));
        entity.setDownloadedSize(cursor.getLong(offset + 9));
        entity.setState(cursor.getInt(offset + 10));
        entity.setFileType(cursor.getInt(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(TextDownTaskInfo entity, long rowId) {
        // Copies the new row id into the entity, so a task inserted with a null id has, say, id 12
        // afterwards, and later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TextDownTaskInfo entity) {
        // Null for a null entity as well as for one never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TextDownTaskInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
