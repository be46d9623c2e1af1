/*
 * Stores and looks up video download records in the zkssx SQLite table, matching rows mostly by
 * title plus subject. One SQLiteDatabase handle, opened through ZkDownloadHelper, is kept in a
 * field and shared by every method. Each method calls getDB() first, so a handle closed by
 * closeDB() is reopened before use. add() replaces any row with the same title and subject by
 * deleting it before inserting, and update(), delete() and most lookups match on that same pair.
 * Writing methods are synchronized on the instance, while find, findBoolean and closeDB also take
 * dbLock.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ZkDownloadDao {
	
	/**
	 * Owns the database file and schema; getDB() asks it for a new writable handle whenever db is
	 * null or closed.
	 */
	private ZkDownloadHelper helper;
	
	/**
	 * Shared handle used by every query; getDB() replaces it in place, so methods read this field
	 * after calling getDB() rather than using the returned value.
	 */
	private SQLiteDatabase db;
	
	/**
	 * Monitor held by find, findBoolean and closeDB, so a close cannot run in the middle of either
	 * of those two lookups.
	 */
	private Object dbLock = new Object();
	
	/**
	 * Must name the same table that ZkDownloadHelper's create and alter statements hardcode as
	 * zkssx.
	 */
	public static final String INFO_TABLE = "zkssx";// 表名
	
	public ZkDownloadDao(Context c) {
		helper = new ZkDownloadHelper(c);
		// Opening the database here makes the helper create or upgrade the schema at construction
		// time.
		db = helper.getWritableDatabase();
	}

	/**
	 * Returns the open handle, reopening it through the helper when it was never opened or has
	 * been closed; callers rely on the side effect of refreshing db.
	 */
	public SQLiteDatabase getDB() {
		if (null == db || !db.isOpen()) {
			db = helper.getWritableDatabase();
		}
		return db;
	}
	
	/**
	 * Closes the shared handle; later calls still work because each method's getDB() reopens it.
	 */
	public synchronized void closeDB(){
		synchronized (dbLock) {
			db.close();
		}
	}
	
	/**
	 * Inserts a download record, first removing any row with the same title and subject so that
	 * pair keeps a single row; returns false only when the insert reports -1.
	 */
	public synchronized boolean add(CachedShow cached) {
		getDB();
		ContentValues values = new ContentValues();
		values.put("db_video_id", cached.getDb_video_id());//视频数据id
		values.put("videoId", cached.getVideoId());//视频id
		values.put("title", cached.getTitle());//视频标题
		values.put("size", cached.getSize());//视频大小
		values.put("videoPath", cached.getVideoPath());//视频本地路径
		values.put("lecturePath", cached.getLecturePath());//课件本地路径
		values.put("downloadState", cached.getDownloadState());//下载状态
		values.put("userId", cached.getUserId());//用户id
		values.put("videoSubject", cached.getVideoSubject());//视频科目 
		values.put("is_save_sd", cached.getIs_save_sd());
		values.put("is_newpath", cached.getIs_newpath());
		//判断表中是否已有此视频，有则先删除
		boolean b = findBoolean(cached.getTitle(),cached.getVideoSubject());
		if (b) {
			delete(cached.getTitle(),cached.getVideoSubject());
		}
		long count = 0;
		// insert gives the new row id or -1 on failure, and the comparison turns that into the
		// boolean result.
		count = NBSSQLiteInstrumentation.insert(db, INFO_TABLE, null, values);
		return count != -1;
	}

	/**
	 * 查询下载状态
	 * @param name
	 * @param subject
	 * @return
	 */
	public String find(String name, String subject) {
		// Returns the downloadState of the first title/subject match, or an empty string when
		// nothing matches.
		synchronized (dbLock) {
			getDB();
			Cursor cursor = NBSSQLiteInstrumentation.query(db, INFO_TABLE, null, "title=? AND videoSubject=?", new String[]{name,subject}, null, null, null);
			String download = "";
			if (cursor.moveToFirst()) {
				download = cursor.getString(cursor.getColumnIndex("downloadState"));
			}
			cursor.close();
			return download;
		}
	}
	
	/**
	 * 通过视频标题查询下载数据
	 * @param name
	 * @return
	 */
	public CachedShow findBean(String name) {
		// Matches on title alone, so when a title exists under several subjects the cursor's first
		// row is used; returns null when none match. The result carries the title passed in and
		// leaves videoId, userId and videoSubject unset.
		getDB();
		CachedShow cached = null;
		Cursor cursor = NBSSQLiteInstrumentation.query(db, INFO_TABLE, null, "title=?", new String[]{name}, null, null, null);
		if (cursor.moveToFirst()) {
			int db_video_id = cursor.getInt(cursor.getColumnIndex("db_video_id"));
			String size = cursor.getString(cursor.getColumnIndex("size"));
			String videoPath =cursor.getString(cursor.getColumnIndex("videoPath"));
			String lecturePath = cursor.getString(cursor.getColumnIndex("lecturePath"));
			String downloadState = cursor.getString(cursor.getColumnIndex("downloadState"));
			String is_save_sd = cursor.getString(cursor.getColumnIndex("is_save_sd"));
			String is_newpath = cursor.getString(cursor.getColumnIndex("is_newpath"));
			cached = new CachedShow();
			cached.setDb_video_id(db_video_id);
			cached.setTitle(name);				
			cached.setSize(size);			
			cached.setVideoPath(videoPath);
			cached.setLecturePath(lecturePath);					
			cached.setDownloadState(downloadState);
			cached.setIs_save_sd(is_save_sd);
			cached.setIs_newpath(is_newpath);
		}
		cursor.close();
		return cached;
	}
	
	/**
	 * 通过视频数据id查询下载数据
	 * @param db_id
	 * @return
	 */
	public CachedShow findBean(int db_id) {
		// Looks up by db_video_id, passed as a string selection argument; fills every column
		// except videoId and userId, or returns null when no row has that id.
		getDB();
		CachedShow cached = null;
		Cursor cursor = NBSSQLiteInstrumentation.query(db, INFO_TABLE, null, "db_video_id=?", new String[]{String.valueOf(db_id)}, null, null, null);
		if (cursor.moveToFirst()) {
			int db_video_id = cursor.getInt(cursor.getColumnIndex("db_video_id"));
			String size = cursor.getString(cursor.getColumnIndex("size"));
			String videoPath =cursor.getString(cursor.getColumnIndex("videoPath"));
			String lecturePath = cursor.getString(cursor.getColumnIndex("lecturePath"));
			String downloadState = cursor.getString(cursor.getColumnIndex("downloadState"));
			String is_save_sd = cursor.getString(cursor.getColumnIndex("is_save_sd"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String videoSubject = cursor.getString(cursor.getColumnIndex("videoSubject"));
			String is_newpath = cursor.getString(cursor.getColumnIndex("is_newpath"));
			cached = new CachedShow();
			cached.setDb_video_id(db_video_id);
			cached.setTitle(title);				
			cached.setSize(size);			
			cached.setVideoPath(videoPath);
			cached.setLecturePath(lecturePath);					
			cached.setDownloadState(downloadState);
			cached.setIs_save_sd(is_save_sd);
			cached.setVideoSubject(videoSubject);
			cached.setIs_newpath(is_newpath);
		}
		cursor.close();
		return cached;
	}
	/**
	 * 是否存在该下载记录
	 * @param name
	 * @param subject
	 * @return
	 */
	public boolean findBoolean(String name, String subject) {
		synchronized (dbLock) {
			getDB();
			Cursor cursor = NBSSQLiteInstrumentation.query(db, INFO_TABLE, null, "title=? AND videoSubject=?", new String[]{name,subject}, null, null, null);
			// moveToNext on a fresh cursor moves to the first row, so this is true exactly when at
			// least one row matches.
			boolean isNext = cursor.moveToNext();
			cursor.close();
			return isNext;
		}
	}
	/**
	 * 是否保存到sd
	 * @param name
	 * @param subject
	 * @return
	 */
	public String findIsSaveSD(String name, String subject) {
		getDB();
		// Default used only when no row matches; a matching row returns its stored text, which for
		// rows that predate the column is the ALTER default 'false'.
		String is_save_sd = "false";
		Cursor cursor = NBSSQLiteInstrumentation.query(db, INFO_TABLE, null, "title=? AND videoSubject=?", new String[]{name,subject}, null, null, null);
		if (cursor.moveToFirst()) {
			is_save_sd = cursor.getString(cursor.getColumnIndex("is_save_sd"));
		}
		cursor.close();
		return is_save_sd;
	}
	/**
	 * 是否是统配第一次下载用新目录
	 * @param name
	 * @param subject
	 * @return
	 */
	public String findIsNewPath(String name,String subject) {
		getDB();
		// As in findIsSaveSD, 'false' is returned only when no title/subject row exists.
		String is_newpath = "false";
		Cursor cursor = NBSSQLiteInstrumentation.query(db, INFO_TABLE, null, "title=? AND videoSubject=?", new String[]{name,subject}, null, null, null);
		if (cursor.moveToFirst()) {
			is_newpath = cursor.getString(cursor.getColumnIndex("is_newpath"));
		}
		cursor.close();
		return is_newpath;
	}
	
	/**
	 * 更新下载状态
	 * @param name
	 * @param subject
	 * @param state
	 * @return
	 */
	public synchronized boolean update(String name, String subject, String state) {
		// Changes only downloadState on every row matching title and subject; true when at least
		// one row changed.
		getDB();
		ContentValues values = new ContentValues();
		values.put("downloadState", state);
		long count = NBSSQLiteInstrumentation.update(db, INFO_TABLE, values, "title=? AND videoSubject=?", new String[]{name, subject});
		return count>0;
	}
	
	/**
	 * 删除下载数据
	 * @param name
	 * @param subject
	 * @return
	 */
	public synchronized boolean delete(String name, String subject) {
		// Removes every row for the title/subject pair; add() relies on this to clear a previous
		// record before inserting.
		getDB();
		long count = NBSSQLiteInstrumentation.delete(db, INFO_TABLE, "title=? AND videoSubject=?", new String[]{name, subject});
		return count > 0;
	}

	/**
	 * Reads every row into a new list, which is empty when the table has no rows; is_newpath is
	 * not copied into the objects.
	 */
	public List<CachedShow> findAll() {
		getDB();
		List<CachedShow> list = new ArrayList<CachedShow>();
		Cursor cursor = NBSSQLiteInstrumentation.query(db, INFO_TABLE, null, null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			int db_video_id = cursor.getInt(cursor.getColumnIndex("db_video_id"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String videoId = cursor.getString(cursor.getColumnIndex("videoId"));
			String size = cursor.getString(cursor.getColumnIndex("size"));
			String videoPath =cursor.getString(cursor.getColumnIndex("videoPath"));
			String lecturePath = cursor.getString(cursor.getColumnIndex("lecturePath"));
			String downloadState = cursor.getString(cursor.getColumnIndex("downloadState"));
			String userId = cursor.getString(cursor.getColumnIndex("userId"));
			String videoSubject = cursor.getString(cursor.getColumnIndex("videoSubject"));
			String is_save_sd = cursor.getString(cursor.getColumnIndex("is_save_sd"));
			CachedShow cached = new CachedShow();
			cached.setDb_video_id(db_video_id);
			cached.setTitle(title);			
			cached.setVideoId(videoId);			
			cached.setSize(size);			
			cached.setVideoPath(videoPath);
			cached.setLecturePath(lecturePath);					
			cached.setDownloadState(downloadState);
			cached.setUserId(userId);
			cached.setVideoSubject(videoSubject);
			cached.setIs_save_sd(is_save_sd);
			list.add(cached);
		}
		cursor.close();
		return list;
	}
	
	

	/**
	 * Same column mapping as findAll, restricted to rows whose videoSubject equals the argument.
	 */
	public List<CachedShow> findAllBySub(String subject) {
		getDB();
		List<CachedShow> list = new ArrayList<CachedShow>();
		Cursor cursor = NBSSQLiteInstrumentation.query(db, INFO_TABLE, null, "videoSubject=?", new String[]{subject}, null, null, null, null);
		while (cursor.moveToNext()) {
			int db_video_id = cursor.getInt(cursor.getColumnIndex("db_video_id"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String videoId = cursor.getString(cursor.getColumnIndex("videoId"));
			String size = cursor.getString(cursor.getColumnIndex("size"));
			String videoPath =cursor.getString(cursor.getColumnIndex("videoPath"));
			String lecturePath = cursor.getString(cursor.getColumnIndex("lecturePath"));
			String downloadState = cursor.getString(cursor.getColumnIndex("downloadState"));
			String userId = cursor.getString(cursor.getColumnIndex("userId"));
			String videoSubject = cursor.getString(cursor.getColumnIndex("videoSubject"));
			String is_save_sd = cursor.getString(cursor.getColumnIndex("is_save_sd"));
			CachedShow cached = new CachedShow();
			cached.setDb_video_id(db_video_id);
			cached.setTitle(title);			
			cached.setVideoId(videoId);			
			cached.setSize(size);			
			cached.setVideoPath(videoPath);
			cached.setLecturePath(lecturePath);					
			cached.setDownloadState(downloadState);
			cached.setUserId(userId);
			cached.setVideoSubject(videoSubject);
			cached.setIs_save_sd(is_save_sd);
			list.add(cached);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Matches on title only, so a title shared by several subjects has lecturePath changed on all
	 * of those rows.
	 */
	public synchronized boolean updateLecturePath(String name, String lecturePath) {
		getDB();
		ContentValues values = new ContentValues();
		values.put("lecturePath", lecturePath);
		long count = NBSSQLiteInstrumentation.update(db, INFO_TABLE, values, "title = ?", new String[]{name});
		return count > 0;
	}
	
}
