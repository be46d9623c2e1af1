/*
 * Reads and writes download records in the jsssx table that JSDownloadHelper creates, with title
 * plus videoSubject as the lookup key in every query. The constructor opens one writable
 * SQLiteDatabase that all methods share, and getDB reopens it after closeDB, so calls may follow a
 * close. Each statement goes through NBSSQLiteInstrumentation whenever the handle is non-null.
 * add, update and delete synchronize on the DAO instance, while find and findBoolean lock dbLock,
 * the same lock closeDB takes.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 數據庫操作
 */
public class JSDownloadDao {
	
	private JSDownloadHelper helper;
	private SQLiteDatabase db;
	/**
	 * Guards the shared handle between closeDB and the two lookups that take it. It is a different
	 * monitor from the one the synchronized methods use.
	 */
	private Object dbLock = new Object();

	
	public JSDownloadDao(Context context){
		helper = new JSDownloadHelper(context);
		db = helper.getWritableDatabase();
	}
	
	/**
	 * Returns the shared handle, replacing it with a fresh writable one when it is null or has
	 * been closed. This is why every method calls getDB instead of reading the db field directly.
	 */
	public SQLiteDatabase getDB(){
		if (db==null||!db.isOpen()) {
			db = helper.getWritableDatabase();
		}
		return db;
	}
	
	 /**
	  * Takes both the instance monitor and dbLock, so it waits for any running add, update,
	  * delete, find or findBoolean before closing.
	  */
	 public synchronized void closeDB(){
		 synchronized (dbLock) {
		 db.close();
		 }
	 }
    /**添加
     */
   public synchronized boolean  add(CachedShow cachedShow){
    	// No check is made for an existing row with the same title and videoSubject. Repeated adds
    	// therefore leave duplicates: find reads only the first, while update and delete act on
    	// all of them.
    	SQLiteDatabase db = getDB();
	   	//生成ContentValues对象 //key:列名，value:想插入的值
 	   	ContentValues cv = new ContentValues();
 	   	cv.put("db_video_id", cachedShow.getDb_video_id());
 	   	cv.put("videoId", cachedShow.getVideoId());
 	   	cv.put("title",cachedShow.getTitle());
 	   	cv.put("size", cachedShow.getSize());
 	   	cv.put("videoPath", cachedShow.getVideoPath());
 	   	cv.put("lecturePath", cachedShow.getLecturePath());
 	   cv.put("downloadState", cachedShow.getDownloadState());
 	   cv.put("userId",cachedShow.getUserId());
 	   	cv.put("videoSubject", cachedShow.getVideoSubject());
 	// The autoincrement id is left to SQLite, and is_newpath has no column.
 	cv.put("is_save_sd", cachedShow.getIs_save_sd());
 	   	//调用insert方法，就可以将数据插入到数据库当中
	if (db instanceof SQLiteDatabase){
		// insert returns the new row id, or -1 on failure, so the result is false only when the
		// row was not written.
		return NBSSQLiteInstrumentation.insert((SQLiteDatabase)db, 	JSDownloadHelper.INFO_TABLE,null,cv)!=-1;
	}else{
		return db.insert(JSDownloadHelper.INFO_TABLE,null,cv)!=-1;
	}

    }
   /**
    * 根据传入的标题和课程，查看下载状态
    */
   public String find(String title,String videoSubject){
	   // Holding dbLock keeps closeDB from closing the handle while the cursor is open.
	   synchronized (dbLock) {
	   SQLiteDatabase db = getDB();
	   	   
	  	Cursor cursor;
		  	if (db instanceof SQLiteDatabase){
				cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, JSDownloadHelper.INFO_TABLE, null, "title=? AND videoSubject=?", new String[]{title, videoSubject}, null, null, null);
			}else{
				cursor = db.query(JSDownloadHelper.INFO_TABLE, null, "title=? AND videoSubject=?", new String[] { title,videoSubject },null, null, null);
			}
	   // Stays empty when no row matches. Callers get "" rather than null for a missing record.
	   String downStatus = "";
	   if (cursor.moveToFirst()) {				
		downStatus = cursor.getString(cursor.getColumnIndex("downloadState"));
	}
	cursor.close();
	return downStatus;
	   }
   }
   /**
    * Reports only whether a record exists for this title and course. userId is not part of the
    * match.
    */
   public boolean findBoolean(String title,String videoSubject){
	   synchronized (dbLock) {
	   SQLiteDatabase db = getDB();
	   Cursor cursor;
		   if (db instanceof SQLiteDatabase){
			   cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, JSDownloadHelper.INFO_TABLE, null, "title=? AND videoSubject=?", new String[]{title, videoSubject}, null, null, null);

		   }else{
			   cursor = db.query(JSDownloadHelper.INFO_TABLE, null, "title=? AND videoSubject=?", new String[] { title,videoSubject },null, null, null);

		   }
	   boolean down;
	   // A new cursor sits before the first row, so one moveToNext is true exactly when the query
	   // returned at least one row.
	   down = cursor.moveToNext();//true时表示存在该记录
	   cursor.close();
	   return down;
	   }
   }
   /**
    * Returns the text "false" when no row matches. A matching row whose is_save_sd is SQL NULL
    * returns null instead.
    */
   public String findIsSaveSD(String title,String videoSubject){

	   SQLiteDatabase db = getDB();
	   	   
	  Cursor cursor;
		   if (db instanceof SQLiteDatabase){
			cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, JSDownloadHelper.INFO_TABLE, null, "title=? AND videoSubject=?", new String[]{title, videoSubject}, null, null, null);
		}else{
			cursor = db.query(JSDownloadHelper.INFO_TABLE, null, "title=? AND videoSubject=?", new String[] { title,videoSubject },null, null, null);
		}
	   String downStatus = "false";
	   if (cursor.moveToFirst()) {
		   downStatus = cursor.getString(cursor.getColumnIndex("is_save_sd"));
	}
	cursor.close();
	return downStatus;

   }
   
   /**更新下载状态
    */
   public synchronized boolean update(String videoTitle,String videoSubject,String downloadState){
    	 SQLiteDatabase db = getDB();
	   	//生成ContentValues对象 //key:列名，value:想更改的值
	   	ContentValues cv = new ContentValues();
	   	// Only downloadState is changed. Every other column keeps its value.
	   	cv.put("downloadState", downloadState);
	   	//调用update方法
	   if (db instanceof SQLiteDatabase){
			// True when at least one row matched. With duplicates present, all of them get the new
			// state.
			return NBSSQLiteInstrumentation.update((SQLiteDatabase) db,JSDownloadHelper.INFO_TABLE, cv, "title=? AND videoSubject=?", new String[]{videoTitle,videoSubject})>0;
		}else{
			return db.update(JSDownloadHelper.INFO_TABLE, cv, "title=? AND videoSubject=?", new String[]{videoTitle,videoSubject})>0;
		}

    }
          /**删除
    */
   public synchronized boolean delete(String videoTitle,String videoSubject){
	   // Removes every row with this title and videoSubject and returns true if any was removed.
	   SQLiteDatabase db = getDB();
	   if (db instanceof SQLiteDatabase){
			return NBSSQLiteInstrumentation.delete((SQLiteDatabase) db,JSDownloadHelper.INFO_TABLE, "title=? AND videoSubject=?", new String[]{videoTitle,videoSubject})>0;
		}else{
			return db.delete(JSDownloadHelper.INFO_TABLE, "title=? AND videoSubject=?", new String[]{videoTitle,videoSubject})>0;
		}

   }
   
   /**
    * Loads every row of every user, in the order SQLite returns them with no ORDER BY. It returns
    * an empty list when the table is empty.
    */
   public List<CachedShow> findAll(){
	   SQLiteDatabase db = getDB();
	   List<CachedShow> cachedShows = new ArrayList<CachedShow>();

	   Cursor cursor;
	   if (db instanceof SQLiteDatabase){
		   // With all nulls this selects every column and row, with no grouping, ordering or
		   // limit.
		   cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase) db,JSDownloadHelper.INFO_TABLE, null, null,null, null, null,null,null);
	   }else{
		   cursor = db.query(JSDownloadHelper.INFO_TABLE, null, null,null, null, null,null,null);
	   }
	   while (cursor.moveToNext()) {
		   int db_video_id = cursor.getInt(cursor.getColumnIndex("db_video_id"));
		   String videoId = cursor.getString(cursor.getColumnIndex("videoId"));
		   String title = cursor.getString(cursor.getColumnIndex("title"));
		   String size = cursor.getString(cursor.getColumnIndex("size"));
		   String videoPath = cursor.getString(cursor.getColumnIndex("videoPath"));
		   String lecturePath = cursor.getString(cursor.getColumnIndex("lecturePath"));
		   String downloadState = cursor.getString(cursor.getColumnIndex("downloadState"));
		   String userId =  cursor.getString(cursor.getColumnIndex("userId"));
		   String videoSubject =  cursor.getString(cursor.getColumnIndex("videoSubject"));
		   String is_save_sd =  cursor.getString(cursor.getColumnIndex("is_save_sd"));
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
		   // is_newpath is left null because the table has no such column.
		   cachedShow.setIs_save_sd(is_save_sd);
		   cachedShows.add(cachedShow);
	}
	cursor.close();
	return cachedShows;

   }
    
}
