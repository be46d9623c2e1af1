/*
 * Maps DownTaskEntity objects to rows of a 27-column SQLite table through greenDAO. Properties,
 * the CREATE TABLE text, both bindValues methods and both readEntity methods all use one shared
 * column order, with ids 0 to 26. The base class passes entities to bindValues when it writes
 * them, and passes cursor rows to readEntity when it loads them. Insert stores the new row id back
 * into the entity through updateKeyAfterInsert. Adding, removing or reordering a column means
 * changing all five places together, or values end up in the wrong columns.
 */
package com.evdanix.textdown.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdanix.textdown.DownTaskEntity;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "DOWN_TASK_ENTITY".
*/
public class DownTaskEntityDao extends AbstractDao<DownTaskEntity, Long> {

    /**
     * Table name used by the base class; it matches the quoted name that createTable and dropTable
     * write into their SQL.
     */
    public static final String TABLENAME = "DOWN_TASK_ENTITY";

    /**
     * Properties of entity DownTaskEntity.
    */
    public static class Properties {
        /**
         * Each Property holds the column index, the Java type, the property name, a primary-key
         * flag and the SQL column name. Id is the only key, and its boxed Long type lets null mean
         * "no row yet".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SkuId = new Property(1, String.class, "skuId", false, "SKU_ID");
        public final static Property SkuName = new Property(2, String.class, "skuName", false, "SKU_NAME");
        public final static Property ClassID = new Property(3, String.class, "classID", false, "CLASS_ID");
        public final static Property ClassName = new Property(4, String.class, "className", false, "CLASS_NAME");
        public final static Property ClassImg = new Property(5, String.class, "classImg", false, "CLASS_IMG");
        public final static Property RoomId = new Property(6, String.class, "roomId", false, "ROOM_ID");
        public final static Property VideoId = new Property(7, String.class, "videoId", false, "VIDEO_ID");
        /**
         * A primitive type here goes with a NOT NULL column in createTable, and readEntity reads
         * it without an isNull check.
         */
        public final static Property ChapterId = new Property(8, long.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ChapterName = new Property(9, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ChapterOrder = new Property(10, int.class, "chapterOrder", false, "CHAPTER_ORDER");
        public final static Property CourseId = new Property(11, long.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(12, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseOrder = new Property(13, int.class, "courseOrder", false, "COURSE_ORDER");
        public final static Property DownType = new Property(14, int.class, "downType", false, "DOWN_TYPE");
        public final static Property Status = new Property(15, int.class, "status", false, "STATUS");
        public final static Property DownUrl = new Property(16, String.class, "downUrl", false, "DOWN_URL");
        public final static Property FileName = new Property(17, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(18, String.class, "filePath", false, "FILE_PATH");
        public final static Property Start = new Property(19, long.class, "start", false, "START");
        public final static Property End = new Property(20, long.class, "end", false, "END");
        /**
         * Column names are the property names in upper case, with an underscore before each
         * capital, so "video_videoLength" becomes VIDEO_VIDEO_LENGTH.
         */
        public final static Property Video_videoLength = new Property(21, String.class, "video_videoLength", false, "VIDEO_VIDEO_LENGTH");
        public final static Property Video_player_type = new Property(22, String.class, "video_player_type", false, "VIDEO_PLAYER_TYPE");
        public final static Property ClassArg1 = new Property(23, int.class, "classArg1", false, "CLASS_ARG1");
        public final static Property Column1 = new Property(24, String.class, "column1", false, "COLUMN1");
        public final static Property Column2 = new Property(25, String.class, "column2", false, "COLUMN2");
        /**
         * This is the last index (26). A new property would take index 27, bind parameter 28 and
         * cursor offset + 27, and createTable would need the matching column.
         */
        public final static Property CustomJson = new Property(26, String.class, "customJson", false, "CUSTOM_JSON");
    }


    public DownTaskEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, except that it also hands the owning DaoSession to
     * the base class.
     */
    public DownTaskEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS "DOWN_TASK_ENTITY" (".
        // With false, creating a table that already exists makes SQLite fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two literals join into AUTOINCREMENT, so SQLite does not reuse the ids of deleted
        // rows. Primitive fields become INTEGER NOT NULL, and String fields become nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_TASK_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUT" +
                "OINCREMENT ," + // 0: id
                "\"SKU_ID\" TEXT," + // 1: skuId
                "\"SKU_NAME\" TEXT," + // 2: skuName
                "\"CLASS_ID\" TEXT," + // 3: classID
                "\"CLASS_NAME\" TEXT," + // 4: className
                "\"CLASS_IMG\" TEXT," + // 5: classImg
                "\"ROOM_ID\" TEXT," + // 6: roomId
                "\"VIDEO_ID\" TEXT," + // 7: videoId
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 8: chapterId
                "\"CHAPTER_NAME\" TEXT," + // 9: chapterName
                "\"CHAPTER_ORDER\" INTEGER NOT NULL ," + // 10: chapterOrder
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 11: courseId
                "\"COURSE_NAME\" TEXT," + // 12: courseName
                "\"COURSE_ORDER\" INTEGER NOT NULL ," + // 13: courseOrder
                "\"DOWN_TYPE\" INTEGER NOT NULL ," + // 14: downType
                "\"STATUS\" INTEGER NOT NULL ," + // 15: status
                "\"DOWN_URL\" TEXT," + // 16: downUrl
                "\"FILE_NAME\" TEXT," + // 17: fileName
                "\"FILE_PATH\" TEXT," + // 18: filePath
                "\"START\" INTEGER NOT NULL ," + // 19: start
                "\"END\" INTEGER NOT NULL ," + // 20: end
                "\"VIDEO_VIDEO_LENGTH\" TEXT," + // 21: video_videoLength
                "\"VIDEO_PLAYER_TYPE\" TEXT," + // 22: video_player_type
                "\"CLASS_ARG1\" INTEGER NOT NULL ," + // 23: classArg1
                "\"COLUMN1\" TEXT," + // 24: column1
                "\"COLUMN2\" TEXT," + // 25: column2
                "\"CUSTOM_JSON\" TEXT);"); // 26: customJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is just DROP TABLE "DOWN_TASK_ENTITY", and SQLite reports an
        // error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_TASK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownTaskEntity entity) {
        // The statement is reused across entities, and null fields below are skipped instead of
        // bound. Clearing first makes every skipped slot NULL; without it, the previous entity's
        // value would stay in that slot.
        stmt.clearBindings();
 
        // If id is null, slot 1 stays NULL, so on insert SQLite picks a new row id for the INTEGER
        // PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable String follows the same pattern: bind only when non-null, otherwise leave
        // the cleared slot as SQL NULL.
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(2, skuId);
        }
 
        String skuName = entity.getSkuName();
        if (skuName != null) {
            stmt.bindString(3, skuName);
        }
 
        String classID = entity.getClassID();
        if (classID != null) {
            stmt.bindString(4, classID);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(5, className);
        }
 
        String classImg = entity.getClassImg();
        if (classImg != null) {
            stmt.bindString(6, classImg);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(7, roomId);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(8, videoId);
        }
        // Parameters are 1-based, so each bind index is the property index plus one; chapterId has
        // property index 8 and binds to parameter 9. Primitive fields are always bound.
        stmt.bindLong(9, entity.getChapterId());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(10, chapterName);
        }
        // int getters are widened to long, since SQLite stores every INTEGER column through
        // bindLong.
        stmt.bindLong(11, entity.getChapterOrder());
        stmt.bindLong(12, entity.getCourseId());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(13, courseName);
        }
        stmt.bindLong(14, entity.getCourseOrder());
        stmt.bindLong(15, entity.getDownType());
        stmt.bindLong(16, entity.getStatus());
 
        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(17, downUrl);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(19, filePath);
        }
        // start and end are bound unconditionally. A fresh entity that never set them writes
        // Java's default of 0, which keeps the NOT NULL columns filled.
        stmt.bindLong(20, entity.getStart());
        stmt.bindLong(21, entity.getEnd());
 
        String video_videoLength = entity.getVideo_videoLength();
        if (video_videoLength != null) {
            stmt.bindString(22, video_videoLength);
        }
 
        String video_player_type = entity.getVideo_player_type();
        if (video_player_type != null) {
            stmt.bindString(23, video_player_type);
        }
        stmt.bindLong(24, entity.getClassArg1());
 
        String column1 = entity.getColumn1();
        if (column1 != null) {
            stmt.bindString(25, column1);
        }
 
        String column2 = entity.getColumn2();
        if (column2 != null) {
            stmt.bindString(26, column2);
        }
 
        String customJson = entity.getCustomJson();
        if (customJson != null) {
            // customJson is parameter 27, the last placeholder, which matches the 27 columns
            // declared in createTable.
            stmt.bindString(27, customJson);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, written against greenDAO's Database statement
     * wrapper. The two bodies have to keep the same index order, or writes through one path would
     * disagree with the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownTaskEntity entity) {
        // Clearing is needed here for the same reason as above: skipped null fields must become
        // NULL, not old values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(2, skuId);
        }
 
        String skuName = entity.getSkuName();
        if (skuName != null) {
            stmt.bindString(3, skuName);
        }
 
        String classID = entity.getClassID();
        if (classID != null) {
            stmt.bindString(4, classID);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(5, className);
        }
 
        String classImg = entity.getClassImg();
        if (classImg != null) {
            stmt.bindString(6, classImg);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(7, roomId);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(8, videoId);
        }
        stmt.bindLong(9, entity.getChapterId());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(10, chapterName);
        }
        stmt.bindLong(11, entity.getChapterOrder());
        stmt.bindLong(12, entity.getCourseId());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(13, courseName);
        }
        stmt.bindLong(14, entity.getCourseOrder());
        stmt.bindLong(15, entity.getDownType());
        stmt.bindLong(16, entity.getStatus());
 
        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(17, downUrl);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(19, filePath);
        }
        stmt.bindLong(20, entity.getStart());
        stmt.bindLong(21, entity.getEnd());
 
        String video_videoLength = entity.getVideo_videoLength();
        if (video_videoLength != null) {
            stmt.bindString(22, video_videoLength);
        }
 
        String video_player_type = entity.getVideo_player_type();
        if (video_player_type != null) {
            stmt.bindString(23, video_player_type);
        }
        stmt.bindLong(24, entity.getClassArg1());
 
        String column1 = entity.getColumn1();
        if (column1 != null) {
            stmt.bindString(25, column1);
        }
 
        String column2 = entity.getColumn2();
        if (column2 != null) {
            stmt.bindString(26, column2);
        }
 
        String customJson = entity.getCustomJson();
        if (customJson != null) {
            stmt.bindString(27, customJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // + 0. A NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long getKey(DownTaskEntity entity) {
        // A null entity gives a null key instead of a call on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownTaskEntity entity) {
        // Becomes true once an id is set, for example after insert has run updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing instances may be changed in place,
        // which is the job of the three-argument readEntity.
        return true;
    }
    
    @Override
    public DownTaskEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order 0 to 26. For nullable columns, isNull
        // turns SQL NULL into Java null, while primitive columns are read directly. A row with
        // NULL in CLASS_ID therefore gives classID null, and chapterId is read as stored.
        DownTaskEntity entity = new DownTaskEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // skuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // skuName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // className
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // classImg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // roomId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoId
            cursor.getLong(offset + 8), // chapterId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chapterName
            cursor.getInt(offset + 10), // chapterOrder
            cursor.getLong(offset + 11), // courseId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // courseName
            cursor.getInt(offset + 13), // courseOrder
            cursor.getInt(offset + 14), // downType
            cursor.getInt(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // downUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fileName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // filePath
            cursor.getLong(offset + 19), // start
            cursor.getLong(offset + 20), // end
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // video_videoLength
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // video_player_type
            cursor.getInt(offset + 23), // classArg1
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // column1
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // column2
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // customJson
        );
        // The new entity's id comes straight from the row, so hasKey is true for anything loaded
        // from a row whose _id is set.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownTaskEntity entity, int offset) {
        // Fills an existing instance from the row at the same offsets as the constructor version.
        // Every one of the 27 fields is overwritten, including id, so no value from before the
        // call is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSkuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSkuName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClassImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoomId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check is made because the schema marks CHAPTER_ID NOT NULL; the same holds for
        // every primitive setter below.
        entity.setChapterId(cursor.getLong(offset + 8));
        entity.setChapterName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChapterOrder(cursor.getInt(offset + 10));
        entity.setCourseId(cursor.getLong(offset + 11));
        entity.setCourseName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCourseOrder(cursor.getInt(offset + 13));
        entity.setDownType(cursor.getInt(offset + 14));
        entity.setStatus(cursor.getInt(offset + 15));
        entity.setDownUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFilePath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStart(cursor.getLong(offset + 19));
        entity.setEnd(cursor.getLong(offset + 20));
        entity.setVideo_videoLength(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVideo_player_type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setClassArg1(cursor.getInt(offset + 23));
        entity.setColumn1(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setColumn2(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Offset + 26 is the last column. A row shorter than offset + 27 columns would fail here,
        // so a query feeding this method must return all 27 columns in schema order.
        entity.setCustomJson(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownTaskEntity entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. It is written into the entity so later
        // updates and deletes target that row. For example, inserting an entity with a null id
        // that gets row 5 sets id to 5 and returns 5 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
}
