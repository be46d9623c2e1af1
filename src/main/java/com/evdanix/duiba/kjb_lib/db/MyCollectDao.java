/*
 * Caches MyCollect rows locally. saveOrUpdateAll inserts new rows or overwrites existing ones.
 * Pages are read sorted by sortNums, and rows can be removed one by id or all at once. DbException
 * is printed and swallowed, so a failed read comes back as null and a failed write does nothing.
 */
package com.evdanix.duiba.kjb_lib.db;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.entity.MyCollect;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class MyCollectDao {

    public static void saveMyCollects(Context context, List<MyCollect> myCollectList) {
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            db.saveOrUpdateAll(myCollectList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void clearMyCollects(Context context) {
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            db.deleteAll(MyCollect.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<MyCollect> findMyCollectPage(Context context, int pageSize, int page) {
        List<MyCollect> myCollectList = null;
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            // Page numbers start at 1, and the offset is (page - 1) * pageSize. With pageSize 20
            // and page 3, 40 rows are skipped and up to 20 rows are returned. Page 0 would give a
            // negative offset.
            myCollectList = db.findAll(Selector.from(MyCollect.class).limit(pageSize).offset((page - 1) * pageSize).orderBy("sortNums"));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return myCollectList;
    }

    //根据收藏id删除数据库中的收藏数据
    public static void deleteMyCollect(Context context, int collectId) {
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            // Deletes the row whose id equals collectId.
            db.deleteById(MyCollect.class, collectId);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
