package com.sdcard;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Finds the root of a removable SD card beside the built-in storage, from the app's external
 * files directories (the first is the built-in one).
 */
public class ExternalStorageFinder {

    private final Context context;

    public ExternalStorageFinder(Context context) {
        this.context = context;
    }

    /** The removable card's root path, or "" when the device has none mounted. */
    public String findExternalPath() {
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs == null) {
            return "";
        }
        for (int i = 1; i < dirs.length; i++) {
            File dir = dirs[i];
            if (dir == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int end = path.indexOf("/Android/data");
            return end > 0 ? path.substring(0, end) : path;
        }
        return "";
    }
}
