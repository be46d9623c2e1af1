package com.evdanix.tool_core.utils;

import android.text.TextUtils;

import java.util.Collection;

/**
 * Null-safe emptiness checks.
 */
public class CommonUtils2 {

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isStringNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isListNotEmpty(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    public static boolean isNotEmptyList(Collection<?> c) {
        return isListNotEmpty(c);
    }
}
