/*
 * Stores one row per cached video download in the jsssx table and reads or changes that row, keyed
 * mostly by title plus videoSubject. The constructor opens a writable database from
 * ZcDownloadHelper and keeps it in db. Every public method first calls getDB(), which reopens that
 * handle if it has been closed. add, update, delete, updateLecturePath and closeDB lock on the DAO
 * instance, find and findBoolean lock on dbLock, closeDB takes both, and the other queries take no
 * lock.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ZcDownloadDao {

	private ZcDownloadHelper helper;
	/**
	 * Single shared handle, opened in the constructor and replaced by getDB() once it is closed.
	 */
	private SQLiteDatabase db;
	/**
	 * Monitor used by find, findBoolean and closeDB; it is a different lock from the one the
	 * synchronized methods take.
	 */
	private Object dbLock = new Object();

	public ZcDownloadDao(Context context) {
		helper = new ZcDownloadHelper(context);
		db = helper.getWritableDatabase();
	}

	public SQLiteDatabase getDB() {
		// Reopens after closeDB(), so a later call still gets a usable handle instead of failing
		// on a closed database.
		if (db == null || !db.isOpen()) {
			db = helper.getWritableDatabase();
		}
		return db;
	}

	public static final String INFO_TABLE = "jsssx";

	// 关闭数据库
	public synchronized void closeDB() {
		// Runs with both the instance monitor and dbLock held, so it cannot close the handle while
		// add/update/delete or find/findBoolean are inside their locked sections.
		synchronized (dbLock) {
			db.close();
		}
	}

	// 添加缓存记录
	public synchronized boolean add(CachedShow cs) {
		getDB();
		ContentValues values = new ContentValues();
		values.put("db_video_id", cs.getDb_video_id());
		values.put("videoId", cs.getVideoId());
		values.put("title", cs.getTitle());
		values.put("size", cs.getSize());
		values.put("videoPath", cs.getVideoPath());

		values.put("lecturePath", cs.getLecturePath());
		values.put("downloadState", cs.getDownloadState());
		values.put("userId", cs.getUserId());
		values.put("videoSubject", cs.getVideoSubject());
		values.put("is_save_sd", cs.getIs_save_sd());
		values.put("is_newpath", cs.getIs_newpath());
		// Replaces any row with the same title and videoSubject, so repeated adds for one pair
		// leave one row: adding "L1"/"math" twice deletes the first row and inserts a new one with
		// a fresh autoincrement id.
		if(findBoolean(cs.getTitle(), cs.getVideoSubject())){
			delete(cs.getTitle(), cs.getVideoSubject());
		}
		return NBSSQLiteInstrumentation.insert(db,INFO_TABLE, null, values) != -1;// 如果等于-1表示未插入成功
	}

	// 根据视频标题，查找当前视频下载状态
	public String find(String title, String videoSubject) {
		// Returns "" when no row matches, and the first row's downloadState when several do.
		synchronized (dbLock) {
			getDB();
			String state = "";
			Cursor c = NBSSQLiteInstrumentation.query(db,INFO_TABLE, null, "title=? AND videoSubject=?",
					new String[] { title, videoSubject }, null, null, null);
			if (c.moveToFirst()) {
				state = c.getString(c.getColumnIndex("downloadState"));
			}
			c.close();
			return state;
		}
	}

	// 根据视频标题，查找当前视频对应的实体类CachedShow
	public CachedShow findBean(String title) {
		// Matches on title alone, so rows for the same title under different subjects are
		// indistinguishable here and only the first one is read; returns null when none match.
		getDB();
		CachedShow cs = null;
		Cursor c = NBSSQLiteInstrumentation.query(db,INFO_TABLE, null, "title=?", new String[] { title },
				null, null, null);
		if (c.moveToFirst()) {
			int db_video_id = c.getInt(c.getColumnIndex("db_video_id"));
			String size = c.getString(c.getColumnIndex("size"));
			String videoPath = c.getString(c.getColumnIndex("videoPath"));
			String lecturePath = c.getString(c.getColumnIndex("lecturePath"));
			String downloadState = c.getString(c.getColumnIndex("downloadState"));
			String is_save_sd = c.getString(c.getColumnIndex("is_save_sd"));
			// Only the fields read above are set; videoId, userId and videoSubject stay at
			// CachedShow's defaults.
			cs = new CachedShow();
			cs.setDb_video_id(db_video_id);
			cs.setTitle(title);
			cs.setSize(size);
			cs.setVideoPath(videoPath);
			cs.setLecturePath(lecturePath);
			cs.setDownloadState(downloadState);
			cs.setIs_save_sd(is_save_sd);
		}
		c.close();
		return cs;
	}

	// 根据视频id，查找当前视频对应的实体类CachedShow
		public CachedShow findBean(int videoId) {
			// Looks up by the db_video_id column, not the table's autoincrement id; the int is
			// passed as a string selection argument.
			getDB();
			CachedShow cs = null;
			Cursor c = NBSSQLiteInstrumentation.query(db,INFO_TABLE, null, "db_video_id=?", new String[] { String.valueOf(videoId) },
					null, null, null);
			if (c.moveToFirst()) {
				int db_video_id = c.getInt(c.getColumnIndex("db_video_id"));
				String size = c.getString(c.getColumnIndex("size"));
				String videoPath = c.getString(c.getColumnIndex("videoPath"));
				String lecturePath = c.getString(c.getColumnIndex("lecturePath"));
				String downloadState = c.getString(c.getColumnIndex("downloadState"));
				String is_save_sd = c.getString(c.getColumnIndex("is_save_sd"));
				String title = c.getString(c.getColumnIndex("title"));
				String videoSubject = c.getString(c.getColumnIndex("videoSubject"));
				c.getString(c.getColumnIndex("is_newpath"));
				cs = new CachedShow();
				cs.setDb_video_id(db_video_id);
				cs.setTitle(title);
				cs.setSize(size);
				cs.setVideoPath(videoPath);
				cs.setLecturePath(lecturePath);
				cs.setDownloadState(downloadState);
				cs.setIs_save_sd(is_save_sd);
				cs.setVideoSubject(videoSubject);
			}
			c.close();
			return cs;
		}
		
	// 根据视频标题，判断当前视频是否已经添加进了数据库缓存队列
	public boolean findBoolean(String title, String videoSubject) {
		synchronized (dbLock) {
			getDB();
			boolean b = false;// 表示不存在
			Cursor c = NBSSQLiteInstrumentation.query(db,INFO_TABLE, null, "title=? AND videoSubject=?",
					new String[] { title, videoSubject }, null, null, null);
			// Any matching row counts; the cursor contents are not read, only whether a first row
			// exists.
			if (c.moveToNext()) {
				b = true;// 表示存在
			}
			c.close();
			return b;
		}
	}

	//根据title查找是否是存在sd下
	public String findIsSaveSD(String title, String videoSubject) {
		getDB();
		// "false" is returned only when no row exists; a matching row whose is_save_sd is NULL
		// yields null from getString.
		String is_save_sd = "false";
		Cursor c = NBSSQLiteInstrumentation.query(db,INFO_TABLE, null, "title=? AND videoSubject=?",
				new String[] { title, videoSubject }, null, null, null);
		if (c.moveToFirst()) {
			is_save_sd = c.getString(c.getColumnIndex("is_save_sd"));
		}
		c.close();
		return is_save_sd;
	}

	//根据title和videoSubject查找是否是查找新的文件路径
	public String findIsNewPath(String title, String videoSubject) {
		getDB();
		// Same lookup as findIsSaveSD, with the same "false"-only-when-missing rule, applied to
		// the is_newpath column.
		String is_new_path = "false";
		Cursor c = NBSSQLiteInstrumentation.query(db,INFO_TABLE, null, "title=? AND videoSubject=?",
				new String[] { title, videoSubject }, null, null, null);
		if (c.moveToFirst()) {
			is_new_path = c.getString(c.getColumnIndex("is_newpath"));
		}
		c.close();
		return is_new_path;
	}
	
	// 更新数据库中我的缓存中的下载状态
	public synchronized boolean update(String title, String videoSubject, String downloadState) {
		getDB();
		ContentValues values = new ContentValues();
		values.put("downloadState", downloadState);
		// Changes every row with this title and videoSubject; true means at least one row was
		// updated, false means none matched.
		int i = NBSSQLiteInstrumentation.update(db,INFO_TABLE, values, "title=? AND videoSubject=?",
				new String[] { title, videoSubject });
		return i > 0;
	}

	// 根据视频标题，删除数据库中的某条缓存记录
	public synchronized boolean delete(String title, String videoSubject) {
		getDB();
		// Returns true only if at least one row was removed; add() uses this to clear the old
		// entry before inserting.
		int i = NBSSQLiteInstrumentation.delete(db,INFO_TABLE, "title=? AND videoSubject=?", new String[] { title,
				videoSubject });
		return i > 0;
	}

	// 查找数据库中的所有缓存记录
	public List<CachedShow> findAll() {
		getDB();
		List<CachedShow> cachedShows = new ArrayList<CachedShow>();
		// Reads every row in table order; is_newpath is not copied into the returned objects. An
		// empty table gives an empty list, never null.
		Cursor c = NBSSQLiteInstrumentation.query(db,INFO_TABLE, null, null, null, null, null, null, null);
		while (c.moveToNext()) {
			int db_video_id = c.getInt(c.getColumnIndex("db_video_id"));
			String title = c.getString(c.getColumnIndex("title"));
			String videoId = c.getString(c.getColumnIndex("videoId"));
			String size = c.getString(c.getColumnIndex("size"));
			String videoPath = c.getString(c.getColumnIndex("videoPath"));
			String lecturePath = c.getString(c.getColumnIndex("lecturePath"));
			String downloadState = c.getString(c.getColumnIndex("downloadState"));
			String userId = c.getString(c.getColumnIndex("userId"));
			String videoSubject = c.getString(c.getColumnIndex("videoSubject"));
			String is_save_sd = c.getString(c.getColumnIndex("is_save_sd"));

			CachedShow cachedShow = new CachedShow();
			cachedShow.setDb_video_id(db_video_id);
			cachedShow.setTitle(title);
			cachedShow.setVideoId(videoId);
			cachedShow.setSize(size);
			cachedShow.setVideoPath(videoPath);

			cachedShow.setLecturePath(lecturePath);
			cachedShow.setDownloadState(downloadState);
			cachedShow.setUserId(userId);
			cachedShow.setVideoSubject(videoSubject);
			cachedShow.setIs_save_sd(is_save_sd);
			cachedShows.add(cachedShow);
		}
		c.close();
		return cachedShows;
	}

	// 根据视频标题更新数据库中讲义的路径
	public synchronized boolean updateLecturePath(String title, String lecturePath) {
		getDB();
		ContentValues values = new ContentValues();
		values.put("lecturePath", lecturePath);
		// Matches on title only, so every row with that title gets the new path whatever its
		// videoSubject.
		int i = NBSSQLiteInstrumentation.update(db,INFO_TABLE, values, "title = ?", new String[] { title });
		return i > 0;
	}

	// 根据videoSubject查找所有缓存记录
	public List<CachedShow> findAllBySub(String videoSubject) {
		getDB();
		List<CachedShow> cachedShows = new ArrayList<CachedShow>();
		// Same row mapping as findAll, restricted to one videoSubject; the column value is read
		// back into videoSubject2 so the parameter is not shadowed.
		Cursor c = NBSSQLiteInstrumentation.query(db,INFO_TABLE, null, "videoSubject=?",
				new String[] { videoSubject }, null, null, null, null);
		while (c.moveToNext()) {
			int db_video_id = c.getInt(c.getColumnIndex("db_video_id"));
			String title = c.getString(c.getColumnIndex("title"));
			String videoId = c.getString(c.getColumnIndex("videoId"));
			String size = c.getString(c.getColumnIndex("size"));
			String videoPath = c.getString(c.getColumnIndex("videoPath"));
			String lecturePath = c.getString(c.getColumnIndex("lecturePath"));
			String downloadState = c.getString(c.getColumnIndex("downloadState"));
			String userId = c.getString(c.getColumnIndex("userId"));
			String videoSubject2 = c.getString(c.getColumnIndex("videoSubject"));
			String is_save_sd = c.getString(c.getColumnIndex("is_save_sd"));

			CachedShow cachedShow = new CachedShow();
			cachedShow.setDb_video_id(db_video_id);
			cachedShow.setTitle(title);
			cachedShow.setVideoId(videoId);
			cachedShow.setSize(size);
			cachedShow.setVideoPath(videoPath);

			cachedShow.setLecturePath(lecturePath);
			cachedShow.setDownloadState(downloadState);
			cachedShow.setUserId(userId);
			cachedShow.setVideoSubject(videoSubject2);
			cachedShow.setIs_save_sd(is_save_sd);
			cachedShows.add(cachedShow);
		}
		c.close();
		return cachedShows;
	}

}
