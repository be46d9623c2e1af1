// Stand-in for the LeCloud SDK's upload path checks (com.lecloud.uploadservice.util.PathValidator).
package com.lecloud.uploadservice.util;

public final class PathValidator {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
