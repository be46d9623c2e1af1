/*
 * Maps one live class to a row of the ORMLite table VedioList and back, and the same object also
 * carries the class from the JSON answer to the list screens. Each server field has its own column
 * under the field's own name. A separate generated key gives each row its identity, and the server
 * id column has no unique constraint.
 */
package com.evdanix.zhibo.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A live class of the live list, as the server sends it and as it is kept in "zhibo.db": its
 * course, SKU, teacher, day (rightDate, ms) and start/end times ("HH:mm"), state (0 not started,
 * 1 live, 2 ended, ...), how many booked it, whether this user booked it, and the live and replay
 * rooms.
 */
@DatabaseTable(tableName = "VedioList")
public class VedioList implements java.io.Serializable {
    /**
     * This is the local row key, which ORMLite fills in when the row is created. It has no
     * accessor and is kept apart from the server's id, so nothing in this class stops two rows
     * from having the same server id.
     */
    @DatabaseField(generatedId = true, columnName = "_id")
    private int dbId;
    @DatabaseField(columnName = "id")
    private int id;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "courseId")
    private int courseId;
    @DatabaseField(columnName = "skuId")
    private int skuId;
    @DatabaseField(columnName = "skuName")
    private String skuName;
    @DatabaseField(columnName = "teacherId")
    private int teacherId;
    @DatabaseField(columnName = "teacherName")
    private String teacherName;
    @DatabaseField(columnName = "picTeacher")
    private String picTeacher;
    /**
     * The day is stored as text. JinqiAdapter groups rows by this exact string, so two classes
     * share a day header only when their strings are equal.
     */
    @DatabaseField(columnName = "rightDate")
    private String rightDate;
    @DatabaseField(columnName = "startTime")
    private String startTime;
    @DatabaseField(columnName = "endTime")
    private String endTime;
    /**
     * JinqiFragment's tap handler reads this value to choose between opening the live room,
     * opening the replay, or doing nothing.
     */
    @DatabaseField(columnName = "states")
    private int states;
    @DatabaseField(columnName = "peopleNum")
    private int peopleNum;
    /**
     * This is read through Getisyuyue and written through setIsyuyue.
     */
    @DatabaseField(columnName = "isyuyue")
    private boolean isyuyue;
    @DatabaseField(columnName = "liveId")
    private String liveId;
    /**
     * An ended class whose value here is null or empty does nothing when tapped in the recent
     * list.
     */
    @DatabaseField(columnName = "recordRoomId")
    private String recordRoomId;

    /**
     * These are plain accessors. ORMLite reads and writes the fields directly, so the accessors
     * serve the list rows and screens rather than the database.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getCourseId() { return courseId; }
    public void setCourseId(int courseId) { this.courseId = courseId; }
    public int getSkuId() { return skuId; }
    public void setSkuId(int skuId) { this.skuId = skuId; }
    public String getSkuName() { return skuName; }
    public void setSkuName(String skuName) { this.skuName = skuName; }
    public int getTeacherId() { return teacherId; }
    public void setTeacherId(int teacherId) { this.teacherId = teacherId; }
    public String getTeacherName() { return teacherName; }
    public void setTeacherName(String teacherName) { this.teacherName = teacherName; }
    public String getPicTeacher() { return picTeacher; }
    public void setPicTeacher(String picTeacher) { this.picTeacher = picTeacher; }
    public String getRightDate() { return rightDate; }
    public void setRightDate(String rightDate) { this.rightDate = rightDate; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public int getStates() { return states; }
    public void setStates(int states) { this.states = states; }
    public int getPeopleNum() { return peopleNum; }
    public void setPeopleNum(int peopleNum) { this.peopleNum = peopleNum; }
    public boolean Getisyuyue() { return isyuyue; }
    public void setIsyuyue(boolean isyuyue) { this.isyuyue = isyuyue; }
    public String getLiveId() { return liveId; }
    public void setLiveId(String liveId) { this.liveId = liveId; }
    public String getRecordRoomId() { return recordRoomId; }
    public void setRecordRoomId(String recordRoomId) { this.recordRoomId = recordRoomId; }
}
