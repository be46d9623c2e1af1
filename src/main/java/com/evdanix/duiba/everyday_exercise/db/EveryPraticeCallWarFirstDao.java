/*
 * Stores and reads EveryPraticeCallWarFirst rows through the xUtils DbUtils from DbHelper; both
 * methods print and swallow DbException, so callers see no error.
 */
package com.evdanix.duiba.everyday_exercise.db;

import android.content.Context;

import com.evdanix.duiba.everyday_exercise.entity.EveryPraticeCallWarFirst;
import com.evdanix.duiba.kjb_lib.db.DbHelper;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class EveryPraticeCallWarFirstDao {

    public static void saveOrUpdataAll(Context mContext, List<EveryPraticeCallWarFirst> table) {
        try {
            // A null or empty list skips the database call entirely.
            if (null != table && table.size() > 0) {
                DbHelper.createDbUtils(mContext).saveOrUpdateAll(table);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<EveryPraticeCallWarFirst> selByGroupIdAndTimeLimit30(Context mContext, int groupId) {
        List<EveryPraticeCallWarFirst> tables = null;
        try {
            // Selects rows with the given groupId, ordered by staTime with desc set to true so the
            // newest come first; limit 30 at offset 0 keeps at most the first 30. On DbException,
            // tables stays null.
            tables = DbHelper.createDbUtils(mContext).findAll(Selector.from(EveryPraticeCallWarFirst.class).where("groupId", "=", groupId).orderBy("staTime", true).limit(30).offset(0));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return tables;
    }
}
