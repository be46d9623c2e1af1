package com.evdanix.tool_core.utils;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.io.File;
import java.util.Locale;

/**
 * The two places offline caches can go: the phone's storage and a removable SD card (null when
 * there is none), each the app's own files folder there, ending in "/". The upper-case names are
 * the same two paths under the names other screens use. Sizes are read with StatFs.
 */
public class StorageUtils {
    public static String phonePath;
    public static String sdCardPath;
    public static String PHONE_PATH;
    public static String SD_PATH;
    public static String PHONE_STORAGE_PATH;
    public static String SDCARD_PATH;
    /** The SD card as the offline cache sees it: present, its state (1 mounted) and its folder. */
    public static boolean hasExternalSd;
    public static int externalSdState;
    public static String externalSdPath;

    static {
        try {
            initStoragePath(AppContextHelper.getContext());
        } catch (RuntimeException ignored) {
            // no application yet: the paths are set by the first initStoragePath call
        }
    }

    /** Finds the phone and SD card folders of the app. */
    public static void initStoragePath(Context context) {
        File[] dirs = context.getApplicationContext().getExternalFilesDirs(null);
        String phone = null, sd = null;
        if (dirs != null && dirs.length > 0 && dirs[0] != null) phone = dirs[0].getAbsolutePath() + File.separator;
        if (phone == null) phone = context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator;
        if (dirs != null && dirs.length > 1 && dirs[1] != null) sd = dirs[1].getAbsolutePath() + File.separator;
        phonePath = PHONE_PATH = PHONE_STORAGE_PATH = phone;
        sdCardPath = SD_PATH = SDCARD_PATH = sd;
        hasExternalSd = sd != null;
        externalSdState = sd != null ? 1 : 0;
        externalSdPath = sd;
    }

    /** The folder caches are written to now: the SD card when there is one, else the phone. */
    public static String getStoragePath() {
        if (phonePath == null) initStoragePath(AppContextHelper.getContext());
        return sdCardPath != null ? sdCardPath : phonePath;
    }

    public static String getDownloadPath() {
        return getStoragePath();
    }

    private static long total(String path) {
        if (path == null || !new File(path).exists()) return 0;
        return new StatFs(path).getTotalBytes();
    }

    private static long available(String path) {
        if (path == null || !new File(path).exists()) return 0;
        return new StatFs(path).getAvailableBytes();
    }

    /** "可用 <free>/共 <total>" of the storage holding path. */
    public static String formatSize(String path) {
        Context c = AppContextHelper.getContext();
        return "可用" + Formatter.formatFileSize(c, available(path)) + "/共" + Formatter.formatFileSize(c, total(path));
    }

    /** Used part of the storage holding path, 0 to 1. */
    public static float getUsedRatio(String path) {
        long total = total(path);
        return total <= 0 ? 0f : (total - available(path)) / (float) total;
    }

    /** Used part of the storage holding path, 0 to 100. */
    public static int getUsedPercent(String path) {
        return Math.round(getUsedRatio(path) * 100);
    }

    /** Total size of the storage holding path as a number in getSizeUnit's unit, one decimal. */
    public static String getTotalSize(String path) {
        long total = total(path);
        double v = total >= 1L << 30 ? total / (double) (1L << 30) : total / (double) (1L << 20);
        return String.format(Locale.US, "%.1f", v);
    }

    /** "GB" from a gigabyte on, else "MB". */
    public static String getSizeUnit(String path) {
        return total(path) >= 1L << 30 ? "GB" : "MB";
    }
}
