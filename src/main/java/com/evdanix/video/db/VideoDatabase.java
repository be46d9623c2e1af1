/*
 * Opens the videosendques database for writing as soon as it is constructed and keeps that single
 * handle until close is called.
 */
package com.evdanix.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class VideoDatabase {
    private SQLiteDatabase database;
    private VideoSendQuesDbHelper helper;

    public VideoDatabase(Context context) {
        helper = new VideoSendQuesDbHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    public synchronized void close() {
        database.close();
    }

}
