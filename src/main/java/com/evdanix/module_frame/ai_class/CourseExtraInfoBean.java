/*
 * Holds the descriptive data of one lesson for playback as a Serializable bean with no logic. Most
 * fields are exposed through getters only, and the public fields can also be assigned directly.
 * Only the last four fields (liveRoomId, teacherName, playType, dataTransmissionDuration) have
 * setters, so no method of this class changes any other private field.
 */
package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * What a lesson of an AI class needs to be played: its kind (classType, type: 2 is taught on the
 * website only), chapter and lecture names and times.
 */
public class CourseExtraInfoBean implements Serializable {
    /**
     * classType is text while type is an int; the two are separate values.
     */
    private String classType;
    private int type;
    public String scheduleChapterName;
    public String scheduleLectureName;
    // Read as fields by the AI-class module (AiClassHelper) as well as through the getters.
    public int ai;
    public int baseScheduleChapterId;
    public int baseScheduleId;
    public int baseScheduleLectureId;
    public int courseType;
    /**
     * Held as one string; this class does not parse it.
     */
    public String examPoints;
    /**
     * orderId is a String here, whereas ClassListBean keeps orderId as an int, so matching the two
     * needs a conversion.
     */
    public String orderId;
    public int scheduleId;
    public String scheduleUuid;
    /**
     * scheduleChapterId is private with a getter only, unlike the public baseScheduleChapterId and
     * scheduleId.
     */
    private int scheduleChapterId;
    private String scheduleLectureUuid;
    private int transNum;
    private String videoId;
    private String courseLectureId;
    private String extra;
    private String classDate;
    /**
     * startTime and endTime are kept as strings with no parsing, alongside classDate; any time
     * arithmetic is left to callers.
     */
    private String startTime;
    private String endTime;
    // the live room and teacher of the lesson (the offline cache names its download after them)
    private String liveRoomId;
    private String teacherName;
    private int playType;
    private int dataTransmissionDuration;

    public String getClassType() {
        return classType;
    }

    public int getType() {
        return type;
    }

    public String getScheduleChapterName() {
        return scheduleChapterName;
    }

    public String getScheduleLectureName() {
        return scheduleLectureName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the same value as the public field ai, which callers may also read or assign
     * directly.
     */
    public int getAi() {
        return ai;
    }

    public int getBaseScheduleChapterId() {
        return baseScheduleChapterId;
    }

    public int getBaseScheduleId() {
        return baseScheduleId;
    }

    public int getBaseScheduleLectureId() {
        return baseScheduleLectureId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getExamPoints() {
        return examPoints;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public int getScheduleChapterId() {
        return scheduleChapterId;
    }

    public String getScheduleLectureUuid() {
        return scheduleLectureUuid;
    }

    public int getTransNum() {
        return transNum;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCourseLectureId() {
        return courseLectureId;
    }

    public String getExtra() {
        return extra;
    }

    /** The lesson's day, "yyyy-MM-dd". */
    public String getClassDate() {
        return classDate;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getDataTransmissionDuration() {
        return dataTransmissionDuration;
    }

    public void setDataTransmissionDuration(int dataTransmissionDuration) {
        this.dataTransmissionDuration = dataTransmissionDuration;
    }
}
