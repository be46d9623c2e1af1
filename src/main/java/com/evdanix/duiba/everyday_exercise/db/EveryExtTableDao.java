/*
 * Clears every locally stored exercise table. Five xUtils entity tables are emptied through
 * DbHelper.createDbUtils, then the Calendar table in Calendar.db and the PaperId table in
 * PaperId.db through raw SQL on two HositoryDB helpers. The steps run in order inside one try, so
 * a DbException from any xUtils delete skips the rest, including both raw SQL deletes, and is only
 * printed.
 */
package com.evdanix.duiba.everyday_exercise.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evdanix.duiba.everyday_exercise.entity.EveryPraticeCallWarFirst;
import com.evdanix.duiba.everyday_exercise.entity.Paper;
import com.evdanix.duiba.everyday_exercise.entity.Question;
import com.evdanix.duiba.everyday_exercise.entity.RankingListItem;
import com.evdanix.duiba.everyday_exercise.entity.UserResult;
import com.evdanix.duiba.kjb_lib.db.DbHelper;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class EveryExtTableDao {

    public static void delAllEveryExtTable(Context mContext) {
        SQLiteDatabase db = null;
        SQLiteDatabase db2 = null;
        try {
            DbHelper.createDbUtils(mContext).deleteAll(Question.class); //问题s
            DbHelper.createDbUtils(mContext).deleteAll(Paper.class); //试卷s
            DbHelper.createDbUtils(mContext).deleteAll(RankingListItem.class);
            DbHelper.createDbUtils(mContext).deleteAll(UserResult.class);
            DbHelper.createDbUtils(mContext).deleteAll(EveryPraticeCallWarFirst.class);

            // HositoryDB.onCreate builds both Calendar and PaperId in whatever file it opens, so
            // opening Calendar.db here creates the table when it is absent and the delete has a
            // table to act on even on first use.
            HositoryDB dbHelper = new HositoryDB(mContext, "Calendar.db");
            db = dbHelper.getWritableDatabase();
            String sql1 = "delete from Calendar";
            // db is typed SQLiteDatabase, so any non-null value takes the else branch and runs the
            // statement through NBSSQLiteInstrumentation.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sql1);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql1);
            }

            if (db != null && db.isOpen()) {
                db.close();
            }

            HositoryDB dbHelper2 = new HositoryDB(mContext, "PaperId.db");
            db2 = dbHelper2.getWritableDatabase();
            String sql2 = "delete from PaperId";
            if (!(db2 instanceof SQLiteDatabase)) {
                db2.execSQL(sql2);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db2, sql2);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (db2 != null && db2.isOpen()) {
                db2.close();
            }
        }
    }
}
