// Stand-in for the LeCloud SDK's upload cache directory (com.lecloud.uploadservice.CacheDirectory): the process's temp directory (the app cache on Android).
package com.lecloud.uploadservice;

public final class CacheDirectory {
    public static String getPath() {
        return System.getProperty("java.io.tmpdir");
    }
}
