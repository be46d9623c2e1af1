/*
 * Lazily builds one process-wide greenDAO session over the SQLite file "ai_class.db". getInstance
 * uses double-checked locking, so the constructor runs at most once. The open helper's onCreate
 * and onUpgrade do nothing. Instead, each construction calls DaoMaster.createAllTables right after
 * opening, which creates any missing tables.
 */
package com.evdanix.ai_class.hepler;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evdanix.ai_class.dao.DaoMaster;
import com.evdanix.ai_class.dao.DaoSession;
import com.evdanix.tool_core.helper.AppContextHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * The AI-class module's local database ("ai_class.db": learning records, textbooks), opened once.
 */
public class DBHelper {
    private static final String DB_NAME = "ai_class.db";
    private static final int DB_VERSION = 1;
    /**
     * volatile makes sure another thread never sees a half-built instance through the unlocked
     * first check.
     */
    private static volatile DBHelper instance;

    private final Database database;
    private final DaoSession daoSession;

    private DBHelper() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(AppContextHelper.getContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        database = new StandardDatabase(helper.getWritableDatabase());
        // With true, the tables are created only if they do not exist yet, so existing data
        // survives every open.
        DaoMaster.createAllTables(database, true);
        daoSession = new DaoMaster(database).newSession();
    }

    public static DBHelper getInstance() {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public Database getDatabase() {
        return database;
    }
}
