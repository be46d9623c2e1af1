/*
 * Looks up a single Video.Course row by one column through the shared GenericOrmDao singleton,
 * returning the first match or null when nothing matches. CourseDao keeps no state beyond its
 * lazily created single instance.
 */
package com.evdanix.video.db;

import android.content.Context;

import com.evdanix.video.bean.Video;

import java.util.ArrayList;

public class CourseDao {
    private static CourseDao instance;

    public static CourseDao getInstance() {
        if (instance == null) {
            instance = new CourseDao();
        }
        return instance;
    }

    /**
     * 
     * @param context
     * @param courseId
     * @Description 根据courseId获取课程
     */
    public Video.Course getCourseById(Context context, int courseId) {
        // queryByField gives an empty list after a database error, so the size check below covers
        // that case too and the method returns null.
        ArrayList<Video.Course> courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance()
                .queryByField(Video.Course.class, "id", courseId, context);
        if (courses != null && courses.size() > 0) {
            return courses.get(0);
        }
        return null;
    }

    /**
     * 
     * @param context
     * @param dicCodeId
     * @Description 根据dicCodeId获取课程
     */
    public Video.Course getCourseByDicCode(Context context, int dicCodeId) {
        ArrayList<Video.Course> courses = (ArrayList<Video.Course>) GenericOrmDao.getInstance().queryByField(
                Video.Course.class, "dicCodeId", dicCodeId, context);
        if (courses != null && courses.size() > 0) {
            return courses.get(0);
        }
        return null;
    }
}
