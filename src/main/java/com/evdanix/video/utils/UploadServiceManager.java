package com.evdanix.video.utils;

import android.content.Context;

/**
 * The one UploadManager of the older player (watch history up- and download), made on first use
 * with the application context.
 */
public class UploadServiceManager {
    private static UploadManager instance;

    public static synchronized UploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new UploadManager(context.getApplicationContext());
        }
        return instance;
    }
}
