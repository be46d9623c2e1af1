/*
 * Creates one shared VideoDbManager and a GenericOrmDao on the first getInstance call, keeping
 * that call's context.
 */
package com.evdanix.video.config;

import android.content.Context;

import com.evdanix.video.db.GenericOrmDao;

/**
 * Description: 持有数据库操作对象的单例
 */
public class VideoDbManager {
    private static Context appContext;
    private static VideoDbManager instance;
    private static GenericOrmDao videoDb;

    public static VideoDbManager getInstance(Context context) {
        // Only the first call stores its context; later calls return the existing instance and
        // ignore their argument.
        if (VideoDbManager.instance == null) {
            VideoDbManager.instance = new VideoDbManager();
            VideoDbManager.videoDb = new GenericOrmDao();
            appContext = context;
        }
        return VideoDbManager.instance;
    }

}
