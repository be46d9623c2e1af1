/*
 * Wraps ORMLite DAO calls for any entity class and turns SQL failures into sentinel results
 * instead of exceptions. Most methods fetch the process-wide SQLiteHelperOrm through getHelper,
 * get the cached DAO for the entity class, run one insert, query, update or delete, and call
 * closeSingle in a finally block. Methods that return a count give -1 on failure, list queries
 * give an empty list, and the existence check gives false, so callers must test results rather
 * than catch. recoverHelper drops both this singleton and the shared ORM helper so the next calls
 * rebuild them.
 */
package com.garvador.app.Tiiku.Duia.KJZ.db;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据库操作类
 */
public class DbHelper<T> {

    private static final String TAG = "DbHelper";
    /**
     * Raw-typed, so one instance serves every entity type; the type parameter only checks
     * arguments at each call site.
     */
    public static DbHelper dbHelper;

    public static DbHelper getInstance() {
        if (dbHelper == null) {
            dbHelper = new DbHelper();
        }
        return dbHelper;
    }

    /**
     * 增
     */
    public int create(T obj, Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        int count = -1;
        try {
            Dao dao = helper.getDao(obj.getClass());
            // ORMLite returns the number of rows inserted, normally 1; the catch logs any
            // SQLException and maps it to -1.
            count = dao.create(obj);
        } catch (SQLException e) {
            if (e != null) {
                Log.e("sql", e.toString());
            }
            return -1;
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }
        }
        return count;
    }

    /**
     * 按条件查找是否存在记录
     */
    public boolean exists(T obj, Map<String, Object> param, Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        try {
            Dao dao = helper.getDao(obj.getClass());
            // ORMLite matches rows where every map entry equals its column, so several entries
            // narrow the match with AND.
            List list = dao.queryForFieldValues(param);
            if (list.size() > 0) {
                return true;
            }
        } catch (SQLException e) {
            return false;
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }
        }
        return false;
    }

    /**
     * 按条件查找如果不存在就添加
     */
    public int createIfNotExists(T obj, Map<String, Object> param,
                                 Context context) {

        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        int count = -1;
        try {
            Dao dao = helper.getDao(obj.getClass());
            // An existing match and an SQL failure both return -1, so callers cannot tell a
            // duplicate from an error; a new row returns the count from create.
            List list = dao.queryForFieldValues(param);
            if (list.size() >= 1) {
                return -1;
            }
            count = dao.create(obj);

        } catch (SQLException e) {
            return -1;
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }
        }
        return count;
    }

    /**
     * 查找（单个字段）
     */
    public List<T> queryForEq(Class<T> obj, String field, Object value,
                              Context context) {

        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        List<T> list = null;
        try {
            Dao dao = helper.getDao(obj);
            // On failure an empty list is returned, so callers see no rows either way.
            list = dao.queryForEq(field, value);

        } catch (SQLException e) {
            return new ArrayList<T>();
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }
        }
        return list;
    }

    /**
     * 删除单条记录
     */
    public int remove(T model, Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        try {
            Dao dao = helper.getDao(model.getClass());

            // ORMLite deletes by the model's id field and returns the number of rows deleted, 0
            // when no row has that id.
            return dao.delete(model);
        } catch (SQLException e) {
            return -1;
        } finally {
            if (helper != null) {
                helper.closeSingle(model.getClass());
            }
        }
    }

    /**
     * 删除全表
     */
    public int removeAll(T obj, Context context) {
        // Builds a separate helper instead of the shared one from getHelper, and closes only that
        // separate helper in the finally block.
        SQLiteHelperOrm dbHelper = new SQLiteHelperOrm(context);
        try {
            Dao<T, Integer> mDao = dbHelper.getDao(obj.getClass());
            // Loads every row first and then deletes them as a collection, so the work grows with
            // the table size.
            return mDao.delete(mDao.queryForAll());
        } catch (SQLException e) {
            return -1;
        } finally {

            if (dbHelper != null) {
                dbHelper.close();
            }
        }
    }

    /**
     * 按条件删除
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public int remove(Class<T> obj, String key, Object value, Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        try {
            Dao dao = helper.getDao(obj);
            DeleteBuilder<T, Integer> mDelete = dao.deleteBuilder();
            // Only rows whose column key equals value are deleted; the deleted row count is
            // returned.
            mDelete.where().eq(key, value);
            return mDelete.delete();
        } catch (SQLException e) {
            return -1;
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }

        }
    }

    /**
     * 按条件更新数据
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public int update(Class<T> obj, ContentValues values, String field,
                      Object value, Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        try {
            Dao dao = helper.getDao(obj);
            UpdateBuilder<T, Integer> update = dao.updateBuilder();
            update.where().eq(field, value);
            // Each ContentValues key is used as a column name and its value as the new value, all
            // applied to the rows where field equals value.
            for (String col : values.keySet()) {
                update.updateColumnValue(col, values.get(col));
            }
            // Returns the number of rows changed.
            return update.update();
        } catch (SQLException e) {
            return -1;
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }
        }
    }

    public int update(T obj, Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        try {
            Dao dao = helper.getDao(obj.getClass());
            // ORMLite updates the row matching the object's id with all of its mapped field
            // values.
            return dao.update(obj);
        } catch (SQLException e) {
            return -1;
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }
        }
    }

    /**
     * SQL failures are logged, but the caller gets no sign that the write failed.
     */
    public void createOrupdate(T obj, Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        try {
            Dao dao = helper.getDao(obj.getClass());
            // ORMLite inserts when no row has the object's id and updates that row otherwise.
            dao.createOrUpdate(obj);
        } catch (SQLException e) {
            Log.e("sql", e.toString());
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }
        }
    }

    /**
     * 获得全表数据
     */
    public List<T> queryForAll(Class<T> obj, Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        List<T> list = null;
        try {
            Dao dao = helper.getDao(obj);
            list = dao.queryForAll();
        } catch (SQLException e) {
            return new ArrayList<T>();
        } finally {
            if (helper != null) {
                helper.closeSingle(obj);
            }
        }
        return list;
    }

    /**
     * 排序查询
     */
    public List<T> queryForAll(Class<T> obj, String field, boolean isOrderBy,
                               Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        List<T> list = null;
        try {
            Dao dao = helper.getDao(obj);
            QueryBuilder query = dao.queryBuilder();
            // isOrderBy true sorts ascending by field, false sorts descending.
            list = query.orderBy(field, isOrderBy).query();
        } catch (SQLException e) {
            return new ArrayList<T>();
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }
        }
        return list;
    }

    /**
     * 条件查询
     */
    public List<T> queryForAll(Class<T> obj, String field, boolean isOrderBy,
                               String whereField, String value, Context context) {
        SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
        List<T> list = null;
        try {
            Dao dao = helper.getDao(obj);
            QueryBuilder query = dao.queryBuilder();
            // The equality filter is added before ordering, and the filter value is always passed
            // as a String.
            query.where().eq(whereField, value);
            list = query.orderBy(field, isOrderBy).query();

        } catch (SQLException e) {
            return new ArrayList<T>();
        } finally {
            if (helper != null) {
                helper.closeSingle(obj.getClass());
            }
        }
        return list;
    }

    public void recoverHelper() {
        // Clears this singleton first, then closes and drops the shared ORM helper; the next
        // getInstance and getHelper calls create fresh ones.
        dbHelper = null;
        SQLiteHelperOrm.recoverHelper();
    }

}
