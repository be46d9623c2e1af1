/*
 * Wraps ORMLite DAOs from the SQLiteHelperOrm singleton in four single-call operations: insert,
 * delete, update and ordered query. The delete, update and query each filter on one column
 * equality. Every method gets the helper, builds and runs one statement, and turns a SQLException
 * into a sentinel result (-1, or an empty list for queries) instead of throwing. Callers must
 * therefore check the return value. The operator keeps no state beyond its own lazily created
 * instance.
 */
package com.evdanix.zhibo.db;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrmOperator<T> {

    public static OrmOperator instance = null;

    /**
     * Created on the first call and reused afterwards. The raw type means T is unchecked at call
     * sites.
     */
    public static OrmOperator getInstance() {
        if (instance == null) {
            instance = new OrmOperator();
        }
        return instance;
    }

    /**
     * 将数据插入到数据库中
     *
     * @param entity
     * @return -1:表示创建失败  1：表示创建成功
     */
    public int insert(T entity, Context context) {
        SQLiteHelperOrm sqliteHelper = null;
        int result = -1;
        try {
            sqliteHelper = SQLiteHelperOrm.getInstance(context);
            Class<?> cls = entity.getClass();
            // The DAO is looked up by the entity's runtime class. create returns the number of
            // rows ORMLite inserted.
            result = sqliteHelper.getDao(cls).create(entity);
        } catch (SQLException e) {
            if (e != null) {
                // On failure the exception is only logged and result stays -1, which no real row
                // count can equal.
                Log.e("sql", e.toString());
            }
        } finally {
            if (sqliteHelper != null) {
                sqliteHelper.releaseDao(entity.getClass());
            }
        }
        return result;
    }


    /**
     * 按条件删除数据
     *
     * @param
     * @return 删除的行数，失败返回-1
     */
    @TargetApi(11)
    public int deleteWhere(Class<T> clazz, String whereName,
                           Object whereValue, Context context) {
        SQLiteHelperOrm sqliteHelper = SQLiteHelperOrm.getInstance(context);

        int result = -1;
        try {
            DeleteBuilder<T, Integer> builder = sqliteHelper
                    .getDao(clazz).deleteBuilder();
            // Only one equality condition is supported. For example, deleteBySkuId(5) arrives with
            // whereName "skuId" and whereValue 5 and removes every row whose skuId is 5.
            builder.where().eq(whereName, whereValue);
            result = builder.delete();
        } catch (SQLException e) {
            // -1 marks failure and cannot be mistaken for a count of deleted rows.
            result = -1;
        } finally {
            if (sqliteHelper != null) {
                sqliteHelper.releaseDao(clazz.getClass());
            }
        }
        return result;
    }


    /**
     * 按条件更新数据
     * 只有11以上的系统才可以调用此方法
     *
     * @param
     * @return 更新的行数，失败返回-1
     */
    @TargetApi(11)
    public int updateWhere(Class<T> clazz, ContentValues contentValues,
                           String whereName, Object whereValue, Context context) {
        SQLiteHelperOrm sqliteHelper = SQLiteHelperOrm.getInstance(context);

        int result = -1;
        try {
            UpdateBuilder<T, Integer> builder = sqliteHelper
                    .getDao(clazz).updateBuilder();
            builder.where().eq(whereName, whereValue);
            // Each ContentValues key must be a column name. All pairs are applied together in one
            // UPDATE to every matching row. ContentValues.keySet needs API 11, which is why the
            // method is annotated.
            for (String key : contentValues.keySet()) {
                builder.updateColumnValue(key, contentValues.get(key));
            }
            result = builder.update();
        } catch (SQLException e) {
            result = -1;
        } finally {
            if (sqliteHelper != null) {
                sqliteHelper.releaseDao(clazz.getClass());
            }
        }
        return result;
    }


    /**
     * 按条件查询并排序
     *
     * @param
     * @return 查询结果，失败返回空列表
     */
    public List<T> queryOrdered(Class<T> clazz, String orderbyName,
                                boolean isASC, String whereName, String whereValue, Context context) {
        SQLiteHelperOrm sqliteHelper = SQLiteHelperOrm.getInstance(context);

        List<T> results = null;
        try {
            QueryBuilder<T, Integer> builder = sqliteHelper
                    .getDao(clazz).queryBuilder();
            // The filter is applied before ordering. queryById, for instance, filters id equal to
            // the given value and sorts by id descending.
            builder.where().eq(whereName, whereValue);
            results = builder.orderBy(orderbyName, isASC).query();
        } catch (SQLException e) {
            // A failed query yields an empty list rather than null, so callers can iterate the
            // result directly.
            results = new ArrayList<T>();
        } finally {
            if (sqliteHelper != null) {
                sqliteHelper.releaseDao(clazz.getClass());
            }
        }
        return results;
    }
}
