/*
 * Holds the audio player's playlist: the identifiers of the lesson it was built for (course,
 * class, schedule, chapter and lecture ids and names) and its list of tracks. getInstance hands
 * out a fresh, empty bean on each call, and the setters fill it field by field. AiClassFrameHelper
 * keeps the current playlist through setAudioData and drops it in initAudioPlayer, so a new
 * playlist is built here and then handed to that helper. The class is Serializable, so its plain
 * fields can travel in an Intent or a Bundle.
 */
package com.evdanix.module_frame.ai_class;

import java.io.Serializable;
import java.util.List;

/**
 * The playlist of the audio player: the lesson it was built for and its tracks. One instance at a time (getInstance).
 */
public class AudioAllBean implements Serializable {
    /**
     * The bean that getInstance built last; each call to getInstance overwrites it.
     */
    private static AudioAllBean instance;

    /** A new, empty playlist: it replaces the one the player held. */
    public static AudioAllBean getInstance() {
        // There is no null check as in a usual singleton getter: every call makes a new bean whose
        // ints are 0, whose booleans are false and whose strings and info are null. A caller that
        // kept an earlier bean still holds its own object, and this call does not clear that bean.
        instance = new AudioAllBean();
        return instance;
    }

    /**
     * The lesson and the class whose audio this playlist plays.
     */
    private int courseId;
    private int classId;
    /**
     * Starts as false until setCache is called.
     */
    private boolean cache;
    private int aiStatus;
    private int studentClassId;
    private int auditClassId;
    private int baseScheduleChapterId;
    private int baseScheduleId;
    private int baseScheduleLectureId;
    private int classCourseType;
    private String scheduleUuid;
    private String scheduleLectureUuid;
    private String scheduleLectureName;
    private int scheduleId;
    private String scheduleChapterName;
    private int scheduleChapterId;
    private String orderId;
    private String examPoints;
    /**
     * The tracks, in the order the player gets them. The list stays null until setInfo is called,
     * so readers must handle null as well as an empty list.
     */
    private List<AudioInfo> info;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public int getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(int aiStatus) {
        this.aiStatus = aiStatus;
    }

    public int getStudentClassId() {
        return studentClassId;
    }

    public void setStudentClassId(int studentClassId) {
        this.studentClassId = studentClassId;
    }

    public int getAuditClassId() {
        return auditClassId;
    }

    public void setAuditClassId(int auditClassId) {
        this.auditClassId = auditClassId;
    }

    public int getBaseScheduleChapterId() {
        return baseScheduleChapterId;
    }

    public void setBaseScheduleChapterId(int baseScheduleChapterId) {
        this.baseScheduleChapterId = baseScheduleChapterId;
    }

    public int getBaseScheduleId() {
        return baseScheduleId;
    }

    public void setBaseScheduleId(int baseScheduleId) {
        this.baseScheduleId = baseScheduleId;
    }

    public int getBaseScheduleLectureId() {
        return baseScheduleLectureId;
    }

    public void setBaseScheduleLectureId(int baseScheduleLectureId) {
        this.baseScheduleLectureId = baseScheduleLectureId;
    }

    public int getClassCourseType() {
        return classCourseType;
    }

    public void setClassCourseType(int classCourseType) {
        this.classCourseType = classCourseType;
    }

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public void setScheduleUuid(String scheduleUuid) {
        this.scheduleUuid = scheduleUuid;
    }

    public String getScheduleLectureUuid() {
        return scheduleLectureUuid;
    }

    public void setScheduleLectureUuid(String scheduleLectureUuid) {
        this.scheduleLectureUuid = scheduleLectureUuid;
    }

    public String getScheduleLectureName() {
        return scheduleLectureName;
    }

    public void setScheduleLectureName(String scheduleLectureName) {
        this.scheduleLectureName = scheduleLectureName;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleChapterName() {
        return scheduleChapterName;
    }

    public void setScheduleChapterName(String scheduleChapterName) {
        this.scheduleChapterName = scheduleChapterName;
    }

    public int getScheduleChapterId() {
        return scheduleChapterId;
    }

    public void setScheduleChapterId(int scheduleChapterId) {
        this.scheduleChapterId = scheduleChapterId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExamPoints() {
        return examPoints;
    }

    public void setExamPoints(String examPoints) {
        this.examPoints = examPoints;
    }

    public List<AudioInfo> getInfo() {
        return info;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * the playlist.
     */
    public void setInfo(List<AudioInfo> info) {
        this.info = info;
    }

}
