/*
 * Stand-in for xUtils 2's table mapping (com.lidroid.xutils.db.table), which no registry serves: the table of an
 * entity class (@Table name, else the class name), its id (@Id, else the field id or _id; auto-increment for
 * int/long ids without @NoAutoIncrement) and its columns (every non-static field of a supported type, with
 * the superclasses' fields; @Column names the column).
 */
package com.lidroid.xutils.db.table;

import android.database.Cursor;
import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class TableInfo {

    private static final ConcurrentHashMap<Class<?>, TableInfo> CACHE = new ConcurrentHashMap<Class<?>, TableInfo>();

    public final Class<?> type;
    public final String name;
    public final String execAfterTableCreated;
    public final ColumnInfo id;
    /** The columns other than the id. */
    public final List<ColumnInfo> columns = new ArrayList<ColumnInfo>();

    public static TableInfo get(Class<?> type) {
        TableInfo t = CACHE.get(type);
        if (t == null) {
            t = new TableInfo(type);
            CACHE.put(type, t);
        }
        return t;
    }

    public static String getTableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table == null || TextUtils.isEmpty(table.name()) ? type.getName().replace('.', '_') : table.name();
    }

    private TableInfo(Class<?> type) {
        this.type = type;
        this.name = getTableName(type);
        Table table = type.getAnnotation(Table.class);
        this.execAfterTableCreated = table == null ? "" : table.execAfterTableCreated();
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && ColumnConverterFactory.isSupportColumnConverter(f.getType())) {
                    fields.add(f);
                }
            }
        }
        Field idField = null;
        for (Field f : fields) {
            if (f.getAnnotation(Id.class) != null) {
                idField = f;
                break;
            }
        }
        if (idField == null) {
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("_id")) {
                    idField = f;
                    break;
                }
            }
        }
        ColumnInfo idColumn = null;
        for (Field f : fields) {
            ColumnInfo c = new ColumnInfo(f);
            if (f == idField) {
                idColumn = c;
            } else {
                columns.add(c);
            }
        }
        this.id = idColumn;
    }

    public boolean isAutoIncrementId() {
        if (id == null || id.field.getAnnotation(NoAutoIncrement.class) != null) {
            return false;
        }
        Class<?> t = id.field.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    /** The id of the entity; an auto-increment id of 0 counts as none (null). */
    public Object getIdValue(Object entity) {
        Object v = id == null ? null : id.getColumnValue(entity);
        if (v != null && isAutoIncrementId() && ((Number) v).longValue() == 0) {
            return null;
        }
        return v;
    }

    public Object newInstance() throws ReflectiveOperationException {
        Constructor<?> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    public ColumnInfo findColumn(String columnName) {
        if (id != null && id.name.equals(columnName)) {
            return id;
        }
        for (ColumnInfo c : columns) {
            if (c.name.equals(columnName)) {
                return c;
            }
        }
        return null;
    }

    public static final class ColumnInfo {
        public final Field field;
        public final String name;
        public final String defaultValue;
        @SuppressWarnings("rawtypes")
        public final ColumnConverter converter;

        ColumnInfo(Field field) {
            this.field = field;
            field.setAccessible(true);
            Column column = field.getAnnotation(Column.class);
            Id id = field.getAnnotation(Id.class);
            if (column != null && !TextUtils.isEmpty(column.column())) {
                name = column.column();
            } else if (id != null && !TextUtils.isEmpty(id.column())) {
                name = id.column();
            } else {
                name = field.getName();
            }
            defaultValue = column == null || TextUtils.isEmpty(column.defaultValue()) ? null : column.defaultValue();
            converter = ColumnConverterFactory.getColumnConverter(field.getType());
        }

        @SuppressWarnings("unchecked")
        public Object getColumnValue(Object entity) {
            try {
                // xUtils reads the value through the field's getter when the class has one; this
                // stub always reads the field itself.
                Object v = field.get(entity);
                if (v == null && defaultValue != null) {
                    v = converter.getFieldValue(defaultValue);
                }
                return v == null ? null : converter.fieldValue2ColumnValue(v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * For a null column xUtils leaves the field unchanged unless the column has a default
         * value, which it then sets; this stub sets null on object fields, skips only primitive
         * ones and never applies the default.
         */
        public void setValue(Object entity, Cursor cursor, int index) {
            Object v = converter.getFieldValue(cursor, index);
            if (v == null && field.getType().isPrimitive()) {
                return;
            }
            try {
                field.set(entity, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        public String getColumnDbType() {
            return converter.getColumnDbType().toString();
        }
    }
}
