package com.evdanix.duiavideomiddle.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the video module's greenDAO schema (in the form greenDAO generates): creates the
 * tables of the lesson lists (courses, chapters, lectures) and the watch records and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        ChaptersDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        LectureDao.createTable(db, ifNotExists);
        UploadBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ChaptersDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        LectureDao.dropTable(db, ifExists);
        UploadBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChaptersDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(LectureDao.class);
        registerDaoClass(UploadBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; later schema versions add their steps to onUpgrade. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
