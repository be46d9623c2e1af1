/*
 * Lazily creates one shared xUtils DbUtils handle on a file named DB_NAME in the app's internal
 * files directory at schema version 2, and returns it to every caller. An upgrade listener creates
 * the ChapterInfo and RecordPlayHistory tables when an older version-1 database is opened.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;

import com.evdanix.living_sdk.living.ChapterInfo;
import com.evdanix.living_sdk.living.cache.RecordPlayHistory;
import com.lidroid.xutils.DbUtils;

import java.io.File;

public class DB {
    private static DbUtils db;
    private static int dbVersion = 2;
    public static final String DB_NAME="duiaLiving.db";
    public static DbUtils getDB(Context context) {
        // Only the first caller's context is used; later contexts are ignored once the handle
        // exists.
        if (db == null) {
            db = DbUtils.create(context, context.getFilesDir().getAbsolutePath()+ File.separator+DB_NAME,
                    dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                    // Steps through each version in turn, e.g. upgrading 1 to 2 runs case 1 once;
                    // any new version needs its own case here.
                    for(;oldVersion < newVersion;oldVersion++){
                        switch (oldVersion){
                            case 1:
                                try {
                                    db.createTableIfNotExist(ChapterInfo.class);
                                    db.createTableIfNotExist(RecordPlayHistory.class);
                                } catch (Exception e) {
                                    // A failed table creation is printed and the upgrade carries
                                    // on.
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }
            });
            db.configAllowTransaction(true);
            db.configDebug(true);
        }
        return db;
    }
}
