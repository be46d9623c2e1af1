/*
 * Holds the data of one playable track as a mutable bean: every field is read and written only
 * through its paired getter and setter, with no checks and no derived values. Fields start at 0,
 * null or false until set. Implementing Serializable lets an instance cross Java serialization,
 * such as a Bundle extra. With no declared serialVersionUID the runtime derives one from the class
 * shape, so adding, removing or retyping a field makes copies serialized earlier unreadable.
 */
package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * One track of the audio player: a lesson of a class, where it was left and its neighbours.
 */
public class AudioInfo implements Serializable {
    private String courseVideoId;
    private int chapterId;
    private String chapterName;
    private String courseName;
    private int classId;
    private int courseId;
    private int noteId;
    private String imgUrl;
    /**
     * Kept as text, separate from the numeric duration below; nothing in this class keeps the two
     * in step, so whoever fills the track sets both.
     */
    private String videoLength;
    private int aiStatus;
    private int skuId;
    private String className;
    private int auditClassId;
    private int cs;
    private int classTypeId;
    /**
     * position and duration share one unit chosen by the caller; no bound is enforced, so a
     * position past duration is stored as given.
     */
    private long position;
    private long duration;
    /**
     * Plain flags: the bean holds no list of tracks, so hasLast and hasNext are true only if the
     * code building the track sets them.
     */
    private boolean hasLast;
    private boolean hasNext;

    public String getCourseVideoId() {
        return courseVideoId;
    }

    public void setCourseVideoId(String courseVideoId) {
        this.courseVideoId = courseVideoId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public int getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(int aiStatus) {
        this.aiStatus = aiStatus;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getAuditClassId() {
        return auditClassId;
    }

    public void setAuditClassId(int auditClassId) {
        this.auditClassId = auditClassId;
    }

    public int getCs() {
        return cs;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * The is prefix follows the bean naming rule for booleans, so bean tools see the property as
     * hasLast, not isHasLast.
     */
    public boolean isHasLast() {
        return hasLast;
    }

    public void setHasLast(boolean hasLast) {
        this.hasLast = hasLast;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

}
