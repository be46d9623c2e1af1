/*
 * Holds the five lookup values fixed at construction; there are no setters, so a changed lookup
 * needs a new instance.
 */
package com.evdanix.videodown;

/**
 * What the address lookup of an own recorded video needs, kept as the task's customJson.
 */
public class VideoUrlParameter {
    private long courseId;
    private long lectureId;
    private int videoLine;
    private int videoType;
    private int videofrom;

    /**
     * The argument order matches the parameters of VideoDownApi.getVideoDownUrl, so the getters
     * can be passed straight across in the same order.
     */
    public VideoUrlParameter(long courseId, long lectureId, int videoLine, int videoType, int videofrom) {
        this.courseId = courseId;
        this.lectureId = lectureId;
        this.videoLine = videoLine;
        this.videoType = videoType;
        this.videofrom = videofrom;
    }

    public long getCourseId() {
        return courseId;
    }

    public long getLectureId() {
        return lectureId;
    }

    public int getVideoLine() {
        return videoLine;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getVideofrom() {
        return videofrom;
    }
}
