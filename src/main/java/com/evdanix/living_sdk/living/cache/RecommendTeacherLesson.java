package com.evdanix.living_sdk.living.cache;

import java.io.Serializable;

/**
 * A recommended teacher's recorded lesson: its id, its course id (the replay's vod id) and the
 * teacher's nickname.
 */
public class RecommendTeacherLesson implements Serializable {
    private int id;
    private String courseId;
    private String teacherNickName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTeacherNickName() {
        return teacherNickName;
    }

    public void setTeacherNickName(String teacherNickName) {
        this.teacherNickName = teacherNickName;
    }
}
