/*
 * Opens the greenDAO database and reacts to version changes. A downgrade goes on even if the base
 * class refuses it, and an upgrade hands the raw SQLite database to MigrationHelper for the
 * LectureDao table.
 */
package com.evdanix.duiavideomiddle.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.evdanix.duiavideomiddle.dao.MigrationHelper;

import org.greenrobot.greendao.database.StandardDatabase;

public class DBOpenHelper extends DaoMaster.OpenHelper {
    public DBOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // If the base downgrade throws SQLiteException, the exception is logged and opening
            // continues.
            super.onDowngrade(db, oldVersion, newVersion);
        } catch (SQLiteException e) {
            Log.w("DBOpenHelper", "default onDowngrade rejected version change", e);
        }
        Log.e("DBOpenHelper", "db version onDowngrade from " + oldVersion + " to " + newVersion);
        // A version of 0 returns before the version switch.
        if (oldVersion == 0) return;
        switch (oldVersion) {// 数据库版本递减
            case 2:
                break;
            case 1:
                break;
            default:
        }
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        Log.i("DBOpenHelper", "db version update from " + oldVersion + " to " + newVersion);
        if (oldVersion < newVersion) {// 数据库版本递增
            // Any version increase runs the migration; the cast requires db to be a
            // StandardDatabase wrapping an Android SQLiteDatabase.
            MigrationHelper.migrate(((StandardDatabase) db).getSQLiteDatabase(), LectureDao.class);
        }
    }

}
