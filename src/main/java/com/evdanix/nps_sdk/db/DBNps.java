/*
 * Lazily builds one shared xUtils DbUtils handle and returns it on later calls. The database file
 * sits in the app's files directory and is named from NpsManager's app name followed by "nps.db".
 * Creating the handle also creates the NpsBean and UserSave tables if they are missing, so callers
 * can use both tables right after their first getDB call.
 */
package com.evdanix.nps_sdk.db;

import android.content.Context;

import com.evdanix.nps_sdk.bean.NpsBean;
import com.evdanix.nps_sdk.bean.UserSave;
import com.evdanix.nps_sdk.manager.NpsManager;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.io.File;

public class DBNps {

    /**
     * Shared handle. It stays null until getDB is called with a non-null context.
     */
    private static DbUtils db;
    //数据库版本
    private static int dbVersion = 1;

    /**
     * 初始化数据库
     */
    public static DbUtils getDB(final Context context) {
        // Builds the handle only on the first call that has a non-null context. A null context
        // before that returns null, and contexts passed on later calls are ignored.
        if (db == null && context !=null ) {

            db = DbUtils.create(context, context.getFilesDir().getAbsolutePath() + File.separator
                            + NpsManager.getInstance().getAppName(context) + "nps" + ".db",
                    dbVersion, new DbUtils.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                            // Upgrades one version per call, then recurses with oldVersion plus
                            // one until it reaches newVersion. For example, 1 to 3 runs the steps
                            // for 1 and 2. The switch has only a default case, so no step changes
                            // the schema.
                            if (oldVersion < newVersion) {
                                switch (oldVersion) {
                                    default:
                                        break;
                                }
                                ++oldVersion;
                                onUpgrade(dbUtils, oldVersion, newVersion);
                            }
                        }
                    });
            db.configAllowTransaction(true);
            //是否调试
            db.configDebug(true);
            try {
                //判断表是否存在，如果不存在创建
                db.createTableIfNotExist(NpsBean.class);
                db.createTableIfNotExist(UserSave.class);
            } catch (DbException e) {
                e.fillInStackTrace();
            }


        }
        return db;
    }

}
