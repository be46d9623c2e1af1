/*
 * A lazily created singleton that fetches a Video.Lecture by its id field through GenericOrmDao,
 * returning the first match, or null when the query gives no list or an empty one.
 */
package com.evdanix.video.db;

import android.content.Context;

import com.evdanix.video.bean.Video;

import java.util.ArrayList;
import java.util.List;

public class LectureDao2 {
	private static LectureDao2 instance;

	public static LectureDao2 getInstance() {
		if (instance == null) {
			instance = new LectureDao2();
		}
		return instance;
	}

	public Video.Lecture getLecture(Context context, int id) {
		List<Video.Lecture> allLecturesList = (ArrayList<Video.Lecture>) GenericOrmDao.getInstance().queryByField(
				Video.Lecture.class, "id", id, context);
		if (allLecturesList != null && allLecturesList.size() > 0) {
			return allLecturesList.get(0);
		}
		return null;
	}
}
