/*
 * Serializable exam row that Gson fills from the MockApi list replies, and the base of
 * ClassMockExam and OpenMockExamBean, which add their own fields. It holds the exam's times, the
 * identifiers of its live class, the user's record and posters, all through plain accessors with
 * no checks. Because it is Serializable, every field type it holds, including
 * ClassMockExamRecordBean and PosterBean, must also be serializable before the object can be
 * written.
 */
package com.evdanix.mock.entity;

import com.evdanix.posters.model.PosterBean;
import java.io.Serializable;
import java.util.List;

/**
 * One mock exam of a class: the exam, its live class and the record of the user; adDate holds the posters of a poster row.
 */
public class ClassMockExamsBean implements Serializable {
    /**
     * CourseWareDownloader uses this id as the courseId of the download entry, as the key in the
     * download map and as the prefix of the saved file name; for example, id 12 and file a.pdf are
     * saved as 12_a.pdf.
     */
    private int id;
    private String name;
    private int classId;
    private int openMockExamId;
    /**
     * Exam start, end and report times are kept as long values just as the server sends them, and
     * no conversion happens here.
     */
    private long examStartTime;
    private long examEndTime;
    /**
     * MockExamReportHelper passes this value into the question bank map under the key
     * examGameEndTime.
     */
    private long reportTime;
    private long classDate;
    /**
     * The class start and end times are strings, while classDate beside them is a long, so the two
     * kinds are read differently.
     */
    private String classStartTime;
    private String classEndTime;
    private int type;
    /**
     * Separate from type; the two fields are stored and read independently.
     */
    private int states;
    /**
     * Identifiers of the exam's live class: the room ids, the play pass, the video id and the live
     * id are kept as the server gives them.
     */
    private String ccRoomId;
    private String genseeId;
    private String playPass;
    private String videoId;
    private String ccLiveId;
    /**
     * An int, while the user ids in MockApi are longs.
     */
    private int authorityUserId;
    private String teacherName;
    private String liveRoomSignature;
    private int talkType;
    private int redpackNotice;
    /**
     * A long here but a String in ClassMockExamRecordBean, so code that moves between the two must
     * convert it.
     */
    private long paperId;
    /**
     * CourseWareDownloader trims this URL, adds http: to one that starts with //, and names the
     * saved file after its last path segment without the query. When the URL is null or blank, it
     * shows a toast and downloads nothing.
     */
    private String pptUrl;
    /**
     * Null when the reply carries no record for this exam, so readers must check it before use.
     */
    private ClassMockExamRecordBean classMockExamRecordBean;
    /**
     * Posters of a poster row, kept in the same list model as the exam rows.
     */
    private List<PosterBean> adDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getOpenMockExamId() {
        return openMockExamId;
    }

    public void setOpenMockExamId(int openMockExamId) {
        this.openMockExamId = openMockExamId;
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

    public String getCcRoomId() {
        return ccRoomId;
    }

    public void setCcRoomId(String ccRoomId) {
        this.ccRoomId = ccRoomId;
    }

    public String getGenseeId() {
        return genseeId;
    }

    public void setGenseeId(String genseeId) {
        this.genseeId = genseeId;
    }

    public String getPlayPass() {
        return playPass;
    }

    public void setPlayPass(String playPass) {
        this.playPass = playPass;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCcLiveId() {
        return ccLiveId;
    }

    public void setCcLiveId(String ccLiveId) {
        this.ccLiveId = ccLiveId;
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

    public String getLiveRoomSignature() {
        return liveRoomSignature;
    }

    public void setLiveRoomSignature(String liveRoomSignature) {
        this.liveRoomSignature = liveRoomSignature;
    }

    public int getTalkType() {
        return talkType;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }

    public int getRedpackNotice() {
        return redpackNotice;
    }

    public void setRedpackNotice(int redpackNotice) {
        this.redpackNotice = redpackNotice;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public String getPptUrl() {
        return pptUrl;
    }

    public void setPptUrl(String pptUrl) {
        this.pptUrl = pptUrl;
    }

    public ClassMockExamRecordBean getClassMockExamRecordBean() {
        return classMockExamRecordBean;
    }

    public void setClassMockExamRecordBean(ClassMockExamRecordBean classMockExamRecordBean) {
        this.classMockExamRecordBean = classMockExamRecordBean;
    }

    public List<PosterBean> getAdDate() {
        return adDate;
    }

    public void setAdDate(List<PosterBean> adDate) {
        this.adDate = adDate;
    }
}
