/*
 * Defines the local SQLite file videosendques.db at schema version 1, with one table,
 * videosendques, whose columns besides the autoincrement id are all varchar text. SQLiteOpenHelper
 * calls onCreate only when the file does not yet exist, so the table is built on first open.
 */
package com.evdanix.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class VideoSendQuesDbHelper extends SQLiteOpenHelper {
    public VideoSendQuesDbHelper(Context context) {
        super(context, "videosendques.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table videosendques (id integer primary key autoincrement,userId varchar(40),videoId varchar(40),vId varchar(20),videoName varchar(40),videoSKU varchar(20),isSendQues varchar(20))";
        NBSSQLiteInstrumentation.execSQL(db, sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
