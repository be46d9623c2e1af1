// Stand-in for the storage helper of the product's GSYVideoPlayer fork (com.evdanix.modulevideo;
// not served): the app's own external files folder, else its files folder.
package com.evdanix.modulevideo.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    public static File getExternalDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir;
    }

    /** A named folder below the external dir, made if missing. */
    public static File getExternalDir(Context context, String name) {
        File dir = new File(getExternalDir(context), name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
