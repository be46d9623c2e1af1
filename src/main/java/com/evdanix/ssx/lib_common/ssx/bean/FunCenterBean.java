/*
 * Bundles the data for a feature-center screen: purchase records, video courses, mock-exam
 * configuration, sign-in day count, a teacher-image video id, forum and material flags, a
 * live-course entry and a day count to the exam. The class has no logic beyond field defaults, so
 * every value is exactly what a caller last set.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.util.List;

public class FunCenterBean {

    private List<CommodityBuyRecordBean> records;
    private VideoCourses videoCourses;
    /**
     * Null until set, so readers must check it before asking MockConfig for its day counts.
     */
    private MockConfig mockConfig = null;//模考天数
    private int signDays = 0;//签到天数
    private String videoIdForTeacherImage;
    private boolean hasForum = false;
    private boolean isShowTeachMaterial = false;//懂啦教材上新词 是否展示
    private boolean openedSpecial = false;//aholdid 是否 开通这个宝典

    public PubicClassBean getLiveCourseEntrance() {
        return liveCourseEntrance;
    }

    public void setLiveCourseEntrance(PubicClassBean liveCourseEntrance) {
        this.liveCourseEntrance = liveCourseEntrance;
    }

    /**
     * Declared below its accessors and null until set.
     */
    private PubicClassBean liveCourseEntrance;
    /**
     * Stays -1 until set, which keeps an unset value apart from a real count of 0.
     */
    private int date2Exam = -1;

    public int getDate2Exam() {
        return date2Exam;
    }

    public void setDate2Exam(int date2Exam) {
        this.date2Exam = date2Exam;
    }

    public boolean isOpenedSpecial() {
        return openedSpecial;
    }

    public void setOpenedSpecial(boolean openedSpecial) {
        this.openedSpecial = openedSpecial;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public MockConfig getMockConfig() {
        return mockConfig;
    }

    public void setMockConfig(MockConfig mockConfig) {
        this.mockConfig = mockConfig;
    }

    public List<CommodityBuyRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<CommodityBuyRecordBean> records) {
        this.records = records;
    }

    public VideoCourses getVideoCourses() {
        return videoCourses;
    }

    public void setVideoCourses(VideoCourses videoCourses) {
        this.videoCourses = videoCourses;
    }

    public String getVideoIdForTeacherImage() {
        return videoIdForTeacherImage;
    }

    public void setVideoIdForTeacherImage(String videoIdForTeacherImage) {
        this.videoIdForTeacherImage = videoIdForTeacherImage;
    }

    public boolean isHasForum() {
        return hasForum;
    }

    public void setHasForum(boolean hasForum) {
        this.hasForum = hasForum;
    }

    public boolean isShowTeachMaterial() {
        return isShowTeachMaterial;
    }

    /**
     * Writes isShowTeachMaterial; the setter name drops the "is" prefix.
     */
    public void setShowTeachMaterial(boolean showTeachMaterial) {
        isShowTeachMaterial = showTeachMaterial;
    }
}
