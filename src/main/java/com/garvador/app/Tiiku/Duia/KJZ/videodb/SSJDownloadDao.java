/*
 * Stores and queries cached video download records in one SQLite table, and most lookups and
 * writes select rows by the pair of title and videoSubject. The constructor opens a writable
 * database through SSJDownloadHelper. Every query or write first calls getDB, so a connection
 * closed by closeDB is reopened on the next use. Writes and most reads lock the instance monitor,
 * while find and findBoolean lock dbLock; add takes both, in that order, because it calls
 * findBoolean. Each operation checks whether db is a SQLiteDatabase and, when it is, passes the
 * same arguments through NBSSQLiteInstrumentation.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SSJDownloadDao {

    /**
     * Connection shared by all methods; getDB replaces it whenever it is null or closed.
     */
    private SQLiteDatabase db;
    private SSJDownloadHelper helper;
    /**
     * Separate monitor guarding closeDB, find and findBoolean; closeDB also holds the instance
     * monitor, so it waits for callers of both kinds.
     */
    private Object dbLock = new Object();

    /**
     * 表名
     */
    public static final String INFO_TABLE = SSJDownloadHelper.INFO_TABLE;

    public SSJDownloadDao(final Context context) {
        helper = new SSJDownloadHelper(context);
        // getWritableDatabase runs the helper's onCreate or onUpgrade when needed, so constructing
        // the DAO may do schema work on the calling thread.
        db = helper.getWritableDatabase();
    }

    public SQLiteDatabase getDB() {
        // Reopening here is what lets the DAO keep working after closeDB, because the helper hands
        // back a new writable connection.
        if (db == null || !db.isOpen()) {
            db = helper.getWritableDatabase();
        }
        return db;
    }

    public synchronized void closeDB() {
        synchronized (dbLock) {
            // The field is not cleared; getDB detects the closed connection through isOpen
            // instead.
            db.close();
        }
    }

    /**
     * 增
     */
    public synchronized boolean add(CachedShow show) {
        getDB();
        ContentValues values = new ContentValues();
        values.put("db_video_id", show.getDb_video_id());
        values.put("videoId", show.getVideoId());
        values.put("title", show.getTitle());
        values.put("size", show.getSize());
        values.put("videoPath", show.getVideoPath());
        values.put("lecturePath", show.getLecturePath());
        values.put("downloadState", show.getDownloadState());
        values.put("userId", show.getUserId());
        values.put("videoSubject", show.getVideoSubject());
        values.put("is_save_sd", show.getIs_save_sd());
        values.put("is_newpath", show.getIs_newpath());

        // Replaces rather than duplicates: any row with the same title and videoSubject is removed
        // first, so calling add twice for ("A", "math") leaves one row holding the second call's
        // values. The delete and the insert are separate statements.
        if (findBoolean(show.getTitle(), show.getVideoSubject())) {
            delete(show.getTitle(), show.getVideoSubject());
        }
        // insert returns the new row id, or -1 on failure, so the result is true only when a row
        // was written.
        return !(db instanceof SQLiteDatabase) ? db.insert(INFO_TABLE, null, values) != -1
                : NBSSQLiteInstrumentation.insert((SQLiteDatabase) db, INFO_TABLE, null, values) != -1;
    }

    /**
     * 查询下载状态
     * @param title
     * @param videoSubject
     */
    public String find(String title, String videoSubject) {
        // This read uses dbLock while writes use the instance monitor, so a read here can run alongside
        // an add, update or delete on another thread.
        synchronized (dbLock) {
            getDB();

            String selection = "title=? AND videoSubject=?";
            String[] selectionArgs = new String[]{title, videoSubject};
            Cursor cs = !(db instanceof SQLiteDatabase) ? db.query(INFO_TABLE, null, selection, selectionArgs, null, null, null)
                    : NBSSQLiteInstrumentation.query((SQLiteDatabase) db, INFO_TABLE, null, selection
                    , selectionArgs, null, null, null);
            // The empty string means no row matched; when several rows match, only the first one's
            // state is returned.
            String downstate = "";
            if (cs.moveToFirst()) {
                downstate = cs.getString(cs.getColumnIndex("downloadState"));
            }
            cs.close();
            return downstate;
        }
    }

    /**
     * 根据视频名称查找数据库是否存在
     * @param ptitle 视频 标题
     */
    public synchronized CachedShow findBean(String ptitle) {
        getDB();
        // Matches on title alone, so if the same title exists under two subjects, the first row
        // the query returns wins.
        Cursor cursor = !(db instanceof SQLiteDatabase) ? db.query(INFO_TABLE, null, "title=?", new String[]{ptitle}, null, null, null)
                : NBSSQLiteInstrumentation.query((SQLiteDatabase) db, INFO_TABLE, null, "title=?", new String[]{ptitle}, null, null, null);
        // Stays null when no row matches, which is the not-found signal for callers.
        CachedShow show = null;
        if (cursor.moveToFirst()) {
            int db_video_id = cursor.getInt(cursor.getColumnIndex("db_video_id"));
            String size = cursor.getString(cursor.getColumnIndex("size"));
            String videoPath = cursor.getString(cursor.getColumnIndex("videoPath"));
            String lecturePath = cursor.getString(cursor.getColumnIndex("lecturePath"));
            String downloadState = cursor.getString(cursor.getColumnIndex("downloadState"));
            String is_save_sd = cursor.getString(cursor.getColumnIndex("is_save_sd"));
            show = new CachedShow();
            show.setDb_video_id(db_video_id);
            // The title comes from the argument, and videoId, userId and videoSubject are left
            // unset on the returned object.
            show.setTitle(ptitle);
            show.setSize(size);
            show.setVideoPath(videoPath);
            show.setLecturePath(lecturePath);
            show.setDownloadState(downloadState);
            show.setIs_save_sd(is_save_sd);
        }
        cursor.close();
        return show;
    }
    /**
     * 根据视频id查找数据库是否存在
     * @param video_id 视频id
     */
    public synchronized CachedShow findBean(int video_id) {
        getDB();
        // The integer id is bound as a string argument, so 42 is passed as "42" in the db_video_id
        // comparison.
        Cursor cursor = !(db instanceof SQLiteDatabase) ? db.query(INFO_TABLE, null, "db_video_id=?", new String[]{String.valueOf(video_id)}, null, null, null)
                : NBSSQLiteInstrumentation.query((SQLiteDatabase) db, INFO_TABLE, null, "db_video_id=?", new String[]{String.valueOf(video_id)}, null, null, null);
        CachedShow show = null;
        if (cursor.moveToFirst()) {
            int db_video_id = cursor.getInt(cursor.getColumnIndex("db_video_id"));
            String size = cursor.getString(cursor.getColumnIndex("size"));
            String videoPath = cursor.getString(cursor.getColumnIndex("videoPath"));
            String lecturePath = cursor.getString(cursor.getColumnIndex("lecturePath"));
            String downloadState = cursor.getString(cursor.getColumnIndex("downloadState"));
            String is_save_sd = cursor.getString(cursor.getColumnIndex("is_save_sd"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String videoSubject = cursor.getString(cursor.getColumnIndex("videoSubject"));
            cursor.getString(cursor.getColumnIndex("is_newpath"));
            show = new CachedShow();
            show.setDb_video_id(db_video_id);
            show.setTitle(title);
            show.setSize(size);
            show.setVideoPath(videoPath);
            show.setLecturePath(lecturePath);
            show.setDownloadState(downloadState);
            show.setIs_save_sd(is_save_sd);
            // Unlike the title lookup, this one fills title and videoSubject from the stored row;
            // videoId and userId stay unset.
            show.setVideoSubject(videoSubject);
        }
        cursor.close();
        return show;
    }

    /**
     * Existence check that add uses before inserting; returns false when no row matches title and
     * videoSubject.
     */
    public boolean findBoolean(String title, String videoSubject) {
        synchronized (dbLock) {
            getDB();

            String selection = "title=? AND videoSubject=?";
            String[] selectionArgs = new String[]{title, videoSubject};
            Cursor cs = !(db instanceof SQLiteDatabase) ? db.query(INFO_TABLE, null, selection, selectionArgs, null, null, null)
                    : NBSSQLiteInstrumentation.query((SQLiteDatabase) db, INFO_TABLE, null, selection
                    , selectionArgs, null, null, null);
            boolean b = false;
            // The loop body runs at most once, so this only tests whether a first row exists.
            while (cs.moveToNext()) {
                b = true;
                break;
            }
            cs.close();
            return b;
        }
    }

    /**
     * 查找是否存在sd卡中
     * @param ptitle
     * @param videoSubject
     */
    public synchronized String findIsSaveSD(String ptitle, String videoSubject) {
        getDB();

        String selection = "title=? AND videoSubject=?";
        String[] selectionArgs = new String[]{ptitle, videoSubject};
        Cursor cs = !(db instanceof SQLiteDatabase) ? db.query(INFO_TABLE, null, selection, selectionArgs, null, null, null)
                : NBSSQLiteInstrumentation.query((SQLiteDatabase) db, INFO_TABLE, null, selection
                , selectionArgs, null, null, null);
        // Falls back to the string "false" when no row matches; otherwise it returns the stored
        // text, which can itself be null.
        String is_save_sd = "false";
        if (cs.moveToFirst()) {
            is_save_sd = cs.getString(cs.getColumnIndex("is_save_sd"));
        }
        cs.close();
        return is_save_sd;
    }

    /**
     * Same lookup as findIsSaveSD, but it reads the is_newpath column and also defaults to "false"
     * when nothing matches.
     */
    public synchronized String findIsNewPath(String ptitle, String videoSubject) {
        getDB();

        String selection = "title=? AND videoSubject=?";
        String[] selectionArgs = new String[]{ptitle, videoSubject};
        Cursor cs = !(db instanceof SQLiteDatabase) ? db.query(INFO_TABLE, null, selection, selectionArgs, null, null, null)
                : NBSSQLiteInstrumentation.query((SQLiteDatabase) db, INFO_TABLE, null, selection
                , selectionArgs, null, null, null);
        String is_save_sd = "false";
        if (cs.moveToFirst()) {
            is_save_sd = cs.getString(cs.getColumnIndex("is_newpath"));
        }
        cs.close();
        return is_save_sd;
    }

    /**
     * 改
     *
     * @param title
     * @param videoSubject
     * @param downloadState
     */
    public synchronized boolean update(String title, String videoSubject, String downloadState) {
        getDB();
        ContentValues values = new ContentValues();
        values.put("downloadState", downloadState);
        String whereClause = "title=? AND videoSubject=?";
        String[] whereArgs = new String[]{title, videoSubject};
        // Changes only downloadState, on every row matching title and videoSubject; returns true
        // when at least one row was updated and false when none matched.
        return !(db instanceof SQLiteDatabase) ? db.update(INFO_TABLE, values, whereClause, whereArgs) > 0
                : NBSSQLiteInstrumentation.update((SQLiteDatabase) db, INFO_TABLE, values, whereClause, whereArgs) > 0;
    }

    /**
     * 删
     *
     * @param title
     * @param videoSubject
     */
    public synchronized boolean delete(String title, String videoSubject) {
        getDB();
        String whereClause = "title=? AND videoSubject=?";
        String[] whereArgs = new String[]{title, videoSubject};
        // Removes every matching row, not just the first; add calls this only after findBoolean
        // has reported a match.
        return !(db instanceof SQLiteDatabase) ? db.delete(INFO_TABLE, whereClause, whereArgs) > 0
                : NBSSQLiteInstrumentation.delete((SQLiteDatabase) db, INFO_TABLE, whereClause, whereArgs) > 0;
    }


    /**
     * Returns every row as an SSJCachedShow in the order the query yields them; an empty table
     * gives an empty list, not null.
     */
    public synchronized List<SSJCachedShow> findAll() {
        getDB();
        List<SSJCachedShow> shows = new ArrayList<>();
        Cursor cursor = !(db instanceof SQLiteDatabase) ? db.query(INFO_TABLE, null, null, null, null, null, null, null)
                : NBSSQLiteInstrumentation.query((SQLiteDatabase) db, INFO_TABLE, null, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            int db_video_id = cursor.getInt(cursor.getColumnIndex("db_video_id"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String videoId = cursor.getString(cursor.getColumnIndex("videoId"));
            String size = cursor.getString(cursor.getColumnIndex("size"));
            String videoPath = cursor.getString(cursor.getColumnIndex("videoPath"));
            String lecturePath = cursor.getString(cursor.getColumnIndex("lecturePath"));
            String downloadState = cursor.getString(cursor.getColumnIndex("downloadState"));
            String userId = cursor.getString(cursor.getColumnIndex("userId"));
            String videoSubject = cursor.getString(cursor.getColumnIndex("videoSubject"));
            String is_save_sd = cursor.getString(cursor.getColumnIndex("is_save_sd"));
            // Prefers newfilePath and falls back to the filePath column when newfilePath is null
            // or empty, so a row with only filePath set still yields a path.
            String newfilePath = cursor.getString(cursor.getColumnIndex("newfilePath"));
            if (TextUtils.isEmpty(newfilePath)){
                newfilePath = cursor.getString(cursor.getColumnIndex("filePath"));
            }
            SSJCachedShow show = new SSJCachedShow();
            show.setDb_video_id(db_video_id);
            show.setTitle(title);
            show.setVideoId(videoId);
            show.setSize(size);
            show.setVideoPath(videoPath);
            show.setLecturePath(lecturePath);
            show.setDownloadState(downloadState);
            show.setUserId(userId);
            show.setVideoSubject(videoSubject);
            show.setIs_save_sd(is_save_sd);
            show.setNewfilePath(newfilePath);
            shows.add(show);
        }
        cursor.close();
        return shows;
    }

    /**
     * Matches by title only, so the new lecture path is written to every row with that title,
     * whatever its videoSubject.
     */
    public synchronized boolean updateLecturePath(String title, String lecturePath) {
        getDB();
        ContentValues values = new ContentValues();
        values.put("lecturePath", lecturePath);
        String whereClause = "title = ?";
        String[] whereArgs = new String[]{title};
        return !(db instanceof SQLiteDatabase) ? db.update(INFO_TABLE, values, whereClause, whereArgs) > 0
                : NBSSQLiteInstrumentation.update((SQLiteDatabase) db, INFO_TABLE, values, whereClause, whereArgs) > 0;
    }


    /**
     * Returns CachedShow objects for one subject; unlike findAll, it reads neither filePath nor
     * newfilePath.
     */
    public synchronized List<CachedShow> findAllBySub(String videoSubject) {
        getDB();
        List<CachedShow> shows = new ArrayList<>();
        Cursor cursor = !(db instanceof SQLiteDatabase) ?
                db.query(INFO_TABLE, null, "videoSubject=?", new String[]{videoSubject}, null, null, null, null)
                : NBSSQLiteInstrumentation.query((SQLiteDatabase) db, INFO_TABLE, null, "videoSubject=?",
                new String[]{videoSubject}, null, null, null, null);
        while (cursor.moveToNext()) {
            int db_video_id = cursor.getInt(cursor.getColumnIndex("db_video_id"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String videoId = cursor.getString(cursor.getColumnIndex("videoId"));
            String size = cursor.getString(cursor.getColumnIndex("size"));
            String videoPath = cursor.getString(cursor.getColumnIndex("videoPath"));
            String lecturePath = cursor.getString(cursor.getColumnIndex("lecturePath"));
            String downloadState = cursor.getString(cursor.getColumnIndex("downloadState"));
            String userId = cursor.getString(cursor.getColumnIndex("userId"));
            // Kept apart from the parameter name so the stored value, not the argument, is copied
            // into each object.
            String videoSubject1 = cursor.getString(cursor.getColumnIndex("videoSubject"));
            String is_save_sd = cursor.getString(cursor.getColumnIndex("is_save_sd"));
            CachedShow show = new CachedShow();
            show.setDb_video_id(db_video_id);
            show.setTitle(title);
            show.setVideoId(videoId);
            show.setSize(size);
            show.setVideoPath(videoPath);
            show.setLecturePath(lecturePath);
            show.setDownloadState(downloadState);
            show.setUserId(userId);
            show.setVideoSubject(videoSubject1);
            show.setIs_save_sd(is_save_sd);
            shows.add(show);
        }
        cursor.close();
        return shows;
    }
}
