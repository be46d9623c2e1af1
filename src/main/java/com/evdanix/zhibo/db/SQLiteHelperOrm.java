/*
 * Opens the app's SQLite database through ORMLite as a process-wide singleton. It creates the
 * VedioList table on first open and handles the upgrade from schema version 1. DAOs are cached by
 * the entity class's simple name, so repeated getDao calls reuse one instance. OrmOperator reaches
 * the database only through getInstance and getDao.
 */
package com.evdanix.zhibo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evdanix.zhibo.bean.VedioList;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SQLiteHelperOrm extends OrmLiteSqliteOpenHelper {

    private Context context;
    private Map<String, Dao> daoCache = new HashMap<>();
    private static SQLiteHelperOrm instance;

    public SQLiteHelperOrm(Context context) {
        // Database file name and schema version 2. Installed databases at a lower version go
        // through onUpgrade.
        super(context, "zhibo.db", null, 2);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // 创建直播列表的数据库
        try {
            TableUtils.createTable(connectionSource, VedioList.class);
        } catch (Exception e) {
            // Creation failure is rethrown unchecked, so opening the database fails instead of
            // continuing without the table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only the path from version 1 is handled: it creates the VedioList table if absent, then
        // drops any table named VideoList. Other version pairs change nothing.
        if (oldVersion == 1) {
            if (newVersion > 1) {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, VedioList.class);
                    database.execSQL("drop table if exists VideoList");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取数据库操作实例
     *
     * @return
     */
    public static synchronized SQLiteHelperOrm getInstance(Context context) {
        // The application context is kept, not the caller's, so the singleton does not hold an
        // Activity alive.
        Context contxt = context.getApplicationContext();
        if (instance == null) {
            synchronized (SQLiteHelperOrm.class) {
                if (instance == null) {
                    instance = new SQLiteHelperOrm(contxt);
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        // Keyed by simple name, so two entity classes with the same simple name in different
        // packages would share one cached DAO.
        String className = clazz.getSimpleName();
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        super.close();
        Iterator<String> it = daoCache.keySet().iterator();
        while (it.hasNext()) {
            String s = it.next();
            Dao dao = daoCache.get(s);
            dao = null;
        }
    }

    public void releaseDao(Class tableClass) {
        daoCache.get(tableClass.getSimpleName());
    }


}
