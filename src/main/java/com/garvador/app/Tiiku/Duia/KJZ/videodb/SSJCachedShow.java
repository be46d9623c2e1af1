/*
 * Holds the same download fields as CachedShow plus newfilePath. JSDownloadDao does not read or
 * write this class, so none of its values come from or go to the jsssx table through that DAO.
 * Every member is a plain getter or setter except toString.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

public class SSJCachedShow {
	private String userId;//用户id，判断是谁的课程
	private String videoSubject;//用户产品，判断是哪门课
	/**
	 * Mirrors the db_video_id column value, kept apart from the table's autoincrement id.
	 */
	private int db_video_id;
	private String videoId;
	private String title;
	private String size;
	private String videoPath;
	private String lecturePath;
	private String downloadState;
	/**
	 * A string flag, not a boolean, as in CachedShow.
	 */
	private String  is_save_sd;//是否使用第三方下载模式
	private String is_newpath;//是否使用新的路径存储方式
	/**
	 * A field this class has and CachedShow lacks. It is set and read only through its own
	 * accessors.
	 */
	private String newfilePath;

	public String getNewfilePath() {
		return newfilePath;
	}

	public void setNewfilePath(String newfilePath) {
		this.newfilePath = newfilePath;
	}

	public String getIs_newpath() {
		return is_newpath;
	}

	public void setIs_newpath(String is_newpath) {
		this.is_newpath = is_newpath;
	}

	public String getIs_save_sd() {
		return is_save_sd;
	}

	public void setIs_save_sd(String is_save_sd) {
		this.is_save_sd = is_save_sd;
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getVideoSubject() {
		return videoSubject;
	}
	public void setVideoSubject(String videoSubject) {
		this.videoSubject = videoSubject;
	}
	public int getDb_video_id() {
		return db_video_id;
	}
	public void setDb_video_id(int db_video_id) {
		this.db_video_id = db_video_id;
	}
	public String getVideoId() {
		return videoId;
	}
	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getVideoPath() {
		return videoPath;
	}
	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	public String getLecturePath() {
		return lecturePath;
	}
	public void setLecturePath(String lecturePath) {
		this.lecturePath = lecturePath;
	}
	public String getDownloadState() {
		return downloadState;
	}
	public void setDownloadState(String downloadState) {
		this.downloadState = downloadState;
	}


	/**
	 * Prints with the prefix CachedShow{ and leaves out is_save_sd, is_newpath and newfilePath.
	 * Its log output looks the same as CachedShow's.
	 */
	@Override
	public String toString() {
		return "CachedShow{" +
				"userId='" + userId + '\'' +
				", videoSubject='" + videoSubject + '\'' +
				", db_video_id=" + db_video_id +
				", videoId='" + videoId + '\'' +
				", title='" + title + '\'' +
				", size='" + size + '\'' +
				", videoPath='" + videoPath + '\'' +
				", lecturePath='" + lecturePath + '\'' +
				", downloadState='" + downloadState + '\'' +
				'}';
	}
}
