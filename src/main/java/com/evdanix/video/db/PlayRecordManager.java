/*
 * Keeps PlayRecords rows for the courses a user has watched, scoped by the SKU stored in
 * UserVideoInfo. savePlayRecord finds or creates a record, fills it from the lecture and playback
 * progress, and writes it through GenericOrmDao. It then calls clearOtherMainCourses, which sets
 * isMainCourse false on every record of that SKU whose diccode and course pair differs. Each
 * lookup loads all records with the SKU and filters them in memory.
 */
package com.evdanix.video.db;

import android.content.Context;
import android.util.Log;

import com.evdanix.video.bean.PlayRecords;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;

import java.util.ArrayList;
import java.util.List;

public class PlayRecordManager {
	private static PlayRecordManager instance;

	public static PlayRecordManager getInstance() {
		if (instance == null) {
			instance = new PlayRecordManager();
		}
		return instance;
	}

	// 保存正在学习的视频
	public void savePlayRecord(Context context, Video.Lecture lecture, String courseName, long playProgress) {
		// 根据sku和diccodeID查找数据库中是否有记录，如果没有则新建PlayRecords，如果有则更新
		UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(context);
		// Nothing is saved without user info, a lecture and a course name.
		if (userVideoInfo == null || lecture == null || courseName == null) {
			return;
		}
		int sku = userVideoInfo.getSkuId();
		int diccodeId = userVideoInfo.getDicCodeId();
		// The lookup uses the lecture's course id, while the courseId written below comes from
		// UserVideoInfo.
		PlayRecords playRecord = findRecordByDiccodeOrCourse(context, sku, diccodeId, lecture.getCourseId());
		if (playRecord == null) {
			playRecord = new PlayRecords();
		}

		playRecord.setDicCodeId(diccodeId);// 卡项 Id
		playRecord.setSkuId(sku);

		playRecord.setCourseName(courseName);// 课程名
		playRecord.setIsMainCourse(true);// 是否为当前课程
		playRecord.setLsuu(lecture.getLsUuId());
		playRecord.setLsvu(lecture.getLsVideoId());
		// With diccodeId -1, the id is the lecture's course id, otherwise it is the diccode id.
		// For example, diccodeId 5 gives id 5, and diccodeId -1 with course 42 gives id 42.
		if (diccodeId == -1) {// 当非卡项课程时也为课程设置id
			playRecord.setId(lecture.getCourseId());
		} else {
			playRecord.setId(diccodeId);
		}
		playRecord.setCourseId(userVideoInfo.getCourseId());
		playRecord.setId1(lecture.getId());// 课时id
		playRecord.setPlay_progress(playProgress);// 视频播放进度
		playRecord.setVideoName(lecture.getLectureName());
		GenericOrmDao.getInstance().createOrUpdateEntity(playRecord, context);

		// 把这个diccode下面其他的课程状态清掉
		clearOtherMainCourses(context, sku, diccodeId, userVideoInfo.getCourseId());
		Log.e("reset", "ok");
	}

	// 根据sku和diccodeID查找数据库中是否有记录
	public PlayRecords findRecordByDiccodeOrCourse(Context context, int sku, int diccodeId, int courseId) {
		List<PlayRecords> records = (ArrayList<PlayRecords>) GenericOrmDao.getInstance().queryByField(
				PlayRecords.class, "SkuId", sku, context);
		if (records != null && records.size() > 0) {
			for (PlayRecords playRecords : records) {
				// Returns the first record in list order that matches either the diccode or the
				// course.
				if ((playRecords.getDicCodeId() == diccodeId) || (playRecords.getCourseId() == courseId)) {
					return playRecords;
				}
			}
		}
		return null;
	}

	// 根据sku和diccodeID把这个diccode或者courseId下面其他的课程状态清掉
	public void clearOtherMainCourses(Context context, int sku, int diccodeId, int courseId) {
		List<PlayRecords> records = (ArrayList<PlayRecords>) GenericOrmDao.getInstance().queryByField(
				PlayRecords.class, "SkuId", sku, context);
		if (records != null && records.size() > 0) {
			for (PlayRecords playRecords : records) {// 所有的PlayRecords
				// The record with the current diccode and course keeps its flag, while every other
				// record of the SKU is set false and written back, even when it was already false.
				if (playRecords.getDicCodeId() == diccodeId && playRecords.getCourseId() == courseId) {
					continue;
				}
				playRecords.setIsMainCourse(false);
				GenericOrmDao.getInstance().createOrUpdateEntity(playRecords, context);
			}
		}
	}

	// 根据sku和diccodeID/或者专项id获取当前的PlayRecord
	public PlayRecords findCurrentRecord(Context context) {
		UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(context);
		if (userVideoInfo == null) {
			return null;
		}
		int sku = userVideoInfo.getSkuId();
		int diccodeId = userVideoInfo.getDicCodeId();
		List<PlayRecords> records = (ArrayList<PlayRecords>) GenericOrmDao.getInstance().queryByField(
				PlayRecords.class, "SkuId", sku, context);
		if (records != null && records.size() > 0) {
			for (PlayRecords playRecords : records) {
				// Both diccode and course must match here, unlike in findRecordByDiccodeOrCourse.
				if (playRecords.getDicCodeId() == diccodeId && playRecords.getCourseId() == userVideoInfo.getCourseId()) {
					return playRecords;
				}
			}
		}
		return null;
	}

	// 根据sku和courseId查找数据库中是否有记录
	public PlayRecords findRecordByCourse(Context context, int sku, int couserId) {
		List<PlayRecords> records = (ArrayList<PlayRecords>) GenericOrmDao.getInstance().queryByField(
				PlayRecords.class, "SkuId", sku, context);
		if (records != null && records.size() > 0) {
			for (PlayRecords playRecords : records) {
				if (playRecords.getCourseId() == couserId) {
					return playRecords;
				}
			}
		}
		return null;
	}

	/**
	 * 方法描述：从数据库删除匹配的播放记录
	 *
	 * @param ctx
	 * @param sku
	 * @param courseId
	 * @param diccodeId
	 */
	public void saveMatchingRecord(Context ctx, int sku, int courseId, int diccodeId) {
		List<PlayRecords> records = (ArrayList<PlayRecords>) GenericOrmDao.getInstance().queryByField(
				PlayRecords.class, "SkuId", sku, ctx);
		PlayRecords matchRecords = null;
		if (records != null && records.size() > 0) {
			for (PlayRecords playRecords : records) {
				// When several records match, the last one in the list is kept and deleted, so at
				// most one row is removed.
				if (playRecords.getDicCodeId() == diccodeId && playRecords.getCourseId() == courseId) {
					matchRecords = playRecords;
				}
			}
		}
		if (matchRecords != null) {
			GenericOrmDao.getInstance().deleteEntity(matchRecords, ctx);
		}
	}
}
