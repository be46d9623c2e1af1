/*
 * Keeps one KjbLibInitInfo record in the DbUtils database that DbHelper provides. saveInitInfo
 * deletes all rows before it writes, so findFirst reads the last saved record. Every method
 * catches DbException and prints its stack trace. Callers see a failure only as a null return or
 * an unchanged table.
 */
package com.evdanix.duiba.kjb_lib.db;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.entity.KjbLibInitInfo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public class InitInfoDao {

    public static void saveInitInfo(Context context, KjbLibInitInfo initInfo) {
        // The table is cleared before the save. If the save then throws, the table is left empty
        // and does not keep the previous record.
        clearInitInfo(context);
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            db.save(initInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void clearInitInfo(Context context) {
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            db.deleteAll(KjbLibInitInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static KjbLibInitInfo findInitInfo(Context context) {
        KjbLibInitInfo initInfo = null;
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            // Gives null when the table has no row, and also when the query throws.
            initInfo = db.findFirst(KjbLibInitInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return initInfo;
    }

    public static KjbLibInitInfo updateInitInfo(Context context, KjbLibInitInfo initInfo, String... columns) {
        KjbLibInitInfo updatedInitInfo = null;
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            db.update(initInfo, columns);
            // The return value is the caller's own object, not a row read back from the database.
            // A null return means the update threw.
            updatedInitInfo = initInfo;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return updatedInitInfo;
    }

}
