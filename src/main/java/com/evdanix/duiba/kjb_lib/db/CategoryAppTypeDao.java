/*
 * Reads and writes CategoryAppType rows, filtered by duibaGroupId, categoryType, isSon, skuId,
 * category or id. Each method opens its own DbUtils through DbHelper.createDbUtils, so it works on
 * the database that the running package selects. DbException is printed and swallowed: the finders
 * then return null, the int lookups return 0, and the writes do nothing. getIdByGroupAndCategory
 * is built on findByGroupAndCategory, so it returns 0 both when no row matches and when the query
 * fails.
 */
package com.evdanix.duiba.kjb_lib.db;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.entity.CategoryAppType;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class CategoryAppTypeDao {
    /**
     * Writes the whole list in a single saveOrUpdateAll call. A DbException is only printed, so
     * the caller is never told that the write failed.
     */
    public static void saveOrUpdateCategoryAppTypes(Context context, List<CategoryAppType> categoryAppTypes) {
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            dbUtils.saveOrUpdateAll(categoryAppTypes);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines both filters with AND and returns every matching row. Returns null only when the
     * query throws.
     */
    public static List<CategoryAppType> findByGroupAndSon(Context context, int duibaGroupId, int isSon) {
        List<CategoryAppType> categoryAppTypes = null;
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            categoryAppTypes = dbUtils.findAll(Selector.from(CategoryAppType.class)
                    .where("duibaGroupId", "=", duibaGroupId)
                    .and("isSon", "=", isSon));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return categoryAppTypes;
    }

    /**
     * Same as findByGroupAndSon with categoryType added as a third AND filter. For example, group
     * 3, type 2 and isSon 1 returns only rows that hold all three values.
     */
    public static List<CategoryAppType> findByGroupTypeAndSon(Context context, int duibaGroupId, int categoryType, int isSon) {
        List<CategoryAppType> categoryAppTypes = null;
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            categoryAppTypes = dbUtils.findAll(Selector.from(CategoryAppType.class)
                    .where("duibaGroupId", "=", duibaGroupId)
                    .and("categoryType", "=", categoryType)
                    .and("isSon", "=", isSon));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return categoryAppTypes;
    }

    /**
     * The query has no ORDER BY, so when several rows share a skuId, the order the database
     * returns decides whose duibaGroupId is used. Returns 0 when nothing matches or the query
     * fails.
     */
    public static int getDuibaGroupIdBySkuId(Context context, int skuId) {
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            List<CategoryAppType> categoryAppTypes = dbUtils.findAll(Selector.from(CategoryAppType.class)
                    .where("skuId", "=", skuId));
            if(categoryAppTypes != null && categoryAppTypes.size() > 0) {
                return categoryAppTypes.get(0).getDuibaGroupId();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * For example, a matching row with id 12 yields 12, while a missing row or a failed query
     * yields 0.
     */
    public static int getIdByGroupAndCategory(Context context, int duibaGroupId, String category) {
        CategoryAppType categoryAppType = findByGroupAndCategory(context, duibaGroupId, category);
        return categoryAppType != null ? categoryAppType.getId() : 0;
    }

    public static CategoryAppType findByGroupAndCategory(Context context, int duibaGroupId, String category) {
        CategoryAppType categoryAppType = null;
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            categoryAppType = dbUtils.findFirst(Selector.from(CategoryAppType.class)
                    .where("duibaGroupId", "=", duibaGroupId)
                    .and("category", "=", category));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return categoryAppType;
    }

    /**
     * Deletes every row with this skuId, not just the first one that getDuibaGroupIdBySkuId would
     * read.
     */
    public static void deleteBySkuId(Context context, int skuId){
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            dbUtils.delete(CategoryAppType.class, WhereBuilder.b("skuId", "=", skuId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * findFirst by id. Returns null when the id is absent or the query throws.
     */
    public static CategoryAppType findCategoryAppTypeById(Context context, int id){
        CategoryAppType categoryAppType = null;
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            categoryAppType = dbUtils.findFirst(
                    Selector.from(CategoryAppType.class)
                            .where("id", "=", id));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return categoryAppType;
    }
}
