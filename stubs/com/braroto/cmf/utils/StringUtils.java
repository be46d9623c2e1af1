/*
 * Stand-in for the LeCloud CMF string helper (com.braroto.cmf.utils, vendor SDK, not served).
 */
package com.braroto.cmf.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
