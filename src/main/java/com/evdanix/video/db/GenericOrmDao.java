/*
 * Generic ORMLite access shared by the other DAOs. Each method asks SQLiteHelperOrm for the DAO of
 * the entity class, runs one query, delete or update, then calls helper.release with the same
 * class in a finally block, so release runs whether the call returns normally or fails.
 * SQLExceptions are caught and turned into fallback values. Most list queries return an empty
 * list, queryDistinctOrdered and the single-row queries return null, and counting deletes and
 * updates return -1. The singleton is a raw type, so callers receive unchecked lists and cast them
 * to the element type they expect.
 */
package com.evdanix.video.db;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GenericOrmDao<T> {
    public static GenericOrmDao instance;

    /**
     * Returns the raw GenericOrmDao, so the element type is decided at each call site by the Class
     * or entity passed in.
     */
    public static GenericOrmDao getInstance() {
        if (instance == null) {
            instance = new GenericOrmDao();
        }
        return instance;
    }

    public List<T> queryByField(Class<T> classObj, String fieldName, Object v, Context mContext) {
        List<T> list = null;
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            Dao<T, ?> isDao = helper.getDao(classObj);
            // queryForEq returns every row whose column fieldName equals v. The return inside try
            // still runs the finally release before the list reaches the caller.
            list = isDao.queryForEq(fieldName, v);
            return list;
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                // Passes the entity class to release, as deleteEntity and queryAll do.
                helper.release(classObj);
            }
        }
        // Reached only after a SQLException, so callers see an empty list both for no matches and
        // for a failed query.
        return new ArrayList<T>();
    }

    /**
     * 
     * @Description 查询某一个字段符合条件的结果,并进行排序
     */
    public List<T> queryOrderedByField(Class<T> classObj, String columnWhere, Object columnWhereValue,
            String columnOrderBy, Context mContext, boolean ascending) {
        List<T> list = null;
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            // The orderBy and where calls only configure one SELECT, so ordering before filtering
            // does not change the result. Rows come back sorted by columnOrderBy, ascending or
            // descending per the flag.
            list = helper.getDao(classObj).queryBuilder().orderBy(columnOrderBy, ascending).where()
                    .eq(columnWhere, columnWhereValue).query();
            return list;
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                helper.release(classObj);
            }
        }
        return new ArrayList<T>();
    }

    /**
     * 
     * @Description 查询两个字段符合条件的结果。
     */
    public List<T> queryByTwoFields(Class<T> classObj, String columnWhere, Object columnWhereValue,
            String columnWhere2, Object columnWhereValue2, Context mContext) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            // Both conditions must hold: status 1 with courseId 9, for example, returns only rows
            // that have both values.
            List<T> list = helper.getDao(classObj).queryBuilder().where().eq(columnWhere, columnWhereValue).and()
                    .eq(columnWhere2, columnWhereValue2).query();
            return list;
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                helper.release(classObj);
            }
        }
        return new ArrayList<T>();
    }

    /**
     * 
     * @Description 删除某个实体。
     */
    public int deleteEntity(T entity, Context mContext) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            // ORMLite deletes by the entity's id, so the entity must carry the key of a stored
            // row. The count is how many rows were removed, 0 when none matched.
            int count = helper.getDao(entity.getClass()).delete(entity);
            return count;
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                helper.release(entity.getClass());
            }
        }
        // -1 separates a failed delete from a delete that matched no rows, which returns 0.
        return -1;
    }

    /**
     * 
     * @Description 根据两个字段的值更新字段
     */
    @TargetApi(11)
    public int updateByTwoFields(Class<T> classObj, ContentValues values, String whereClausStr1, Object whereClauseArgs1,
            String whereClausStr2, int whereClauseArgs2, Context mContext) {
        // @TargetApi(11) marks the method for API 11, where ContentValues.keySet first appeared.
        // Each key becomes a SET column with its value, and the WHERE requires both equalities.
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            UpdateBuilder updateBuilder = helper.getDao(classObj).updateBuilder();
            updateBuilder.where().eq(whereClausStr1, whereClauseArgs1).and().eq(whereClausStr2, whereClauseArgs2);
            for (String key : values.keySet()) {
                updateBuilder.updateColumnValue(key, values.get(key));
            }
            // Returns the number of rows the UPDATE reported, or -1 after a SQLException.
            return updateBuilder.update();
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                helper.release(classObj);
            }
        }
        return -1;
    }

    /** Updates the columns in values of the rows whose field equals the value; -1 on an error. */
    public int updateByField(Class<T> classObj, ContentValues values, String whereClausStr, Object whereClauseArgs,
            Context mContext) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            UpdateBuilder updateBuilder = helper.getDao(classObj).updateBuilder();
            // Works like updateByTwoFields but with a single equality. The count lets callers tell
            // 0 matched rows from -1 on error.
            updateBuilder.where().eq(whereClausStr, whereClauseArgs);
            for (String key : values.keySet()) {
                updateBuilder.updateColumnValue(key, values.get(key));
            }
            return updateBuilder.update();
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                helper.release(classObj);
            }
        }
        return -1;
    }

    /**
     * 
     * @Description 更新某个字段小于等于给定值的记录
     */
    @TargetApi(11)
    public int updateWhereLessOrEqual(Class<T> classObj, ContentValues values, String whereClausStr,
            Object whereClauseArgs, Context mContext) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            UpdateBuilder updateBuilder = helper.getDao(classObj).updateBuilder();
            // Matches rows where the column is at or below the value: with 5, rows holding 3 and 5
            // are updated and a row holding 7 is not.
            updateBuilder.where().le(whereClausStr, whereClauseArgs).or().eq(whereClausStr, whereClauseArgs);
            for (String key : values.keySet()) {
                updateBuilder.updateColumnValue(key, values.get(key));
            }
            return updateBuilder.update();
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                helper.release(classObj);
            }
        }
        return -1;
    }

    /**
     * 
     * @param entity
     * @Description 更新某个实体
     */
    public int updateEntity(T entity, Context mContext) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            // Dao.update writes all mapped fields of the entity to the row with its id. Unlike
            // createOrUpdateEntity, it inserts nothing when that id is absent and returns 0.
            int count = helper.getDao(entity.getClass()).update(entity);
            return count;
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                helper.release(entity.getClass());
            }
        }
        return -1;
    }

    /**
     * 
     * @param entity
     * @Description 有主键则更新，没有则创建
     */
    public void createOrUpdateEntity(T entity, Context mContext) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            // createOrUpdate inserts the entity when no row has its id and updates that row
            // otherwise. Nothing is returned, and a failure is only printed.
            helper.getDao(entity.getClass()).createOrUpdate(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release(entity.getClass());
            }
        }
    }

    /**
     * 
     * @Description 获取所有实例
     */
    public List<T> queryAll(Class<T> cls, Context mContext) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        List<T> list;
        try {
            // Loads every row of the table into memory at once. An empty table gives an empty
            // list, and so does an error.
            list = helper.getDao(cls).queryForAll();
            return list;
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                helper.release(cls);
            }
        }
        return new ArrayList<T>();
    }

    /**
     * 
     * @param cls
     * @param orderBy
     * @param ascending
     * @param where
     * @param param
     * @param where2
     * @param param2
     * @param mContext
     * @Description 查询符合两个条件的结果并且排序的结果的第一个结果
     */
    public T queryFirstByTwoFields(Class<T> cls, String orderBy, boolean ascending, String where, int param,
            String where2, int param2, Context mContext) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            // Fetches all matching rows sorted, then keeps the first. Ordering by a time column
            // descending, for example, returns the newest row that matches both values, or null
            // when none does.
            List<T> list = helper.getDao(cls).queryBuilder().orderBy(orderBy, ascending).where().eq(where, param).and()
                    .eq(where2, param2).query();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
        } finally {
            if (helper != null) {
                helper.release(cls);
            }
        }
        return null;
    }

    /**
     * 
     * @param cls
     * @param orderBy
     * @param ascending
     * @param fieldValue
     * @param where
     * @param param
     * @param where2
     * @param param2
     * @param mContext
     * @Description 查询符合两个条件的某个字段的结果（去除重复），然后按照一个字段进行排序
     */
    public List<T> queryDistinctOrdered(Class<T> cls, String orderBy, boolean ascending, String fieldValue,
            String where, int param, String where2, int param2, Context mContext) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            QueryBuilder queryBuilder = helper.getDao(cls).queryBuilder();
            queryBuilder.where().eq(where, param).and().eq(where2, param2);
            // groupBy collapses rows sharing fieldValue and distinct removes duplicate result
            // rows. Unlike the other list queries, this one returns null rather than an empty list
            // after an error.
            queryBuilder.orderBy(orderBy, ascending).groupBy(fieldValue).distinct();
            return queryBuilder.query();

        } catch (SQLException e) {

        } finally {
            if (helper != null) {
                helper.release(cls);
            }
        }
        return null;
    }

    /**
     * 
     * @param cls
     * @param orderBy
     * @param ascending
     * @param whereIn
     * @param where
     * @param param
     * @param mContext
     * @param list
     * @Description 查询符合两个条件的其中一个字段的符合in条件的结果的第一个，并且按照某个字段排序
     */
    public T queryFirstIn(Class<T> cls, String orderBy, boolean ascending, String whereIn, String where, int param,
            Context mContext, List<T> list) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getInstance(mContext);
        try {
            QueryBuilder queryBuilder = helper.getDao(cls).queryBuilder();
            // in(whereIn, list) matches rows whose whereIn column equals any element of list.
            // queryForFirst returns only the first row in orderBy order, and null means no match
            // or an error.
            queryBuilder.where().eq(where, param).and().in(whereIn, list);
            T entity = (T) queryBuilder.orderBy(orderBy, ascending).queryForFirst();
            return entity;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release(cls);
            }
        }
        return null;
    }
}
