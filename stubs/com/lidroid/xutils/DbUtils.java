/*
 * Stand-in for xUtils 2 DbUtils (com.lidroid.xutils), which no registry serves: a small ORM over SQLiteDatabase
 * that stores and queries the annotated entity classes (see db.table.TableInfo). Values always go to SQLite
 * as bind arguments. As in xUtils, finds on a table that does not exist yet answer null (count 0), writes
 * create the table first, and one instance is kept per database name.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.TableInfo;
import com.lidroid.xutils.db.table.TableInfo.ColumnInfo;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DbUtils {

    private static final HashMap<String, DbUtils> DAO_MAP = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;
    private final DaoConfig daoConfig;
    private boolean debug = false;
    private boolean allowTransaction = false;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private DbUpgradeListener dbUpgradeListener;
        private String dbDir;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Context getContext() {
            return context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            if (!TextUtils.isEmpty(dbName)) {
                this.dbName = dbName;
            }
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public DbUpgradeListener getDbUpgradeListener() {
            return dbUpgradeListener;
        }

        public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
        }

        public String getDbDir() {
            return dbDir;
        }

        public void setDbDir(String dbDir) {
            this.dbDir = dbDir;
        }
    }

    private DbUtils(DaoConfig config) {
        this.daoConfig = config;
        if (TextUtils.isEmpty(config.getDbDir())) {
            database = config.getContext().openOrCreateDatabase(config.getDbName(), 0, null);
        } else {
            File dir = new File(config.getDbDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(new File(dir, config.getDbName()), null);
        }
    }

    private static synchronized DbUtils getInstance(DaoConfig config) {
        DbUtils dao = DAO_MAP.get(config.getDbName());
        // A new instance is opened not only when the name is unknown, but also when the stored
        // database has been closed or was made with another application context. On reuse, only
        // the version and upgrade listener are copied from the new config. xUtils reuses any
        // instance stored under the name and takes the new config whole.
        if (dao == null || !dao.database.isOpen() || dao.daoConfig.getContext() != config.getContext()) {
            dao = new DbUtils(config);
            DAO_MAP.put(config.getDbName(), dao);
        } else {
            dao.daoConfig.setDbVersion(config.getDbVersion());
            dao.daoConfig.setDbUpgradeListener(config.getDbUpgradeListener());
        }
        SQLiteDatabase db = dao.database;
        int oldVersion = db.getVersion();
        int newVersion = config.getDbVersion();
        if (oldVersion != newVersion) {
            if (oldVersion != 0) {
                DbUpgradeListener listener = config.getDbUpgradeListener();
                if (listener != null) {
                    listener.onUpgrade(dao, oldVersion, newVersion);
                } else {
                    try {
                        dao.dropDb();
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                }
            }
            db.setVersion(newVersion);
        }
        return dao;
    }

    public static DbUtils create(Context context) {
        return getInstance(new DaoConfig(context));
    }

    public static DbUtils create(Context context, String dbName) {
        DaoConfig config = new DaoConfig(context);
        config.setDbName(dbName);
        return getInstance(config);
    }

    public static DbUtils create(Context context, String dbDir, String dbName) {
        DaoConfig config = new DaoConfig(context);
        config.setDbDir(dbDir);
        config.setDbName(dbName);
        return getInstance(config);
    }

    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        DaoConfig config = new DaoConfig(context);
        config.setDbName(dbName);
        config.setDbVersion(dbVersion);
        config.setDbUpgradeListener(dbUpgradeListener);
        return getInstance(config);
    }

    public static DbUtils create(Context context, String dbDir, String dbName, int dbVersion,
                                 DbUpgradeListener dbUpgradeListener) {
        DaoConfig config = new DaoConfig(context);
        config.setDbDir(dbDir);
        config.setDbName(dbName);
        config.setDbVersion(dbVersion);
        config.setDbUpgradeListener(dbUpgradeListener);
        return getInstance(config);
    }

    public static DbUtils create(DaoConfig daoConfig) {
        return getInstance(daoConfig);
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public DaoConfig getDaoConfig() {
        return daoConfig;
    }

    // ---- writes

    public synchronized void saveOrUpdate(Object entity) throws DbException {
        saveOrUpdateAll(Arrays.asList(entity));
    }

    public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            begin();
            createTableIfNotExist(entities.get(0).getClass());
            for (Object entity : entities) {
                TableInfo table = TableInfo.get(entity.getClass());
                if (table.isAutoIncrementId()) {
                    if (table.getIdValue(entity) != null) {
                        updateById(table, entity);
                    } else {
                        insert(table, entity, false);
                    }
                } else {
                    insert(table, entity, true);
                }
            }
            commit();
        } finally {
            end();
        }
    }

    public synchronized void replace(Object entity) throws DbException {
        replaceAll(Arrays.asList(entity));
    }

    public synchronized void replaceAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            begin();
            createTableIfNotExist(entities.get(0).getClass());
            for (Object entity : entities) {
                insert(TableInfo.get(entity.getClass()), entity, true);
            }
            commit();
        } finally {
            end();
        }
    }

    public synchronized void save(Object entity) throws DbException {
        saveAll(Arrays.asList(entity));
    }

    public synchronized void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            begin();
            createTableIfNotExist(entities.get(0).getClass());
            for (Object entity : entities) {
                insert(TableInfo.get(entity.getClass()), entity, false);
            }
            commit();
        } finally {
            end();
        }
    }

    /** Inserts the entity and writes the new row id into its auto-increment id. */
    public synchronized boolean saveBindingId(Object entity) throws DbException {
        try {
            begin();
            createTableIfNotExist(entity.getClass());
            boolean saved = insert(TableInfo.get(entity.getClass()), entity, false) != -1;
            commit();
            return saved;
        } finally {
            end();
        }
    }

    public synchronized void deleteById(Class<?> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        TableInfo table = TableInfo.get(entityType);
        requireId(table);
        execNonQuery(new SqlInfo("DELETE FROM \"" + table.name + "\" WHERE \"" + table.id.name + "\" = ?",
                com.lidroid.xutils.db.converter.ColumnConverterFactory.toColumnValue(idValue)));
    }

    public synchronized void delete(Object entity) throws DbException {
        deleteAll(Arrays.asList(entity));
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        SqlInfo sql = new SqlInfo("DELETE FROM \"" + TableInfo.getTableName(entityType) + "\"");
        appendWhere(sql, whereBuilder);
        execNonQuery(sql);
    }

    public synchronized void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty() || !tableIsExist(entities.get(0).getClass())) {
            return;
        }
        try {
            begin();
            for (Object entity : entities) {
                TableInfo table = TableInfo.get(entity.getClass());
                requireId(table);
                Object id = table.getIdValue(entity);
                if (id == null) {
                    throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
                }
                execNonQuery(new SqlInfo("DELETE FROM \"" + table.name + "\" WHERE \"" + table.id.name + "\" = ?", id));
            }
            commit();
        } finally {
            end();
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public synchronized void update(Object entity, String... updateColumnNames) throws DbException {
        updateAll(Arrays.asList(entity), updateColumnNames);
    }

    public synchronized void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames)
            throws DbException {
        updateAll(Arrays.asList(entity), whereBuilder, updateColumnNames);
    }

    public synchronized void updateAll(List<?> entities, String... updateColumnNames) throws DbException {
        if (entities == null || entities.isEmpty() || !tableIsExist(entities.get(0).getClass())) {
            return;
        }
        try {
            begin();
            for (Object entity : entities) {
                TableInfo table = TableInfo.get(entity.getClass());
                requireId(table);
                Object id = table.getIdValue(entity);
                if (id == null) {
                    throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
                }
                SqlInfo sql = buildUpdate(table, entity, updateColumnNames);
                sql.setSql(sql.getSql() + " WHERE \"" + table.id.name + "\" = ?");
                sql.addBindArg(id);
                execNonQuery(sql);
            }
            commit();
        } finally {
            end();
        }
    }

    public synchronized void updateAll(List<?> entities, WhereBuilder whereBuilder, String... updateColumnNames)
            throws DbException {
        if (entities == null || entities.isEmpty() || !tableIsExist(entities.get(0).getClass())) {
            return;
        }
        try {
            begin();
            for (Object entity : entities) {
                SqlInfo sql = buildUpdate(TableInfo.get(entity.getClass()), entity, updateColumnNames);
                appendWhere(sql, whereBuilder);
                execNonQuery(sql);
            }
            commit();
        } finally {
            end();
        }
    }

    // ---- reads

    @SuppressWarnings("unchecked")
    public synchronized <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) {
            return null;
        }
        TableInfo table = TableInfo.get(entityType);
        requireId(table);
        return (T) findFirst(Selector.from(entityType).where(table.id.name, "=", idValue));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        List<T> all = findAll(selector, 1);
        return all == null || all.isEmpty() ? null : all.get(0);
    }

    public synchronized <T> T findFirst(Class<T> entityType) throws DbException {
        return findFirst(Selector.from(entityType));
    }

    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        return findAll(selector, 0);
    }

    public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    public synchronized long count(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return 0;
        }
        String where = selector.getWhereClause();
        String sql = "SELECT COUNT(*) FROM \"" + TableInfo.getTableName(selector.getEntityType()) + "\""
                + (where.length() > 0 ? " WHERE " + where : "");
        Cursor cursor = query(sql, selector.getBindArgs());
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public synchronized long count(Class<?> entityType) throws DbException {
        return count(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> findAll(Selector selector, int limit) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return null;
        }
        if (limit > 0) {
            selector.limit(limit);
        }
        TableInfo table = TableInfo.get(selector.getEntityType());
        List<T> result = new ArrayList<T>();
        Cursor cursor = query(selector.toString(), selector.getBindArgs());
        try {
            while (cursor.moveToNext()) {
                T entity = (T) table.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    ColumnInfo column = table.findColumn(cursor.getColumnName(i));
                    if (column != null) {
                        column.setValue(entity, cursor, i);
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    // ---- tables and raw SQL

    public synchronized boolean tableIsExist(Class<?> entityType) throws DbException {
        Cursor cursor = query("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{TableInfo.getTableName(entityType)});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public synchronized void createTableIfNotExist(Class<?> entityType) throws DbException {
        if (tableIsExist(entityType)) {
            return;
        }
        TableInfo table = TableInfo.get(entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
        boolean first = true;
        if (table.id != null) {
            sql.append('"').append(table.id.name).append("\" ").append(table.isAutoIncrementId()
                    ? "INTEGER PRIMARY KEY AUTOINCREMENT" : table.id.getColumnDbType() + " PRIMARY KEY");
            first = false;
        }
        for (ColumnInfo column : table.columns) {
            sql.append(first ? "" : ", ").append('"').append(column.name).append("\" ").append(column.getColumnDbType());
            first = false;
        }
        sql.append(')');
        execNonQuery(sql.toString());
        if (!TextUtils.isEmpty(table.execAfterTableCreated)) {
            execNonQuery(table.execAfterTableCreated);
        }
    }

    public synchronized void dropTable(Class<?> entityType) throws DbException {
        execNonQuery("DROP TABLE IF EXISTS \"" + TableInfo.getTableName(entityType) + "\"");
    }

    public synchronized void dropDb() throws DbException {
        List<String> tables = new ArrayList<String>();
        Cursor cursor = query("SELECT name FROM sqlite_master WHERE type = 'table' AND name <> 'sqlite_sequence'"
                + " AND name <> 'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String name : tables) {
            execNonQuery("DROP TABLE IF EXISTS \"" + name + "\"");
        }
    }

    public synchronized void close() {
        String key = daoConfig.getDbName();
        if (DAO_MAP.get(key) == this) {
            DAO_MAP.remove(key);
        }
        database.close();
    }

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        debugSql(sqlInfo.getSql());
        try {
            database.execSQL(sqlInfo.getSql(), sqlInfo.getBindArgs());
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    public void execNonQuery(String sql) throws DbException {
        debugSql(sql);
        try {
            database.execSQL(sql);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(SqlInfo sqlInfo) throws DbException {
        return query(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrArray());
    }

    public Cursor execQuery(String sql) throws DbException {
        return query(sql, null);
    }

    // ---- helpers

    private Cursor query(String sql, String[] args) throws DbException {
        debugSql(sql);
        try {
            return database.rawQuery(sql, args);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    /** INSERT (or REPLACE) of the entity; an auto-increment id left empty is filled with the new row id. */
    private long insert(TableInfo table, Object entity, boolean replace) throws DbException {
        List<String> names = new ArrayList<String>();
        List<Object> values = new ArrayList<Object>();
        Object id = table.getIdValue(entity);
        if (table.id != null && (!table.isAutoIncrementId() || id != null)) {
            names.add(table.id.name);
            values.add(id);
        }
        for (ColumnInfo column : table.columns) {
            names.add(column.name);
            values.add(column.getColumnValue(entity));
        }
        StringBuilder sql = new StringBuilder(replace ? "REPLACE INTO \"" : "INSERT INTO \"").append(table.name).append("\" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            sql.append(i == 0 ? "\"" : ", \"").append(names.get(i)).append('"');
            marks.append(i == 0 ? "?" : ", ?");
        }
        sql.append(") VALUES (").append(marks).append(')');
        debugSql(sql.toString());
        SQLiteStatement statement = null;
        try {
            statement = database.compileStatement(sql.toString());
            for (int i = 0; i < values.size(); i++) {
                bind(statement, i + 1, values.get(i));
            }
            long rowId = statement.executeInsert();
            if (rowId != -1 && table.isAutoIncrementId() && id == null) {
                table.id.field.set(entity, table.id.converter.getFieldValue(String.valueOf(rowId)));
            }
            return rowId;
        } catch (Throwable e) {
            throw new DbException(e);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    private void updateById(TableInfo table, Object entity) throws DbException {
        SqlInfo sql = buildUpdate(table, entity);
        sql.setSql(sql.getSql() + " WHERE \"" + table.id.name + "\" = ?");
        sql.addBindArg(table.getIdValue(entity));
        execNonQuery(sql);
    }

    private static SqlInfo buildUpdate(TableInfo table, Object entity, String... columnNames) {
        List<String> only = columnNames == null ? new ArrayList<String>() : Arrays.asList(columnNames);
        SqlInfo sql = new SqlInfo();
        StringBuilder sb = new StringBuilder("UPDATE \"").append(table.name).append("\" SET ");
        boolean first = true;
        for (ColumnInfo column : table.columns) {
            if (only.isEmpty() || only.contains(column.name)) {
                sb.append(first ? "\"" : ", \"").append(column.name).append("\" = ?");
                sql.addBindArg(column.getColumnValue(entity));
                first = false;
            }
        }
        sql.setSql(sb.toString());
        return sql;
    }

    private static void appendWhere(SqlInfo sql, WhereBuilder whereBuilder) {
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sql.setSql(sql.getSql() + " WHERE " + whereBuilder);
            sql.addBindArgs(whereBuilder.getBindArgs().toArray());
        }
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else if (value instanceof Double || value instanceof Float) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            statement.bindString(index, value.toString());
        }
    }

    private static void requireId(TableInfo table) throws DbException {
        if (table.id == null) {
            throw new DbException("the table " + table.name + " has no id column");
        }
    }

    private void debugSql(String sql) {
        if (debug) {
            LogUtils.d(sql);
        }
    }

    private void begin() {
        if (allowTransaction) {
            database.beginTransaction();
        }
    }

    private void commit() {
        if (allowTransaction) {
            database.setTransactionSuccessful();
        }
    }

    private void end() {
        if (allowTransaction) {
            database.endTransaction();
        }
    }
}
