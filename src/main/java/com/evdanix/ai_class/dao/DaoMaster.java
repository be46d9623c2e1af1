/*
 * Creates and drops the three tables (courses, video recordings, textbooks) and builds sessions
 * over them. An instance registers the three DAO classes with schema version 1, and newSession
 * then gives each session its own copies of their configs. Create a DaoMaster over an open
 * database, make sure the tables exist (for example via createAllTables), then call newSession
 * before running queries.
 */
package com.evdanix.ai_class.dao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the AI-class module's greenDAO schema (in the form greenDAO generates): creates
 * its tables and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    /**
     * ifNotExists adds IF NOT EXISTS to every CREATE, so passing true makes a repeated call
     * harmless on a database that already has the schema.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CourseBeanDao.createTable(db, ifNotExists);
        VideoRecordingBeanDao.createTable(db, ifNotExists);
        TextBookEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CourseBeanDao.dropTable(db, ifExists);
        VideoRecordingBeanDao.dropTable(db, ifExists);
        TextBookEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CourseBeanDao.class);
        registerDaoClass(VideoRecordingBeanDao.class);
        registerDaoClass(TextBookEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope means that, within one session, loading the same row twice returns the
        // same cached object until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
