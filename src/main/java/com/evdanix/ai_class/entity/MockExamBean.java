/*
 * Gathers one mock exam as flat fields: int ids and codes, long times, string room and media ids,
 * and one nested record object. The accessors only read and write fields, so any matching or time
 * logic lives in callers. The class and its nested MockExamRecordBean are both Serializable, so
 * the record goes along when the whole object is serialized.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A mock exam of a class: its paper and exam window, the live class that goes with it (date, start and
 * end time, CC / Gensee rooms, replay video, teacher), its slides, and the learner's record (attached
 * from the pack's record list).
 */
public class MockExamBean implements Serializable {
    /**
     * id, classId, paperId and authorityUserId are ints that read 0 until set, so a zero id cannot
     * be told apart from a missing one.
     */
    private int id;
    private int classId;
    private String name;
    /**
     * type and states are ints with no values defined in this class.
     */
    private int type;
    private int states;
    private int paperId;
    /**
     * examStartTime, examEndTime and reportTime are longs set one by one; nothing here checks that
     * the start comes before the end.
     */
    private long examStartTime;
    private long examEndTime;
    private long reportTime;
    /**
     * classDate is a long while classStartTime and classEndTime are strings, so building a full
     * start moment means combining the date with a parsed time in the caller.
     */
    private long classDate;
    private String classStartTime;
    private String classEndTime;
    private int authorityUserId;
    private String teacherName;
    /**
     * The room and media ids (ccRoomId, ccLiveId, liveRoomId, genseeId, videoId) are independent
     * strings. Any of them may be null, so a caller choosing a room must test each one it uses.
     */
    private String ccRoomId;
    private String ccLiveId;
    private String liveRoomId;
    /**
     * liveRoomSignature and playPass are kept as plain strings with no checks.
     */
    private String liveRoomSignature;
    private String playPass;
    private String genseeId;
    private String videoId;
    /**
     * pptUrl is an address string, stored unchecked.
     */
    private String pptUrl;
    /**
     * redpackNotice is an int with no values defined here.
     */
    private int redpackNotice;
    /**
     * classMockExamRecordBean is null until a caller sets it. The getter returns the very object
     * stored, so changes made through it affect this bean.
     */
    private MockExamRecordBean classMockExamRecordBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public long getExamStartTime() {
        return examStartTime;
    }

    public void setExamStartTime(long examStartTime) {
        this.examStartTime = examStartTime;
    }

    public long getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(long examEndTime) {
        this.examEndTime = examEndTime;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public long getClassDate() {
        return classDate;
    }

    public void setClassDate(long classDate) {
        this.classDate = classDate;
    }

    public String getClassStartTime() {
        return classStartTime;
    }

    public void setClassStartTime(String classStartTime) {
        this.classStartTime = classStartTime;
    }

    public String getClassEndTime() {
        return classEndTime;
    }

    public void setClassEndTime(String classEndTime) {
        this.classEndTime = classEndTime;
    }

    public int getAuthorityUserId() {
        return authorityUserId;
    }

    public void setAuthorityUserId(int authorityUserId) {
        this.authorityUserId = authorityUserId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCcRoomId() {
        return ccRoomId;
    }

    public void setCcRoomId(String ccRoomId) {
        this.ccRoomId = ccRoomId;
    }

    public String getCcLiveId() {
        return ccLiveId;
    }

    public void setCcLiveId(String ccLiveId) {
        this.ccLiveId = ccLiveId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getLiveRoomSignature() {
        return liveRoomSignature;
    }

    public void setLiveRoomSignature(String liveRoomSignature) {
        this.liveRoomSignature = liveRoomSignature;
    }

    public String getPlayPass() {
        return playPass;
    }

    public void setPlayPass(String playPass) {
        this.playPass = playPass;
    }

    public String getGenseeId() {
        return genseeId;
    }

    public void setGenseeId(String genseeId) {
        this.genseeId = genseeId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPptUrl() {
        return pptUrl;
    }

    public void setPptUrl(String pptUrl) {
        this.pptUrl = pptUrl;
    }

    public int getRedpackNotice() {
        return redpackNotice;
    }

    public void setRedpackNotice(int redpackNotice) {
        this.redpackNotice = redpackNotice;
    }

    public MockExamRecordBean getClassMockExamRecordBean() {
        return classMockExamRecordBean;
    }

    public void setClassMockExamRecordBean(MockExamRecordBean classMockExamRecordBean) {
        this.classMockExamRecordBean = classMockExamRecordBean;
    }
}
