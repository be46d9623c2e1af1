/*
 * Holds one open class record as a plain bean: every field has a getter and a setter that store
 * and return the value as given, with no checks and no derived values. Unset fields keep the Java
 * defaults, so a record missing a number reads as 0 and a missing text reads as null.
 */
package com.evdanix.tool_core.entity;

/**
 * 公开课: one open (free) live class as the course lists carry it (the same JSON as the home tab's
 * public-class items).
 */
public class OpenClassesEntity {

    /**
     * The class's own id is an int while skuId is a long; they are separate values, and this class
     * derives neither one from the other.
     */
    private int id;
    private long skuId;
    /**
     * startDate is a number, while startTime and endTime below are kept as text, so comparing or
     * formatting them needs different handling.
     */
    private long startDate;
    private String startTime;
    private String endTime;
    private String title;
    private String teacherName;
    private String teacherOriImg;
    private String authorityUserId;
    private String liveId;
    private String ccliveId;
    private String ccPlaybackId;
    private String recordRoomId;
    private String paperId;
    private String livePicUrl;
    /**
     * 0 not started, 1 living, 2 finished (replay).
     */
    private int states;
    /**
     * 1 when the user has subscribed.
     */
    private int state;
    /**
     * A count kept as given; nothing here updates it when state changes.
     */
    private int subscribeNum;
    /**
     * redpackNotice and operatorCompany are plain ints stored as given; this class gives their
     * values no meaning.
     */
    private int redpackNotice;
    private int operatorCompany;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherOriImg() {
        return teacherOriImg;
    }

    public void setTeacherOriImg(String teacherOriImg) {
        this.teacherOriImg = teacherOriImg;
    }

    public String getAuthorityUserId() {
        return authorityUserId;
    }

    public void setAuthorityUserId(String authorityUserId) {
        this.authorityUserId = authorityUserId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getCcliveId() {
        return ccliveId;
    }

    public void setCcliveId(String ccliveId) {
        this.ccliveId = ccliveId;
    }

    public String getCcPlaybackId() {
        return ccPlaybackId;
    }

    public void setCcPlaybackId(String ccPlaybackId) {
        this.ccPlaybackId = ccPlaybackId;
    }

    public String getRecordRoomId() {
        return recordRoomId;
    }

    public void setRecordRoomId(String recordRoomId) {
        this.recordRoomId = recordRoomId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getLivePicUrl() {
        return livePicUrl;
    }

    public void setLivePicUrl(String livePicUrl) {
        this.livePicUrl = livePicUrl;
    }

    /**
     * Because states defaults to 0, a record whose data leaves it out reads as not started.
     */
    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    /**
     * Defaults to 0, so a missing value reads as not subscribed; states and state differ by one
     * letter and mean different things.
     */
    public int getState() {
        return state;
    }

    /**
     * Setting state does not touch subscribeNum or states; a caller that changes a subscription
     * adjusts those separately if needed.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public int getRedpackNotice() {
        return redpackNotice;
    }

    public void setRedpackNotice(int redpackNotice) {
        this.redpackNotice = redpackNotice;
    }

    public int getOperatorCompany() {
        return operatorCompany;
    }

    public void setOperatorCompany(int operatorCompany) {
        this.operatorCompany = operatorCompany;
    }
}
