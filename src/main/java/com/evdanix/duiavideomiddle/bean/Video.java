package com.evdanix.duiavideomiddle.bean;

import java.util.List;

/**
 * A course's lesson list (video/getCourseLectures, or assembled from the database by
 * VideoListDao.getData): the course, its chapters in order and the lectures.
 */
public class Video {

    public Course course;
    public List<Chapters> chapters;
    public List<Lecture> lectures;

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public List<Chapters> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapters> chapters) {
        this.chapters = chapters;
    }

    public List<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures(List<Lecture> lectures) {
        this.lectures = lectures;
    }
}
