/*
 * Builds and upgrades the SQLite schema of the offline cache's three tables and creates DaoSession
 * objects over one database. OpenHelper opens the file at SCHEMA_VERSION, creating the tables on
 * first open or migrating older files. A DaoMaster built on the open database registers the three
 * DAO classes, and each newSession call hands their configs to a new DaoSession.
 */
package com.evdanix.textdown.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the offline cache's greenDAO schema (in the form greenDAO generates): creates
 * its tables and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this number makes OpenHelper call onUpgrade on existing files, where each step sits
     * under its own oldVersion check.
     */
    public static final int SCHEMA_VERSION = 3;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DownTaskEntityDao.createTable(db, ifNotExists);
        TextDownBeanDao.createTable(db, ifNotExists);
        TextDownTaskInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DownTaskEntityDao.dropTable(db, ifExists);
        TextDownBeanDao.dropTable(db, ifExists);
        TextDownTaskInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DownTaskEntityDao.class);
        registerDaoClass(TextDownBeanDao.class);
        registerDaoClass(TextDownTaskInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key within the session, so loading one row twice
        // returns the same object.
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

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Files made before schema 3 lack the seven reader columns, so these ALTER statements
            // add them. The create step below cannot add them, because with ifNotExists true it
            // leaves an existing TEXT_DOWN_BEAN untouched and only creates tables the file is
            // missing.
            if (oldVersion < 3) {
                TextDownBeanDao.addReaderColumns(db);
            }
            createAllTables(db, true);
        }
    }
}
