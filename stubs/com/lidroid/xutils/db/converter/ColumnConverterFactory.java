/*
 * Stand-in for xUtils 2 ColumnConverterFactory (com.lidroid.xutils), which no registry serves: the converters of
 * the supported field types (boolean as 0/1, Date as millis) and those the program registers.
 */
package com.lidroid.xutils.db.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class ColumnConverterFactory {

    private static final ConcurrentHashMap<Class<?>, ColumnConverter<?>> REGISTERED =
            new ConcurrentHashMap<Class<?>, ColumnConverter<?>>();

    public static void registerColumnConverter(Class<?> columnType, ColumnConverter<?> converter) {
        REGISTERED.put(columnType, converter);
    }

    public static boolean isSupportColumnConverter(Class<?> columnType) {
        return getColumnConverter(columnType) != null;
    }

    public static ColumnConverter<?> getColumnConverter(Class<?> type) {
        ColumnConverter<?> registered = REGISTERED.get(type);
        if (registered != null) {
            return registered;
        }
        if (type == String.class || type == Date.class || type == java.sql.Date.class || type == byte[].class
                || type == boolean.class || type == Boolean.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class || type == short.class || type == Short.class
                || type == byte.class || type == Byte.class || type == char.class || type == Character.class
                || type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return new BuiltIn(type);
        }
        return null;
    }

    /** Column value of any object: through its converter, else its string form. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object toColumnValue(Object value) {
        if (value == null) {
            return null;
        }
        ColumnConverter converter = getColumnConverter(value.getClass());
        return converter != null ? converter.fieldValue2ColumnValue(value) : value.toString();
    }

    private static final class BuiltIn implements ColumnConverter<Object> {
        private final Class<?> type;

        BuiltIn(Class<?> type) {
            this.type = type;
        }

        @Override
        public Object getFieldValue(Cursor cursor, int index) {
            if (cursor.isNull(index)) {
                return null;
            }
            if (type == String.class) return cursor.getString(index);
            if (type == byte[].class) return cursor.getBlob(index);
            if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) == 1;
            if (type == int.class || type == Integer.class) return cursor.getInt(index);
            if (type == long.class || type == Long.class) return cursor.getLong(index);
            if (type == short.class || type == Short.class) return cursor.getShort(index);
            if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
            if (type == char.class || type == Character.class) return (char) cursor.getInt(index);
            if (type == float.class || type == Float.class) return cursor.getFloat(index);
            if (type == double.class || type == Double.class) return cursor.getDouble(index);
            if (type == Date.class) return new Date(cursor.getLong(index));
            return new java.sql.Date(cursor.getLong(index));
        }

        @Override
        public Object getFieldValue(String s) {
            if (s == null) return null;
            if (type == String.class) return s;
            if (type == byte[].class) return s.getBytes();
            if (type == boolean.class || type == Boolean.class) return "1".equals(s) || "true".equalsIgnoreCase(s);
            if (type == int.class || type == Integer.class) return Integer.valueOf(s);
            if (type == long.class || type == Long.class) return Long.valueOf(s);
            if (type == short.class || type == Short.class) return Short.valueOf(s);
            if (type == byte.class || type == Byte.class) return Byte.valueOf(s);
            if (type == char.class || type == Character.class) return s.charAt(0);
            if (type == float.class || type == Float.class) return Float.valueOf(s);
            if (type == double.class || type == Double.class) return Double.valueOf(s);
            if (type == Date.class) return new Date(Long.parseLong(s));
            return new java.sql.Date(Long.parseLong(s));
        }

        @Override
        public Object fieldValue2ColumnValue(Object v) {
            if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
            if (v instanceof Character) return (int) (Character) v;
            if (v instanceof Date) return ((Date) v).getTime();
            return v;
        }

        @Override
        public ColumnDbType getColumnDbType() {
            if (type == String.class) return ColumnDbType.TEXT;
            if (type == byte[].class) return ColumnDbType.BLOB;
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return ColumnDbType.REAL;
            }
            return ColumnDbType.INTEGER;
        }
    }
}
