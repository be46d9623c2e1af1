/*
 * Binds OrmOperator's generic column-filter operations to the VedioList table with fixed column
 * names: skuId for deletes, title for updates and id for queries. Results pass through unchanged,
 * so -1 or an empty list signals failure.
 */
package com.evdanix.zhibo.db;

import android.content.ContentValues;
import android.content.Context;

import com.evdanix.zhibo.bean.VedioList;

import java.util.List;

public class VedioDbManager {
    private static VedioDbManager instance = null;

    public static VedioDbManager getInstance() {
        if (instance == null) {
            instance = new VedioDbManager();
        }
        return instance;
    }

    public int insertVideo(VedioList video, Context context){
        return OrmOperator.getInstance().insert(video, context);
    }

    public int deleteBySkuId(int skuId, Context context) {
        return OrmOperator.getInstance().deleteWhere(VedioList.class, "skuId", skuId, context);
    }

    public int updateByTitle(String title, ContentValues contentValues, Context context) {
        // Matches on title, so every row sharing that title is updated.
        return OrmOperator.getInstance().updateWhere(VedioList.class, contentValues, "title", title, context);
    }

    public List<VedioList> queryById(String id, Context context) {
        // Sorted by id descending, among rows already restricted to that one id.
        return OrmOperator.getInstance().queryOrdered(VedioList.class, "id", false, "id", id, context);
    }


}
